package koin.android.ext

import android.content.ComponentCallbacks

/**
 * Receivers implementing org.koin.core.b.a supply their own instance; others use
 * org.koin.core.c.a.b.b().
 */
fun ComponentCallbacks.getKoin() : org.koin.core.a {
    if(this is org.koin.core.b.a) return (this as org.koin.core.b.a).a()
    return org.koin.core.c.a.b.b();
}
