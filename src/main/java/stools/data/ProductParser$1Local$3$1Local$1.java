package stools.data;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;

import java.io.InputStream;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;
import javafx.lang.Builtins;
import javafx.lang.FX;

/**
 * Parses the products XML from the input stream and passes the result to dataReceived.
 */
@com.sun.javafx.runtime.annotation.Package
final class ProductParser$1Local$3$1Local$1 extends FXBase implements FXObject {
    private static int VCNT$ = 1;
    public static final int VOFF$Local$1$parser = 0;
    public short VFLG$Local$1$parser = 545;
    @Def
    @ScriptPrivate
    @SourceName("parser")
    public PullParser $Local$1$parser;
    private static int FCNT$ = 0;
    final InputStream stream;
    final Local$3 handler;

    public static int VCNT$() {
        return 1;
    }

    public int count$() {
        return 1;
    }

    public PullParser get$Local$1$parser() {
        return $Local$1$parser;
    }

    @Override
    public void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum) {
                case 0:
                    {
                        PullParser parser = new PullParser(true);
                        parser.initVars$();
                        parser.varChangeBits$(PullParser.VOFF$documentType, -1, 8);
                        parser.varChangeBits$(PullParser.VOFF$input, -1, 8);
                        parser.varChangeBits$(PullParser.VOFF$onEvent, -1, 8);
                        parser.varChangeBits$(PullParser.VOFF$ignoreWhiteSpace, -1, 8);
                        int count = parser.count$();
                        short[] map = ProductParser.GETMAP$javafx$data$pull$PullParser();
                        for (int i = 0; i < count; i++) {
                            parser.varChangeBits$(i, 0, 8);
                            switch (map[i]) {
                                case 1:
                                    {
                                        parser.set$documentType(PullParser.get$XML());
                                        break;
                                    }
                                case 2:
                                    {
                                        parser.set$input(stream);
                                        break;
                                    }
                                case 3:
                                    {
                                        parser.set$onEvent(new Function1(this, FCNT$ + 0));
                                        break;
                                    }
                                case 4:
                                    {
                                        parser.set$ignoreWhiteSpace(true);
                                        break;
                                    }
                                default:
                                    parser.applyDefaults$(i);
                                    break;
                            }
                        }
                        parser.complete$();
                        $Local$1$parser = parser;
                        return;
                    }
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    @Override
    public Object invoke$(int opNum, Object arg0, Object arg1, Object[] arg2) {
        switch (opNum) {
            case 0:
                {
                    Event event = (Event) arg0;
                    handler.this$0.eventHandler(event);
                    return null;
                }
            default:
                return super.invoke$(opNum, arg0, arg1, arg2);
        }
    }

    public static int FCNT$() {
        return 1;
    }

    @Override
    public Object get$(int varNum) {
        switch (varNum) {
            case 0:
                return get$Local$1$parser();
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum) {
            case 0:
                return VFLG$Local$1$parser = (short) (VFLG$Local$1$parser & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    public ProductParser$1Local$3$1Local$1(Local$3 handler, InputStream stream) {
        this(handler, false, stream);
        initialize$(false);
    }

    public ProductParser$1Local$3$1Local$1(Local$3 handler, boolean $dummy, InputStream stream) {
        this.handler = handler;
        this.stream = stream;
        super($dummy);
    }

    @ScriptPrivate
    public void doit$$0() {
        try {
            ProductParser$1Local$3$1Local$1 me = this;
            try {
                VFLG$Local$1$parser = (short) (VFLG$Local$1$parser & ~0x38 | 8);
                applyDefaults$(0);
                FX.println("Start parsing...");
                if (get$Local$1$parser() != null) {
                    get$Local$1$parser().parse();
                }
                FX.println("Products parsing completed.");
                if (handler.this$0.get$dataReceived() != null) {
                    ((Function1) handler.this$0.get$dataReceived()).invoke(handler.this$0.get$ProductParser$products());
                }
            } catch (Throwable e) {
                Builtins.println(String.format("onInput handler error: %s", e));
                return;
            } finally {
                FX.println("Closing input stream...");
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
