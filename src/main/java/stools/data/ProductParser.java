/*
 * Downloads an XML product list from location over HTTP, builds Product objects from it and hands
 * the finished sequence to the dataReceived callback. parse() clears the gathered products and the
 * error flags, then a local handler builds and starts an HttpRequest whose response-code, message,
 * input and exception callbacks all come back to that handler's invoke$ by number. The input
 * callback builds a PullParser over the response stream, parses it with every event routed to
 * eventHandler, passes products to dataReceived and closes the stream when it is not null.
 * eventHandler carries state across events in errorMode, product and products: the level-0 element
 * picks the mode, a level-1 product start makes a new Product, level-2 elements fill it from
 * attributes, and a level-1 product end appends it. The slot numbers, flag words and
 * get$/set$/invalidate$/varChangeBits$ dispatch expose the five variables to the JavaFX runtime by
 * index.
 */
package stools.data;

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
import java.security.AccessControlException;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;
import javafx.data.xml.QName;
import javafx.io.http.HttpRequest;
import javafx.lang.Builtins;
import javafx.lang.FX;

import stools.datatype.Product;

/** Products parser.
 */

@Public
public class ProductParser extends FXBase implements FXObject {
    /**
     * Number of variable slots this class declares, reported by VCNT$() and count$(); the VOFF$
     * constants below are the slot indices 0 to 4 that every dispatch method in this class
     * switches on.
     */
    private static int VCNT$ = 5;
    public static int VOFF$location = 0;
    public static int VOFF$dataReceived = 1;
    public static final int VOFF$ProductParser$request = 2;
    public static final int VOFF$ProductParser$products = 3;
    public static final int VOFF$ProductParser$instance = 4;
    /**
     * One flag word per slot. The low 3 bits hold the phase state that the invalidate methods test
     * and rewrite, the setters add 8 and 16, and bit 0x200 makes a setter call restrictSet$ first;
     * instance starts at 513, which is 0x200 plus 1, and products at 129, which is 128 plus 1.
     */
    public short VFLG$location = 1;
    public short VFLG$dataReceived = 1;
    public short VFLG$ProductParser$request = 25;
    public short VFLG$ProductParser$products = 129;
    public short VFLG$ProductParser$instance = 513;
    /**
     * Read once each time a request is built in doit, so a new value only affects the next
     * parse().
     */
    @PublicInitable @ScriptPrivate @SourceName("location") public String $location = "";
    /**
     * Receives the whole products sequence after a stream has been parsed without error; when it
     * is null, parsing still runs and the result is only kept in products.
     */
    @PublicInitable @ScriptPrivate @SourceName("dataReceived") public Function1<Void, ? super Sequence<? extends Product>> $dataReceived;
    /**
     * Most recent request started by parse(); every call to parse(), including a restart after an
     * access failure, replaces it.
     */
    @ScriptPrivate @SourceName("request") public HttpRequest $ProductParser$request = null;
    /**
     * Set when the level-0 element is not named products; while it is set, eventHandler skips
     * level-1 product starts and all level-2 field elements.
     */
    @ScriptPrivate @SourceName("errorMode") private boolean $errorMode = false;
    /**
     * Set together with errorMode when the level-0 element is named neither products nor error.
     */
    @ScriptPrivate @SourceName("incorrectSyntax") private boolean $incorrectSyntax = false;
    /**
     * Product currently being filled; replaced at each level-1 product start and appended to
     * products at the matching end. parse() leaves it as it is.
     */
    @ScriptPrivate @SourceName("product") private Product $product = null;
    /**
     * Products gathered during the current parse, reset to empty at the start of each parse() and
     * passed to dataReceived once parsing ends.
     */
    @ScriptPrivate @SourceName("products") public Sequence<? extends Product> $ProductParser$products = (Sequence)TypeInfo.getTypeInfo().emptySequence;
    /**
     * Set to this object by applyDefaults$; the exception callbacks call parse() through it to
     * start again.
     */
    @Def @ScriptPrivate @SourceName("instance") public ProductParser $ProductParser$instance;
    /**
     * Init maps for PullParser and HttpRequest, built lazily by the GETMAP$ methods and shared by
     * all instances.
     */
    static short[] MAP$javafx$data$pull$PullParser;
    static short[] MAP$javafx$io$http$HttpRequest;

    public static int VCNT$() {
        return VCNT$;
    }

    /**
     * Slot count used by code that walks every slot of an object, as the handlers below do for
     * HttpRequest and PullParser through their count$().
     */
    public int count$() {
        return VCNT$;
    }

    public String get$location()           { return $location; }
    /**
     * Writes location and notifies dependents in two phases around the assignment, then calls
     * onReplace$location; the value returned is the one now stored.
     */
    public String set$location(String value) {
        // A set bit 0x200 marks the slot as restricted, and restrictSet$ from the base class
        // handles it before anything changes.
        if ((VFLG$location & 0x200) != 0)
            restrictSet$(VFLG$location);
        String oldValue$ = $location;
        int flags$ = VFLG$location;
        // Adds bits 8 and 16 before the comparison; flags$ keeps the earlier word, so the very
        // first set goes through even when the new value equals the old one.
        VFLG$location |= 24;
        // Checks.equals compares by value, so once bit 16 is set, writing an equal string again
        // skips both invalidations and onReplace$location.
        if (!(Checks.equals(oldValue$, value)) || (flags$ & 16) == 0) {
            // Phase 97 must come before 94: the low bits start at 1, which 97 covers and 94 does
            // not, and the first call changes them to 6, which 94 covers. In the other order the
            // 94 notification would be dropped.
            invalidate$location(97);
            this.$location = value;
            invalidate$location(94);
            onReplace$location(oldValue$, value);
        }
        // Puts the low 3 bits back to 1 so the next set starts from the same state. Traced from
        // the initial word 1: it becomes 25 after adding 24, 30 after phase 97, 29 after phase 94,
        // and 25 here.
        VFLG$location = (short)((VFLG$location & ~7) | 1)
        ;
        return this.$location;
    }
    /**
     * Notifies only when the current low 3 bits are all contained in phase$, then stores phase$
     * shifted right by 4 as the new low bits and removes bits 0x22 from what it passes on. For 97
     * it stores 6 and passes 65; for 94 it stores 5 and passes 92.
     */
    public void invalidate$location(int phase$) {
        final int $flags = (VFLG$location & 7);
        boolean goodPhase$ = (($flags & phase$) == $flags);
        if (goodPhase$) {
            VFLG$location = (short)((VFLG$location & ~7) | (phase$ >> 4));
            phase$ &= ~0x22
            ;
            notifyDependents$(VOFF$location, phase$);
        }
    }
    /**
     * Hook run after location has really changed; empty here, so subclasses can override it to
     * react to a new source.
     */
    public void onReplace$location(String oldLocation$, String newLocation$) {
    }

