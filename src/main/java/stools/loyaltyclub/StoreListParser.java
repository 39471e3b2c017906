/*
 * Requests a store list over HTTP from an address built from urlDatasource, pull-parses the XML
 * reply into a sequence of Store objects, and hands the result to dataReceived, or an error text
 * to error. parse() resets the shared fields and starts a local StoreListRequest. doit fills its
 * source and getRequest vars through applyDefaults$ and starts the request, whose callbacks return
 * to its invoke$ by number. The input callback runs an InputHandler that drives a PullParser,
 * sends each event to eventHandler, and picks the callback once parsing ends. eventHandler builds
 * the current store and the list in outer fields, so events must arrive in document order.
 */
package stools.loyaltyclub;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.io.InputStream;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;
import javafx.data.xml.QName;
import javafx.io.http.HttpRequest;
import javafx.lang.Builtins;
import javafx.lang.FX;

import stools.datatype.Store;

@Public
public class StoreListParser extends FXBase implements FXObject {

    /**
     * Eight slots: the three public vars at offsets 0 to 2 and five internal ones at 3 to 7. get$
     * and varChangeBits$ cover all eight, while set$ and invalidate$ cover only the first three.
     */
    private static int VCNT$ = 8;
    public static int VOFF$urlDatasource = 0;
    public static int VOFF$dataReceived = 1;
    public static int VOFF$error = 2;
    public static final int VOFF$StoreListParser$parser = 3;
    public static final int VOFF$StoreListParser$errorMode = 4;
    public static final int VOFF$StoreListParser$errorMessage = 5;
    public static final int VOFF$StoreListParser$stores = 6;
    public static final int VOFF$StoreListParser$store = 7;
    /**
     * Starting flag words, one per slot. varChangeBits$ rewrites them, and the setters and
     * invalidate methods rewrite the low three bits of the public ones.
     */
    public short VFLG$urlDatasource = 1;
    public short VFLG$dataReceived = 1;
    public short VFLG$error = 1;
    public short VFLG$StoreListParser$parser = 25;
    public short VFLG$StoreListParser$errorMode = 25;
    public short VFLG$StoreListParser$errorMessage = 1;
    public short VFLG$StoreListParser$stores = 129;
    public short VFLG$StoreListParser$store = 25;
    /**
     * The base address. buildDatasource appends the store-list request path to it each time a
     * request is built.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("urlDatasource")
    public String $urlDatasource = "";
    /**
     * Receives the finished stores sequence, possibly empty, when the root element was "stores".
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("dataReceived")
    public Function1<Void, ? super Sequence<? extends Store>> $dataReceived;
    /**
     * Receives one of three texts: the message from an error document, the message of an exception
     * reported by the request, or the message of a failure during parsing, which may be null. It
     * may itself be null and is checked before each call.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("error")
    public Function1<Void, ? super String> $error;
    @ScriptPrivate
    @SourceName("parser")
    public PullParser $StoreListParser$parser = null;
    @ScriptPrivate
    @SourceName("errorMode")
    public boolean $StoreListParser$errorMode = false;
    /**
     * Set when the root is neither "stores" nor "error", and cleared by parse(). Only errorMode
     * decides which callback runs.
     */
    @ScriptPrivate
    @SourceName("incorrectSyntax")
    private boolean incorrectSyntax = false;
    @ScriptPrivate
    @SourceName("errorMessage")
    public String $StoreListParser$errorMessage = "";
    /**
     * Starts empty and gains one Store at each closing level-1 store element. store is the Store
     * being filled between that element's opening and closing tags.
     */
    @ScriptPrivate
    @SourceName("stores")
    public Sequence<? extends Store> $StoreListParser$stores = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    @ScriptPrivate
    @SourceName("store")
    public Store $StoreListParser$store = null;
    /**
     * Static caches shared by all instances, filled on first use by the GETMAP$ methods at the end
     * of the class.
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
     * saved flags lack bit 16 on the first call, so the change path always runs once. After that
     * it runs only when Checks.equals reports a different value.
     */
    public String set$urlDatasource(final String VAL) {
        // When bit 512 is set in the flag word, restrictSet$ is called before anything changes.
        if ((VFLG$urlDatasource & 512) != 0) {
            restrictSet$(VFLG$urlDatasource);
        }
        final String $old$urlDatasource = $urlDatasource;
        int $flags$urlDatasource = this.VFLG$urlDatasource;
        this.VFLG$urlDatasource |= 24;
        if (!Checks.equals($old$urlDatasource, VAL) || (($flags$urlDatasource & 16) == 0)) {
            // Phase 97 is sent before the assignment and 94 after it. onReplace$urlDatasource runs
            // last with the old and new value.
            invalidate$urlDatasource(97);
            this.$urlDatasource = VAL;
            invalidate$urlDatasource(94);
            onReplace$urlDatasource($old$urlDatasource, VAL);
        }
        // -8 is ~7, so the low three bits go back to 1 and the next phase check can pass.
        this.VFLG$urlDatasource = (short) ((this.VFLG$urlDatasource & -8) | 1);
        return this.$urlDatasource;
    }

