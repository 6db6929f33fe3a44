/*
 * Concrete list binding. mapBindings fills a three-slot array with the ConstraintLayout root at 0,
 * textAction at 1 and recyclerContent at 2. The constructor passes the two child views to the
 * parent in reversed slot order and keeps the root privately. The layout has no expressions, so
 * the only state is a dirty flag, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings tests under synchronized(this).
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
import androidx.recyclerview.widget.RecyclerView;

import com.ss.galaxy.s21.music.player.R;

public class FragmentListBindingImpl extends FragmentListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * textAction is in slot 1 and recyclerContent in slot 2, and the root at 0 makes the count of 3
   * passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.textAction, 1);
    viewsWithIds.put(R.id.recyclerContent, 2);
  }

  /**
   * Held only here, because the parent does not expose the root.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, so the binding counts as pending until executeBindings sets 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2] goes first because the parent's first parameter is the RecyclerView; bindings[1]
    // supplies textAction.
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first pass, which clears it again.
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
