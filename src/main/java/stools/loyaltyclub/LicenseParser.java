/*
 * Fetches a license agreement over HTTP and pulls its message text out of the XML response,
 * reporting the outcome through one of two callbacks. The caller sets urlDatasource, storeId and
 * langName, plus the dataReceived and error functions, then calls parse(). parse() clears the
 * previous result, builds the request URL with buildDatasource and starts an HttpRequest. When the
 * response body arrives, the onInput callback feeds the stream to a PullParser, whose
 * start-element events go to eventHandler, which records in shared fields whether the root is
 * something other than license-agreement and the value attribute of a level-1 message element.
 * After parsing, error receives errorMessage or dataReceived receives licenseText, and request or
 * parse exceptions also go to error; the rest of the class is JavaFX runtime bookkeeping of
 * offsets, flag words and offset-based dispatch.
 */
package stools.loyaltyclub;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;

import java.io.InputStream;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;
import javafx.data.xml.QName;
import javafx.io.http.HttpRequest;
import javafx.lang.Builtins;
import javafx.lang.FX;

/**
 * Each of the nine script variables has a VOFF$ offset, a VFLG$ flag word and a $-prefixed storage
 * field, and the generic get$, set$, invalidate$ and varChangeBits$ methods switch on the offset
 * to reach them.
 */
@Public
public class LicenseParser extends FXBase implements FXObject {

    /**
     * Number of variable slots; offsets 0 to 8 below must stay below this count, which count$
     * reports to the runtime.
     */
    private static int VCNT$ = 9;
    /**
     * Offsets 0 to 4 are the caller-initialisable variables; 5 to 8 are script-private state
     * written during a parse.
     */
    public static int VOFF$urlDatasource = 0;
    public static int VOFF$storeId = 1;
    public static int VOFF$langName = 2;
    public static int VOFF$dataReceived = 3;
    public static int VOFF$error = 4;
    public static final int VOFF$LicenseParser$parser = 5;
    public static final int VOFF$LicenseParser$errorMode = 6;
    public static final int VOFF$LicenseParser$licenseText = 7;
    public static final int VOFF$LicenseParser$errorMessage = 8;
    /**
     * Per-variable flag words: the low three bits hold the invalidation state used by invalidate$,
     * bits 8 and 16 are set by set$ and tested by applyDefaults$, and bit 512 makes set$ call
     * restrictSet$.
     */
    public short VFLG$urlDatasource = 1;
    public short VFLG$storeId = 1;
    public short VFLG$langName = 1;
    public short VFLG$dataReceived = 1;
    public short VFLG$error = 1;
    /**
     * These two start at 25, which is 1 plus bits 8 and 16, and no setter exists for them; their
     * fields are assigned directly.
     */
    public short VFLG$LicenseParser$parser = 25;
    public short VFLG$LicenseParser$errorMode = 25;
    public short VFLG$LicenseParser$licenseText = 1;
    public short VFLG$LicenseParser$errorMessage = 1;
    /**
     * Base URL for the request; buildDatasource reads its last character, so it must be non-null
     * and non-empty when parse() runs.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("urlDatasource")
    public String $urlDatasource = "";
    /**
     * A value of 0 leaves the storeid segment out of the URL.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("storeId")
    public long $storeId;
    /**
     * Appended in lower case as the langcode segment unless Checks.isNull reports it absent.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("langName")
    public String $langName = "";
    /**
     * Receives licenseText once a document whose root is license-agreement has been parsed without
     * an exception.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("dataReceived")
    public Function1<Void, ? super String> $dataReceived;
    /**
     * Receives errorMessage for non-license roots, the message of a parse or handler throwable, or
     * the HttpRequest exception message ("" when that exception is null).
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("error")
    public Function1<Void, ? super String> $error;
    /**
     * Holds the PullParser built for the most recent response body.
     */
    @ScriptPrivate
    @SourceName("parser")
    public PullParser $LicenseParser$parser = null;
    /**
     * Decided by the root element and read both by eventHandler, to route message values, and
     * after parsing, to pick the callback.
     */
    @ScriptPrivate
    @SourceName("errorMode")
    public boolean $LicenseParser$errorMode = false;
    /**
     * Set when the root is neither license-agreement nor error; parse() resets it before each
     * request.
     */
    @ScriptPrivate
    @SourceName("incorrectSyntax")
    private boolean incorrectSyntax = false;
    /**
     * Value attribute of the level-1 message element under a license-agreement root; a later
     * message element overwrites an earlier one.
     */
    @ScriptPrivate
    @SourceName("licenseText")
    public String $LicenseParser$licenseText = "";
    /**
     * Value attribute of the level-1 message element under any other root.
     */
    @ScriptPrivate
    @SourceName("errorMessage")
    public String $LicenseParser$errorMessage = "";
    /**
     * Offset-to-slot maps for the object-literal initialisation of PullParser and HttpRequest,
     * filled on first use by the GETMAP$ methods.
     */
    static short[] MAP$javafx$data$pull$PullParser;
    static short[] MAP$javafx$io$http$HttpRequest;

