/* Stand-in for the JavaFX 1.x runtime: a plain annotation naming a var's source name. */
package com.sun.javafx.runtime.annotation;

public @interface SourceName {
    String value();
}
