/*
 * Holds the views of the R.layout.item_playing_song row and the Song it displays: three images and
 * three text views. The factories inflate that layout or attach to a view inflated from it, ending
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete binding.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads taking it as Object. The song is passed in through setSong, whose implementation
 * schedules when the text views refresh.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;
import com.elroren.musicplayer.core.data.model.Song;

public abstract class ItemPlayingSongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePlaying;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageSwipe;

  @NonNull
  public final AppCompatTextView textSongTitle;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textArtistName;

  /**
   * Song last passed to setSong; it is null until set, and a bind pass then leaves the title and
   * artist empty and formats a duration of 0.
   */
  @Bindable
  protected Song mSong;

  /**
   * Keeps the six view references the subclass located; _localFieldCount is passed to the
   * superclass unchanged.
   */
  protected ItemPlayingSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePlaying, ImageView imageSetting, ImageView imageSwipe,
      AppCompatTextView textSongTitle, AppCompatTextView textDuration,
      AppCompatTextView textArtistName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlaying = imagePlaying;
    this.imageSetting = imageSetting;
    this.imageSwipe = imageSwipe;
    this.textSongTitle = textSongTitle;
    this.textDuration = textDuration;
    this.textArtistName = textArtistName;
  }

  /**
   * The implementation stores the song and requests a rebind; null is allowed.
   */
  public abstract void setSong(@Nullable Song song);

  @NonNull
  public static ItemPlayingSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPlayingSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the row is returned detached.
    return ViewDataBinding.<ItemPlayingSongBinding>inflateInternal(inflater, R.layout.item_playing_song, null, false, component);
  }

  @NonNull
  public static ItemPlayingSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPlayingSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_playing_song.
    return (ItemPlayingSongBinding)ViewDataBinding.bind(component, view, R.layout.item_playing_song);
  }

  @NonNull
  public static ItemPlayingSongBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPlayingSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the row is added to root while it is inflated.
    return ViewDataBinding.<ItemPlayingSongBinding>inflateInternal(inflater, R.layout.item_playing_song, root, attachToRoot, component);
  }
}
