/*
 * Concrete binding for the add-to-playlist screen. mapBindings fills a five-slot array, with the
 * ConstraintLayout root at 0 and toolbar, imageBack, actionDone and recyclerContent at 1 to 4. The
 * constructor reorders these slots into the parent's parameters and keeps the root privately. The
 * layout has no expressions, so the only state is a dirty flag set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under synchronized(this).
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.galaxy.s21.music.player.R;

public class FragmentAddToPlaylistBindingImpl extends FragmentAddToPlaylistBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slot numbers follow the layout order, so toolbar is 1 and recyclerContent is 4. With the root
   * at 0, this gives the count of 5 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.imageBack, 2);
    viewsWithIds.put(R.id.actionDone, 3);
    viewsWithIds.put(R.id.recyclerContent, 4);
  }

  /**
   * The root is held only here, because the parent exposes no field for it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts as -1 so hasPendingBindings reports true until executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentAddToPlaylistBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private FragmentAddToPlaylistBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // actionDone reads slot 3, imageBack slot 2, recyclerContent slot 4 and toolbar slot 1, which
    // matches the parent's alphabetical parameter order.
    super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[2], (RecyclerView) bindings[4], (RelativeLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on it so the view can lead
    // back to the binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass.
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
