/*
 * Binds the item_title_search layout, whose only exposed view is the textTitle text, and has no
 * bindable variable. Callers therefore set the text themselves through the field. The static
 * overloads add DataBindingUtil's default component when none is given and delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_title_search.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;

public abstract class ItemTitleSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textTitle;

  protected ItemTitleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only stores the resolved text view, with no further setup.
    this.textTitle = textTitle;
  }

  @Deprecated
  @NonNull
  public static ItemTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the header view is returned unattached.
    return ViewDataBinding.<ItemTitleSearchBinding>inflateInternal(inflater, R.layout.item_title_search, null, false, component);
  }

  @NonNull
  public static ItemTitleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves an already inflated view against R.layout.item_title_search and narrows the result
    // to this type.
    return (ItemTitleSearchBinding)bind(component, view, R.layout.item_title_search);
  }

  @NonNull
  public static ItemTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If the parent is passed with attachToRoot false, the parent shapes the layout params while
    // attaching is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as inflate(inflater, root, attachToRoot), but with an explicit binding component.
    return ViewDataBinding.<ItemTitleSearchBinding>inflateInternal(inflater, R.layout.item_title_search, root, attachToRoot, component);
  }
}
