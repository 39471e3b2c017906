/* Stand-in for the JavaFX 1.x runtime: a plain annotation. */
package com.sun.javafx.runtime.annotation;

public @interface PublicInitable {
}
