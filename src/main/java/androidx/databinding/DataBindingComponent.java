package androidx.databinding;

/**
 * The binding-component type that the data-binding compiler writes into each app (the app has no
 * instance binding adapters, so it has no members). ViewDataBinding, DataBindingUtil and the
 * app's binding classes and mapper take it as a parameter; the app passes null.
 */
public interface DataBindingComponent {
}
