package koin.android.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel creation parameters
 */
class ViewModelParameters<T : Any>(
    private val clazz: kotlin.reflect.KClass<T>,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: kotlin.jvm.functions.Function0<org.koin.core.parameter.ParametersHolder>?,
    private val state: Bundle?,
    private val viewModelStore: ViewModelStore,
    private val savedStateRegistry: androidx.savedstate.SavedStateRegistry?
) {
    /**
     * Each getter returns its constructor argument unchanged. Qualifier, parameters, state and
     * savedStateRegistry may be null.
     */
    fun getClazz(): kotlin.reflect.KClass<T> {
        return clazz
    }

    fun getState(): Bundle? {
        return state
    }

    fun getParameters(): kotlin.jvm.functions.Function0<org.koin.core.parameter.ParametersHolder>? {
        return parameters;
    }

    fun getQualifier(): org.koin.core.qualifier.Qualifier? {
        return qualifier;
    }

    fun getSavedStateRegistry(): androidx.savedstate.SavedStateRegistry? {
        return savedStateRegistry
    }

    /**
     * The store is the one non-null reference here.
     */
    fun getViewModelStore(): ViewModelStore {
        return viewModelStore
    }
}
