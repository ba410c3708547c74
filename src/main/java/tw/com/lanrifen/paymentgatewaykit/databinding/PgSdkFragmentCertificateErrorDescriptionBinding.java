/*
 * Declares the typed binding for the certificate error description layout, which holds the scroll
 * view and two bindable variables, a model and a presenter. The generated subclass implements
 * their setters. Every inflate and bind overload ends in the data binding library with the same
 * layout resource, and the overloads without a component pass the default component.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.certificate.model.CertificateErrorModel;

import app.certificate.presenter.CertificateErrorPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCertificateErrorDescriptionBinding extends ViewDataBinding {
  /**
   * The bound variables are public so the subclass setters can write them, and the getters only
   * return the stored value.
   */
  @Bindable
  public CertificateErrorModel mMModel;

  @Bindable
  public CertificateErrorPresenter mMPresenter;

  @NonNull
  public final ScrollView scrollView1;

  public PgSdkFragmentCertificateErrorDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView1 = scrollView1;
  }

  /**
   * Implemented by the subclass, which decides whether a new value schedules a rebind.
   */
  public abstract void setMModel(@Nullable CertificateErrorModel mModel);

  @Nullable
  public CertificateErrorModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable CertificateErrorPresenter mPresenter);

  @Nullable
  public CertificateErrorPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, with root and
    // attachToRoot behaving as in LayoutInflater.
    return ViewDataBinding.<PgSdkFragmentCertificateErrorDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_certificate_error_description, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the caller must add the root view
    // itself.
    return ViewDataBinding.<PgSdkFragmentCertificateErrorDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_certificate_error_description, null, false, component);
  }

  public static PgSdkFragmentCertificateErrorDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCertificateErrorDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view, and the cast assumes that view came from this layout
    // resource.
    return (PgSdkFragmentCertificateErrorDescriptionBinding)bind(component, view, R.layout.pg_sdk_fragment_certificate_error_description);
  }
}
