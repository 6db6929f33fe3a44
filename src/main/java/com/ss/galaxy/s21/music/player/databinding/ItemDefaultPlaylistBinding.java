/*
 * Holds the views of the R.layout.item_default_playlist row and the Playlist they display. The
 * factories inflate that layout or bind to a view already inflated from it, relying on
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind to build the concrete binding. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take it as Object. The playlist enters only through setPlaylist, whose
 * implementation schedules the view update.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;
import com.elroren.musicplayer.core.data.model.Playlist;

public abstract class ItemDefaultPlaylistBinding extends ViewDataBinding {
  /**
   * A plain ImageView, unlike the rounded image views in the other item bindings.
   */
  @NonNull
  public final ImageView imagePlaylist;

  @NonNull
  public final AppCompatTextView textSongCount;

  @NonNull
  public final AppCompatTextView textPlaylistName;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Playlist last passed to setPlaylist; it is null until set, and a bind pass then shows no name
   * and a count of 0.
   */
  @Bindable
  protected Playlist mPlaylist;

  /**
   * Keeps the view references the subclass found; _localFieldCount is forwarded to the superclass
   * as is.
   */
  protected ItemDefaultPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePlaylist, AppCompatTextView textSongCount,
      AppCompatTextView textPlaylistName, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlaylist = imagePlaylist;
    this.textSongCount = textSongCount;
    this.textPlaylistName = textPlaylistName;
    this.rootLayout = rootLayout;
  }

  /**
   * The implementation stores the playlist and requests a rebind; null is permitted and yields the
   * empty row.
   */
  public abstract void setPlaylist(@Nullable Playlist playlist);

  @NonNull
  public static ItemDefaultPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemDefaultPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the row comes back detached and without parent layout params.
    return ViewDataBinding.<ItemDefaultPlaylistBinding>inflateInternal(inflater, R.layout.item_default_playlist, null, false, component);
  }

  @NonNull
  public static ItemDefaultPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemDefaultPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_default_playlist.
    return (ItemDefaultPlaylistBinding)ViewDataBinding.bind(component, view, R.layout.item_default_playlist);
  }

  @NonNull
  public static ItemDefaultPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemDefaultPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new row is attached to root during inflation.
    return ViewDataBinding.<ItemDefaultPlaylistBinding>inflateInternal(inflater, R.layout.item_default_playlist, root, attachToRoot, component);
  }
}
