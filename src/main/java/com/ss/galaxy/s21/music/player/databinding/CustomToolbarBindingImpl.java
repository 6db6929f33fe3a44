/*
 * Concrete toolbar binding. mapBindings gathers the root and three image views into a four-slot
 * array, and the private constructor passes the image views to the parent and keeps the root in
 * its own private field. The layout has no expressions, so the only state is a dirty flag, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings tests under
 * synchronized(this).
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;

public class CustomToolbarBindingImpl extends CustomToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * imageSetting takes slot 2 and imageSearch slot 3, so the slot order differs from the parent's
   * parameter order. The root at slot 0 makes four slots.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.imageBack, 1);
    viewsWithIds.put(R.id.imageSetting, 2);
    viewsWithIds.put(R.id.imageSearch, 3);
  }

  /**
   * The root is kept here rather than in the parent, so it can only be reached from inside this
   * class.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 marks the binding pending until the first pass resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public CustomToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private CustomToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indices 1, 3 and 2 reorder the slots into the parent's back, search, setting order.
    // Passing them as 1, 2, 3 would give imageSearch the setting view.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
