/*
 * Holds the views of the item_playlist layout as public final fields, together with a bindable
 * Playlist, and offers static inflate and bind entry points. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_playlist. Overloads
 * that take no component fill in DataBindingUtil's default component. Subclasses receive the
 * resolved views through the constructor and implement setPlaylist to push the playlist into them.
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
import com.elroren.musicplayer.core.data.model.Playlist;

public abstract class ItemPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final AppCompatTextView textCount;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Only setPlaylist in the implementation writes this field, and the implementation's
   * executeBindings reads it on its next pass.
   */
  @Bindable
  protected Playlist playlist;

  /**
   * The four views arrive already found in the inflated hierarchy, and this constructor only
   * stores them.
   */
  protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, ImageView imageSetting, AppCompatTextView textCount,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.imageSetting = imageSetting;
    this.textCount = textCount;
    this.textTitle = textTitle;
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the item comes back detached, so the caller must
    // add it to a parent.
    return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, null, false, component);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the existing view against R.layout.item_playlist and narrows the general
    // ViewDataBinding result to this type.
    return (ItemPlaylistBinding)bind(component, view, R.layout.item_playlist);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If the parent is passed with attachToRoot false, the parent shapes the layout params while
    // attaching is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, root, attachToRoot, component);
  }

  /**
   * The implementation accepts null, and the row then falls back to no title, a count of 0 and the
   * song icon.
   */
  public abstract void setPlaylist(@Nullable Playlist playlist);
}
