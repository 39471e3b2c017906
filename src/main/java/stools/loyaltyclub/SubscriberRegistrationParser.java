/*
 * Builds a subscriber-registration request URL from a base address, store id, phone and language,
 * fetches it over HTTP, pull-parses the XML reply and reports the outcome through one of two
 * string callbacks. parse() clears the outcome fields and runs a local PageLoader. Its loadPage
 * computes the URL with buildDatasource and starts an HttpRequest whose callbacks route back
 * through PageLoader.invoke$. When the body stream arrives, an InputHandler builds a PullParser on
 * it whose events go to eventHandler, which writes errorMode, result and errorMessage on the outer
 * object. After parsing, those shared fields decide whether registred or error is called, while
 * the numbered getters, setters, flag words and offsets let the JavaFX runtime reach each variable
 * by index.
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

@Public
public class SubscriberRegistrationParser extends FXBase implements FXObject {
    /**
     * Total of variable slots, offsets 0 through 9 below, reported by VCNT$() and count$().
     */
    private static int VCNT$ = 10;
    /**
     * Offsets 0 to 5 are the publicly initable variables; get$, set$, invalidate$ and
     * varChangeBits$ all switch on these numbers, so renumbering one means changing every switch.
     */
    public static int VOFF$urlDatasource = 0;
    public static int VOFF$storeId = 1;
    public static int VOFF$phone = 2;
    public static int VOFF$langName = 3;
    public static int VOFF$registred = 4;
    public static int VOFF$error = 5;
    /**
     * Offsets 6 to 9 hold internal state; get$ and varChangeBits$ accept them, but set$ and
     * invalidate$ pass them to the superclass.
     */
    public static final int VOFF$SubscriberRegistrationParser$parser = 6;
    public static final int VOFF$SubscriberRegistrationParser$errorMode = 7;
    public static final int VOFF$SubscriberRegistrationParser$result = 8;
    public static final int VOFF$SubscriberRegistrationParser$errorMessage = 9;
    /**
     * Flag word per variable. The setters treat the low three bits as invalidation state, set 0x08
     * and 0x10 on every call, and call restrictSet$ first when 0x200 is present; parser and
     * errorMode start from 25 rather than 1.
     */
    public short VFLG$urlDatasource = 1;
    public short VFLG$storeId = 1;
    public short VFLG$phone = 1;
    public short VFLG$langName = 1;
    public short VFLG$registred = 1;
    public short VFLG$error = 1;
    public short VFLG$SubscriberRegistrationParser$parser = 25;
    public short VFLG$SubscriberRegistrationParser$errorMode = 25;
    public short VFLG$SubscriberRegistrationParser$result = 1;
    public short VFLG$SubscriberRegistrationParser$errorMessage = 1;
    /**
     * Base address of the service; buildDatasource appends path segments to it and reads its last
     * character, so it must hold at least one character when parse() runs.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("urlDatasource")
    public String $urlDatasource = "";
    /**
     * Store number written into a storeid segment; 0 leaves the segment out.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("storeId")
    public long $storeId;
    /**
     * Written into the phone segment unchanged; the segment is omitted when Checks.isNull is true
     * for it.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("phone")
    public String $phone = "";
    /**
     * Lowercased into the langcode segment; omitted when Checks.isNull is true for it.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("langName")
    public String $langName = "";
    /**
     * Called with the message value of a registration reply; skipped when null.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("registred")
    public Function1<Void, ? super String> $registred;
    /**
     * Called with a failure text: the error reply's message value, an exception's message, or ""
     * when the exception is null; skipped when null.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("error")
    public Function1<Void, ? super String> $error;
    /**
     * PullParser built for the latest response; InputHandler stores it here before parsing.
     */
    @ScriptPrivate
    @SourceName("parser")
    public PullParser $SubscriberRegistrationParser$parser = null;
    /**
     * Set by eventHandler when the root element is not registration; after parsing it selects
     * error over registred. parse() clears it.
     */
    @ScriptPrivate
    @SourceName("errorMode")
    public boolean $SubscriberRegistrationParser$errorMode = false;
    @ScriptPrivate
    @SourceName("incorrectSyntax")
    private boolean $incorrectSyntax = false;
    /**
     * Value attribute of the last level-1 message element of a registration reply; passed to
     * registred.
     */
    @ScriptPrivate
    @SourceName("result")
    public String $SubscriberRegistrationParser$result = "";
    /**
     * Value attribute of the last level-1 message element of an error reply; passed to error.
     */
    @ScriptPrivate
    @SourceName("errorMessage")
    public String $SubscriberRegistrationParser$errorMessage = "";
    /**
     * Lazily built init maps, filled by the GETMAP$ methods when the PullParser and HttpRequest
     * are configured.
     */
    static short[] MAP$javafx$data$pull$PullParser;
    static short[] MAP$javafx$io$http$HttpRequest;

    public static int VCNT$() {
        return VCNT$;
    }

    public int count$() {
        return VCNT$;
    }

    public String get$urlDatasource() {
        return $urlDatasource;
    }

    /**
     * Setter pattern shared by every public variable: mark the flags, and if the value differs or
     * this is the first set (0x10 still clear), invalidate, store, invalidate again and call the
     * onReplace hook; then reset the low bits to 1. Setting the same text twice runs the change
     * path only the first time.
     */
    public String set$urlDatasource(String value) {
        // A set 0x200 bit sends the flags to restrictSet$ before anything else happens.
        if ((VFLG$urlDatasource & 0x200) != 0) {
            restrictSet$(VFLG$urlDatasource);
        }
        String oldValue = $urlDatasource;
        int flags = VFLG$urlDatasource;
        VFLG$urlDatasource |= 0x18;
        // The flags captured before the 0x18 bits were added are tested here, so 0x10 reflects
        // whether any earlier set had run.
        if (!Checks.equals(oldValue, value) || (flags & 0x10) == 0) {
            // Dependents are notified once before the field changes and once after, with two
            // different phase codes; invalidate$urlDatasource suppresses a repeat of the same
            // phase.
            invalidate$urlDatasource(97);
            $urlDatasource = value;
            invalidate$urlDatasource(94);
            onReplace$urlDatasource(oldValue, value);
        }
        // Returning the low bits to 1 lets the next set notify again; left at the second phase's
        // bits (5), the next phase 97 would give 5 & 97 = 1, not 5, and be skipped.
        VFLG$urlDatasource = (short) (VFLG$urlDatasource & ~7 | 1);
        return $urlDatasource;
    }

    /**
     * Notifies dependents only when the current low bits are a subset of phase, then records phase
     * >> 4 there. Trace after a set: bits 1 and phase 97 give 1 & 97 = 1, so it notifies and bits
     * become 6; a repeated 97 gives 6 & 97 = 0 and is skipped; phase 94 gives 6 & 94 = 6, so it
     * notifies and bits become 5.
     */
    public void invalidate$urlDatasource(int phase) {
        int bits = VFLG$urlDatasource & 7;
        boolean first = (bits & phase) == bits;
        if (first) {
            VFLG$urlDatasource = (short) (VFLG$urlDatasource & ~7 | phase >> 4);
            // Bits 0x22 are stripped before the phase is passed on, so 97 becomes 65 and 94
            // becomes 92.
            phase &= ~0x22;
            notifyDependents$(VOFF$urlDatasource, phase);
        }
    }

    /**
     * Empty change hook run by set$urlDatasource only after a change; being public and non-final,
     * a subclass can override it.
     */
    public void onReplace$urlDatasource(String oldValue, String newValue) {
    }

    public long get$storeId() {
        return $storeId;
    }

    /**
     * Same pattern as set$urlDatasource, comparing the long with != instead of Checks.equals.
     */
    public long set$storeId(long value) {
        if ((VFLG$storeId & 0x200) != 0) {
            restrictSet$(VFLG$storeId);
        }
        long oldValue = $storeId;
        int flags = VFLG$storeId;
        VFLG$storeId |= 0x18;
        if (oldValue != value || (flags & 0x10) == 0) {
            invalidate$storeId(97);
            $storeId = value;
            invalidate$storeId(94);
            onReplace$storeId(oldValue, value);
        }
        VFLG$storeId = (short) (VFLG$storeId & ~7 | 1);
        return $storeId;
    }

    /**
     * Same subset test and bit recording as invalidate$urlDatasource, reported under offset 1.
     */
    public void invalidate$storeId(int phase) {
        int bits = VFLG$storeId & 7;
        boolean first = (bits & phase) == bits;
        if (first) {
            VFLG$storeId = (short) (VFLG$storeId & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$storeId, phase);
        }
    }

    public void onReplace$storeId(long oldValue, long newValue) {
    }

    public String get$phone() {
        return $phone;
    }

    /**
     * Same change-detection pattern as set$urlDatasource, applied to the phone.
     */
    public String set$phone(String value) {
        if ((VFLG$phone & 0x200) != 0) {
            restrictSet$(VFLG$phone);
        }
        String oldValue = $phone;
        int flags = VFLG$phone;
        VFLG$phone |= 0x18;
        if (!Checks.equals(oldValue, value) || (flags & 0x10) == 0) {
            invalidate$phone(97);
            $phone = value;
            invalidate$phone(94);
            onReplace$phone(oldValue, value);
        }
        VFLG$phone = (short) (VFLG$phone & ~7 | 1);
        return $phone;
    }

    public void invalidate$phone(int phase) {
        int bits = VFLG$phone & 7;
        boolean first = (bits & phase) == bits;
        if (first) {
            VFLG$phone = (short) (VFLG$phone & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$phone, phase);
        }
    }

    public void onReplace$phone(String oldValue, String newValue) {
    }

    public String get$langName() {
        return $langName;
    }

    /**
     * Same change-detection pattern as set$urlDatasource, applied to the language.
     */
    public String set$langName(String value) {
        if ((VFLG$langName & 0x200) != 0) {
            restrictSet$(VFLG$langName);
        }
        String oldValue = $langName;
        int flags = VFLG$langName;
        VFLG$langName |= 0x18;
        if (!Checks.equals(oldValue, value) || (flags & 0x10) == 0) {
            invalidate$langName(97);
            $langName = value;
            invalidate$langName(94);
            onReplace$langName(oldValue, value);
        }
        VFLG$langName = (short) (VFLG$langName & ~7 | 1);
        return $langName;
    }

    public void invalidate$langName(int phase) {
        int bits = VFLG$langName & 7;
        boolean first = (bits & phase) == bits;
        if (first) {
            VFLG$langName = (short) (VFLG$langName & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$langName, phase);
        }
    }

    public void onReplace$langName(String oldValue, String newValue) {
    }

    public Function1<Void, ? super String> get$registred() {
        return $registred;
    }

    /**
     * Same pattern, but callbacks are compared by reference, so a new Function1 wrapping the same
     * code still counts as a change.
     */
    public Function1<Void, ? super String> set$registred(Function1<Void, ? super String> value) {
        if ((VFLG$registred & 0x200) != 0) {
            restrictSet$(VFLG$registred);
        }
        Function1<Void, ? super String> oldValue = $registred;
        int flags = VFLG$registred;
        VFLG$registred |= 0x18;
        if (oldValue != value || (flags & 0x10) == 0) {
            invalidate$registred(97);
            $registred = value;
            invalidate$registred(94);
            onReplace$registred(oldValue, value);
        }
        VFLG$registred = (short) (VFLG$registred & ~7 | 1);
        return $registred;
    }

    public void invalidate$registred(int phase) {
        int bits = VFLG$registred & 7;
        boolean first = (bits & phase) == bits;
        if (first) {
            VFLG$registred = (short) (VFLG$registred & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$registred, phase);
        }
    }

    public void onReplace$registred(Function1<Void, ? super String> oldValue,
            Function1<Void, ? super String> newValue) {
    }

    public Function1<Void, ? super String> get$error() {
        return $error;
    }

    /**
     * Same reference-compared pattern as set$registred.
     */
    public Function1<Void, ? super String> set$error(Function1<Void, ? super String> value) {
        if ((VFLG$error & 0x200) != 0) {
            restrictSet$(VFLG$error);
        }
        Function1<Void, ? super String> oldValue = $error;
        int flags = VFLG$error;
        VFLG$error |= 0x18;
        if (oldValue != value || (flags & 0x10) == 0) {
            invalidate$error(97);
            $error = value;
            invalidate$error(94);
            onReplace$error(oldValue, value);
        }
        VFLG$error = (short) (VFLG$error & ~7 | 1);
        return $error;
    }

    public void invalidate$error(int phase) {
        int bits = VFLG$error & 7;
        boolean first = (bits & phase) == bits;
        if (first) {
            VFLG$error = (short) (VFLG$error & ~7 | phase >> 4);
            phase &= ~0x22;
            notifyDependents$(VOFF$error, phase);
        }
    }

    public void onReplace$error(Function1<Void, ? super String> oldValue,
            Function1<Void, ? super String> newValue) {
    }

    /**
     * Applies a default only when varTestBits$ accepts the variable with mask 56 and value 8.
     * storeId, phone and langName are reset through their setters, so the change path and
     * notifications run for them.
     */
    @Override
    public void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum) {
                case 1:
                    set$storeId(0L);
                    return;
                case 2:
                    set$phone("");
                    return;
                case 3:
                    set$langName("");
                    return;
                // result and errorMessage keep their current text; only their 0x18 bits are
                // replaced by 0x10, marking them as already set.
                case VOFF$SubscriberRegistrationParser$result:
                    VFLG$SubscriberRegistrationParser$result = (short) (VFLG$SubscriberRegistrationParser$result & ~0x18
                            | 0x10);
                    return;
                case VOFF$SubscriberRegistrationParser$errorMessage:
                    VFLG$SubscriberRegistrationParser$errorMessage = (short) (VFLG$SubscriberRegistrationParser$errorMessage
                            & ~0x18 | 0x10);
                    return;
                // urlDatasource, registred, error and the other internal offsets fall to the
                // superclass.
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    @Override
    public Object get$(int varNum) {
        switch (varNum) {
            case 0:
                return get$urlDatasource();
            case 1:
                return get$storeId();
            case 2:
                return get$phone();
            case 3:
                return get$langName();
            case 4:
                return get$registred();
            case 5:
                return get$error();
            case VOFF$SubscriberRegistrationParser$parser:
                return $SubscriberRegistrationParser$parser;
            case VOFF$SubscriberRegistrationParser$errorMode:
                return $SubscriberRegistrationParser$errorMode;
            case VOFF$SubscriberRegistrationParser$result:
                return $SubscriberRegistrationParser$result;
            case VOFF$SubscriberRegistrationParser$errorMessage:
                return $SubscriberRegistrationParser$errorMessage;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public void set$(int varNum, Object val) {
        switch (varNum) {
            case 0:
                // A non-String value fails this cast with ClassCastException.
                set$urlDatasource((String) val);
                return;
            case 1:
                // Util.objectToLong converts the boxed value for the long field.
                set$storeId(Util.objectToLong(val));
                return;
            case 2:
                set$phone((String) val);
                return;
            case 3:
                set$langName((String) val);
                return;
            case 4:
                set$registred((Function1) val);
                return;
            case 5:
                set$error((Function1) val);
                return;
            default:
                super.set$(varNum, val);
                return;
        }
    }

    @Override
    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum) {
            case 0:
                invalidate$urlDatasource(phase);
                return;
            case 1:
                invalidate$storeId(phase);
                return;
            case 2:
                invalidate$phone(phase);
                return;
            case 3:
                invalidate$langName(phase);
                return;
            case 4:
                invalidate$registred(phase);
                return;
            case 5:
                invalidate$error(phase);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum) {
            case 0:
                return VFLG$urlDatasource = (short) (VFLG$urlDatasource & ~clearBits | setBits);
            case 1:
                return VFLG$storeId = (short) (VFLG$storeId & ~clearBits | setBits);
            case 2:
                return VFLG$phone = (short) (VFLG$phone & ~clearBits | setBits);
            case 3:
                return VFLG$langName = (short) (VFLG$langName & ~clearBits | setBits);
            case 4:
                return VFLG$registred = (short) (VFLG$registred & ~clearBits | setBits);
            case 5:
                return VFLG$error = (short) (VFLG$error & ~clearBits | setBits);
            case VOFF$SubscriberRegistrationParser$parser:
                return VFLG$SubscriberRegistrationParser$parser = (short) (VFLG$SubscriberRegistrationParser$parser
                        & ~clearBits | setBits);
            case VOFF$SubscriberRegistrationParser$errorMode:
                return VFLG$SubscriberRegistrationParser$errorMode = (short) (VFLG$SubscriberRegistrationParser$errorMode
                        & ~clearBits | setBits);
            case VOFF$SubscriberRegistrationParser$result:
                return VFLG$SubscriberRegistrationParser$result = (short) (VFLG$SubscriberRegistrationParser$result
                        & ~clearBits | setBits);
            case VOFF$SubscriberRegistrationParser$errorMessage:
                return VFLG$SubscriberRegistrationParser$errorMessage = (short) (VFLG$SubscriberRegistrationParser$errorMessage
                        & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    /**
     * Full construction: the boolean constructor skips initialization, then initialize$(true) runs
     * it.
     */
    public SubscriberRegistrationParser() {
        this(false);
        initialize$(true);
    }

    /**
     * Allocation only, for callers that run the initialization steps themselves.
     */
    public SubscriberRegistrationParser(boolean dummy) {
        super(dummy);
    }

    @Public
    public void parse() {
        @com.sun.javafx.runtime.annotation.Package
        final class PageLoader extends FXBase implements FXObject {
            private static int VCNT$ = 2;
            public static final int VOFF$PageLoader$source = 0;
            public static final int VOFF$PageLoader$getRequest = 1;
            /**
             * loadPage overwrites the 0x38 bits of these starting words before each default is
             * applied.
             */
            public short VFLG$PageLoader$source = 33;
            public short VFLG$PageLoader$getRequest = 545;
            @ScriptPrivate
            @SourceName("source")
            public String $PageLoader$source = "";
            /**
             * Request built by applyDefaults$, holding the source URL and the four callbacks.
             */
            @Def
            @ScriptPrivate
            @SourceName("getRequest")
            public HttpRequest $PageLoader$getRequest;
            /**
             * Base for the callback numbers; with 0, the Function1 objects carry 0 to 3.
             */
            private static int FCNT$ = 0;

            public static int VCNT$() {
                return VCNT$;
            }

            public int count$() {
                return VCNT$;
            }

            public String get$PageLoader$source() {
                return $PageLoader$source;
            }

            public HttpRequest get$PageLoader$getRequest() {
                return $PageLoader$getRequest;
            }

            @Override
            public void applyDefaults$(int varNum) {
                if (varTestBits$(varNum, 56, 8)) {
                    switch (varNum) {
                        case VOFF$PageLoader$source:
                            $PageLoader$source = SubscriberRegistrationParser.this.buildDatasource();
                            return;
                        case VOFF$PageLoader$getRequest:
                            {
                                // The request is built in stages: allocate without initialization,
                                // mark the variables this code supplies, walk every variable to
                                // supply or default it, then complete$.
                                HttpRequest getRequest = new HttpRequest(true);
                                getRequest.initVars$();
                                // clearBits -1 wipes each supplied variable's flags before bit 8
                                // is set.
                                getRequest.varChangeBits$(HttpRequest.VOFF$location, -1, 8);
                                getRequest.varChangeBits$(HttpRequest.VOFF$onResponseCode, -1, 8);
                                getRequest.varChangeBits$(HttpRequest.VOFF$onResponseMessage, -1, 8);
                                getRequest.varChangeBits$(HttpRequest.VOFF$onInput, -1, 8);
                                getRequest.varChangeBits$(HttpRequest.VOFF$onException, -1, 8);
                                int count = getRequest.count$();
                                short[] map = SubscriberRegistrationParser.GETMAP$javafx$io$http$HttpRequest();
                                // Every variable gets bit 8; map[loop] picks a case by the order
                                // of offsets passed in GETMAP$javafx$io$http$HttpRequest, so case
                                // 1 is location and case 5 is onException.
                                for (int loop = 0; loop < count; loop++) {
                                    getRequest.varChangeBits$(loop, 0, 8);
                                    switch (map[loop]) {
                                        case 1:
                                            getRequest.set$location(get$PageLoader$source());
                                            break;
                                        case 2:
                                            // Each Function1 holds this PageLoader and the number
                                            // that invoke$ switches on.
                                            getRequest.set$onResponseCode(new Function1(this, FCNT$ + 0));
                                            break;
                                        case 3:
                                            getRequest.set$onResponseMessage(new Function1(this, FCNT$ + 1));
                                            break;
                                        case 4:
                                            getRequest.set$onInput(new Function1(this, FCNT$ + 2));
                                            break;
                                        case 5:
                                            getRequest.set$onException(new Function1(this, FCNT$ + 3));
                                            break;
                                        default:
                                            // Variables not supplied here take HttpRequest's own
                                            // defaults.
                                            getRequest.applyDefaults$(loop);
                                            break;
                                    }
                                }
                                // The request is stored in the field only after complete$ returns.
                                getRequest.complete$();
                                $PageLoader$getRequest = getRequest;
                                return;
                            }
                        default:
                            super.applyDefaults$(varNum);
                            break;
                    }
                }
            }

            @Override
            public Object invoke$(int methodNum, Object arg1, Object arg2, Object[] args) {
                switch (methodNum) {
                    case 0:
                        {
                            // The code arrives boxed and is converted with Util.objectToInt.
                            int responseCode = Util.objectToInt(arg1);
                            Builtins.println(String.format("onResponseCode - responseCode: %s", Integer.valueOf(responseCode)));
                            break;
                        }
                    case 1:
                        {
                            String responseMessage = (String) arg1;
                            Builtins.println(String.format("onResponseMessage - responseMessage: %s", responseMessage));
                            break;
                        }
                    case 2:
                        {
                            // The body is handled within this callback by a local InputHandler,
                            // which parses the stream and then closes it.
                            InputStream is = (InputStream) arg1;
                            @com.sun.javafx.runtime.annotation.Package
                            final class InputHandler extends FXBase implements FXObject {
                                private static int FCNT$ = 0;

                                @Override
                                public Object invoke$(int methodNum, Object arg1, Object arg2, Object[] args) {
                                    switch (methodNum) {
                                        case 0:
                                            {
                                                Event event = (Event) arg1;
                                                SubscriberRegistrationParser.this.eventHandler(event);
                                                return null;
                                            }
                                        default:
                                            return super.invoke$(methodNum, arg1, arg2, args);
                                    }
                                }

                                /**
                                 * One callback number is used by this class.
                                 */
                                public static int FCNT$() {
                                    return 1;
                                }

                                public InputHandler() {
                                    this(false);
                                    initialize$(false);
                                }

                                public InputHandler(boolean dummy) {
                                    super(dummy);
                                }

                                @ScriptPrivate
                                public void handleInput() {
                                    try {
                                        try {
                                            // initialize PULL-parser
                                            PullParser pullParser = new PullParser(true);
                                            pullParser.initVars$();
                                            // Same staged construction as the HttpRequest: the
                                            // four supplied variables are marked, then each
                                            // variable is supplied by map number or defaulted.
                                            pullParser.varChangeBits$(PullParser.VOFF$documentType, -1, 8);
                                            pullParser.varChangeBits$(PullParser.VOFF$input, -1, 8);
                                            pullParser.varChangeBits$(PullParser.VOFF$onEvent, -1, 8);
                                            pullParser.varChangeBits$(PullParser.VOFF$ignoreWhiteSpace, -1, 8);
                                            int count = pullParser.count$();
                                            short[] map = SubscriberRegistrationParser.GETMAP$javafx$data$pull$PullParser();
                                            for (int loop = 0; loop < count; loop++) {
                                                pullParser.varChangeBits$(loop, 0, 8);
                                                switch (map[loop]) {
                                                    case 1:
                                                        // The input is parsed as XML.
                                                        pullParser.set$documentType(PullParser.get$XML());
                                                        break;
                                                    case 2:
                                                        pullParser.set$input(is);
                                                        break;
                                                    case 3:
                                                        // Events reach this handler's invoke$ as number 0
                                                        // and from there eventHandler.
                                                        pullParser.set$onEvent(new Function1(this, FCNT$ + 0));
                                                        break;
                                                    case 4:
                                                        // Whitespace-only text is skipped.
                                                        pullParser.set$ignoreWhiteSpace(true);
                                                        break;
                                                    default:
                                                        pullParser.applyDefaults$(loop);
                                                        break;
                                                }
                                            }
                                            pullParser.complete$();
                                            // Stored on the outer object before parsing, replacing
                                            // the previous response's parser.
                                            SubscriberRegistrationParser.this.$SubscriberRegistrationParser$parser = pullParser;
                                            FX.println("Start parsing...");
                                            if (SubscriberRegistrationParser.this.$SubscriberRegistrationParser$parser
                                                    != null) {
                                                // eventHandler updates errorMode, result and
                                                // errorMessage during this call; the checks below
                                                // read them after it returns.
                                                SubscriberRegistrationParser.this.$SubscriberRegistrationParser$parser.parse();
                                            }
                                            // Printed after every parse that returns, error
                                            // replies included.
                                            FX.println("Subscriber registered");
                                            // The mode set by the root element picks the callback;
                                            // a null callback is skipped.
                                            if (SubscriberRegistrationParser.this.$SubscriberRegistrationParser$errorMode) {
                                                if (SubscriberRegistrationParser.this.get$error() != null) {
                                                    SubscriberRegistrationParser.this.get$error()
                                                            .invoke(SubscriberRegistrationParser.this.$SubscriberRegistrationParser$errorMessage);
                                                }
                                            } else if (SubscriberRegistrationParser.this.get$registred() != null) {
                                                SubscriberRegistrationParser.this.get$registred()
                                                        .invoke(SubscriberRegistrationParser.this.$SubscriberRegistrationParser$result);
                                            }
                                        } catch (Throwable t) {
                                            // Also reached when registred or error throws, so
                                            // error can run after registred has already run.
                                            Builtins.println(String.format("onInput handler error: %s", t));
                                            if (SubscriberRegistrationParser.this.get$error() != null) {
                                                // t.getMessage() can be null, and that null is what
                                                // error receives.
                                                SubscriberRegistrationParser.this.get$error().invoke(t.getMessage());
                                            }
                                            // The finally block still closes the stream before
                                            // this return.
                                            return;
                                        } finally {
                                            // Runs on success and failure; an exception from close
                                            // escapes to the outer catch.
                                            FX.println("Closing input stream...");
                                            if (is != null) {
                                                is.close();
                                            }
                                        }
                                    } catch (Throwable undeclared) {
                                        // Catches what escapes the inner block, such as a failing
                                        // close, and throws it again unchanged.
                                        throw rethrow(undeclared);
                                    }
                                }

                                // rethrows checked exceptions (e.g. from closing the stream) unchanged
                                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                    // The cast to the type parameter is unchecked, so the original
                                    // Throwable is thrown as is and no RuntimeException is ever
                                    // returned.
                                    throw (T) thrown;
                                }
                            }
                            // A fresh handler per response, finished before this callback returns.
                            new InputHandler().handleInput();
                            break;
                        }
                    case 3:
                        {
                            // A null exception is logged as null and "" and makes error receive
                            // "".
                            Exception exception = (Exception) arg1;
                            Builtins.println(String.format("onException - exception: %s %s",
                                    exception != null ? exception.getClass() : null, exception != null ? exception.getMessage() : ""));
                            if (SubscriberRegistrationParser.this.get$error() != null) {
                                SubscriberRegistrationParser.this.get$error().invoke(exception != null ? exception.getMessage() : "");
                            }
                            break;
                        }
                    default:
                        return super.invoke$(methodNum, arg1, arg2, args);
                }
                // Cases 0 to 3 break to this null result.
                return null;
            }

            /**
             * Four callback numbers, 0 to 3, are used by PageLoader.
             */
            public static int FCNT$() {
                return 4;
            }

            @Override
            public Object get$(int varNum) {
                switch (varNum) {
                    case VOFF$PageLoader$source:
                        return get$PageLoader$source();
                    case VOFF$PageLoader$getRequest:
                        return get$PageLoader$getRequest();
                    default:
                        return super.get$(varNum);
                }
            }

            @Override
            public int varChangeBits$(int varNum, int clearBits, int setBits) {
                switch (varNum) {
                    case VOFF$PageLoader$source:
                        return VFLG$PageLoader$source = (short) (VFLG$PageLoader$source & ~clearBits | setBits);
                    case VOFF$PageLoader$getRequest:
                        return VFLG$PageLoader$getRequest = (short) (VFLG$PageLoader$getRequest & ~clearBits | setBits);
                    default:
                        return super.varChangeBits$(varNum, clearBits, setBits);
                }
            }

            /**
             * Construct-and-initialize path used by parse().
             */
            public PageLoader() {
                this(false);
                initialize$(false);
            }

            public PageLoader(boolean dummy) {
                super(dummy);
            }

            @ScriptPrivate
            public void loadPage() {
                // initialize source
                VFLG$PageLoader$source = (short) (VFLG$PageLoader$source & ~0x38 | 8);
                // Resetting the 0x38 bits to 8 matches the mask 56 and value 8 tested in
                // applyDefaults$, so the default expression runs.
                applyDefaults$(VOFF$PageLoader$source);
                FX.println(String.format("Accessing subscriber registration page at:\n%s", get$PageLoader$source()));
                // initialize HTTP request
                VFLG$PageLoader$getRequest = (short) (VFLG$PageLoader$getRequest & ~0x38 | 8);
                // source is already set, so the request's location is the URL just built.
                applyDefaults$(VOFF$PageLoader$getRequest);
                // Starts the request only if applyDefaults$ produced one.
                if (get$PageLoader$getRequest() != null) {
                    get$PageLoader$getRequest().start();
                }
            }
        }
        // Clearing these first keeps a previous reply's mode, result or message from leaking into
        // this one.
        $SubscriberRegistrationParser$errorMode = false;
        $incorrectSyntax = false;
        $SubscriberRegistrationParser$result = "";
        $SubscriberRegistrationParser$errorMessage = "";
        // Each call creates a new PageLoader and with it a new HttpRequest.
        new PageLoader().loadPage();
    }

    /**
     * XML event handler.
     */
    @ScriptPrivate
    public void eventHandler(Event event) {
        // Only start-element events matter; a null event yields type 0 and is compared like any
        // other type.
        if ((event != null ? event.get$type() : 0) != PullParser.get$START_ELEMENT()) {
            return;
        }
        // Only the local name is compared; a missing qname gives "", which matches no branch.
        QName elementName = event != null ? event.get$qname() : null;
        String name = elementName != null ? elementName.get$name() : "";
        // The root element sets the mode for the whole reply: registration keeps normal mode,
        // error enters error mode, and any other root also enters error mode and sets
        // incorrectSyntax.
        if ((event != null ? event.get$level() : 0) == 0) {
            if (!"registration".equals(name)) {
                if ("error".equals(name)) {
                    $SubscriberRegistrationParser$errorMode = true;
                } else {
                    // An unknown root leaves errorMessage at "" unless a level-1 message supplies
                    // one, so error may receive "".
                    $SubscriberRegistrationParser$errorMode = true;
                    $incorrectSyntax = true;
                }
            }
        } else if ((event != null ? event.get$level() : 0) == 1 && !$SubscriberRegistrationParser$errorMode) {
            // In normal mode only level-1 message elements are read; deeper levels and other names
            // are ignored, and a later message overwrites an earlier one. For
            // <registration><message value="ok"/></registration>, result becomes "ok".
            if ("message".equals(name)) {
                // Builds a QName named value, other parts defaulted, to look up the attribute.
                QName valueName = new QName(true);
                valueName.initVars$();
                valueName.varChangeBits$(QName.VOFF$name, -1, 8);
                int count = valueName.count$();
                int nameOffset = QName.VOFF$name;
                for (int loop = 0; loop < count; loop++) {
                    valueName.varChangeBits$(loop, 0, 8);
                    if (loop == nameOffset) {
                        valueName.set$name("value");
                    } else {
                        valueName.applyDefaults$(loop);
                    }
                }
                valueName.complete$();
                // The value attribute of the message element becomes result.
                $SubscriberRegistrationParser$result = event != null ? event.getAttributeValue(valueName) : "";
            }
        } else if ((event != null ? event.get$level() : 0) == 1 && $SubscriberRegistrationParser$errorMode
                && "message".equals(name)) {
            // In error mode the same lookup fills errorMessage instead; <error><message value="bad
            // phone"/></error> ends in error("bad phone").
            QName valueName = new QName(true);
            valueName.initVars$();
            valueName.varChangeBits$(QName.VOFF$name, -1, 8);
            int count = valueName.count$();
            int nameOffset = QName.VOFF$name;
            for (int loop = 0; loop < count; loop++) {
                valueName.varChangeBits$(loop, 0, 8);
                if (loop == nameOffset) {
                    valueName.set$name("value");
                } else {
                    valueName.applyDefaults$(loop);
                }
            }
            valueName.complete$();
            $SubscriberRegistrationParser$errorMessage = event != null ? event.getAttributeValue(valueName) : "";
        }
    }

    @ScriptPrivate
    public String buildDatasource() {
        // Builds base + requesttype/subscriberRegistration plus optional storeid, phone and
        // langcode segments. Base "b", storeId 12, phone "555", langName "EN" gives
        // b/requesttype/subscriberRegistration/storeid/12/phone/555/langcode/en.
        String result = get$urlDatasource();
        // With an empty base, lastIndex is -1 and charAt throws StringIndexOutOfBoundsException,
        // so urlDatasource needs at least one character.
        int lastIndex = (get$urlDatasource() != null ? get$urlDatasource().length() : 0) - 1;
        // A slash is added only when missing, so "b" and "b/" give the same prefix.
        if (!Character.valueOf(get$urlDatasource() != null ? get$urlDatasource().charAt(lastIndex) : '\0').equals('/')) {
            result = String.format("%s/", result);
        }

        // request type
        result = String.format("%srequesttype/subscriberRegistration", result);

        // store id
        if (get$storeId() != 0L) {
            // storeId 0 is treated as absent.
            result = String.format("%s/storeid/%s", result, Long.valueOf(get$storeId()));
        }

        // phone number
        if (!Checks.isNull(get$phone())) {
            // The phone text is inserted as it is.
            result = String.format("%s/phone/%s", result, get$phone());
        }

        // language code
        if (!Checks.isNull(get$langName())) {
            // toLowerCase uses the default locale, so "EN" becomes "en".
            result = String.format("%s/langcode/%s", result, get$langName() != null ? get$langName().toLowerCase() : "");
        }

        return result;
    }

    /**
     * Built on first use and cached in the static field; the listed offsets give the supplied
     * PullParser variables case numbers 1 to 4 in handleInput.
     */
    public static short[] GETMAP$javafx$data$pull$PullParser() {
        return MAP$javafx$data$pull$PullParser == null
                ? (MAP$javafx$data$pull$PullParser = FXBase.makeInitMap$(PullParser.VCNT$(),
                new int[]{PullParser.VOFF$documentType, PullParser.VOFF$input, PullParser.VOFF$onEvent,
                PullParser.VOFF$ignoreWhiteSpace})) : MAP$javafx$data$pull$PullParser;
    }

    /**
     * Same caching for HttpRequest, numbering location through onException 1 to 5 for
     * PageLoader.applyDefaults$.
     */
    public static short[] GETMAP$javafx$io$http$HttpRequest() {
        return MAP$javafx$io$http$HttpRequest == null
                ? (MAP$javafx$io$http$HttpRequest = FXBase.makeInitMap$(HttpRequest.VCNT$(),
                new int[]{HttpRequest.VOFF$location, HttpRequest.VOFF$onResponseCode,
                HttpRequest.VOFF$onResponseMessage, HttpRequest.VOFF$onInput, HttpRequest.VOFF$onException}))
                : MAP$javafx$io$http$HttpRequest;
    }
}
