/*
 * Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime library (only its
 * databinding-common part is on the class path). It is the base of the app's hand-written *Binding
 * classes and holds only what they and their callers use.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding implements Observable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private boolean mPendingRebind;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Unlike the library, which waits when the root is not attached to a window, this runs the
     * bindings at once.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

    /**
     * The app has no binding adapters that need a component, and no binding observes fields (all
     * pass 0), so only the root is kept.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /**
     * Bindings with their own dirty flags override this to mark them all; here it only schedules
     * the pass.
     */
    public void invalidateAll() {
        requestRebind();
    }

    /** Applies the pending changes to the views now. */
    public void executePendingBindings() {
        // The library requests another rebind when called during a binding pass; here
        // executeBindings runs again directly.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules one executePendingBindings on the main thread; repeated requests share it. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // A Handler post on the main looper is always used, while the library posts a
        // Choreographer frame callback on API 16 and up.
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Marks the root as belonging to this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new CallbackRegistry<>(
                        new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                            @Override
                            public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
                                    int fieldId, Void arg) {
                                callback.onPropertyChanged(sender, fieldId);
                            }
                        });
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    /** Tells the registered callbacks that the variable with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** The same as inflateInternal, under the name some bindings call. */
    protected static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the tree under root and returns its views by slot: the root by its tag
     * "layout/&lt;name&gt;_N" (slot N, 0 for every layout here), a view tagged "binding_N" in slot N,
     * and any other view whose id viewsWithIds maps to a slot. A slot keeps the first view found.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        // The library skips views that already belong to another binding; here those views are
        // mapped as well.
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && tagText.startsWith("layout")) {
            index = Integer.parseInt(tagText.substring(tagText.lastIndexOf('_') + 1));
        } else if (tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Layouts included into a binding's layout; no layout here includes another, so all pass null. */
    protected static class IncludedLayouts {
    }
}
