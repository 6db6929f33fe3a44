/*
 * Builds the concrete binding for fragment_main_player. mapBindings walks the inflated tree and
 * collects views into a 27-slot array: slot 0 holds the root and slots 1 to 26 hold the views
 * whose ids appear in sViewsWithIds. The private constructor casts each slot to the type the base
 * class expects, stores the root, tags it and asks for a first rebind. The layout binds no
 * variables, so mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.gauravk.audiovisualizer.visualizer.BlastVisualizer;
import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.gauravk.audiovisualizer.visualizer.HiFiVisualizer;
import com.gauravk.audiovisualizer.visualizer.WaveVisualizer;
import com.ss.galaxy.s21.music.player.R;
import com.ss.galaxy.s21.music.player.views.RoundedCornerImageView;

public class FragmentMainPlayerBindingImpl extends FragmentMainPlayerBinding {
    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. The static block fills it at class
     * load, before any constructor can call mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, every bit set, so the binding reads as pending even before invalidateAll runs;
     * after that only 1 or 0 is stored.
     */
    private long mDirtyFlags = -1L;

    public FragmentMainPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 27 is the array size: 26 id entries in sViewsWithIds plus the root in slot 0. A new id
        // mapped to slot 27 without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentMainPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Each cast pairs a slot with a base-class parameter. For example, bindings[22] is
        // R.id.imageAddToPlaylist and fills the seventh view argument, imageAddToPlaylist.
        // circleLineVisualizer reads slot 9, which comes from R.id.ciclieLineVisualizer.
        super(bindingComponent, root, 0, (BarVisualizer) bindings[12], (BlastVisualizer) bindings[8], (CircleLineVisualizer) bindings[9], (FrameLayout) bindings[5], (HiFiVisualizer) bindings[11], (RoundedCornerImageView) bindings[6], (ImageView) bindings[22], (ImageView) bindings[2], (ImageView) bindings[23], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[18], (ImageView) bindings[21], (ImageView) bindings[17], (ImageView) bindings[16], (ImageView) bindings[4], (ImageView) bindings[3], (ConstraintLayout) bindings[15], (AppCompatSeekBar) bindings[26], (TextView) bindings[14], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[13], (Toolbar) bindings[1], (View) bindings[10], (WaveVisualizer) bindings[7]);
        // Slot 0 is the root ConstraintLayout. Its layout tag, which marked it for mapBindings, is
        // cleared because it is no longer needed.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once on the next
        // frame or on executePendingBindings.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.imgEqualizer, 3);
        sViewsWithIds.put(R.id.imageVisualizer, 4);
        sViewsWithIds.put(R.id.flBanner, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.waveVisualizer, 7);
        sViewsWithIds.put(R.id.blastVisualizer, 8);
        sViewsWithIds.put(R.id.ciclieLineVisualizer, 9);
        sViewsWithIds.put(R.id.viewVisualizer, 10);
        sViewsWithIds.put(R.id.hifiVisualizer, 11);
        sViewsWithIds.put(R.id.barVisualizer, 12);
        sViewsWithIds.put(R.id.textTitleSong, 13);
        sViewsWithIds.put(R.id.textArtist, 14);
        sViewsWithIds.put(R.id.layoutActionPlayer, 15);
        sViewsWithIds.put(R.id.imageShuffle, 16);
        sViewsWithIds.put(R.id.imagePrevious, 17);
        sViewsWithIds.put(R.id.imagePlayPause, 18);
        sViewsWithIds.put(R.id.imageNext, 19);
        sViewsWithIds.put(R.id.imagePlayMode, 20);
        sViewsWithIds.put(R.id.imagePlaylist, 21);
        sViewsWithIds.put(R.id.imageAddToPlaylist, 22);
        sViewsWithIds.put(R.id.imageFavorite, 23);
        sViewsWithIds.put(R.id.textCurrentTime, 24);
        sViewsWithIds.put(R.id.textDuration, 25);
        sViewsWithIds.put(R.id.seekbar, 26);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so there are no view updates to apply; resetting to 0 under
            // the lock makes hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a check cannot interleave with
            // invalidateAll or executeBindings on another thread.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, so scheduling does not hold this
        // object's monitor.
        requestRebind();
    }
}
