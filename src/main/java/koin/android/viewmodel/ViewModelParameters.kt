/*
 * Carries the inputs for creating a ViewModel: its class, an optional qualifier, an optional
 * parameter supplier, an optional state Bundle, the store that will hold it and an optional
 * saved-state registry. All values are fixed at construction and exposed only through getters.
 */
package koin.android.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistry
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * ViewModel creation parameters
 */
class ViewModelParameters<T : Any>(
    private val clazz: KClass<T>,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val state: Bundle?,
    private val viewModelStore: ViewModelStore,
    private val savedStateRegistry: SavedStateRegistry?
) {
    fun getClazz(): KClass<T> {
        return clazz
    }

    fun getState(): Bundle? {
        return state
    }

    /**
     * The supplier is returned without being called, so parameters are built only when the caller
     * invokes it. Null means none were given.
     */
    fun getParameters(): (() -> ParametersHolder)? {
        return parameters;
    }

    fun getQualifier(): Qualifier? {
        return qualifier;
    }

    fun getSavedStateRegistry(): SavedStateRegistry? {
        return savedStateRegistry
    }

    fun getViewModelStore(): ViewModelStore {
        return viewModelStore
    }
}
