/*
 * Concrete binding for item_search that only resolves views: it holds no variable and writes
 * nothing to them. The constructor maps seven slots, with the root at 0 and each named view found
 * by id at 1 to 6, then marks the binding dirty. executeBindings just zeroes the flag, so
 * hasPendingBindings turns false after the first pass.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView;

public class ItemSearchBindingImpl extends ItemSearchBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.textTitle, 2);
    sViewsWithIds.put(R.id.textDes, 3);
    sViewsWithIds.put(R.id.imageSetting, 4);
    sViewsWithIds.put(R.id.imagePlaying, 5);
    // Every child is found by its id, so only the root needs its tag cleared in the constructor.
    sViewsWithIds.put(R.id.viewLine, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * After markAllDirty has run this holds the single bit 0x1, and any nonzero value counts as
   * pending.
   */
  private long mDirtyFlags = -1L;

  public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemSearchBindingImpl(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root,
      @Nullable Object[] bindings) {
    // Slots are picked to match the parameter order, so 5 goes to imagePlaying and 4 to
    // imageSetting before 3 and 2 for the texts.
    super(bindingComponent, root, 0, (RoundedCornerImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[6]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  /**
   * Marks all bindings as dirty and schedules a rebind.
   */
  public void markAllDirty() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // A pass is still scheduled so that executeBindings clears the pending flag.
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
      // Returns true only between construction and the first executeBindings.
      return mDirtyFlags != 0;
    }
  }
}
