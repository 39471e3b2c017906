/* Stand-in for the JavaFX 1.x runtime: the base of every compiled JavaFX class. It has no var
 * or function of its own, so var and function numbers that reach it are unknown. */
package com.sun.javafx.runtime;

public class FXBase implements FXObject {

    public FXBase(boolean dummy) {
    }

    public int count$() {
        return 0;
    }

    // new X() is this(false) followed by initialize$(true): every var gets its default
    public void initialize$(boolean applyDefaults) {
        if (applyDefaults) {
            for (int varNum = 0; varNum < count$(); varNum++) {
                varChangeBits$(varNum, 0, 8);
                applyDefaults$(varNum);
            }
        }
        complete$();
    }

    public void initVars$() {
    }

    public void applyDefaults$(int varNum) {
    }

    public void complete$() {
    }

    public boolean varTestBits$(int varNum, int mask, int bits) {
        return (varChangeBits$(varNum, 0, 0) & mask) == bits;
    }

    // Maps each var offset to its slot (1-based) in an object literal's initializer list
    public static short[] makeInitMap$(int count, int[] offsets) {
        short[] map = new short[count];
        for (int k = 0; k < offsets.length; k++) {
            map[offsets[k]] = (short) (k + 1);
        }
        return map;
    }

    /**
     * This always throws, whatever the flags are, unlike the runtime, which throws only when the
     * flags mark a bound or def var.
     */
    public void restrictSet$(int flags) {
        throw new IllegalStateException("a bound or def var cannot be assigned");
    }

    // No call registers a dependent, so there is nobody to tell
    public void notifyDependents$(int varNum, int phase) {
    }

    public void notifyDependents$(int varNum, int startPos, int endPos, int newLength, int phase) {
    }

    public Object get$(int varNum) {
        throw unknown("var", varNum);
    }

    public void set$(int varNum, Object value) {
        throw unknown("var", varNum);
    }

    public void seq$(int varNum, Object value) {
        throw unknown("sequence var", varNum);
    }

    public Object elem$(int varNum, int index) {
        throw unknown("sequence var", varNum);
    }

    public int size$(int varNum) {
        throw unknown("sequence var", varNum);
    }

    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        throw unknown("var", varNum);
    }

    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        throw unknown("var", varNum);
    }

    public Object invoke$(int number, Object arg1, Object arg2, Object[] args) {
        throw unknown("function", number);
    }

    private IllegalArgumentException unknown(String kind, int number) {
        return new IllegalArgumentException(getClass().getName() + " has no " + kind + " " + number);
    }
}
