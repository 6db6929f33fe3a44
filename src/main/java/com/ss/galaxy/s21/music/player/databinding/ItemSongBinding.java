/*
 * Wraps the item_song layout: five views as public final fields plus a bindable Song. The static
 * inflate and bind overloads add DataBindingUtil's default component when none is passed. All of
 * them resolve through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_song. The implementation of setSong fills the title and artist texts, and the
 * image views are left for callers to drive through the fields.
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

public abstract class ItemSongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePlaying;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final AppCompatTextView textArtist;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * setSong writes this field, and the implementation's executeBindings reads it when the
   * scheduled pass runs.
   */
  @Bindable
  protected Song song;

  /**
   * The views arrive already found in the inflated layout and are only stored here.
   */
  protected ItemSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imagePlaying, ImageView imageSetting,
      AppCompatTextView textArtist, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imagePlaying = imagePlaying;
    this.imageSetting = imageSetting;
    this.textArtist = textArtist;
    this.textTitle = textTitle;
  }

  @Deprecated
  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the row comes back detached for the caller
    // to place.
    return ViewDataBinding.<ItemSongBinding>inflateInternal(inflater, R.layout.item_song, null, false, component);
  }

  @NonNull
  public static ItemSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSongBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves an existing view against R.layout.item_song and narrows the general binding to this
    // type.
    return (ItemSongBinding)bind(component, view, R.layout.item_song);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If the parent is passed with attachToRoot false, the parent shapes the layout params while
    // attaching is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSongBinding>inflateInternal(inflater, R.layout.item_song, root, attachToRoot, component);
  }

  /**
   * null is accepted, and the implementation then clears both texts.
   */
  public abstract void setSong(@Nullable Song song);
}
