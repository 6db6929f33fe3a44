/*
 * Gives any component-callbacks receiver a Koin container, even when it is not a KoinComponent
 * itself.
 */
package koin.android.ext

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Receivers implementing KoinComponent supply their own instance; others use
 * GlobalContext.get().
 */
fun ComponentCallbacks.getKoin() : Koin {
    if(this is KoinComponent) return this.getKoin()
    return GlobalContext.get();
}
