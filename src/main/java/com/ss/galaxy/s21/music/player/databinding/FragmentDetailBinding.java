/*
 * Gives typed access to six views of R.layout.fragment_detail: an action bar with a back image, a
 * title and a number-of-songs text, a shuffle image, and a RecyclerView for the content. The
 * one-argument inflate and bind pass the default binding component to their two-argument forms,
 * which inflate a new tree or wrap an existing one. The root is not exposed. The protected
 * constructor stores the views a subclass has located.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.galaxy.s21.music.player.R;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonShuffle;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final TextView textNumberSong;

  @NonNull
  public final TextView textTitle;

  /**
   * The parameters follow alphabetical field order, from buttonShuffle to textTitle. Two ImageView
   * and two TextView parameters share types, so swapped arguments would still compile.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonShuffle, ImageView imageBack, RelativeLayout layoutAction,
      RecyclerView recyclerContent, TextView textNumberSong, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShuffle = buttonShuffle;
    this.imageBack = imageBack;
    this.layoutAction = layoutAction;
    this.recyclerContent = recyclerContent;
    this.textNumberSong = textNumberSong;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created with no parent and is not attached, so the caller is responsible for
    // placing it.
    return (FragmentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_detail, because of the cast.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
