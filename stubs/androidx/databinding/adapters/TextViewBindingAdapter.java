/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data-binding adapters
 * library: what a binding calls to set android:text.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the view already shows the same characters. */
    public static void setText(TextView view, CharSequence text) {
        // Unlike the library, a Spanned differing only in its spans is skipped here, and null is
        // set over empty text.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
