package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads by this name (the data-binding compiler writes
 * it in a normal build): it hands layouts to the app's own mapper, which brings in the library
 * adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galnovo.umniah.DataBinderMapperImpl());
    }
}
