/* Stand-in for the JavaFX 1.x runtime: an immutable JavaFX sequence. */
package com.sun.javafx.runtime.sequence;

public interface Sequence<T> {
    public int size();

    public T get(int index);
}
