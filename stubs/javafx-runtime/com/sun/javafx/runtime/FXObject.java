/* Stand-in for the JavaFX 1.x runtime: what the runtime calls on a compiled JavaFX object. */
package com.sun.javafx.runtime;

public interface FXObject {
    public Object invoke$(int number, Object arg1, Object arg2, Object[] args);

    public int size$(int varNum);

    public Object elem$(int varNum, int index);

    public void seq$(int varNum, Object value);

    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase);
}
