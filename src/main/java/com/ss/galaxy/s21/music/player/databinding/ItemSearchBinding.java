/*
 * Exposes the six views of the item_search layout as public final fields and creates or attaches
 * bindings for that layout. The layout has no bindable variable, so callers fill the views
 * directly through these fields. The one-argument and three-argument forms fill in
 * DataBindingUtil's default component. They then delegate to the overloads marked deprecated,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_search.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView;

public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final ImageView imagePlaying;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final AppCompatTextView textDes;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * viewLine is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The views are passed in already resolved, and the constructor only stores them.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerImageView image, ImageView imagePlaying, ImageView imageSetting,
      AppCompatTextView textDes, AppCompatTextView textTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imagePlaying = imagePlaying;
    this.imageSetting = imageSetting;
    this.textDes = textDes;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated item is returned unattached, and its
    // root gets no layout params from a parent.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves an already inflated view against R.layout.item_search and narrows the general
    // result to this type.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If the parent is passed with attachToRoot false, the parent shapes the layout params while
    // attaching is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as inflate(inflater, root, attachToRoot), but with an explicit binding component.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }
}
