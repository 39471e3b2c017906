/* Stand-in for the JavaFX 1.x runtime: type information, here only the shared empty sequence. */
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.Sequence;

public class TypeInfo<T> {
    private static final TypeInfo<Object> INSTANCE = new TypeInfo<Object>();

    // One shared instance: compiled code compares sequences with it by ==
    public final Sequence<? extends T> emptySequence = new Sequence<T>() {
        public int size() {
            return 0;
        }

        public T get(int index) {
            throw new IndexOutOfBoundsException("empty sequence: " + index);
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> TypeInfo<T> getTypeInfo() {
        return (TypeInfo<T>) INSTANCE;
    }
}
