/*
 * Gives typed access to the toolbar of R.layout.fragment_add_to_playlist, with its back image and
 * actionDone text, and to the RecyclerView below it. The root is not exposed. The one-argument
 * inflate and bind pass the default binding component to their two-argument forms, which either
 * inflate a fresh tree or wrap an existing view. The protected constructor stores the views that a
 * subclass has found, in parameter order.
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

public abstract class FragmentAddToPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionDone;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The parameters are taken in alphabetical field order (actionDone, imageBack, recyclerContent,
   * toolbar), not in layout order, so a subclass has to map its slots to this order.
   */
  protected FragmentAddToPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionDone, ImageView imageBack, RecyclerView recyclerContent,
      RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDone = actionDone;
    this.imageBack = imageBack;
    this.recyclerContent = recyclerContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached (null parent, attach false), and the caller adds it, for
    // example as a fragment's view.
    return (FragmentAddToPlaylistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_to_playlist, null, false, component);
  }

  public static FragmentAddToPlaylistBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddToPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_add_to_playlist.
    return (FragmentAddToPlaylistBinding)bind(component, view, R.layout.fragment_add_to_playlist);
  }
}
