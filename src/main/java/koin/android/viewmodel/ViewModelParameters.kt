package koin.android.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel creation parameters
 */
class ViewModelParameters<T : Any>(
    private val clazz: kotlin.t.a<T>,
    private val qualifier: org.koin.core.g.a?,
    private val parameters: kotlin.r.b.a<org.koin.core.f.a>?,
    private val state: Bundle?,
    private val viewModelStore: ViewModelStore,
    private val savedStateRegistry: androidx.savedstate.c_2?
) {
    /**
     * Each getter returns its constructor argument unchanged. Qualifier, parameters, state and
     * savedStateRegistry may be null.
     */
    fun getClazz(): kotlin.t.a<T> {
        return clazz
    }

    fun getState(): Bundle? {
        return state
    }

    fun getParameters(): kotlin.r.b.a<org.koin.core.f.a>? {
        return parameters;
    }

    fun getQualifier(): org.koin.core.g.a? {
        return qualifier;
    }

    fun getSavedStateRegistry(): androidx.savedstate.c_2? {
        return savedStateRegistry
    }

    /**
     * The store is the one non-null reference here.
     */
    fun getViewModelStore(): ViewModelStore {
        return viewModelStore
    }
}
