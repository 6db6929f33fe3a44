/*
 * Completes the fragment_playlist binding. mapBindings collects the root and three id-mapped views
 * into a four-slot array. The constructor casts the slots into the base fields, clears the root's
 * tag, stores itself on the root and requests the first rebind. mDirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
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

public class FragmentPlaylistBindingImpl extends FragmentPlaylistBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 means pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0 plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // The layout order is recyclerDefaultPlaylist (1), textAction (2), recyclerPlaylist (3),
        // so the second view argument reads slot 3 and the third reads slot 2. Swapping them would
        // throw ClassCastException, because an AppCompatTextView is not a RecyclerView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass with the flag set to 1.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.recyclerDefaultPlaylist, 1);
        sViewsWithIds.put(R.id.textAction, 2);
        sViewsWithIds.put(R.id.recyclerPlaylist, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all this pass does.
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
        // Rebind is requested only after the synchronized write completes.
        requestRebind();
    }
}
