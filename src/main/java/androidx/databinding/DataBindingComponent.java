package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler normally generates this interface with a getter per
 * binding adapter that needs an instance; the app's layouts use only static adapters, so it has none.
 */
public interface DataBindingComponent {
}
