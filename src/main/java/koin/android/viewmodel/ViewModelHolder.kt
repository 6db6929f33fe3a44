/*
 * Bundles a ViewModelStore with an optional SavedStateRegistry so the two travel as one value.
 * fromOwner reads the store from a ViewModelStoreOwner and pairs it with the given registry.
 */
package koin.android.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Wrapper class for retain ViewModel store and savedStateRegistry
 */
class ViewModelHolder(private val viewModelStore: ViewModelStore, private val savedStateRegistry: SavedStateRegistry?) {
    companion object {

        /**
         * The registry is passed through unchanged, so a null argument makes getSavedStateRegistry
         * return null.
         */
        fun fromOwner(storeOwner: ViewModelStoreOwner, savedStateRegistry: SavedStateRegistry?): ViewModelHolder {
            val viewModelStore = storeOwner.viewModelStore
            return ViewModelHolder(viewModelStore, savedStateRegistry)
        }
    }

    fun getSavedStateRegistry(): SavedStateRegistry? {
        return savedStateRegistry
    }

    fun getViewModelStore(): ViewModelStore {
        return viewModelStore
    }
}
