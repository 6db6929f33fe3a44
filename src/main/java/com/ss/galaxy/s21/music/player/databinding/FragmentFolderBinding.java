/*
 * Exposes one TextView, textDashboard, from R.layout.fragment_folder; the root is not exposed. The
 * one-argument inflate and bind hand the default binding component to their two-argument forms,
 * which inflate a new tree or wrap a view that already holds the layout.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;

public abstract class FragmentFolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDashboard;

  /**
   * Stores only the single text view. A subclass must find it in the tree first.
   */
  protected FragmentFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDashboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDashboard = textDashboard;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new root is not attached to any parent, so the caller adds it.
    return (FragmentFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_folder, null, false, component);
  }

  public static FragmentFolderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_folder.
    return (FragmentFolderBinding)bind(component, view, R.layout.fragment_folder);
  }
}
