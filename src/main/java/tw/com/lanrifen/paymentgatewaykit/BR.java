/*
 * Constant ids for data-binding variables: _all is 0, and the named ones are numbered from 1 in
 * alphabetical order.
 */
package tw.com.lanrifen.paymentgatewaykit;

/** Data-binding variable ids, as DataBinderMapperImpl.InnerBrLookup gives them */
public class BR {
    public static final int _all = 0;
    public static final int itemInfo = 1;
    public static final int itemPresenter = 2;
    public static final int mModel = 3;
    public static final int mPresenter = 4;
    public static final int storeName = 5;
    public static final int totalAmount = 6;
}
