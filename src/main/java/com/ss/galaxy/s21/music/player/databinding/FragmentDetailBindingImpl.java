/*
 * Concrete detail binding. mapBindings fills a seven-slot array, with the LinearLayout root at 0
 * and layoutAction, imageBack, textTitle, textNumberSong, buttonShuffle and recyclerContent at 1
 * to 6. The constructor casts and reorders these slots into the parent's parameters and keeps the
 * root in a private field. The layout has no expressions, so the binding only tracks a dirty flag,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads under
 * synchronized(this).
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.galaxy.s21.music.player.R;

public class FragmentDetailBindingImpl extends FragmentDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots follow layout order, and the six entries plus the root make the 7 passed to mapBindings.
   * Adding a view with an id would require both a new entry and a higher count.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.layoutAction, 1);
    viewsWithIds.put(R.id.imageBack, 2);
    viewsWithIds.put(R.id.textTitle, 3);
    viewsWithIds.put(R.id.textNumberSong, 4);
    viewsWithIds.put(R.id.buttonShuffle, 5);
    viewsWithIds.put(R.id.recyclerContent, 6);
  }

  /**
   * The root is kept privately, because the parent has no field for it.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 reads as pending until the first pass sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, buttonShuffle is the first parameter but sits in slot 5, so it reads
    // bindings[5]; textTitle is last and reads bindings[3].
    super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[2], (RelativeLayout) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag is cleared before setRootTag places this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first pass.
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
