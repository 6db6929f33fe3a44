/*
 * Holds the views of the R.layout.item_artist row and the Artist they display. The static
 * factories inflate that layout or attach to an existing view of it, through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the concrete binding. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * Object-typed overloads. Callers supply data through setArtist, which the implementation turns
 * into a scheduled refresh.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView;
import com.elroren.musicplayer.core.data.model.Artist;

public abstract class ItemArtistBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerImageView imageArtist;

  @NonNull
  public final AppCompatTextView textArtistName;

  @NonNull
  public final AppCompatTextView textSongCount;

  /**
   * Artist last given to setArtist; it is null until the first call, when a bind pass shows no
   * name and a count of 0.
   */
  @Bindable
  protected Artist mArtist;

  /**
   * Stores view references located by the subclass; the local field count passes straight to the
   * superclass.
   */
  protected ItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerImageView imageArtist, AppCompatTextView textArtistName,
      AppCompatTextView textSongCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageArtist = imageArtist;
    this.textArtistName = textArtistName;
    this.textSongCount = textSongCount;
  }

  /**
   * The implementation records the artist and requests a rebind; null clears the row to its empty
   * state.
   */
  public abstract void setArtist(@Nullable Artist artist);

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, producing a detached row.
    return ViewDataBinding.<ItemArtistBinding>inflateInternal(inflater, R.layout.item_artist, null, false, component);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemArtistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_artist.
    return (ItemArtistBinding)ViewDataBinding.bind(component, view, R.layout.item_artist);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row becomes a child of root as it is inflated.
    return ViewDataBinding.<ItemArtistBinding>inflateInternal(inflater, R.layout.item_artist, root, attachToRoot, component);
  }
}
