/*
 * Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime library: turns an
 * inflated layout root into the binding for that layout.
 */
package androidx.databinding;

import android.view.View;

/**
 * Unlike the library class, it has no View-array getDataBinder.
 */
public abstract class DataBinderMapper {
    /** Returns the binding for view, the root of layoutId, or null if layoutId has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
