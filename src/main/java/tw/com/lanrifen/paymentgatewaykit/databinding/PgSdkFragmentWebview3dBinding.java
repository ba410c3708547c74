/*
 * Binding for the pg_sdk_fragment_webview3d layout, exposing a web view and a progress bar and
 * declaring no bindable variables. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. Those call ViewDataBinding's inflateInternal or
 * bind with the fixed layout id, which decides the concrete subclass returned.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentWebview3dBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewInfoProgressBar;

  /**
   * Both views are set once from the inflated tree; the final fields mean they cannot be swapped
   * later.
   */
  public PgSdkFragmentWebview3dBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, ProgressBar webviewInfoProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  @NonNull
  public static PgSdkFragmentWebview3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root non-null and attachToRoot false, the web view layout gets root's layout params but
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentWebview3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload resolves to this call with the webview3d layout id.
    return ViewDataBinding.<PgSdkFragmentWebview3dBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_webview3d, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentWebview3dBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which is equivalent to the next overload with a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentWebview3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached tree comes back; the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<PgSdkFragmentWebview3dBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_webview3d, null, false, component);
  }

  /**
   * The view must be the root of pg_sdk_fragment_webview3d.
   */
  public static PgSdkFragmentWebview3dBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentWebview3dBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the layout id lookup for this view yields this binding class.
    return (PgSdkFragmentWebview3dBinding)bind(component, view, R.layout.pg_sdk_fragment_webview3d);
  }
}
