// Stand-in for the AndroidX Data Binding runtime, which no registry here serves: only the members
// that the generated bindings under databinding/ and DataBinderMapperImpl call.
package androidx.databinding;

/** Marker type handed through the generated bindings. */
public interface DataBindingComponent {
}
