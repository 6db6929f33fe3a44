/*
 * Exposes the three named views of fragment_playlist: the RecyclerViews recyclerDefaultPlaylist
 * and recyclerPlaylist and an AppCompatTextView, textAction. The factories pass
 * R.layout.fragment_playlist to ViewDataBinding and cast the subclass instance they get back to
 * this type. The constructor stores each view in a final field.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.galaxy.s21.music.player.R;

public abstract class FragmentPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerDefaultPlaylist;

    @NonNull
    public final RecyclerView recyclerPlaylist;

    @NonNull
    public final AppCompatTextView textAction;

    /**
     * Parameters are in field order, which differs from layout order: in the layout, textAction
     * sits between the two lists.
     */
    protected FragmentPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerDefaultPlaylist, RecyclerView recyclerPlaylist,
            AppCompatTextView textAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerDefaultPlaylist = recyclerDefaultPlaylist;
        this.recyclerPlaylist = recyclerPlaylist;
        this.textAction = textAction;
    }

    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentPlaylistBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component to bind a view already inflated from this layout.
     */
    public static FragmentPlaylistBinding bind(@NonNull View view) {
        return (FragmentPlaylistBinding) bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPlaylistBinding) bind(component, view, R.layout.fragment_playlist);
    }

    @Deprecated
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToParent false: the caller attaches the returned root.
        return (FragmentPlaylistBinding) inflate(inflater, R.layout.fragment_playlist, null, false, component);
    }
}
