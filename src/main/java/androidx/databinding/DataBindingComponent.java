package androidx.databinding;

/**
 * The app's binding component: no binding adapter in this app needs instance state, so it has no
 * members (the data binding compiler writes this interface per app).
 */
public interface DataBindingComponent {
}
