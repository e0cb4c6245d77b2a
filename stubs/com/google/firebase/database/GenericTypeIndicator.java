// Stand-in for Firebase Realtime Database GenericTypeIndicator (not served here).
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Subclassed as GenericTypeIndicator<T> to name the type a snapshot is read as. */
public abstract class GenericTypeIndicator<T> {
    Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
