/*
 * Gives access to the item_song_add_to_playlist views (a checkbox, a rounded image and two texts)
 * plus a bindable Song. The static inflate and bind overloads supply DataBindingUtil's default
 * component when the caller omits one. All of them end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.item_song_add_to_playlist. The subclass implements setSong,
 * which pushes the song's title and artist into the two text views.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Song;

public abstract class ItemSongAddToPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final AppCompatTextView textArtist;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * setSong in the implementation writes this field, and executeBindings reads it on its next run.
   */
  @Bindable
  protected Song song;

  /**
   * The parameter order is checkbox, image, artist, title, and the implementation picks each one
   * from its matching slot.
   */
  protected ItemSongAddToPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, RoundedCornerImageView image, AppCompatTextView textArtist,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.image = image;
    this.textArtist = textArtist;
    this.textTitle = textTitle;
  }

  @Deprecated
  @NonNull
  public static ItemSongAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root is given and attachToRoot is false, so the item comes back detached.
    return ViewDataBinding.<ItemSongAddToPlaylistBinding>inflateInternal(inflater, R.layout.item_song_add_to_playlist, null, false, component);
  }

  @NonNull
  public static ItemSongAddToPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSongAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSongAddToPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves an already inflated view against R.layout.item_song_add_to_playlist and narrows the
    // result to this type.
    return (ItemSongAddToPlaylistBinding)bind(component, view, R.layout.item_song_add_to_playlist);
  }

  @NonNull
  public static ItemSongAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If the parent is passed with attachToRoot false, the parent shapes the layout params while
    // attaching is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSongAddToPlaylistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSongAddToPlaylistBinding>inflateInternal(inflater, R.layout.item_song_add_to_playlist, root, attachToRoot, component);
  }

  /**
   * A null song is accepted, and the implementation then clears both texts.
   */
  public abstract void setSong(@Nullable Song song);
}
