/*
 * Registers the app's own mapper once, at construction, so layout lookups through this mapper are
 * answered by it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (normally generated): the app's own mapper, which
 * adds the base adapters mapper it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.demo.screenrecorder.DataBinderMapperImpl());
    }
}
