/* Stand-in for the JavaFX 1.x runtime: javafx.lang.FX. */
package javafx.lang;

public class FX {

    public static void println(Object value) {
        System.out.println(value);
    }
}
