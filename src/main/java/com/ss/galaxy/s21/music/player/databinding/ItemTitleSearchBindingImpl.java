/*
 * Concrete binding for item_title_search that resolves the root into slot 0 and textTitle by id
 * into slot 1, then writes nothing. The constructor marks bit 0x1 and schedules a pass.
 * executeBindings only clears that bit, so hasPendingBindings is true only until the first pass
 * runs.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;

public class ItemTitleSearchBindingImpl extends ItemTitleSearchBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // textTitle is found by id, so the constructor clears only the root's tag.
    sViewsWithIds.put(R.id.textTitle, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts fully set, and becomes 0x1 once the constructor calls markAllDirty.
   */
  private long mDirtyFlags = -1L;

  public ItemTitleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root ConstraintLayout and the title text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTitleSearchBindingImpl(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root,
      @Nullable Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs after the fields are assigned, so the scheduled pass finds a complete binding.
    markAllDirty();
  }

  /**
   * Marks all bindings as dirty and schedules a rebind.
   */
  public void markAllDirty() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The scheduled pass is what clears the pending flag.
    requestRebind();
  }

  /**
   * This layout binds no values, so only the dirty flags are cleared.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
}
