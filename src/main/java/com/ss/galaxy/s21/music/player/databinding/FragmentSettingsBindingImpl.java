/*
 * Completes the fragment_settings binding. mapBindings fills a ten-slot array: the root
 * ConstraintLayout at 0 and nine id-mapped views at 1 to 9. The constructor casts each slot into
 * the base fields, clears the root's tag, stores itself on the root and requests a first rebind.
 * Field names are camelCase forms of the layout's snake_case ids, for example layoutDarkMode from
 * R.id.layout_dark_mode. The only changing state is mDirtyFlags.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.galaxy.s21.music.player.R;
import com.suke.widget.SwitchButton;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks the binding as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: nine entries in sViewsWithIds plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Each argument pairs a field with its layout slot. For example, layoutDarkMode reads slot
        // 3 and its switch, switchDarkMode, reads slot 4, while toolbar is the last argument but
        // slot 1. A mismatch would fail the cast for the differing types.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[2], (SwitchButton) bindings[4], (TextView) bindings[9], (Toolbar) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_equalizer, 2);
        sViewsWithIds.put(R.id.layout_dark_mode, 3);
        sViewsWithIds.put(R.id.switchDarkMode, 4);
        sViewsWithIds.put(R.id.layout_privacy_policy, 5);
        sViewsWithIds.put(R.id.layout_rate_for_us, 6);
        sViewsWithIds.put(R.id.layout_share_to_your_friends, 7);
        sViewsWithIds.put(R.id.layout_feedback, 8);
        sViewsWithIds.put(R.id.text_version_app, 9);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no variables, so the pass only zeroes the flag, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Synchronized on this, like the two writers, so the read sees their latest value.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested outside the lock once the flag is set.
        requestRebind();
    }
}
