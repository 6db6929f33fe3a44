/*
 * Completes the fragment_playing_list binding. mapBindings fills a five-slot array from the root
 * tree using sViewsWithIds. The constructor casts the slots into the base fields, clears the
 * root's layout tag, stores itself on the root and requests a first rebind. No variables are
 * bound, so mDirtyFlags only records whether a rebind is pending.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.galaxy.s21.music.player.R;

public class FragmentPlayingListBindingImpl extends FragmentPlayingListBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * -1 keeps the binding reported as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlayingListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: the root LinearLayoutCompat at 0 and the four mapped ids at 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPlayingListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Slot 4 (R.id.flBanner) is passed first because the base constructor lists flBanner
        // first. Slots 1, 2 and 3 follow as imageBack, imageClearList and recyclerContent. A wrong
        // slot would throw ClassCastException when the view types differ.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.imageClearList, 2);
        sViewsWithIds.put(R.id.recyclerContent, 3);
        sViewsWithIds.put(R.id.flBanner, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only zeroes the flag, since this layout has no bound expressions to evaluate.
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
        // Called outside the lock, after the flag write is finished.
        requestRebind();
    }
}
