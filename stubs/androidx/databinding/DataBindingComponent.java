package androidx.databinding;

/** Stand-in for the data-binding runtime's DataBindingComponent; the app's layouts use no binding adapters. */
public interface DataBindingComponent {
}
