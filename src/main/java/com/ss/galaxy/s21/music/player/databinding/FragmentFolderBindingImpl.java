/*
 * Concrete folder binding. mapBindings fills a two-slot array with the ConstraintLayout root at 0
 * and the text view at 1. The text view is passed to the parent and the root is kept privately.
 * The layout has no expressions, so invalidateAll, executeBindings and hasPendingBindings only
 * set, clear and test a dirty flag under synchronized(this).
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;

public class FragmentFolderBindingImpl extends FragmentFolderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The layout id is text_dashboard while the parent's field is textDashboard. The entry uses the
   * R.id name, and the slot ties it to that field, giving slot 1 plus the root for a count of 2.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.text_dashboard, 1);
  }

  /**
   * Private because the parent exposes no root field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 means pending before any pass; executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentFolderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private FragmentFolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 holds the text_dashboard view found by mapBindings.
    super(bindingComponent, root, 0, (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag is cleared before setRootTag records this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, after which hasPendingBindings returns false until the next
    // invalidateAll.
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
