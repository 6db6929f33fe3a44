package koin.android.ext

import android.content.ComponentCallbacks

/**
 * Receivers implementing KoinComponent supply their own instance; others use
 * GlobalContext.get().
 */
fun ComponentCallbacks.getKoin() : org.koin.core.Koin {
    if(this is org.koin.core.component.KoinComponent) return this.getKoin()
    return org.koin.core.context.GlobalContext.get();
}
