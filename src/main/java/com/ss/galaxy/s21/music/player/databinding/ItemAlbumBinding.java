/*
 * Holds the views of the R.layout.item_album row and the Album they display. The static factories
 * either inflate that layout or attach to a view already inflated from it. Each ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete binding. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take it as Object. Data reaches the views only through setAlbum, whose
 * implementation decides when they refresh.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Album;

public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerImageView imageAlbum;

  @NonNull
  public final AppCompatTextView textSongCount;

  @NonNull
  public final AppCompatTextView textAlbumTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Album last passed to setAlbum; until then it is null, and a bind pass shows no title and a
   * song count of 0.
   */
  @Bindable
  protected Album mAlbum;

  /**
   * Takes views the subclass has already located and keeps them as public final references;
   * _localFieldCount goes to the superclass untouched.
   */
  protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerImageView imageAlbum, AppCompatTextView textSongCount,
      AppCompatTextView textAlbumTitle, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAlbum = imageAlbum;
    this.textSongCount = textSongCount;
    this.textAlbumTitle = textAlbumTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * The implementation stores the album, marks it dirty and schedules a rebind; null is accepted
   * and shows the empty state.
   */
  public abstract void setAlbum(@Nullable Album album);

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached row, so no parent layout params
    // are applied at inflation.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_album.
    return (ItemAlbumBinding)ViewDataBinding.bind(component, view, R.layout.item_album);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root during inflation; with false, root
    // only supplies layout params.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
  }
}
