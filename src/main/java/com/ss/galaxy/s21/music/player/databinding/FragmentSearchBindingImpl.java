/*
 * Completes the fragment_search binding. mapBindings places the root CoordinatorLayout in slot 0
 * and the three id-mapped views in slots 1 to 3. The constructor casts those into the base fields,
 * clears the root's tag, stores itself on the root and schedules the first rebind. Only
 * mDirtyFlags changes afterwards: set by invalidateAll, cleared by executeBindings, read by
 * hasPendingBindings.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.galaxy.s21.music.player.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Initial -1 reports a pending binding before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // editSearch comes first in the base constructor but is slot 2 in the layout, after
        // imageBack in slot 1. Passing the wrong slot would fail the EditText cast.
        super(bindingComponent, root, 0, (EditText) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[3]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind so executeBindings runs once.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.editSearch, 2);
        sViewsWithIds.put(R.id.recyclerContent, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since the layout has no bound variables.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after leaving the synchronized block.
        requestRebind();
    }
}
