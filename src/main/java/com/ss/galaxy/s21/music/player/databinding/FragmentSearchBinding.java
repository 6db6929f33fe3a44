/*
 * Gives typed access to the three named views of fragment_search: an EditText for the query, a
 * back image and a RecyclerView for the content. The static factories route to ViewDataBinding
 * with R.layout.fragment_search and cast the subclass instance back to this type. The constructor
 * keeps each view in a final field.
 */
package com.ss.galaxy.s21.music.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.galaxy.s21.music.player.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText editSearch;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final RecyclerView recyclerContent;

    /**
     * Parameters follow alphabetical field order; the subclass picks the slot that feeds each one.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editSearch, ImageView imageBack, RecyclerView recyclerContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.imageBack = imageBack;
        this.recyclerContent = recyclerContent;
    }

    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return (FragmentSearchBinding) inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using DataBindingUtil's default component.
        return (FragmentSearchBinding) bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchBinding) bind(component, view, R.layout.fragment_search);
    }

    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates unattached with no parent, so the caller must attach getRoot().
        return (FragmentSearchBinding) inflate(inflater, R.layout.fragment_search, null, false, component);
    }
}
