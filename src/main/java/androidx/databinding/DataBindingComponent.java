package androidx.databinding;

/** What an app build generates for data binding: the SDK's binding classes take it, no package holds it */
public interface DataBindingComponent {
}
