/*
 * Gives typed access to the four named views of fragment_playing_list: a back image, a clear-list
 * image, a RecyclerView for content and a banner frame. The static factories inflate or bind that
 * layout through ViewDataBinding and cast the subclass instance they get back to this type. The
 * constructor stores each view in a final field.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.galaxy.s21.music.player.R;

public abstract class FragmentPlayingListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageClearList;

    @NonNull
    public final RecyclerView recyclerContent;

    /**
     * Views arrive in alphabetical field order; the subclass decides which array slot feeds each
     * one.
     */
    protected FragmentPlayingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flBanner, ImageView imageBack, ImageView imageClearList,
            RecyclerView recyclerContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBanner = flBanner;
        this.imageBack = imageBack;
        this.imageClearList = imageClearList;
        this.recyclerContent = recyclerContent;
    }

    public static FragmentPlayingListBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentPlayingListBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of this layout with the default component instead of inflating a new
     * one.
     */
    public static FragmentPlayingListBinding bind(@NonNull View view) {
        return (FragmentPlayingListBinding) bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayingListBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentPlayingListBinding) bind(component, view, R.layout.fragment_playing_list);
    }

    @Deprecated
    public static FragmentPlayingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must add getRoot() to its container.
        return (FragmentPlayingListBinding) inflate(inflater, R.layout.fragment_playing_list, null, false, component);
    }
}
