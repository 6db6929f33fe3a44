/*
 * Gives typed access to the back, search and setting image views of R.layout.custom_toolbar. The
 * root is not exposed as a field. The one-argument inflate and bind pass the default binding
 * component on, and the two-argument forms inflate a new tree or wrap a view already holding the
 * layout. A subclass must locate the three views and pass them to the protected constructor.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;

public abstract class CustomToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageSetting;

  /**
   * The parameter order is back, search, setting. All three are ImageView, so the order a subclass
   * uses is the only thing that matches each field to its view.
   */
  protected CustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, ImageView imageSearch, ImageView imageSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.imageSetting = imageSetting;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created without a parent and is not attached, so the caller must place it.
    return (CustomToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_toolbar, null, false, component);
  }

  public static CustomToolbarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from custom_toolbar.
    return (CustomToolbarBinding)bind(component, view, R.layout.custom_toolbar);
  }
}
