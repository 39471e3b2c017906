/* Stand-in for the JavaFX 1.x runtime: unboxing of var values. */
package com.sun.javafx.runtime;

public class Util {

    public static int objectToInt(Object value) {
        return ((Number) value).intValue();
    }

    public static long objectToLong(Object value) {
        return ((Number) value).longValue();
    }

    public static boolean objectToBoolean(Object value) {
        return (Boolean) value;
    }
}
