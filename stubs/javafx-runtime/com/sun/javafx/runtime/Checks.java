/* Stand-in for the JavaFX 1.x runtime: null checks with JavaFX's meaning. */
package com.sun.javafx.runtime;

public class Checks {

    // A JavaFX String is null when it is empty
    public static boolean isNull(Object value) {
        return value == null || "".equals(value);
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
