package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands each layout on to the app's own mapper,
 * com.dradenex.coloring.crossstitch.DataBinderMapperImpl (found by its package name).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // This must be the app's package name, or no layout gets bound.
        addMapper("com.dradenex.coloring.crossstitch");
    }
}