    public static int VCNT$() {
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$;
    }
    
    /* urlDatasource Definition */

    public String get$urlDatasource() {
        return $urlDatasource;
    }

    /**
     * Setter protocol shared by all five public variables: mark the flags, and if the value
     * changed or bit 16 was clear, invalidate with phase 97, store, invalidate with phase 94 and
     * call onReplace; then reset the low three bits to 1. The return value is the stored field as
     * read after onReplace has run.
     */
    public String set$urlDatasource(final String VAL) {
        // Bit 512 hands the flag word to restrictSet$ before anything is changed.
        if ((VFLG$urlDatasource & 512) != 0) {
            restrictSet$(VFLG$urlDatasource);
        }
        final String $old$urlDatasource = $urlDatasource;
        int $flags$urlDatasource = this.VFLG$urlDatasource;
        // Sets bits 8 and 16 at once, but the test below reads the saved copy, so this assignment
        // cannot suppress its own notification.
        this.VFLG$urlDatasource |= 24;
        // While bit 16 is still clear, as in the initial value 1, an assignment notifies even when
        // VAL equals the current value; afterwards a value equal per Checks.equals changes only
        // the flags.
        if (!Checks.equals($old$urlDatasource, VAL) || (($flags$urlDatasource & 16) == 0)) {
            // Invalidating before and after the store gives dependents two phases around the
            // change: 97 with the old value still in place, 94 with the new one.
            invalidate$urlDatasource(97);
            this.$urlDatasource = VAL;
            invalidate$urlDatasource(94);
            onReplace$urlDatasource($old$urlDatasource, VAL);
        }
        // -8 clears the low three bits; setting 1 returns the variable to the resting state that
        // the next invalidate$ expects.
        this.VFLG$urlDatasource = (short) ((this.VFLG$urlDatasource & -8) | 1);
        return this.$urlDatasource;
    }

    /**
     * Notifies only when the low three flag bits are a subset of phase, then stores phase >> 4 as
     * the new low bits. Trace from a resting 1: phase 97 gives 1 & 97 = 1, notifies, and the low
     * bits become 6; phase 94 gives 6 & 94 = 6, notifies again, and leaves 5, which set$ resets to
     * 1.
     */
    public void invalidate$urlDatasource(int phase) {
        int bits = VFLG$urlDatasource & 7;
        boolean doNotify = (bits & phase) == bits;
        if (doNotify) {
            this.VFLG$urlDatasource = (short) ((VFLG$urlDatasource & -8) | (phase >> 4));
            // Clears bits 32 and 2 before forwarding, so dependents receive 65 for phase 97 and 92
            // for phase 94.
            phase &= ~34;
            notifyDependents$(VOFF$urlDatasource, phase);
        }
    }

    /**
     * No-op hook called by the setter after both invalidations; the method is public and
     * non-final, so a subclass can react to the old and new values here.
     */
    public void onReplace$urlDatasource(String old, String nw) {
    }

    /* storeId Definition */

    public long get$storeId() {
        return $storeId;
    }

    /**
     * Same protocol as set$urlDatasource, but compares with != because the value is a primitive
     * long.
     */
    public long set$storeId(final long VAL) {
        if ((VFLG$storeId & 512) != 0) {
            restrictSet$(VFLG$storeId);
        }
        final long $old$storeId = $storeId;
        int $flags$storeId = this.VFLG$storeId;
        this.VFLG$storeId |= 24;
        if ($old$storeId != VAL || ((($flags$storeId & 16) == 0))) {
            invalidate$storeId(97);
            this.$storeId = VAL;
            invalidate$storeId(94);
            onReplace$storeId($old$storeId, VAL);
        }
        this.VFLG$storeId = (short) ((this.VFLG$storeId & -8) | 1);
        return this.$storeId;
    }

    public void invalidate$storeId(int phase) {
        int bits = VFLG$storeId & 7;
        boolean doNotify = (bits & phase) == bits;
        if (doNotify) {
            this.VFLG$storeId = (short) ((VFLG$storeId & -8) | (phase >> 4));
            phase &= ~34;
            notifyDependents$(VOFF$storeId, phase);
        }
    }

    public void onReplace$storeId(long old, long nw) {
    }
    /* langName Definition */

    public String get$langName() {
        return $langName;
    }

