package androidx.databinding;

/** What an app build generates for data binding: DataBindingUtil finds the SDK's mapper through it */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tw.com.lanrifen.paymentgatewaykit.DataBinderMapperImpl());
    }
}
