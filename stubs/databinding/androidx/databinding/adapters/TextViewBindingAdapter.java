// Stand-in for the AndroidX Data Binding runtime (see androidx.databinding.DataBindingComponent).
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text only when it differs, so that the cursor of an edited field stays put. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Null text over empty text still sets it, unlike AndroidX.
        if (text == old || (text != null && old != null && text.toString().contentEquals(old))) {
            return;
        }
        view.setText(text);
    }
}
