/*
 * The constructor adds the app module's mapper, so MergedDataBinderMapper's lookups of binding
 * classes reach the app's layouts.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates (the data-binding compiler normally generates it): the
 * app's own mapper, which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galnovik.ss.DataBinderMapperImpl());
    }
}
