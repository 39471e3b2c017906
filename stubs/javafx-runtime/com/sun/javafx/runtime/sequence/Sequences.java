/* Stand-in for the JavaFX 1.x runtime: sequence operations. A sequence is never changed in
 * place: each operation builds a new one. */
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.FXObject;

import java.util.ArrayList;
import java.util.List;

public class Sequences {

    /**
     * A null value is kept as an element here, unlike the runtime, where a sequence holds no nulls
     * and inserting null leaves it unchanged.
     */
    public static <T> Sequence<T> insert(Sequence<? extends T> seq, T value) {
        List<T> items = new ArrayList<T>();
        for (int i = 0; i < seq.size(); i++) {
            items.add(seq.get(i));
        }
        items.add(value);
        return new ListSequence<T>(items);
    }

    public static <T> Sequence<T> incrementSharing(Sequence<T> seq) {
        return seq;
    }

    // Replaces the elements from..to-1 of the object's sequence var by values, stores the new
    // sequence in the var and reports the change
    public static <T> Sequence<T> replaceSlice(FXObject obj, int varNum, Sequence<? extends T> values, int from, int to) {
        List<T> items = new ArrayList<T>();
        int oldSize = obj.size$(varNum);
        for (int i = 0; i < from; i++) {
            items.add((T) obj.elem$(varNum, i));
        }
        for (int i = 0; i < values.size(); i++) {
            items.add(values.get(i));
        }
        for (int i = to; i < oldSize; i++) {
            items.add((T) obj.elem$(varNum, i));
        }
        Sequence<T> result = new ListSequence<T>(items);
        obj.invalidate$(varNum, from, to, values.size(), 97);
        obj.seq$(varNum, result);
        obj.invalidate$(varNum, from, to, values.size(), 94);
        return result;
    }

    public static <T> Sequence<T> set(FXObject obj, int varNum, Sequence<? extends T> values) {
        return replaceSlice(obj, varNum, values, 0, obj.size$(varNum));
    }

    private static class ListSequence<T> implements Sequence<T> {
        private final List<T> items;

        ListSequence(List<T> items) {
            this.items = items;
        }

        public int size() {
            return items.size();
        }

        public T get(int index) {
            return items.get(index);
        }
    }
}