    /**
     * Worked example: low bits 1 pass phase 97 and become 97 >> 4 = 6. Then 6 passes 94 and
     * becomes 5. Clearing 34 turns 97 into 65 and 94 into 92 before dependents are notified.
     */
    public void invalidate$urlDatasource(int phase) {
        int bits = VFLG$urlDatasource & 7;
        boolean doNotify = (bits & phase) == bits;
        if (doNotify) {
            this.VFLG$urlDatasource = (short) ((VFLG$urlDatasource & -8) | (phase >> 4));
            phase &= ~34;
            notifyDependents$(VOFF$urlDatasource, phase);
        }
    }

    public void onReplace$urlDatasource(String old, String nw) {
    }

    /* dataReceived Definition */

    public Function1<Void, ? super Sequence<? extends Store>> get$dataReceived() {
        return $dataReceived;
    }

    /**
     * Same steps as set$urlDatasource, but compares by reference, so a distinct function object
     * always counts as a change.
     */
    public Function1<Void, ? super Sequence<? extends Store>> set$dataReceived(final Function1<Void, ? super Sequence<? extends Store>> VAL) {
        if ((VFLG$dataReceived & 512) != 0) {
            restrictSet$(VFLG$dataReceived);
        }
        final Function1<Void, ? super Sequence<? extends Store>> $old$dataReceived = $dataReceived;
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

    public void onReplace$dataReceived(Function1<Void, ? super Sequence<? extends Store>> old, Function1<Void, ? super Sequence<? extends Store>> nw) {
    }

    /* error Definition */
    public Function1<Void, ? super String> get$error() {
        return $error;
    }

    /**
     * Same reference comparison as set$dataReceived.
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

    /**
     * Same phase test and bit rewrite as invalidate$urlDatasource, reported under offset 2.
     */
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

    /**
     * Acts only when varTestBits$ passes with mask 56 and value 8. errorMessage keeps its ""
     * initializer and only has its flags changed (-25 is ~24: bits 8 and 16 cleared, then 16 set).
     * stores gets a shared empty sequence. Every other slot goes to FXBase.
     */
    @Override
    public void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum) {
                case VOFF$StoreListParser$errorMessage:
                    VFLG$StoreListParser$errorMessage = (short) ((VFLG$StoreListParser$errorMessage & -25) | 16);
                    return;
                case VOFF$StoreListParser$stores:
                    $StoreListParser$stores = (Sequence) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
                    return;
                default:
                    super.applyDefaults$(varNum);
                    return;
            }
        }
    }

    /**
     * Internal slots are returned straight from their fields, with errorMode boxed as a Boolean.
     */
    @Override
    public Object get$(int varNum) {
        switch (varNum) {
            case 0:
                return get$urlDatasource();
            case 1:
                return get$dataReceived();
            case 2:
                return get$error();
            case VOFF$StoreListParser$parser:
                return $StoreListParser$parser;
            case VOFF$StoreListParser$errorMode:
                return $StoreListParser$errorMode;
            case VOFF$StoreListParser$errorMessage:
                return $StoreListParser$errorMessage;
            case VOFF$StoreListParser$stores:
                return $StoreListParser$stores;
            case VOFF$StoreListParser$store:
                return $StoreListParser$store;
            default:
                return super.get$(varNum);
        }
    }

    /**
     * Only the three public vars can be set by offset. Every other offset is passed to FXBase.
     */
    @Override
    public void set$(int varNum, Object varValue) {
        switch (varNum) {
            case 0:
                set$urlDatasource((String) varValue);
                return;
            case 1:
                set$dataReceived((Function1<Void, ? super Sequence<? extends Store>>) varValue);
                return;
            case 2:
                set$error((Function1<Void, ? super String>) varValue);
                return;
            default:
                super.set$(varNum, varValue);
        }
    }

    /**
     * The per-var methods use only the phase. The range and length arguments reach only FXBase.
     */
    @Override
    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum) {
            case 0:
                invalidate$urlDatasource(phase);
                break;
            case 1:
                invalidate$dataReceived(phase);
                break;
            case 2:
                invalidate$error(phase);
                break;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
        }
    }

    /**
     * Returns the new flag word after clearing the clear bits and then setting the set bits.
     */
    @Override
    public int varChangeBits$(int varNum, int clear, int set) {
        switch (varNum) {
            case 0:
                return VFLG$urlDatasource = (short) ((VFLG$urlDatasource & ~clear) | set);
            case 1:
                return VFLG$dataReceived = (short) ((VFLG$dataReceived & ~clear) | set);
            case 2:
                return VFLG$error = (short) ((VFLG$error & ~clear) | set);
            case VOFF$StoreListParser$parser:
                return VFLG$StoreListParser$parser = (short) ((VFLG$StoreListParser$parser & ~clear) | set);
            case VOFF$StoreListParser$errorMode:
                return VFLG$StoreListParser$errorMode = (short) ((VFLG$StoreListParser$errorMode & ~clear) | set);
            case VOFF$StoreListParser$errorMessage:
                return VFLG$StoreListParser$errorMessage = (short) ((VFLG$StoreListParser$errorMessage & ~clear) | set);
            case VOFF$StoreListParser$stores:
                return VFLG$StoreListParser$stores = (short) ((VFLG$StoreListParser$stores & ~clear) | set);
            case VOFF$StoreListParser$store:
                return VFLG$StoreListParser$store = (short) ((VFLG$StoreListParser$store & ~clear) | set);
            default:
                return super.varChangeBits$(varNum, clear, set);
        }
    }

    /**
     * Runs the boolean constructor, which only calls FXBase, then initialize$(true).
     */
    public StoreListParser() {
        this(false);
        initialize$(true);
    }

    public StoreListParser(final boolean $dummy) {
        super($dummy);
    }

    /**
     * Returns nothing. The stores list or an error text is delivered later through dataReceived or
     * error.
     */
    @Public
    public void parse() {
        // source and getRequest stay unset until doit applies their defaults. source goes first,
        // because the request's location reads it.
        @com.sun.javafx.runtime.annotation.Package final class StoreListRequest extends FXBase implements FXObject {

            private static int VCNT$ = 2;
            public static final int sourceOffset = 0;
            public static final int getRequestOffset = 1;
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
             * Captures the outer parser so InputHandler can reach its fields and callbacks through
             * task.
             */
            final StoreListParser listParser = StoreListParser.this;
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
             * doit sets each slot's flags just before calling here, so that the varTestBits$ check
             * with mask 56 and value 8 passes.
             */
            @Override
            public void applyDefaults$(int varNum) {
                if (varTestBits$(varNum, 56, 8)) {
                    switch (varNum) {
                        case sourceOffset:
                            // Reads urlDatasource at the moment doit runs, so later changes do not
                            // affect this request.
                            source = StoreListParser.this.buildDatasource();
                            return;
                        case getRequestOffset:
                            {
                                // The request is built in fixed steps: the five literal slots are
                                // marked, every slot is walked through the HttpRequest map, and
                                // complete$ is called. location comes from source.
                                HttpRequest request = new HttpRequest(true);
                                request.initVars$();
                                request.varChangeBits$(HttpRequest.VOFF$location, -1, 8);
                                request.varChangeBits$(HttpRequest.VOFF$onResponseCode, -1, 8);
                                request.varChangeBits$(HttpRequest.VOFF$onResponseMessage, -1, 8);
                                request.varChangeBits$(HttpRequest.VOFF$onInput, -1, 8);
                                request.varChangeBits$(HttpRequest.VOFF$onException, -1, 8);
                                int count = request.count$();
                                short[] map = StoreListParser.GETMAP$javafx$io$http$HttpRequest();
                                for (int i = 0; i < count; i++) {
                                    request.varChangeBits$(i, 0, 8);
                                    switch (map[i]) {
                                        case 1:
                                            request.set$location(getSource());
                                            break;
                                        case 2:
                                            // FCNT$ is 0, so the callbacks carry numbers 0 to 3,
                                            // which invoke$ maps back.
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
                                request.complete$();
                                // getRequest is assigned only after complete$, so doit never
                                // starts an unfinished request.
                                getRequest = request;
                                return;
                            }
                        default:
                            super.applyDefaults$(varNum);
                    }
                }
            }

            /**
             * Numbers 0 to 3 are response code, response message, input and exception. Only input
             * and exception do more than print.
             */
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
                            final InputStream is = (InputStream) arg$0;
                            new InputHandler(this, is).doit();
                            break;
                        }
                    case 3:
                        {
                            Exception ex = (Exception) arg$0;
                            Builtins.println(String.format("onException - exception: %s %s", (ex != null) ? (ex.getClass()) : null, (ex != null) ? (ex.getMessage()) : ""));
                            // A null exception passes "" to error. A null error callback means the
                            // exception is only printed.
                            if (StoreListParser.this.get$error() != null) {
                                StoreListParser.this.get$error().invoke((ex != null) ? (ex.getMessage()) : "");
                            }
                            break;
                        }
                    default:
                        return super.invoke$(FUNCTIONID$, arg$0, arg$1, varargs);
                }
                return null;
            }

            public static int FCNT$() {
                return 4;
            }

            /**
             * There is no set$ override, so source and getRequest change only through
             * applyDefaults$.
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

            public StoreListRequest() {
                this(false);
                initialize$(false);
            }

            public StoreListRequest(final boolean $dummy) {
                super($dummy);
            }

            @ScriptPrivate
            public void doit() {
                // Worked example: sourceFlags 33 & ~0x38 gives 1, and | 8 gives 9, so the 0x38
                // group holds exactly 8. getRequestFlags 545 goes to 513 and then 521 the same
                // way.
                sourceFlags = (short) ((sourceFlags & ~0x38) | 8);
                applyDefaults$(sourceOffset);
                FX.println(String.format("Accessing store list at:\n%s", getSource()));
                getRequestFlags = (short) ((getRequestFlags & ~0x38) | 8);
                applyDefaults$(getRequestOffset);
                // getRequest stays null if its default was not applied, and then no request
                // starts.
                if (getRequest() != null) {
                    getRequest().start();
                }
            }

            @com.sun.javafx.runtime.annotation.Package
            final class InputHandler extends FXBase implements FXObject {
                /**
                 * input is the response body to parse and close. task links back to the request
                 * and, through it, to the outer parser.
                 */
                private static int FCNT$ = 0;
                final InputStream input;
                final StoreListRequest task;

                /**
                 * Number 0 is the parser's onEvent. Each pull event is forwarded to the outer
                 * eventHandler through task.listParser.
                 */
                @Override
                public Object invoke$(int number, Object arg1, Object arg2, Object[] args) {
                    switch (number) {
                        case 0:
                            {
                                Event event = (Event) arg1;
                                task.listParser.eventHandler(event);
                                return null;
                            }
                        default:
                            return super.invoke$(number, arg1, arg2, args);
                    }
                }

                public static int FCNT$() {
                    return 1;
                }

                public InputHandler(StoreListRequest task, InputStream input) {
                    this(task, false, input);
                    initialize$(false);
                }

                public InputHandler(StoreListRequest task, boolean dummy, InputStream input) {
                    super(dummy);
                    this.task = task;
                    this.input = input;
                }

                // Builds the pull parser, parses the store list and reports the result through the parser's callbacks
                @ScriptPrivate
                public void doit() {
                    // Any Throwable in the inner try is printed and its message, which may be
                    // null, is passed to error. This includes a number-format failure in
                    // eventHandler and an exception thrown by dataReceived. The finally always
                    // closes input, and a failure there is rethrown unchecked by the outer catch.
                    try {
                        try {
                            // Same setup as the request: the four literal slots are marked, every
                            // slot is walked through the PullParser map, and complete$ is called
                            // last.
                            PullParser parser = new PullParser(true);
                            parser.initVars$();
                            parser.varChangeBits$(PullParser.VOFF$documentType, -1, 8);
                            parser.varChangeBits$(PullParser.VOFF$input, -1, 8);
                            parser.varChangeBits$(PullParser.VOFF$onEvent, -1, 8);
                            parser.varChangeBits$(PullParser.VOFF$ignoreWhiteSpace, -1, 8);
                            int count = parser.count$();
                            short[] map = StoreListParser.GETMAP$javafx$data$pull$PullParser();
                            for (int loop = 0; loop < count; loop++) {
                                parser.varChangeBits$(loop, 0, 8);
                                switch (map[loop]) {
                                    case 1:
                                        {
                                            parser.set$documentType(PullParser.get$XML());
                                            break;
                                        }
                                    case 2:
                                        {
                                            parser.set$input(input);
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
                                        parser.applyDefaults$(loop);
                                        break;
                                }
                            }
                            parser.complete$();
                            // Events reach eventHandler through onEvent while parse() runs on the
                            // stored parser. The callbacks below run only after it returns.
                            task.listParser.$StoreListParser$parser = parser;
                            FX.println("Start parsing...");
                            if (task.listParser.$StoreListParser$parser != null) {
                                task.listParser.$StoreListParser$parser.parse();
                            }
                            FX.println("Store list parsed");
                            // errorMode picks exactly one callback. error gets errorMessage, which
                            // stays "" if the document had no level-1 message element. Otherwise
                            // dataReceived gets stores, which may be empty.
                            if (task.listParser.$StoreListParser$errorMode) {
                                if (task.listParser.get$error() != null) {
                                    task.listParser.get$error().invoke(task.listParser.$StoreListParser$errorMessage);
                                }
                            } else if (task.listParser.get$dataReceived() != null) {
                                task.listParser.get$dataReceived().invoke(task.listParser.$StoreListParser$stores);
                            }
                        } catch (Throwable e) {
                            Builtins.println(String.format("onInput handler error: %s", e));
                            if (task.listParser.get$error() != null) {
                                task.listParser.get$error().invoke(e.getMessage());
                            }
                            return;
                        } finally {
                            FX.println("Closing input stream...");
                            if (input != null) {
                                input.close();
                            }
                        }
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }

                // rethrows a checked exception without declaring it
                private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
        }
        // eventHandler only appends to stores and only ever sets the flags, so these must be reset
        // before each request.
        $StoreListParser$stores = (Sequence) TypeInfo.getTypeInfo().emptySequence;
        $StoreListParser$errorMode = false;
        incorrectSyntax = false;
        $StoreListParser$errorMessage = "";
        new StoreListRequest().doit();
    }

    /**
     * Worked example: a "stores" root leaves errorMode false. A level-1 store start creates a
     * Store. A level-2 id with value "5" sets id 5. The level-1 store end then appends that Store
     * to stores.
     */
    @ScriptPrivate
    public void eventHandler(Event e) {
        QName qname = (e != null) ? (e.get$qname()) : null;
        String name = (qname != null) ? (qname.get$name()) : "";
        int level = (e != null) ? (e.get$level()) : 0;
        // Only the closing tag of a level-1 store matters, and it appends the current Store. All
        // other closing tags are ignored.
        if ((((e != null) ? (e.get$type()) : 0) == PullParser.get$END_ELEMENT())) {
            if (level == 1 && "store".equals(name)) {
                // Add store
                $StoreListParser$stores = Sequences.insert($StoreListParser$stores, $StoreListParser$store);
            }
            return;
        }
        // Every event that is not an END_ELEMENT is handled by level. At level 0, a root other
        // than "stores" sets errorMode, and a root that is also not "error" sets incorrectSyntax.
        if (level == 0) {
            if (!("stores".equals(name))) {
                $StoreListParser$errorMode = true;
                if (!("error".equals(name))) {
                    incorrectSyntax = true;
                }
            }
            return;
        }
        // In normal mode, level-1 events only create a Store for "store". In error mode they fall
        // through so a "message" element can be read.
        if (level == 1 && !$StoreListParser$errorMode) {
            if ("store".equals(name)) {
                $StoreListParser$store = new Store();
            }
            return;
        }
        // Builds a QName named "value", with other parts defaulted, to read the element's value
        // attribute.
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
        String value = (e != null) ? e.getAttributeValue(valueName) : "";
        // At level 2, id, name and logo fill the current Store, with id parsed by Long.parseLong.
        // In error mode, level-2 events are skipped, and levels deeper than 2 are always skipped.
        if (level == 2 && !$StoreListParser$errorMode) {
            if ("id".equals(name)) {
                $StoreListParser$store.set$id(Long.parseLong(value));
            } else if ("name".equals(name)) {
                $StoreListParser$store.set$name(value);
            } else if ("logo".equals(name)) {
                $StoreListParser$store.set$logo(value);
            }
        } else if (level == 1 && "message".equals(name)) {
            // A later message element overwrites an earlier one.
            $StoreListParser$errorMessage = value;
        }
    }

    /**
     * Adds a slash unless the address already ends in one, then appends the request path. For
     * example, "base" and "base/" both give "base/requesttype/storeList".
     */
    @ScriptPrivate
    public String buildDatasource() {
        String source = get$urlDatasource();
        int lastIndex = ((get$urlDatasource() != null) ? (get$urlDatasource().length()) : 0) - 1;
        Character character = (get$urlDatasource() != null) ? (get$urlDatasource().charAt(lastIndex)) : '\0';
        boolean needsSlash = !character.equals('/');
        if (needsSlash) {
            source = String.format("%s/", source);
        }
        source = String.format("%srequesttype/storeList", source);
        return source;
    }

    // Maps PullParser variable offsets to object-literal initializer slots
    public static short[] GETMAP$javafx$data$pull$PullParser() {
        // Built on first call and then cached. The order of the four offsets fixes case numbers 1
        // to 4 in InputHandler.doit.
        return MAP$javafx$data$pull$PullParser == null
                ? (MAP$javafx$data$pull$PullParser = FXBase.makeInitMap$(PullParser.VCNT$(),
                new int[]{PullParser.VOFF$documentType, PullParser.VOFF$input, PullParser.VOFF$onEvent,
                PullParser.VOFF$ignoreWhiteSpace})) : MAP$javafx$data$pull$PullParser;
    }

    // Maps HttpRequest variable offsets to object-literal initializer slots
    public static short[] GETMAP$javafx$io$http$HttpRequest() {
        // Built on first call and then cached. The order of the five offsets fixes case numbers 1
        // to 5 in StoreListRequest.applyDefaults$.
        return MAP$javafx$io$http$HttpRequest == null
                ? (MAP$javafx$io$http$HttpRequest = FXBase.makeInitMap$(HttpRequest.VCNT$(),
                new int[]{HttpRequest.VOFF$location, HttpRequest.VOFF$onResponseCode,
                HttpRequest.VOFF$onResponseMessage, HttpRequest.VOFF$onInput, HttpRequest.VOFF$onException}))
                : MAP$javafx$io$http$HttpRequest;
    }
}
