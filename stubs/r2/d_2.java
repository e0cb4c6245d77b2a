// Stands in for androidx.databinding.DataBindingUtil under its R8 name: its mapper field (sMapper).
package r2;

import androidx.databinding.DataBinderMapperImpl;

import java.lang.reflect.Constructor;

/** DataBindingUtil's static state as the release build names it. */
public final class d_2 {
    /** The app's binding mapper (DataBindingUtil.sMapper), made as DataBindingUtil makes it. */
    public static final DataBinderMapperImpl a = create();

    private d_2() {
    }

    private static DataBinderMapperImpl create() {
        try {
            Constructor<DataBinderMapperImpl> constructor = DataBinderMapperImpl.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
