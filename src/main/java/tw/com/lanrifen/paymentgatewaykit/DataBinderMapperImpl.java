/*
 * Picks the Android data binding class for each of this package's layouts. getDataBinder turns an
 * R.layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the
 * root view's tag is the expected string for that layout and builds the matching BindingImpl.
 * getLayoutId runs the other way, from a tag string to the R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns binding-variable ids into their names through
 * InnerBrLookup. The static tables are filled at class initialisation, and collectDependencies
 * adds the base adapters mapper from the androidx data binding library.
 */
package tw.com.lanrifen.paymentgatewaykit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityAtmPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityBackBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCertificateErrorBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditCardBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCreditListBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityCvsPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCertificateErrorDescriptionBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentFailBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentSuccessBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeConfirmBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeResultBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeConfirmBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeResultBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentGwCreditCardPaymentBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentPaymentListBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentSelectBankBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentUnionPayBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentVirtualAccountResultBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebview3dBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebviewCvsBarcodeBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentDescriptionBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkListItemPaymentIconBindingImpl;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkToolbarLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 25 and serve as switch labels in getDataBinder. They start at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 can only mean the layout id is
   * not registered here.
   */
  private static final int LAYOUT_PGSDKACTIVITYATMPAYMENT = 1;

  private static final int LAYOUT_PGSDKACTIVITYBACK = 2;

  private static final int LAYOUT_PGSDKACTIVITYCERTIFICATEERROR = 3;

  private static final int LAYOUT_PGSDKACTIVITYCREDITCARD = 4;

  private static final int LAYOUT_PGSDKACTIVITYCREDITLIST = 5;

  private static final int LAYOUT_PGSDKACTIVITYCVSPAYMENT = 6;

  private static final int LAYOUT_PGSDKACTIVITYPAYMENT = 7;

  private static final int LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION = 8;

  private static final int LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL = 9;

  private static final int LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS = 10;

  private static final int LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM = 11;

  private static final int LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT = 12;

  private static final int LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM = 13;

  private static final int LAYOUT_PGSDKFRAGMENTCVSCODERESULT = 14;

  private static final int LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT = 15;

  private static final int LAYOUT_PGSDKFRAGMENTPAYMENTLIST = 16;

  private static final int LAYOUT_PGSDKFRAGMENTSELECTBANK = 17;

  private static final int LAYOUT_PGSDKFRAGMENTUNIONPAY = 18;

  private static final int LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT = 19;

  private static final int LAYOUT_PGSDKFRAGMENTWEBVIEW3D = 20;

  private static final int LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE = 21;

  private static final int LAYOUT_PGSDKLAYOUTSTOREINFO = 22;

  private static final int LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION = 23;

  private static final int LAYOUT_PGSDKLISTITEMPAYMENTICON = 24;

  /**
   * The highest code, 25, equals the number of registered layouts. A new layout needs a new code,
   * an entry in the static block, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_PGSDKTOOLBARLAYOUT = 25;

  /**
   * Keyed by R.layout resource id, with the local code as value. The initial capacity of 25
   * matches the number of puts below, so filling it should not need to grow the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put links one resource id to its code. If a layout is left out, getDataBinder returns
    // null for it instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_atm_payment, LAYOUT_PGSDKACTIVITYATMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_back, LAYOUT_PGSDKACTIVITYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_certificate_error, LAYOUT_PGSDKACTIVITYCERTIFICATEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_credit_card, LAYOUT_PGSDKACTIVITYCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_credit_list, LAYOUT_PGSDKACTIVITYCREDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_cvs_payment, LAYOUT_PGSDKACTIVITYCVSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_payment, LAYOUT_PGSDKACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_certificate_error_description, LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_fail, LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_success, LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_confirm, LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_result, LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_confirm, LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_result, LAYOUT_PGSDKFRAGMENTCVSCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_gw_credit_card_payment, LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_payment_list, LAYOUT_PGSDKFRAGMENTPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_select_bank, LAYOUT_PGSDKFRAGMENTSELECTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_union_pay, LAYOUT_PGSDKFRAGMENTUNIONPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_virtual_account_result, LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_webview3d, LAYOUT_PGSDKFRAGMENTWEBVIEW3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_webview_cvs_barcode, LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_layout_store_info, LAYOUT_PGSDKLAYOUTSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_list_item_payment_description, LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_list_item_payment_icon, LAYOUT_PGSDKLISTITEMPAYMENTICON);
    // Last of the 25 entries, mapping the toolbar layout to code 25, the final switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_toolbar_layout, LAYOUT_PGSDKTOOLBARLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The layout id picks the binding class, and the
   * view's tag must name that same layout. It returns null for unknown ids and throws when the tag
   * is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A lookup miss gives 0. For example, the id for pg_sdk_activity_back gives 2, which leads to
    // the LAYOUT_PGSDKACTIVITYBACK case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts reach the tag checks. Any other id skips straight to the final
    // return of null, meaning this mapper has no binding for it.
    if(localizedLayoutId > 0) {
      // The tag names the layout the view was inflated from, and it is compared against a fixed
      // string in each case below.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched, so it fails at once
      // instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 25 has a case, and each case either returns a binding or throws, so
      // no registered id gets past the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_PGSDKACTIVITYATMPAYMENT: {
          // The tag must equal "layout/" plus the layout name plus "_0" exactly. Passing the same
          // layout id with a view whose tag is, say, "layout/pg_sdk_activity_back_0" throws below.
          if("layout/pg_sdk_activity_atm_payment_0".equals(tag)) {
            return new PgSdkActivityAtmPaymentBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the layout id passed in
          // and the view actually inflated can be seen in the exception.
          throw new IllegalArgumentException("The tag for pg_sdk_activity_atm_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYBACK: {
          if("layout/pg_sdk_activity_back_0".equals(tag)) {
            return new PgSdkActivityBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_back is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCERTIFICATEERROR: {
          if("layout/pg_sdk_activity_certificate_error_0".equals(tag)) {
            return new PgSdkActivityCertificateErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_certificate_error is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCREDITCARD: {
          if("layout/pg_sdk_activity_credit_card_0".equals(tag)) {
            return new PgSdkActivityCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCREDITLIST: {
          if("layout/pg_sdk_activity_credit_list_0".equals(tag)) {
            return new PgSdkActivityCreditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_credit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYCVSPAYMENT: {
          if("layout/pg_sdk_activity_cvs_payment_0".equals(tag)) {
            return new PgSdkActivityCvsPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_cvs_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKACTIVITYPAYMENT: {
          if("layout/pg_sdk_activity_payment_0".equals(tag)) {
            return new PgSdkActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCERTIFICATEERRORDESCRIPTION: {
          if("layout/pg_sdk_fragment_certificate_error_description_0".equals(tag)) {
            return new PgSdkFragmentCertificateErrorDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_certificate_error_description is invalid. Received: " + tag);
        }
        // Code 9 follows the same rule: only the exact "_0" tag of the fail layout builds a
        // binding, and anything else throws.
        case  LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTFAIL: {
          if("layout/pg_sdk_fragment_credit_card_payment_fail_0".equals(tag)) {
            return new PgSdkFragmentCreditCardPaymentFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_credit_card_payment_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCREDITCARDPAYMENTSUCCESS: {
          if("layout/pg_sdk_fragment_credit_card_payment_success_0".equals(tag)) {
            return new PgSdkFragmentCreditCardPaymentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_credit_card_payment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSBARCODECONFIRM: {
          if("layout/pg_sdk_fragment_cvs_barcode_confirm_0".equals(tag)) {
            return new PgSdkFragmentCvsBarcodeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_barcode_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSBARCODERESULT: {
          if("layout/pg_sdk_fragment_cvs_barcode_result_0".equals(tag)) {
            return new PgSdkFragmentCvsBarcodeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_barcode_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSCODECONFIRM: {
          if("layout/pg_sdk_fragment_cvs_code_confirm_0".equals(tag)) {
            return new PgSdkFragmentCvsCodeConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_code_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTCVSCODERESULT: {
          if("layout/pg_sdk_fragment_cvs_code_result_0".equals(tag)) {
            return new PgSdkFragmentCvsCodeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_cvs_code_result is invalid. Received: " + tag);
        }
        // Code 15 follows the same rule. The tag string here must stay identical to the key for
        // this layout in InnerLayoutIdLookup.
        case  LAYOUT_PGSDKFRAGMENTGWCREDITCARDPAYMENT: {
          if("layout/pg_sdk_fragment_gw_credit_card_payment_0".equals(tag)) {
            return new PgSdkFragmentGwCreditCardPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_gw_credit_card_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTPAYMENTLIST: {
          if("layout/pg_sdk_fragment_payment_list_0".equals(tag)) {
            return new PgSdkFragmentPaymentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_payment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTSELECTBANK: {
          if("layout/pg_sdk_fragment_select_bank_0".equals(tag)) {
            return new PgSdkFragmentSelectBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_select_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTUNIONPAY: {
          if("layout/pg_sdk_fragment_union_pay_0".equals(tag)) {
            return new PgSdkFragmentUnionPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_union_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTVIRTUALACCOUNTRESULT: {
          if("layout/pg_sdk_fragment_virtual_account_result_0".equals(tag)) {
            return new PgSdkFragmentVirtualAccountResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_virtual_account_result is invalid. Received: " + tag);
        }
        // Code 20 is the webview3d layout. Its tag has no underscore before "3d", matching the
        // resource name exactly.
        case  LAYOUT_PGSDKFRAGMENTWEBVIEW3D: {
          if("layout/pg_sdk_fragment_webview3d_0".equals(tag)) {
            return new PgSdkFragmentWebview3dBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_webview3d is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKFRAGMENTWEBVIEWCVSBARCODE: {
          if("layout/pg_sdk_fragment_webview_cvs_barcode_0".equals(tag)) {
            return new PgSdkFragmentWebviewCvsBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_fragment_webview_cvs_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKLAYOUTSTOREINFO: {
          if("layout/pg_sdk_layout_store_info_0".equals(tag)) {
            return new PgSdkLayoutStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_layout_store_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKLISTITEMPAYMENTDESCRIPTION: {
          if("layout/pg_sdk_list_item_payment_description_0".equals(tag)) {
            return new PgSdkListItemPaymentDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_list_item_payment_description is invalid. Received: " + tag);
        }
        case  LAYOUT_PGSDKLISTITEMPAYMENTICON: {
          if("layout/pg_sdk_list_item_payment_icon_0".equals(tag)) {
            return new PgSdkListItemPaymentIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_list_item_payment_icon is invalid. Received: " + tag);
        }
        // Code 25 is the last case. A code added above 25 without a case here would be registered
        // but silently return null.
        case  LAYOUT_PGSDKTOOLBARLAYOUT: {
          if("layout/pg_sdk_toolbar_layout_0".equals(tag)) {
            return new PgSdkToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pg_sdk_toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // registered code returns or throws inside the switch.
    return null;
  }

  /**
   * The variant for layouts with several root views. It still checks that the first view has a
   * tag, but no layout here has a case, so it returns null in every case where it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-for-missing lookup as the single-view method, so unknown ids skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered id whose first view has no tag throws here, even though a tagged view would
        // only lead to null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown ids and for registered ids whose first view is tagged.
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout id. It returns 0 when the tag is null or not
   * one of the 25 known tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // An early return for null, so a null tag gives 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/pg_sdk_activity_back_0" yields the resource id
    // R.layout.pg_sdk_activity_back, not the local code 2.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. The check keeps that null from being unboxed to
    // int, which would throw, and returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id. For example, 5 gives "storeName", while an id
   * outside 0 to 6 gives null, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new single-element list on each call. The base adapters mapper it holds answers for
   * layouts and ids outside this table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable ids and their names. The keys are the consecutive integers 0 to 6,
   * matching the capacity of 7, and the names are stored in sorted order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 holds the name "_all", kept exactly as written.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemInfo");
      sKeys.put(2, "itemPresenter");
      sKeys.put(3, "mModel");
      sKeys.put(4, "mPresenter");
      sKeys.put(5, "storeName");
      // The last key, 6. A new variable would take the next integer, 7, and the capacity above
      // would then be one short.
      sKeys.put(6, "totalAmount");
    }
  }

  /**
   * Maps each root tag string to its R.layout resource id, the inverse of the tag checks in
   * getDataBinder. Both places use the same 25 strings, so getLayoutId and getDataBinder agree
   * only while those strings stay identical.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 25 matches the number of entries put below. Unlike
     * INTERNAL_LAYOUT_ID_LOOKUP, this map stores resource ids, not local codes.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", the same string
      // getDataBinder expects as the view tag for that layout.
      sKeys.put("layout/pg_sdk_activity_atm_payment_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_atm_payment);
      sKeys.put("layout/pg_sdk_activity_back_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_back);
      sKeys.put("layout/pg_sdk_activity_certificate_error_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_certificate_error);
      sKeys.put("layout/pg_sdk_activity_credit_card_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_credit_card);
      sKeys.put("layout/pg_sdk_activity_credit_list_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_credit_list);
      sKeys.put("layout/pg_sdk_activity_cvs_payment_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_cvs_payment);
      sKeys.put("layout/pg_sdk_activity_payment_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_activity_payment);
      sKeys.put("layout/pg_sdk_fragment_certificate_error_description_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_certificate_error_description);
      sKeys.put("layout/pg_sdk_fragment_credit_card_payment_fail_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_fail);
      sKeys.put("layout/pg_sdk_fragment_credit_card_payment_success_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_success);
      sKeys.put("layout/pg_sdk_fragment_cvs_barcode_confirm_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_confirm);
      sKeys.put("layout/pg_sdk_fragment_cvs_barcode_result_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_result);
      sKeys.put("layout/pg_sdk_fragment_cvs_code_confirm_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_confirm);
      sKeys.put("layout/pg_sdk_fragment_cvs_code_result_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_result);
      sKeys.put("layout/pg_sdk_fragment_gw_credit_card_payment_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_gw_credit_card_payment);
      sKeys.put("layout/pg_sdk_fragment_payment_list_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_payment_list);
      sKeys.put("layout/pg_sdk_fragment_select_bank_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_select_bank);
      sKeys.put("layout/pg_sdk_fragment_union_pay_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_union_pay);
      sKeys.put("layout/pg_sdk_fragment_virtual_account_result_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_virtual_account_result);
      // The webview3d key keeps the resource's exact spelling, so the tag comparison in
      // getDataBinder matches it.
      sKeys.put("layout/pg_sdk_fragment_webview3d_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_webview3d);
      sKeys.put("layout/pg_sdk_fragment_webview_cvs_barcode_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_webview_cvs_barcode);
      sKeys.put("layout/pg_sdk_layout_store_info_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_layout_store_info);
      sKeys.put("layout/pg_sdk_list_item_payment_description_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_list_item_payment_description);
      sKeys.put("layout/pg_sdk_list_item_payment_icon_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_list_item_payment_icon);
      // The 25th and last entry. It pairs with the LAYOUT_PGSDKTOOLBARLAYOUT case, so both tables
      // cover the same set of layouts.
      sKeys.put("layout/pg_sdk_toolbar_layout_0", tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_toolbar_layout);
    }
  }
}