    /**
     * Same protocol as set$urlDatasource, comparing strings with Checks.equals.
     */
    public String set$langName(final String VAL) {
        if ((VFLG$langName & 512) != 0) {
            restrictSet$(VFLG$langName);
        }
        final String $old$langName = $langName;
        int $flags$langName = this.VFLG$langName;
        this.VFLG$langName |= 24;
        if (!Checks.equals($old$langName, VAL) || (($flags$langName & 16) == 0)) {
            invalidate$langName(97);
            this.$langName = VAL;
            invalidate$langName(94);
            onReplace$langName($old$langName, VAL);
        }
        this.VFLG$langName = (short) ((this.VFLG$langName & -8) | 1);
        return this.$langName;
    }

    public void invalidate$langName(int phase) {
        int bits = VFLG$langName & 7;
        boolean doNotify = (bits & phase) == bits;
        if (doNotify) {
            this.VFLG$langName = (short) ((VFLG$langName & -8) | (phase >> 4));
            phase &= ~34;
            notifyDependents$(VOFF$langName, phase);
        }
    }

    public void onReplace$langName(String old, String nw) {
    }

    
    /* dataReceived Definition */

    public Function1<Void, ? super String> get$dataReceived() {
        return $dataReceived;
    }

    /**
     * Same protocol, but a function value counts as changed only when the reference differs, not
     * by equality.
     */
    public Function1<Void, ? super String> set$dataReceived(final Function1<Void, ? super String> VAL) {
        if ((VFLG$dataReceived & 512) != 0) {
            restrictSet$(VFLG$dataReceived);
        }
        final Function1<Void, ? super String> $old$dataReceived = $dataReceived;
        int $flags$dataReceived = this.VFLG$dataReceived;
        this.VFLG$dataReceived |= 24;
        if ($old$dataReceived != VAL || (($flags$dataReceived & 16) == 0)) {
            invalidate$dataReceived(97);
            this.$dataReceived = VAL;
            invalidate$dataReceived(94);
            onReplace$dataReceived($old$dataReceived, VAL);
        }
        this.VFLG$dataReceived = (short) ((this.VFLG$dataReceived & -8) | 1);
        return this.$dataReceived;
    }

    public void invalidate$dataReceived(int phase) {
        int bits = VFLG$dataReceived & 7;
        boolean doNotify = (bits & phase) == bits;
        if (doNotify) {
            this.VFLG$dataReceived = (short) ((VFLG$dataReceived & -8) | (phase >> 4));
            phase &= ~34;
            notifyDependents$(VOFF$dataReceived, phase);
        }
    }

    public void onReplace$dataReceived(Function1<Void, ? super String> old, Function1<Void, ? super String> nw) {
    }

    /* error Definition */
    public Function1<Void, ? super String> get$error() {
        return $error;
    }

    /**
     * Same protocol as set$dataReceived, compared by reference.
     */
    public Function1<Void, ? super String> set$error(final Function1<Void, ? super String> VAL) {
        if ((VFLG$error & 512) != 0) {
            restrictSet$(VFLG$error);
        }
        final Function1<Void, ? super String> $old$error = $error;
        int $flags$error = this.VFLG$error;
        this.VFLG$error |= 24;
        if ($old$error != VAL || (($flags$error & 16) == 0)) {
            invalidate$error(97);
            this.$error = VAL;
            invalidate$error(94);
            onReplace$error($old$error, VAL);
        }
        this.VFLG$error = (short) ((this.VFLG$error & -8) | 1);
        return this.$error;
    }

    public void invalidate$error(int phase) {
        int bits = VFLG$error & 7;
        boolean doNotify = (bits & phase) == bits;
        if (doNotify) {
            this.VFLG$error = (short) ((VFLG$error & -8) | (phase >> 4));
            phase &= ~34;
            notifyDependents$(VOFF$error, phase);
        }
    }

    public void onReplace$error(Function1<Void, ? super String> old, Function1<Void, ? super String> nw) {
    }

