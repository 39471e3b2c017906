/* Stand-in for the JavaFX 1.x runtime: a sequence that reads a sequence var of an object. */
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;

public class SequenceRef<T> implements Sequence<T> {
    private final FXObject owner;
    private final int varNum;

    /**
     * The type info is ignored here, unlike the runtime, where it gives the sequence its element
     * type.
     */
    public SequenceRef(TypeInfo<T> typeInfo, FXObject owner, int varNum) {
        this.owner = owner;
        this.varNum = varNum;
    }

    public int size() {
        return owner.size$(varNum);
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        return (T) owner.elem$(varNum, index);
    }
}
