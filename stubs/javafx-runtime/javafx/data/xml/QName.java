/* Stand-in for the JavaFX 1.x runtime: an XML qualified name; only its local name is kept. */
package javafx.data.xml;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

public class QName extends FXBase implements FXObject {
    public static int VOFF$name = 0;
    public short VFLG$name = 1;
    public String $name = "";

    public int count$() {
        return 1;
    }

    public String get$name() {
        return $name;
    }

    public String set$name(String value) {
        return $name = value;
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        if (varNum == VOFF$name) {
            return VFLG$name = (short) ((VFLG$name & ~clearBits) | setBits);
        }
        return super.varChangeBits$(varNum, clearBits, setBits);
    }

    public QName(boolean dummy) {
        super(dummy);
    }
}