    @Override
    public void applyDefaults$(int varNum) {
        // Acts only when varTestBits$ accepts the flags against mask 56 and value 8. storeId and
        // langName go through their setters so dependents are notified, licenseText and
        // errorMessage only get their flags adjusted, and offsets 0, 3, 4, 5 and 6 fall through to
        // the superclass.
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum) {
                case 1:
                    set$storeId(0L);
                    return;
                case 2:
                    set$langName("");
                    return;
                case VOFF$LicenseParser$licenseText:
                    // -25 is ~24: clears bit 8 and sets bit 16, keeping the field initializer's
                    // value without calling a setter.
                    VFLG$LicenseParser$licenseText = (short) ((VFLG$LicenseParser$licenseText & -25) | 16);
                    return;
                case VOFF$LicenseParser$errorMessage:
                    VFLG$LicenseParser$errorMessage = (short) ((VFLG$LicenseParser$errorMessage & -25) | 16);
                    return;
                default:
                    super.applyDefaults$(varNum);
                    return;
            }
        }
    }

    @Override
    public Object get$(int varNum) {
        // Returns boxed values, so storeId comes back as a Long and errorMode as a Boolean; the
        // private slots are read straight from their fields.
        switch (varNum) {
            case 0:
                return get$urlDatasource();
            case 1:
                return get$storeId();
            case 2:
                return get$langName();
            case 3:
                return get$dataReceived();
            case 4:
                return get$error();
            case VOFF$LicenseParser$parser:
                return $LicenseParser$parser;
            case VOFF$LicenseParser$errorMode:
                return $LicenseParser$errorMode;
            case VOFF$LicenseParser$licenseText:
                return $LicenseParser$licenseText;
            case VOFF$LicenseParser$errorMessage:
                return $LicenseParser$errorMessage;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public void set$(int varNum, Object varValue) {
        // Only offsets 0 to 4 have setters; any other offset, including the four private slots, is
        // passed to the superclass.
        switch (varNum) {
            case 0:
                set$urlDatasource((String) varValue);
                return;
            case 1:
                // The runtime helper converts the boxed argument to a long, so callers may pass
                // any value it accepts rather than only a Long.
                set$storeId(Util.objectToLong(varValue));
                return;
            case 2:
                set$langName((String) varValue);
                return;
            case 3:
                set$dataReceived((Function1<Void, ? super String>) varValue);
                return;
            case 4:
                set$error((Function1<Void, ? super String>) varValue);
                return;
            default:
                super.set$(varNum, varValue);
        }
    }

    @Override
    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        // The range and length arguments are ignored here because all five variables are scalars;
        // only the phase is forwarded.
        switch (varNum) {
            case 0:
                invalidate$urlDatasource(phase);
                break;
            case 1:
                invalidate$storeId(phase);
                break;
            case 2:
                invalidate$langName(phase);
                break;
            case 3:
                invalidate$dataReceived(phase);
                break;
            case 4:
                invalidate$error(phase);
                break;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
        }
    }

    @Override
    public int varChangeBits$(int varNum, int clear, int set) {
        // Clears the bits in clear, then sets those in set, and returns the new flag word widened
        // from short to int; passing -1 as clear wipes every bit first.
        switch (varNum) {
            case 0:
                return VFLG$urlDatasource = (short) ((VFLG$urlDatasource & ~clear) | set);
            case 1:
                return VFLG$storeId = (short) ((VFLG$storeId & ~clear) | set);
            case 2:
                return VFLG$langName = (short) ((VFLG$langName & ~clear) | set);
            case 3:
                return VFLG$dataReceived = (short) ((VFLG$dataReceived & ~clear) | set);
            case 4:
                return VFLG$error = (short) ((VFLG$error & ~clear) | set);
            case VOFF$LicenseParser$parser:
                return VFLG$LicenseParser$parser = (short) ((VFLG$LicenseParser$parser & ~clear) | set);
            case VOFF$LicenseParser$errorMode:
                return VFLG$LicenseParser$errorMode = (short) ((VFLG$LicenseParser$errorMode & ~clear) | set);
            case VOFF$LicenseParser$licenseText:
                return VFLG$LicenseParser$licenseText = (short) ((VFLG$LicenseParser$licenseText & ~clear) | set);
            case VOFF$LicenseParser$errorMessage:
                return VFLG$LicenseParser$errorMessage = (short) ((VFLG$LicenseParser$errorMessage & ~clear) | set);
            default:
                return super.varChangeBits$(varNum, clear, set);
        }
    }

    /**
     * Builds through the dummy constructor and then runs initialize$(true), so the defaults and
     * the completion step happen only on this path.
     */
    public LicenseParser() {
        this(false);
        initialize$(true);
    }

    /**
     * Skips initialisation; code that uses it must drive initVars$, the per-variable setup and
     * complete$ itself, as the object-literal blocks below do.
     */
    public LicenseParser(final boolean $dummy) {
        super($dummy);
    }

    /**
     * Starts one license fetch. The result arrives later through dataReceived or error rather than
     * as a return value, and the state fields are shared with eventHandler for the whole request.
     */
    @Public
    public void parse() {
        // Local class holding the computed URL and the HttpRequest, and serving as the target of
        // the four HTTP callbacks through invoke$.
        @com.sun.javafx.runtime.annotation.Package final class LicenseRequest extends FXBase implements FXObject {

            /**
             * Two slots: source at offset 0 and getRequest at offset 1.
             */
            private static int VCNT$ = 2;
            public static final int sourceOffset = 0;
            public static final int getRequestOffset = 1;
            /**
             * getRequestFlags is 545, that is 512 plus the same 33 as sourceFlags.
             */
            public short sourceFlags = 33;
            public short getRequestFlags = 545;
            @ScriptPrivate
            @SourceName("source")
            public String source = "";
            @Def
            @ScriptPrivate
            @SourceName("getRequest")
            public HttpRequest getRequest;
            /**
             * Base for this class's function IDs, so the callbacks get IDs 0 to 3, matching the
             * cases in invoke$.
             */
            private static int FCNT$ = 0;

            public static int VCNT$() {
                return VCNT$;
            }

            @Override
            public int count$() {
                return VCNT$;
            }

            public String getSource() {
                return source;
            }

            public HttpRequest getRequest() {
                return getRequest;
            }

            /**
             * Computes each slot on demand; doit calls this for source first and getRequest
             * second.
             */
            @Override
            public void applyDefaults$(int varNum) {
                if (varTestBits$(varNum, 56, 8)) {
                    switch (varNum) {
                        case sourceOffset:
                            // Reads the outer instance's current variables, so values changed
                            // after parse() is called do not affect this request.
                            source = LicenseParser.this.buildDatasource();
                            return;
                        case getRequestOffset:
                            {
                                // Object-literal construction: dummy constructor, initVars$, mark
                                // the slots given in the literal, then walk every slot, setting
                                // the listed ones and defaulting the rest, and finish with
                                // complete$.
                                HttpRequest request = new HttpRequest(true);
                                request.initVars$();
                                // Clearing every bit and setting 8 on each literal slot before the
                                // loop marks the slots as explicitly initialised.
                                request.varChangeBits$(HttpRequest.VOFF$location, -1, 8);
                                request.varChangeBits$(HttpRequest.VOFF$onResponseCode, -1, 8);
                                request.varChangeBits$(HttpRequest.VOFF$onResponseMessage, -1, 8);
                                request.varChangeBits$(HttpRequest.VOFF$onInput, -1, 8);
                                request.varChangeBits$(HttpRequest.VOFF$onException, -1, 8);
                                int count = request.count$();
                                short[] map = LicenseParser.GETMAP$javafx$io$http$HttpRequest();
                                for (int i = 0; i < count; i++) {
                                    // Bit 8 is set on each slot just before it is set or
                                    // defaulted.
                                    request.varChangeBits$(i, 0, 8);
                                    // The map value is the slot's position in the list passed to
                                    // makeInitMap$ in GETMAP$javafx$io$http$HttpRequest, so case 1
                                    // is location through case 5, onException; any other slot gets
                                    // its default.
                                    switch (map[i]) {
                                        case 1:
                                            request.set$location(getSource());
                                            break;
                                        case 2:
                                            // Each Function1 wraps this object and an ID; calling
                                            // it lands in invoke$ below with that ID.
                                            request.set$onResponseCode(new Function1(this, FCNT$ + 0));
                                            break;
                                        case 3:
                                            request.set$onResponseMessage(new Function1(this, FCNT$ + 1));
                                            break;
                                        case 4:
                                            request.set$onInput(new Function1(this, FCNT$ + 2));
                                            break;
                                        case 5:
                                            request.set$onException(new Function1(this, FCNT$ + 3));
                                            break;
                                        default:
                                            request.applyDefaults$(i);
                                            break;
                                    }
                                }
                                // complete$ runs only after every slot has been set or defaulted.
                                request.complete$();
                                // Published to the field only once the request is fully
                                // initialised; doit starts it after this.
                                getRequest = request;
                                return;
                            }
                        default:
                            super.applyDefaults$(varNum);
                    }
                }
            }

            @Override
            public Object invoke$(int FUNCTIONID$, Object arg$0, Object arg$1, Object[] varargs) {
                switch (FUNCTIONID$) {
                    case 0:
                        {
                            int responseCode = Util.objectToInt(arg$0);
                            Builtins.println(String.format("onResponseCode - responseCode: %s", Integer.valueOf(responseCode)));
                            break;
                        }
                    case 1:
                        {
                            String responseMessage = (String) arg$0;
                            Builtins.println(String.format("onResponseMessage - responseMessage: %s", responseMessage));
                            break;
                        }
                    case 2:
                        {
                            // The response body stream; the handler below is responsible for
                            // closing it.
                            final InputStream is = (InputStream) arg$0;
                            // Local class wrapping the body parse, acting as the target of the
                            // parser's onEvent function.
                            @com.sun.javafx.runtime.annotation.Package final class InputHandler extends FXBase implements FXObject {

                                /**
                                 * Its single function, ID 0, forwards each parser event to
                                 * eventHandler.
                                 */
                                private static int FCNT$ = 0;

                                @Override
                                public Object invoke$(int FUNCTIONID$, Object arg$0, Object arg$1, Object[] varargs) {
                                    switch (FUNCTIONID$) {
                                        case 0:
                                            {
                                                Event e = (Event) arg$0;
                                                LicenseParser.this.eventHandler(e);
                                                return null;
                                            }
                                        default:
                                            return super.invoke$(FUNCTIONID$, arg$0, arg$1, varargs);
                                    }
                                }

                                public static int FCNT$() {
                                    return 1;
                                }

                                public InputHandler() {
                                    this(false);
                                    initialize$(false);
                                }

                                public InputHandler(boolean $dummy) {
                                    super($dummy);
                                }

                                /**
                                 * Builds the parser, runs it, then reports through exactly one
                                 * callback. The finally block closes the stream on both the normal
                                 * and the failure path.
                                 */
                                @ScriptPrivate
                                public void doit() {
                                    try {
                                        try {
                                            // Same object-literal pattern as the HttpRequest,
                                            // driven by the PullParser map: XML document type, the
                                            // response stream as input, events routed back here,
                                            // and whitespace ignored.
                                            PullParser pullParser = new PullParser(true);
                                            pullParser.initVars$();
                                            pullParser.varChangeBits$(PullParser.VOFF$documentType, -1, 8);
                                            pullParser.varChangeBits$(PullParser.VOFF$input, -1, 8);
                                            pullParser.varChangeBits$(PullParser.VOFF$onEvent, -1, 8);
                                            pullParser.varChangeBits$(PullParser.VOFF$ignoreWhiteSpace, -1, 8);
                                            int count = pullParser.count$();
                                            short[] map = LicenseParser.GETMAP$javafx$data$pull$PullParser();
                                            for (int i = 0; i < count; i++) {
                                                pullParser.varChangeBits$(i, 0, 8);
                                                switch (map[i]) {
                                                    case 1:
                                                        pullParser.set$documentType(PullParser.get$XML());
                                                        break;
                                                    case 2:
                                                        pullParser.set$input(is);
                                                        break;
                                                    case 3:
                                                        pullParser.set$onEvent(new Function1(this, FCNT$ + 0));
                                                        break;
                                                    case 4:
                                                        pullParser.set$ignoreWhiteSpace(true);
                                                        break;
                                                    default:
                                                        pullParser.applyDefaults$(i);
                                                        break;
                                                }
                                            }
                                            pullParser.complete$();
                                            // Stored on the outer instance, replacing any parser
                                            // from an earlier request.
                                            LicenseParser.this.$LicenseParser$parser = pullParser;
                                            FX.println("Start parsing...");
                                            if (LicenseParser.this.$LicenseParser$parser != null) {
                                                // The result fields are read right after this call,
                                                // so the parse is relied on to have delivered every
                                                // event to eventHandler by the time it returns.
                                                LicenseParser.this.$LicenseParser$parser.parse();
                                            }
                                            FX.println("License parsed");
                                            // errorMode was fixed by the root element. Example: a
                                            // body whose root is error with a level-1 message
                                            // whose value is X sends "X" to error, while a
                                            // license-agreement root sends licenseText to
                                            // dataReceived; a missing callback means nothing is
                                            // reported.
                                            if (LicenseParser.this.$LicenseParser$errorMode) {
                                                if (LicenseParser.this.get$error() != null) {
                                                    LicenseParser.this.get$error()
                                                            .invoke(LicenseParser.this.$LicenseParser$errorMessage);
                                                }
                                            } else if (LicenseParser.this.get$dataReceived() != null) {
                                                LicenseParser.this.get$dataReceived()
                                                        .invoke(LicenseParser.this.$LicenseParser$licenseText);
                                            }
                                        } catch (Throwable e) {
                                            // Catches any throwable from building the parser,
                                            // parsing, or either result callback.
                                            Builtins.println(String.format("onInput handler error: %s", e));
                                            if (LicenseParser.this.get$error() != null) {
                                                // getMessage() may be null, and the callback
                                                // receives it as is.
                                                LicenseParser.this.get$error().invoke(e.getMessage());
                                            }
                                            // The finally block still runs after this return, so
                                            // the stream is closed.
                                            return;
                                        } finally {
                                            // Runs on every exit path; a failure in close()
                                            // escapes to the outer catch.
                                            FX.println("Closing input stream...");
                                            if (is != null) {
                                                is.close();
                                            }
                                        }
                                    } catch (Throwable undeclared) {
                                        // Throwables from the finally block or from the error
                                        // callback inside the catch end up here and are rethrown
                                        // unchanged without being wrapped.
                                        throw sneakyThrow(undeclared);
                                    }
                                }

                                // Rethrows a checked exception without declaring it
                                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                    // The cast to T is erased at runtime, so the original
                                    // throwable, checked or not, propagates; the RuntimeException
                                    // return type only lets callers write throw before the call,
                                    // and the method never returns normally.
                                    throw (T) thrown;
                                }
                            }
                            // Runs synchronously inside the onInput callback, so the body is fully
                            // parsed and the stream closed before the callback returns.
                            new InputHandler().doit();
                            break;
                        }
                    case 3:
                        {
                            Exception ex = (Exception) arg$0;
                            // Guards against a null exception by printing null for the class and
                            // "" for the message.
                            Builtins.println(String.format("onException - exception: %s %s", (ex != null) ? (ex.getClass()) : null, (ex != null) ? (ex.getMessage()) : ""));
                            if (LicenseParser.this.get$error() != null) {
                                LicenseParser.this.get$error().invoke((ex != null) ? (ex.getMessage()) : "");
                            }
                            break;
                        }
                    default:
                        // IDs outside 0 to 3 go to the superclass.
                        return super.invoke$(FUNCTIONID$, arg$0, arg$1, varargs);
                }
                return null;
            }

            /**
             * Four function IDs, 0 to 3, are used by this class's callbacks.
             */
            public static int FCNT$() {
                return 4;
            }

            /**
             * Reads through the getters; neither slot has a generic setter here.
             */
            @Override
            public Object get$(int varNum) {
                switch (varNum) {
                    case sourceOffset:
                        return getSource();
                    case getRequestOffset:
                        return getRequest();
                    default:
                        return super.get$(varNum);
                }
            }

            /**
             * Same clear-then-set update as the outer class, for this class's two flag words.
             */
            @Override
            public int varChangeBits$(int varNum, int clear, int set) {
                switch (varNum) {
                    case sourceOffset:
                        return sourceFlags = (short) ((sourceFlags & ~clear) | set);
                    case getRequestOffset:
                        return getRequestFlags = (short) ((getRequestFlags & ~clear) | set);
                    default:
                        return super.varChangeBits$(varNum, clear, set);
                }
            }

            /**
             * initialize$(false) here, unlike the outer no-argument constructor, which passes
             * true.
             */
            public LicenseRequest() {
                this(false);
                initialize$(false);
            }

            public LicenseRequest(final boolean $dummy) {
                super($dummy);
            }

            /**
             * Computes source, prints it, then builds and starts the request. The order matters
             * because the request's location is read from getSource().
             */
            @ScriptPrivate
            public void doit() {
                // Clears bits 0x38 (56) and sets 8, the state that varTestBits$(varNum, 56, 8) in
                // applyDefaults$ tests for, so the slot is computed.
                sourceFlags = (short) ((sourceFlags & ~0x38) | 8);
                applyDefaults$(sourceOffset);
                FX.println(String.format("Accessing license at:\n%s", getSource()));
                getRequestFlags = (short) ((getRequestFlags & ~0x38) | 8);
                applyDefaults$(getRequestOffset);
                if (getRequest() != null) {
                    // Once started, the callbacks in invoke$ carry the rest of the work.
                    getRequest().start();
                }
            }
        }
        // Fields are reset directly, without setters, so no dependents are notified; this stops
        // values from an earlier response leaking into this one.
        $LicenseParser$errorMode = false;
        incorrectSyntax = false;
        $LicenseParser$licenseText = "";
        $LicenseParser$errorMessage = "";
        // A fresh request object is built for each call, with its own URL and HttpRequest.
        new LicenseRequest().doit();
    }

    /**
     * Called once per parser event. It records the root decision at level 0 and message values at
     * level 1, ignoring other event types and any deeper elements.
     */
    @ScriptPrivate
    public void eventHandler(Event e) {
        // Only start-element events are used; text, end and other events return at once.
        if ((((e != null) ? (e.get$type()) : 0) != PullParser.get$START_ELEMENT())) {
            return;
        }
        QName qname = (e != null) ? (e.get$qname()) : null;
        // Uses only the element's name part, so a namespace prefix does not affect the matches
        // below.
        String name = (qname != null) ? (qname.get$name()) : "";
        // Level 0 is the document root and decides errorMode for the rest of the document, before
        // any level-1 element is seen.
        if ((((e != null) ? (e.get$level()) : 0) == 0)) {
            {
                // A license-agreement root leaves errorMode false; an error root sets only
                // errorMode; any other name sets both errorMode and incorrectSyntax.
                boolean unexpectedRoot = !("license-agreement".equals(name));
                if ((unexpectedRoot)) {
                    if (("error".equals(name))) {
                        $LicenseParser$errorMode = true;
                    } else {
                        $LicenseParser$errorMode = true;
                        incorrectSyntax = true;
                    }
                }
            }
        } else {
            // Level-1 elements under a license-agreement root; elements with any other name are
            // skipped.
            boolean licenseEntry = ((e != null) ? (e.get$level()) : 0) == 1 && (!($LicenseParser$errorMode));
            if (licenseEntry) {
                {
                    boolean isMessage = "message".equals(name);
                    if (isMessage) {
                        // Builds the attribute name value through the object-literal pattern,
                        // setting only the name slot and defaulting the rest.
                        QName valueName = new QName(true);
                        valueName.initVars$();
                        valueName.varChangeBits$(QName.VOFF$name, -1, 8);
                        int count = valueName.count$();
                        int nameOffset = QName.VOFF$name;
                        for (int i = 0; i < count; i++) {
                            valueName.varChangeBits$(i, 0, 8);
                            if (i == nameOffset) {
                                valueName.set$name("value");
                            } else {
                                valueName.applyDefaults$(i);
                            }
                        }
                        valueName.complete$();
                        // Takes the value attribute of the message element, so message
                        // value="Welcome" yields "Welcome"; each further level-1 message
                        // overwrites it.
                        $LicenseParser$licenseText = ((e != null) ? e.getAttributeValue(valueName) : "");
                    }
                }
            } else if ((((e != null) ? (e.get$level()) : 0) == 1) && $LicenseParser$errorMode) {
                // Same extraction as above, but under a non-license root the value goes to
                // errorMessage instead.
                boolean isMessage = "message".equals(name);
                if (isMessage) {
                    QName valueName = new QName(true);
                    valueName.initVars$();
                    valueName.varChangeBits$(QName.VOFF$name, -1, 8);
                    int count = valueName.count$();
                    int nameOffset = QName.VOFF$name;
                    for (int i = 0; i < count; i++) {
                        valueName.varChangeBits$(i, 0, 8);
                        if (i == nameOffset) {
                            valueName.set$name("value");
                        } else {
                            valueName.applyDefaults$(i);
                        }
                    }
                    valueName.complete$();
                    $LicenseParser$errorMessage = (((e != null) ? e.getAttributeValue(valueName) : ""));
                }
            }
        }
    }

    @ScriptPrivate
    public String buildDatasource() {
        String source = get$urlDatasource();
        // One less than the length, i.e. the last character's index; this needs a non-empty
        // urlDatasource.
        int lastIndex = ((get$urlDatasource() != null) ? (get$urlDatasource().length()) : 0) - 1;
        Character character = (get$urlDatasource() != null) ? (get$urlDatasource().charAt(lastIndex)) : '\0';
        // Adds a separator only when the base does not already end in a slash, so svc and svc/
        // give the same URL.
        boolean needsSlash = !character.equals('/');
        if (needsSlash) {
            source = String.format("%s/", source);
        }
        source = String.format("%srequesttype/licenseAgreement", source);
        // storeId 0 drops the storeid segment entirely, leaving only the request type and any
        // langcode.
        boolean hasStoreId = get$storeId() != 0L;
        if (hasStoreId) {
            source = String.format("%s/storeid/%s", source, Long.valueOf(get$storeId()));
        }
        // The langcode segment follows the storeid segment when both are present.
        boolean hasLangName = !(Checks.isNull(get$langName()));
        if (hasLangName) {
            source = String.format("%s/langcode/%s", source, (get$langName() != null) ? (get$langName().toLowerCase()) : "");
        }
        return source;
    }

    // Maps PullParser variable offsets to object-literal initializer slots
    public static short[] GETMAP$javafx$data$pull$PullParser() {
        // Built on the first call and cached in the static field; later calls return the same
        // array.
        return MAP$javafx$data$pull$PullParser == null
                ? (MAP$javafx$data$pull$PullParser = FXBase.makeInitMap$(PullParser.VCNT$(),
                new int[]{PullParser.VOFF$documentType, PullParser.VOFF$input, PullParser.VOFF$onEvent,
                PullParser.VOFF$ignoreWhiteSpace})) : MAP$javafx$data$pull$PullParser;
    }

    // Maps HttpRequest variable offsets to object-literal initializer slots
    public static short[] GETMAP$javafx$io$http$HttpRequest() {
        // Same lazy caching for the HttpRequest map; the list order fixes the case numbers used in
        // LicenseRequest.applyDefaults$.
        return MAP$javafx$io$http$HttpRequest == null
                ? (MAP$javafx$io$http$HttpRequest = FXBase.makeInitMap$(HttpRequest.VCNT$(),
                new int[]{HttpRequest.VOFF$location, HttpRequest.VOFF$onResponseCode,
                HttpRequest.VOFF$onResponseMessage, HttpRequest.VOFF$onInput, HttpRequest.VOFF$onException}))
                : MAP$javafx$io$http$HttpRequest;
    }
}
