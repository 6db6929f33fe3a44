/*
 * Holds the views of the R.layout.item_genre row and the Genre they display. The static factories
 * inflate that layout or attach to a view of it, delegating to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for the concrete binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads. A genre reaches
 * the views only through setGenre, implemented by the subclass, which schedules the refresh.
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
import com.elroren.musicplayer.core.data.model.Genre;

public abstract class ItemGenreBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerImageView imageGenre;

  @NonNull
  public final AppCompatTextView textSongCount;

  @NonNull
  public final AppCompatTextView textGenreName;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Genre last handed to setGenre; it is null before the first call, when a bind pass shows no
   * name and a count of 0.
   */
  @Bindable
  protected Genre mGenre;

  /**
   * Stores the four view references the subclass supplies; the local field count goes to the
   * superclass.
   */
  protected ItemGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerImageView imageGenre, AppCompatTextView textSongCount,
      AppCompatTextView textGenreName, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGenre = imageGenre;
    this.textSongCount = textSongCount;
    this.textGenreName = textGenreName;
    this.rootLayout = rootLayout;
  }

  /**
   * The implementation records the genre and schedules a rebind; null gives the empty row.
   */
  public abstract void setGenre(@Nullable Genre genre);

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached row: no parent and attachToRoot false.
    return ViewDataBinding.<ItemGenreBinding>inflateInternal(inflater, R.layout.item_genre, null, false, component);
  }

  @NonNull
  public static ItemGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_genre.
    return (ItemGenreBinding)ViewDataBinding.bind(component, view, R.layout.item_genre);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflation also adds the row to root.
    return ViewDataBinding.<ItemGenreBinding>inflateInternal(inflater, R.layout.item_genre, root, attachToRoot, component);
  }
}
