// Stand-in for the AndroidX Data Binding runtime (see DataBindingComponent).
package androidx.databinding;

/** Base of the generated bindings; a changed property re-runs the bindings at once. */
public class BaseObservable {
    /**
     * Notifies no callbacks, unlike AndroidX; rebinds instead.
     */
    public void notifyPropertyChanged(int fieldId) {
        if (this instanceof ViewDataBinding) {
            ((ViewDataBinding) this).executePendingBindings();
        }
    }
}