    public Function1<Void, ? super Sequence<? extends Product>> get$dataReceived()           { return $dataReceived; }
    /**
     * Same steps as set$location, except that the old and new callbacks are compared by reference,
     * so a distinct but equivalent Function1 still counts as a change.
     */
    public Function1<Void, ? super Sequence<? extends Product>> set$dataReceived(Function1<Void, ? super Sequence<? extends Product>> value) {
        if ((VFLG$dataReceived & 0x200) != 0)
            restrictSet$(VFLG$dataReceived);
        Function1<Void, ? super Sequence<? extends Product>> oldValue$ = $dataReceived;
        int flags$ = VFLG$dataReceived;
        VFLG$dataReceived |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidate$dataReceived(97);
            this.$dataReceived = value;
            invalidate$dataReceived(94);
            onReplace$dataReceived(oldValue$, value);
        }
        VFLG$dataReceived = (short)((VFLG$dataReceived & ~7) | 1)
        ;
        return this.$dataReceived;
    }
    public void invalidate$dataReceived(int phase$) {
        final int $flags = (VFLG$dataReceived & 7);
        boolean goodPhase$ = (($flags & phase$) == $flags);
        if (goodPhase$) {
            VFLG$dataReceived = (short)((VFLG$dataReceived & ~7) | (phase$ >> 4));
            phase$ &= ~0x22
            ;
            notifyDependents$(VOFF$dataReceived, phase$);
        }
    }
    public void onReplace$dataReceived(Function1<Void, ? super Sequence<? extends Product>> oldDataReceived$, Function1<Void, ? super Sequence<? extends Product>> newDataReceived$) {
    }

    public Sequence<? extends Product> get$ProductParser$products()           { return $ProductParser$products; }

    public ProductParser get$ProductParser$instance()           { return $ProductParser$instance; }

    @Override
    public void applyDefaults$(final int varNum$) {
        if (varTestBits$(varNum$, 56, 8)) {
            switch(varNum$) {
                case VOFF$ProductParser$products: 
                    this.$ProductParser$products = (Sequence)Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
                    return;
                case VOFF$ProductParser$instance: 
                    // This self reference is what the exception callbacks in the local handlers
                    // use to restart parsing.
                    this.$ProductParser$instance = this;
                    return;
                default: 
                    super.applyDefaults$(varNum$);
            }
        }
    }

    @Override
    public Object get$(final int varNum$) {
        switch (varNum$) {
            case 0: 
            return get$location();
            case 1: 
            return get$dataReceived();
            case VOFF$ProductParser$request: 
            return $ProductParser$request;
            case VOFF$ProductParser$products: 
            return get$ProductParser$products();
            case VOFF$ProductParser$instance: 
            return get$ProductParser$instance();
        }
        return super.get$(varNum$);
    }

    @Override
    public void set$(final int varNum$, final Object value$) {
        switch (varNum$) {
            case 0: 
            set$location((String) value$)
            ;
            return ;
            case 1: 
            set$dataReceived((Function1) value$)
            ;
            return ;
        }
        super.set$(varNum$, value$);
    }

    @Override
    public void invalidate$(final int varNum$, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
        switch (varNum$) {
            case 0: 
            invalidate$location(phase$)
            ;
            return ;
            case 1: 
            invalidate$dataReceived(phase$)
            ;
            return ;
        }
        super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
    }

    @Override
    public int varChangeBits$(final int varNum$, final int clear$, final int set$) {
        switch (varNum$) {
            case 0: 
            return VFLG$location = (short)((VFLG$location & ~clear$) | set$);
            case 1: 
            return VFLG$dataReceived = (short)((VFLG$dataReceived & ~clear$) | set$);
            case VOFF$ProductParser$request: 
            return VFLG$ProductParser$request = (short)((VFLG$ProductParser$request & ~clear$) | set$);
            case VOFF$ProductParser$products: 
            return VFLG$ProductParser$products = (short)((VFLG$ProductParser$products & ~clear$) | set$);
            case VOFF$ProductParser$instance: 
            return VFLG$ProductParser$instance = (short)((VFLG$ProductParser$instance & ~clear$) | set$);
        }
        return super.varChangeBits$(varNum$, clear$, set$);
    }

    /**
     * Delegates to the dummy constructor and then calls initialize$(true); code that uses the
     * boolean constructor on its own has to drive initialization itself, as doit does for
     * HttpRequest with initVars$, varChangeBits$, applyDefaults$ and complete$.
     */
    public ProductParser() {

        this(false);

        initialize$(true);
    }

    public ProductParser(final boolean $dummy) {
        super($dummy);
    }

    /**
     * Declares three local handler classes, resets products, errorMode and incorrectSyntax, then
     * builds and starts a request through a new RequestHandler. Nothing comes back from this call;
     * the products reach the caller through the request's onInput callback and dataReceived.
     */
    @Public
    public void parse() {
        // Builds and starts an HttpRequest for location and answers its four callbacks in invoke$;
        // the InputHandler inside it receives the stream and this handler through its constructor.
        @com.sun.javafx.runtime.annotation.Package
        final class RequestHandlerA extends FXBase implements FXObject {
            /**
             * Base of this class's function numbers: the callbacks are created as FCNT$ + 0 to +
             * 3, and FCNT$() reports 4 of them.
             */
            private static int FCNT$ = 0;

            @Override
            public Object invoke$(int number$, Object arg1$, Object arg2$, Object[] args$) {
                switch (number$) {
                    case 0: {
                        // The response code arrives as an Object, and Util.objectToInt turns it
                        // into an int before it is printed.
                        int code = Util.objectToInt(arg1$);
                        Builtins.println(String.format("onResponseCode - responseCode: %s", Integer.valueOf(code)));
                        break;
                    }
                    case 1: {
                        String msg = (String) arg1$;
                        Builtins.println(String.format("onResponseMessage - responseMessage: %s", msg));
                        break;
                    }
                    case 2: {
                        InputStream is = (InputStream) arg1$;
                        // Parsing runs to the end inside the onInput callback; InputHandler.doit
                        // closes the stream, not this case.
                        new InputHandler(this, is).doit();
                        break;
                    }
                    case 3: {
                        Exception ex = (Exception) arg1$;
                        // A null exception prints null for the class and an empty message instead
                        // of failing.
                        Builtins.println(String.format("onException - exception: %s %s", ex != null ? ex.getClass() : null, ex != null ? ex.getMessage() : ""));
                        // The restart goes through instance, which applyDefaults$ set to this
                        // object; parse() then drops gathered products and starts a new request
                        // that replaces the stored one.
                        if (ex instanceof AccessControlException && ProductParser.this.get$ProductParser$instance() != null) ProductParser.this.get$ProductParser$instance().parse();
                        break;
                    }
                    default:
                        return super.invoke$(number$, arg1$, arg2$, args$);
                }
                return null;
            }

            public static int FCNT$() {
                return 4;
            }

            public RequestHandlerA() {

                this(false);

                initialize$(false);
            }

            public RequestHandlerA(final boolean $dummy) {
                super($dummy);
            }

            @ScriptPrivate
            public void doit() {
                FX.println(String.format("Parsing product.\nSource: %s", ProductParser.this.get$location()));
                final HttpRequest request = new HttpRequest(true);
                request.initVars$();
                // Clear -1 with set 8 replaces each of these five flag words with 8 before the
                // loop, marking the slots the loop assigns itself.
                request.varChangeBits$(HttpRequest.VOFF$location, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onResponseCode, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onResponseMessage, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onInput, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onException, -1, 8);
                int count = request.count$();
                // The cases 1 to 5 follow the order of offsets listed in
                // GETMAP$javafx$io$http$HttpRequest, so case 1 sets location and case 5 sets
                // onException; every other slot falls into the default and gets its own default
                // value.
                final short[] map = ProductParser.GETMAP$javafx$io$http$HttpRequest();
                for (int index = 0; index < count; index++) {
                    // Adds bit 8 to each slot's word without clearing any bits, just before that
                    // slot is assigned or defaulted.
                    request.varChangeBits$(index, 0, 8);
                    switch(map[index]) {
                        case 1: 
                            request.set$location(ProductParser.this.get$location());
                            break;
                        case 2: 
                            // Function1(this, n) sends the callback to this handler's invoke$ with
                            // number n, and these numbers match the cases there.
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
                            request.applyDefaults$(index);
                            break;
                    }
                }
                request.complete$();
                // The request is kept in the outer object's field and started from there, after
                // complete$ has finished setting it up.
                ProductParser.this.$ProductParser$request = request;
                if (ProductParser.this.$ProductParser$request != null) ProductParser.this.$ProductParser$request.start();
            }

            /**
             * Parses the products XML from the input stream and passes the result to dataReceived.
             */
            @com.sun.javafx.runtime.annotation.Package
            final class InputHandler extends FXBase implements FXObject {
                /**
                 * A single slot, the parser, at index 0.
                 */
                private static int VCNT$ = 1;
                public static final int VOFF$InputHandler$parser = 0;
                /**
                 * 545 is 0x200 plus 32 plus 1; doit rewrites the bits under mask 0x38 of this word
                 * to 8 before asking for the parser default.
                 */
                public short VFLG$InputHandler$parser = 545;
                @Def
                @ScriptPrivate
                @SourceName("parser")
                public PullParser $InputHandler$parser;
                /**
                 * Base of the event callback number; only FCNT$ + 0 is used, and FCNT$() reports
                 * 1.
                 */
                private static int FCNT$ = 0;
                /**
                 * Response body handed over by the onInput callback; parsed and then closed in
                 * doit.
                 */
                final InputStream stream;
                final RequestHandlerA handler;

                public static int VCNT$() {
                    return VCNT$;
                }

                public int count$() {
                    return VCNT$;
                }

                public PullParser get$InputHandler$parser() {
                    return $InputHandler$parser;
                }

                @Override
                public void applyDefaults$(int varNum) {
                    if (varTestBits$(varNum, 56, 8)) {
                        switch (varNum) {
                            case VOFF$InputHandler$parser:
                                {
                                    PullParser parser = new PullParser(true);
                                    parser.initVars$();
                                    parser.varChangeBits$(PullParser.VOFF$documentType, -1, 8);
                                    parser.varChangeBits$(PullParser.VOFF$input, -1, 8);
                                    parser.varChangeBits$(PullParser.VOFF$onEvent, -1, 8);
                                    parser.varChangeBits$(PullParser.VOFF$ignoreWhiteSpace, -1, 8);
                                    int count = parser.count$();
                                    // The cases 1 to 4 follow the order of offsets listed in
                                    // GETMAP$javafx$data$pull$PullParser: documentType, input,
                                    // onEvent, ignoreWhiteSpace.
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
                                                    // Number 0 reaches invoke$ below, which hands each
                                                    // event to the outer eventHandler.
                                                    parser.set$onEvent(new Function1(this, FCNT$ + 0));
                                                    break;
                                                }
                                            case 4:
                                                {
                                                    // eventHandler reads only element starts, element
                                                    // ends and attributes, never text content.
                                                    parser.set$ignoreWhiteSpace(true);
                                                    break;
                                                }
                                            default:
                                                parser.applyDefaults$(i);
                                                break;
                                        }
                                    }
                                    parser.complete$();
                                    $InputHandler$parser = parser;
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
                                ProductParser.this.eventHandler(event);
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
                        case VOFF$InputHandler$parser:
                            return get$InputHandler$parser();
                        default:
                            return super.get$(varNum);
                    }
                }

                @Override
                public int varChangeBits$(int varNum, int clearBits, int setBits) {
                    switch (varNum) {
                        case VOFF$InputHandler$parser:
                            return VFLG$InputHandler$parser = (short) (VFLG$InputHandler$parser & ~clearBits | setBits);
                        default:
                            return super.varChangeBits$(varNum, clearBits, setBits);
                    }
                }

                /**
                 * Delegates to the three-argument constructor, which stores the handler and the
                 * stream, then calls initialize$(false).
                 */
                public InputHandler(RequestHandlerA handler, InputStream stream) {
                    this(handler, false, stream);
                    initialize$(false);
                }

                public InputHandler(RequestHandlerA handler, boolean $dummy, InputStream stream) {
                    super($dummy);
                    this.handler = handler;
                    this.stream = stream;
                }

                @ScriptPrivate
                public void doit() {
                    try {
                        try {
                            // Sets the bits under mask 0x38 of the parser's flag word to exactly
                            // 8, the mask 56 and value 8 that applyDefaults$ tests, so the next
                            // line builds the parser: 545 becomes (545 & ~0x38) | 8 = 521.
                            VFLG$InputHandler$parser = (short) (VFLG$InputHandler$parser & ~0x38 | 8);
                            applyDefaults$(VOFF$InputHandler$parser);
                            FX.println("Start parsing...");
                            if (get$InputHandler$parser() != null) {
                                get$InputHandler$parser().parse();
                            }
                            FX.println("Products parsing completed.");
                            if (ProductParser.this.get$dataReceived() != null) {
                                // Passes the sequence eventHandler built during this parse, which
                                // holds one entry for each level-1 product end.
                                ProductParser.this.get$dataReceived().invoke(ProductParser.this.get$ProductParser$products());
                            }
                        } catch (Throwable e) {
                            // The return here still runs the finally block, so the stream is
                            // closed after a failure as well.
                            Builtins.println(String.format("onInput handler error: %s", e));
                            return;
                        } finally {
                            FX.println("Closing input stream...");
                            if (stream != null) {
                                // close() can throw IOException; the outer catch sends it on
                                // unchanged through rethrow$.
                                stream.close();
                            }
                        }
                    } catch (Throwable undeclared) {
                        // The inner catch already takes every Throwable from the parsing steps, so
                        // this one only sees failures from the finally block, and rethrow$ throws
                        // them as they are.
                        throw rethrow$(undeclared);
                    }
                }

                // Rethrows a checked exception without declaring it
                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    // T is erased at run time, so the cast does nothing and the original
                    // Throwable, checked or not, leaves without a throws clause; the
                    // RuntimeException return type only lets callers write throw rethrow$(...).
                    throw (T) thrown;
                }
            }
        }
        // Same behavior as RequestHandlerA, with its own InputHandler that takes a
        // RequestHandlerB; a change to the callback numbers or the request setup has to be made in
        // all three handler classes to keep them in step.
        @com.sun.javafx.runtime.annotation.Package
        final class RequestHandlerB extends FXBase implements FXObject {
            private static int FCNT$ = 0;

            @Override
            public Object invoke$(int number$, Object arg1$, Object arg2$, Object[] args$) {
                switch (number$) {
                    case 0: {
                        int code = Util.objectToInt(arg1$);
                        Builtins.println(String.format("onResponseCode - responseCode: %s", Integer.valueOf(code)));
                        break;
                    }
                    case 1: {
                        String msg = (String) arg1$;
                        Builtins.println(String.format("onResponseMessage - responseMessage: %s", msg));
                        break;
                    }
                    case 2: {
                        InputStream is = (InputStream) arg1$;
                        // The stream is parsed and closed by InputHandler.doit before this
                        // callback returns.
                        new InputHandler(this, is).doit();
                        break;
                    }
                    case 3: {
                        Exception ex = (Exception) arg1$;
                        Builtins.println(String.format("onException - exception: %s %s", ex != null ? ex.getClass() : null, ex != null ? ex.getMessage() : ""));
                        // An AccessControlException restarts parse() through instance, which
                        // clears products and the error flags and issues a new request.
                        if (ex instanceof AccessControlException && ProductParser.this.get$ProductParser$instance() != null) ProductParser.this.get$ProductParser$instance().parse();
                        break;
                    }
                    default:
                        return super.invoke$(number$, arg1$, arg2$, args$);
                }
                return null;
            }

            public static int FCNT$() {
                return 4;
            }

            public RequestHandlerB() {

                this(false);

                initialize$(false);
            }

            public RequestHandlerB(final boolean $dummy) {
                super($dummy);
            }

            @ScriptPrivate
            public void doit() {
                FX.println(String.format("Parsing product.\nSource: %s", ProductParser.this.get$location()));
                final HttpRequest request = new HttpRequest(true);
                request.initVars$();
                request.varChangeBits$(HttpRequest.VOFF$location, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onResponseCode, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onResponseMessage, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onInput, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onException, -1, 8);
                int count = request.count$();
                // The cases 1 to 5 depend on the order of offsets listed in
                // GETMAP$javafx$io$http$HttpRequest.
                final short[] map = ProductParser.GETMAP$javafx$io$http$HttpRequest();
                for (int index = 0; index < count; index++) {
                    request.varChangeBits$(index, 0, 8);
                    switch(map[index]) {
                        case 1: 
                            request.set$location(ProductParser.this.get$location());
                            break;
                        case 2: 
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
                            request.applyDefaults$(index);
                            break;
                    }
                }
                request.complete$();
                ProductParser.this.$ProductParser$request = request;
                if (ProductParser.this.$ProductParser$request != null) ProductParser.this.$ProductParser$request.start();
            }

            /**
             * Parses the products XML from the input stream and passes the result to dataReceived.
             */
            @com.sun.javafx.runtime.annotation.Package
            final class InputHandler extends FXBase implements FXObject {
                /**
                 * A single slot, the parser, at index 0, with flag word 545 as in the other
                 * InputHandler classes.
                 */
                private static int VCNT$ = 1;
                public static final int VOFF$InputHandler$parser = 0;
                public short VFLG$InputHandler$parser = 545;
                @Def
                @ScriptPrivate
                @SourceName("parser")
                public PullParser $InputHandler$parser;
                private static int FCNT$ = 0;
                final InputStream stream;
                final RequestHandlerB handler;

                public static int VCNT$() {
                    return VCNT$;
                }

                public int count$() {
                    return VCNT$;
                }

                public PullParser get$InputHandler$parser() {
                    return $InputHandler$parser;
                }

                @Override
                public void applyDefaults$(int varNum) {
                    if (varTestBits$(varNum, 56, 8)) {
                        switch (varNum) {
                            case VOFF$InputHandler$parser:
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
                                                    // Events go to invoke$ number 0 and from there to
                                                    // the outer eventHandler.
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
                                    $InputHandler$parser = parser;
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
                                ProductParser.this.eventHandler(event);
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
                        case VOFF$InputHandler$parser:
                            return get$InputHandler$parser();
                        default:
                            return super.get$(varNum);
                    }
                }

                @Override
                public int varChangeBits$(int varNum, int clearBits, int setBits) {
                    switch (varNum) {
                        case VOFF$InputHandler$parser:
                            return VFLG$InputHandler$parser = (short) (VFLG$InputHandler$parser & ~clearBits | setBits);
                        default:
                            return super.varChangeBits$(varNum, clearBits, setBits);
                    }
                }

                public InputHandler(RequestHandlerB handler, InputStream stream) {
                    this(handler, false, stream);
                    initialize$(false);
                }

                public InputHandler(RequestHandlerB handler, boolean $dummy, InputStream stream) {
                    super($dummy);
                    this.handler = handler;
                    this.stream = stream;
                }

                @ScriptPrivate
                public void doit() {
                    try {
                        try {
                            // (545 & ~0x38) | 8 = 521, which meets the mask 56 and value 8 that
                            // applyDefaults$ tests.
                            VFLG$InputHandler$parser = (short) (VFLG$InputHandler$parser & ~0x38 | 8);
                            applyDefaults$(VOFF$InputHandler$parser);
                            FX.println("Start parsing...");
                            if (get$InputHandler$parser() != null) {
                                get$InputHandler$parser().parse();
                            }
                            FX.println("Products parsing completed.");
                            if (ProductParser.this.get$dataReceived() != null) {
                                ProductParser.this.get$dataReceived().invoke(ProductParser.this.get$ProductParser$products());
                            }
                        } catch (Throwable e) {
                            Builtins.println(String.format("onInput handler error: %s", e));
                            return;
                        } finally {
                            FX.println("Closing input stream...");
                            if (stream != null) {
                                // An IOException from close() is caught by the outer catch and
                                // thrown again unchanged.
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
        }
        // The handler parse() creates. Unlike A and B, its InputHandler is declared inside the
        // onInput case and reads the stream captured from that case, so it takes no constructor
        // arguments.
        @com.sun.javafx.runtime.annotation.Package
        final class RequestHandler extends FXBase implements FXObject {
            private static int FCNT$ = 0;

            @Override
            public Object invoke$(int number$, Object arg1$, Object arg2$, Object[] args$) {
                switch (number$) {
                    case 0: {
                        int code = Util.objectToInt(arg1$);
                        Builtins.println(String.format("onResponseCode - responseCode: %s", Integer.valueOf(code)));
                        break;
                    }
                    case 1: {
                        String msg = (String) arg1$;
                        Builtins.println(String.format("onResponseMessage - responseMessage: %s", msg));
                        break;
                    }
                    case 2: {
                        // is is captured by the InputHandler declared below, which uses it as
                        // parser input and closes it afterwards.
                        InputStream is = (InputStream) arg1$;
                        /*
                         * Handle the InputStream with a PullParser.
                         */
                        @com.sun.javafx.runtime.annotation.Package
                        final class InputHandler extends FXBase implements FXObject {
                            /**
                             * A single slot, the parser, at index 0; its flag word starts at 545
                             * as in the other two InputHandler classes.
                             */
                            private static int VCNT$ = 1;
                            public static final int VOFF$InputHandler$parser = 0;
                            public short VFLG$InputHandler$parser = 545;
                            @Def @ScriptPrivate @SourceName("parser") public PullParser $InputHandler$parser;
                            private static int FCNT$ = 0;

                            public static int VCNT$() {
                                return VCNT$;
                            }

                            public int count$() {
                                return VCNT$;
                            }

                            public PullParser get$InputHandler$parser()           { return $InputHandler$parser; }

                            @Override
                            public void applyDefaults$(final int varNum$) {
                                // The parser is built only when the slot's flag word passes
                                // varTestBits$ with mask 56 and value 8, which doit ensures just
                                // before calling this.
                                if (varTestBits$(varNum$, 56, 8)) {
                                    switch(varNum$) {
                                        case VOFF$InputHandler$parser: 
                                            {
                                                final PullParser parser = new PullParser(true);
                                                parser.initVars$();
                                                parser.varChangeBits$(PullParser.VOFF$documentType, -1, 8);
                                                parser.varChangeBits$(PullParser.VOFF$input, -1, 8);
                                                parser.varChangeBits$(PullParser.VOFF$onEvent, -1, 8);
                                                parser.varChangeBits$(PullParser.VOFF$ignoreWhiteSpace, -1, 8);
                                                int count = parser.count$();
                                                final short[] map = ProductParser.GETMAP$javafx$data$pull$PullParser();
                                                for (int index = 0; index < count; index++) {
                                                    parser.varChangeBits$(index, 0, 8);
                                                    switch(map[index]) {
                                                        case 1: 
                                                            parser.set$documentType(PullParser.get$XML());
                                                            break;
                                                        case 2: 
                                                            // The stream captured from case 2 becomes the
                                                            // parser's input.
                                                            parser.set$input(is);
                                                            break;
                                                        case 3: 
                                                            // Handle incoming data.
                                                            parser.set$onEvent(new Function1(this, FCNT$ + 0));
                                                            break;
                                                        case 4: 
                                                            parser.set$ignoreWhiteSpace(true);
                                                            break;
                                                        default: 
                                                            parser.applyDefaults$(index);
                                                            break;
                                                    }
                                                }
                                                parser.complete$();
                                                $InputHandler$parser = parser;
                                            }
                                            return;
                                        default: 
                                            super.applyDefaults$(varNum$);
                                    }
                                }
                            }

                            @Override
                            public Object invoke$(int number$, Object arg1$, Object arg2$, Object[] args$) {
                                switch (number$) {
                                    case 0: {
                                        Event event = (Event) arg1$;
                                        // All parsing state stays in the outer ProductParser; this
                                        // handler only forwards events.
                                        ProductParser.this.eventHandler(event);
                                        return null;
                                    }
                                    default:
                                        return super.invoke$(number$, arg1$, arg2$, args$);
                                }
                            }

                            public static int FCNT$() {
                                return 1;
                            }

                            @Override
                            public Object get$(final int varNum$) {
                                switch (varNum$) {
                                    case VOFF$InputHandler$parser: 
                                    return get$InputHandler$parser();
                                }
                                return super.get$(varNum$);
                            }

                            @Override
                            public int varChangeBits$(final int varNum$, final int clear$, final int set$) {
                                switch (varNum$) {
                                    case VOFF$InputHandler$parser: 
                                    return VFLG$InputHandler$parser = (short)((VFLG$InputHandler$parser & ~clear$) | set$);
                                }
                                return super.varChangeBits$(varNum$, clear$, set$);
                            }

                            public InputHandler() {

                                this(false);

                                initialize$(false);
                            }

                            public InputHandler(final boolean $dummy) {
                                super($dummy);
                            }

                            @ScriptPrivate
                            public void doit() {
                                try {
                                    try {
                                        // Makes the bits under mask 0x38 equal 8 (545 becomes 521)
                                        // so the next line builds the parser.
                                        VFLG$InputHandler$parser = (short)((VFLG$InputHandler$parser & ~0x38) | 8);
                                        applyDefaults$(VOFF$InputHandler$parser);
                                        /*
                                         * Start parsing process.
                                         */
                                        FX.println("Start parsing...");
                                        if (get$InputHandler$parser() != null) get$InputHandler$parser().parse();
                                        FX.println("Products parsing completed.");
                                        // Runs only when parse() returned without throwing;
                                        // dataReceived receives the sequence eventHandler built.
                                        if (ProductParser.this.get$dataReceived() != null) ProductParser.this.get$dataReceived().invoke(ProductParser.this.get$ProductParser$products());
                                    }

                                    catch (java.lang.Throwable e$) {
                                        Builtins.println(String.format("onInput handler error: %s", e$));
                                        // The return still runs the finally block, so the stream
                                        // is closed on failure too.
                                        return;
                                    }

                                    finally {
                                        /*
                                         * Close the input stream.
                                         */
                                        FX.println("Closing input stream...");
                                        // Closes the captured stream; an IOException here passes
                                        // to the outer catch and is thrown again by rethrow$.
                                        if (is != null) is.close();
                                    }
                                } catch (Throwable undeclared$) {
                                    // Only failures from the finally block get here, because the
                                    // inner catch takes everything thrown by the parsing steps.
                                    throw rethrow$(undeclared$);
                                }
                            }

                            // Rethrows a checked exception without declaring it.
                            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                                // T is erased, so the original Throwable is thrown unchanged even
                                // when it is a checked exception.
                                throw (T) thrown;
                            }
                        }
                        // Creates, initializes and runs the handler straight away, so parsing is
                        // complete before this callback returns.
                        new InputHandler().doit();
                        break;
                    }
                    case 3: {
                        /*
                         * On an access control failure, parse again through the instance.
                         */
                        Exception ex = (Exception) arg1$;
                        Builtins.println(String.format("onException - exception: %s %s", ex != null ? ex.getClass() : null, ex != null ? ex.getMessage() : ""));
                        // Restarting through instance, which applyDefaults$ set to this object,
                        // clears products and the error flags and starts a request that replaces
                        // the stored one.
                        if (ex instanceof AccessControlException && ProductParser.this.get$ProductParser$instance() != null) ProductParser.this.get$ProductParser$instance().parse();
                        break;
                    }
                    default:
                        return super.invoke$(number$, arg1$, arg2$, args$);
                }
                return null;
            }

            public static int FCNT$() {
                return 4;
            }

            public RequestHandler() {

                this(false);

                initialize$(false);
            }

            public RequestHandler(final boolean $dummy) {
                super($dummy);
            }

            /**
             * Builds the HttpRequest with initVars$, the five marked slots, a pass over every slot
             * and complete$, then stores and starts it; location is read here, when the request is
             * built.
             */
            @ScriptPrivate
            public void doit() {
                FX.println(String.format("Parsing product.\nSource: %s", ProductParser.this.get$location()));
                final HttpRequest request = new HttpRequest(true);
                request.initVars$();
                request.varChangeBits$(HttpRequest.VOFF$location, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onResponseCode, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onResponseMessage, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onInput, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onException, -1, 8);
                int count = request.count$();
                // The switch cases 1 to 5 follow the order of offsets listed in
                // GETMAP$javafx$io$http$HttpRequest; every other slot gets its default.
                final short[] map = ProductParser.GETMAP$javafx$io$http$HttpRequest();
                for (int index = 0; index < count; index++) {
                    request.varChangeBits$(index, 0, 8);
                    switch(map[index]) {
                        case 1: 
                            request.set$location(ProductParser.this.get$location());
                            break;
                        case 2: 
                            request.set$onResponseCode(new Function1(this, FCNT$ + 0));
                            break;
                        case 3: 
                            request.set$onResponseMessage(new Function1(this, FCNT$ + 1));
                            break;
                        case 4: 
                            // onInput is number 2, which parses the body with the InputHandler
                            // declared in invoke$.
                            request.set$onInput(new Function1(this, FCNT$ + 2));
                            break;
                        case 5: 
                            request.set$onException(new Function1(this, FCNT$ + 3));
                            break;
                        default: 
                            request.applyDefaults$(index);
                            break;
                    }
                }
                request.complete$();
                // Stored in the outer field before starting, replacing any request from an earlier
                // parse().
                ProductParser.this.$ProductParser$request = request;
                /*
                 * Start the main request instance.
                 */
                if (ProductParser.this.$ProductParser$request != null) ProductParser.this.$ProductParser$request.start();
            }
        }
        // Reset before the request starts so products from an earlier parse or restart are
        // dropped; $product keeps its old value until the next level-1 product start replaces it.
        $ProductParser$products = (Sequence)TypeInfo.getTypeInfo().emptySequence;
        $errorMode = false;
        $incorrectSyntax = false;
        // A new RequestHandler is created on every call, so each parse() or restart gets its own
        // callbacks.
        new RequestHandler().doit();
    }

    /**
     * Delegates to parse(), which clears the results and starts a new request.
     */
    @ScriptPrivate
    public void repeat() {
        /*
         * Repeat the whole parsing.
         */
        parse();
    }

    /** Event handler (XML document).
     *
     *
     * @param e Event
     */
    @ScriptPrivate
    public void eventHandler(Event e) {
        // A null event falls back to an empty name, level 0 and type 0 in every test below.
        final QName qualifiedName = e != null ? e.get$qname() : null;
        final String name = qualifiedName != null ? qualifiedName.get$name() : "";
        // End elements are checked before the start-only filter: a level-1 product end appends the
        // current $product, whatever errorMode holds. Example: for a level-0 products element
        // holding product with id value="7" and title value="Tea", the product start creates a
        // Product, the two level-2 starts set id 7 and title Tea, and the product end appends it
        // as the only entry.
        if ((e != null ? e.get$level() : 0) == 1) {
                if ((e != null ? e.get$type() : 0) == PullParser.get$END_ELEMENT()) {
                        if ("product".equals(name)) {
                                // Add product
                                $ProductParser$products = Sequences.insert(get$ProductParser$products(), $product);
                            }
                    }
            }
        // From here on only element starts matter; end elements and all other event types stop
        // here.
        if ((e != null ? e.get$type() : 0) != PullParser.get$START_ELEMENT()) {
                return ;
            }
        // The level-0 element picks the mode: products leaves both flags as parse() reset them,
        // error sets only errorMode, and any other name sets both, which blocks all product and
        // field handling for the rest of the document.
        if ((e != null ? e.get$level() : 0) == 0) {
                if (!"products".equals(name)) {
                        if ("error".equals(name)) $errorMode = true;
                        else {
                                $errorMode = true;
                                $incorrectSyntax = true;
                            }
                    }
            }
        else if ((e != null ? e.get$level() : 0) == 1 && !$errorMode) {
                // Each level-1 product start begins a new Product; level-2 fields only reach a
                // Product when $product is not null.
                if ("product".equals(name)) {
                        $product = new Product();
                    }
            }
        else if ((e != null ? e.get$level() : 0) == 2 && !$errorMode) {
                // Each field element carries its value in an attribute; the QName built here names
                // the attribute value, with every other QName slot set to its default.
                if ("id".equals(name)) {
                        final QName idName = new QName(true);
                        idName.initVars$();
                        idName.varChangeBits$(QName.VOFF$name, -1, 8);
                        int count = idName.count$();
                        int nameOffset = QName.VOFF$name;
                        for (int index = 0; index < count; index++) {
                            idName.varChangeBits$(index, 0, 8);
                            if (index == nameOffset) {
                                idName.set$name("value");
                            } else {
                                idName.applyDefaults$(index);
                            }
                        }
                        idName.complete$();
                        final String raw = e != null ? e.getAttributeValue(idName) : "";
                        // Integer.parseInt throws NumberFormatException for text that isn't an
                        // optional sign followed by decimal digits, such as 12a, or that lies
                        // outside the int range, and that exception leaves eventHandler.
                        final int id = Integer.parseInt(raw);
                        if ($product != null) $product.set$id(id);
                    }
                else if ("title".equals(name)) {
                        final QName titleName = new QName(true);
                        titleName.initVars$();
                        titleName.varChangeBits$(QName.VOFF$name, -1, 8);
                        int count = titleName.count$();
                        int nameOffset = QName.VOFF$name;
                        for (int index = 0; index < count; index++) {
                            titleName.varChangeBits$(index, 0, 8);
                            if (index == nameOffset) {
                                titleName.set$name("value");
                            } else {
                                titleName.applyDefaults$(index);
                            }
                        }
                        titleName.complete$();
                        // title is stored exactly as read from its value attribute, with no
                        // trimming or checks.
                        final String title = e != null ? e.getAttributeValue(titleName) : "";
                        if ($product != null) $product.set$title(title);
                    }
                else if ("price".equals(name)) {
                        // price is split over two attributes, new and old, each looked up with its
                        // own QName and stored as a string rather than a number.
                        final QName newName = new QName(true);
                        newName.initVars$();
                        newName.varChangeBits$(QName.VOFF$name, -1, 8);
                        int newCount = newName.count$();
                        int newOffset = QName.VOFF$name;
                        for (int index = 0; index < newCount; index++) {
                            newName.varChangeBits$(index, 0, 8);
                            if (index == newOffset) {
                                newName.set$name("new");
                            } else {
                                newName.applyDefaults$(index);
                            }
                        }
                        newName.complete$();
                        final String priceNew = e != null ? e.getAttributeValue(newName) : "";
                        if ($product != null) $product.set$priceNew(priceNew);
                        // A second QName is built for the old attribute in the same way, because
                        // each lookup needs its own name.
                        final QName oldName = new QName(true);
                        oldName.initVars$();
                        oldName.varChangeBits$(QName.VOFF$name, -1, 8);
                        int oldCount = oldName.count$();
                        int oldOffset = QName.VOFF$name;
                        for (int index = 0; index < oldCount; index++) {
                            oldName.varChangeBits$(index, 0, 8);
                            if (index == oldOffset) {
                                oldName.set$name("old");
                            } else {
                                oldName.applyDefaults$(index);
                            }
                        }
                        oldName.complete$();
                        final String priceOld = e != null ? e.getAttributeValue(oldName) : "";
                        if ($product != null) $product.set$priceOld(priceOld);
                    }
                else if ("image".equals(name)) {
                        // image reads its value attribute the same way and stores the text
                        // unchanged.
                        final QName imageName = new QName(true);
                        imageName.initVars$();
                        imageName.varChangeBits$(QName.VOFF$name, -1, 8);
                        int count = imageName.count$();
                        int nameOffset = QName.VOFF$name;
                        for (int index = 0; index < count; index++) {
                            imageName.varChangeBits$(index, 0, 8);
                            if (index == nameOffset) {
                                imageName.set$name("value");
                            } else {
                                imageName.applyDefaults$(index);
                            }
                        }
                        imageName.complete$();
                        final String image = e != null ? e.getAttributeValue(imageName) : "";
                        if ($product != null) $product.set$image(image);
                    }
                else if ("description".equals(name)) {
                        // description reads its value attribute the same way; any other level-2
                        // element name is ignored.
                        final QName descriptionName = new QName(true);
                        descriptionName.initVars$();
                        descriptionName.varChangeBits$(QName.VOFF$name, -1, 8);
                        int count = descriptionName.count$();
                        int nameOffset = QName.VOFF$name;
                        for (int index = 0; index < count; index++) {
                            descriptionName.varChangeBits$(index, 0, 8);
                            if (index == nameOffset) {
                                descriptionName.set$name("value");
                            } else {
                                descriptionName.applyDefaults$(index);
                            }
                        }
                        descriptionName.complete$();
                        final String description = e != null ? e.getAttributeValue(descriptionName) : "";
                        if ($product != null) $product.set$description(description);
                    }
            }
    }

    /**
     * Builds on first use and then caches a map sized by PullParser.VCNT$() from the listed
     * offsets documentType, input, onEvent and ignoreWhiteSpace; the InputHandler switches read
     * it, with cases 1 to 4 following that order.
     */
    public static short[] GETMAP$javafx$data$pull$PullParser() {
        if (MAP$javafx$data$pull$PullParser == null) {
            return MAP$javafx$data$pull$PullParser = FXBase.makeInitMap$(PullParser.VCNT$(), new int[] {PullParser.VOFF$documentType,PullParser.VOFF$input,PullParser.VOFF$onEvent,PullParser.VOFF$ignoreWhiteSpace});
        }
        return MAP$javafx$data$pull$PullParser;
    }

    /**
     * Builds on first use and then caches a map sized by HttpRequest.VCNT$() from the five listed
     * offsets; the doit switches read it, with cases 1 to 5 following the order location,
     * onResponseCode, onResponseMessage, onInput, onException.
     */
    public static short[] GETMAP$javafx$io$http$HttpRequest() {
        if (MAP$javafx$io$http$HttpRequest == null) {
            return MAP$javafx$io$http$HttpRequest = FXBase.makeInitMap$(HttpRequest.VCNT$(), new int[] {HttpRequest.VOFF$location,HttpRequest.VOFF$onResponseCode,HttpRequest.VOFF$onResponseMessage,HttpRequest.VOFF$onInput,HttpRequest.VOFF$onException});
        }
        return MAP$javafx$io$http$HttpRequest;
    }

}
