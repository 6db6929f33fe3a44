/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates
 * with getters for binding adapters that need an instance. The app has none, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
