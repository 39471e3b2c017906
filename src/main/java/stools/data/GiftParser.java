/*
 * Fetches an XML document over HTTP from location, pull-parses it into one Gift and hands that
 * Gift to dataReceived. parse() clears the per-run fields and then starts a local RequestHandler.
 * RequestHandler builds an HttpRequest whose four callbacks come back to its invoke$ by number.
 * The input callback runs an InputHandler, which drives a PullParser over the response stream and
 * sends every event to eventHandler, and eventHandler fills the shared gift field. The location
 * and dataReceived vars each keep a VFLG$ flag word that their setter, invalidate method and
 * varChangeBits$ rewrite, while get$, set$ and invalidate$ dispatch by the VOFF$ offsets.
 */
package stools.data;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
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

import stools.datatype.Gift;

/** Gift parser.
 */

@Public
public class GiftParser extends FXBase implements FXObject {
    /**
     * Four slots, offsets 0 to 3. get$ and varChangeBits$ handle all four, set$ and invalidate$
     * only the first two, and any other offset goes to FXBase.
     */
    private static int VCNT$ = 4;
    public static int VOFF$location = 0;
    public static int VOFF$dataReceived = 1;
    public static final int VOFF$GiftParser$parser = 2;
    public static final int VOFF$GiftParser$gift = 3;
    /**
     * Each VFLG$ short holds the state bits of the var at the matching VOFF$ offset. The setters
     * and invalidate methods read and rewrite its low three bits, and varChangeBits$ edits it
     * through clear and set masks.
     */
    public short VFLG$location = 1;
    public short VFLG$dataReceived = 1;
    public short VFLG$GiftParser$parser = 25;
    public short VFLG$GiftParser$gift = 25;
    /**
     * location is the address given to the HttpRequest. dataReceived receives the gift field after
     * parsing, which is null when the root element was not "gift".
     */
    @PublicInitable @ScriptPrivate @SourceName("location") public String $location = "";
    @PublicInitable @ScriptPrivate @SourceName("dataReceived") public Function1<Void, ? super Gift> $dataReceived;
    /**
     * Both fields are written only during parse() and its callbacks: parser holds the PullParser
     * of the latest run, and gift holds the Gift being filled.
     */
    @ScriptPrivate @SourceName("parser") public PullParser $GiftParser$parser = null;
    @ScriptPrivate @SourceName("gift") public Gift $GiftParser$gift = null;
    /**
     * errorMode stops level-1 elements from being copied once the root is not "gift".
     * incorrectSyntax is also set when the root is neither "gift" nor "error". parse() clears both
     * before each run.
     */
    @ScriptPrivate @SourceName("errorMode") private boolean $errorMode = false;
    @ScriptPrivate @SourceName("incorrectSyntax") private boolean $incorrectSyntax = false;
    /**
     * Static caches shared by all instances, filled on first use by the GETMAP$ methods at the end
     * of the class.
     */
    static short[] MAP$javafx$data$pull$PullParser;
    static short[] MAP$javafx$io$http$HttpRequest;

    public static int VCNT$() {
        return VCNT$;
    }

    public int count$() {
        return VCNT$;
    }

    public String get$location()           { return $location; }
    /**
     * flags$ is read before bits 8 and 16 are ORed in, so the first call always takes the change
     * path because bit 16 is still clear. After that, the change path runs only when Checks.equals
     * reports a different value.
     */
    public String set$location(String value) {
        // When bit 0x200 is set in the flag word, restrictSet$ is called before anything is
        // changed.
        if ((VFLG$location & 0x200) != 0)
            restrictSet$(VFLG$location);
        String oldValue$ = $location;
        int flags$ = VFLG$location;
        VFLG$location |= 24;
        if (!(Checks.equals(oldValue$, value)) || (flags$ & 16) == 0) {
            // The two invalidate calls bracket the assignment, phase 97 before it and 94 after it.
            // onReplace$location runs last and receives both the old and the new value.
            invalidate$location(97);
            this.$location = value;
            invalidate$location(94);
            onReplace$location(oldValue$, value);
        }
        // Resets the low three bits to 1, their starting value, so the next setter call passes the
        // phase test in invalidate$location again.
        VFLG$location = (short)((VFLG$location & ~7) | 1)
        ;
        return this.$location;
    }
    public void invalidate$location(int phase$) {
        // Worked example: with low bits 1, phase 97 passes (1 & 97 = 1) and sets them to 97 >> 4 =
        // 6. Phase 94 then passes (6 & 94 = 6) and sets them to 5. A phase that lacks any current
        // low bit is dropped and nobody is notified.
        final int $flags = (VFLG$location & 7);
        boolean goodPhase$ = (($flags & phase$) == $flags);
        if (goodPhase$) {
            VFLG$location = (short)((VFLG$location & ~7) | (phase$ >> 4));
            // Clearing bits 0x02 and 0x20 turns 97 into 65 and 94 into 92 before dependents see
            // the phase.
            phase$ &= ~0x22
            ;
            notifyDependents$(VOFF$location, phase$);
        }
    }
    /**
     * Empty hook that the setter calls only on the change path.
     */
    public void onReplace$location(String oldLocation$, String newLocation$) {
    }

    public Function1<Void, ? super Gift> get$dataReceived()           { return $dataReceived; }
    /**
     * Follows the same steps as set$location, but compares by reference, so an equal but distinct
     * function object still counts as a change.
     */
    public Function1<Void, ? super Gift> set$dataReceived(Function1<Void, ? super Gift> value) {
        if ((VFLG$dataReceived & 0x200) != 0)
            restrictSet$(VFLG$dataReceived);
        Function1<Void, ? super Gift> oldValue$ = $dataReceived;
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
    public void onReplace$dataReceived(Function1<Void, ? super Gift> oldDataReceived$, Function1<Void, ? super Gift> newDataReceived$) {
    }

    /**
     * parser and gift have no getters, so they are returned straight from their fields.
     */
    @Override
    public Object get$(final int varNum$) {
        switch (varNum$) {
            case 0: 
            return get$location();
            case 1: 
            return get$dataReceived();
            case VOFF$GiftParser$parser: 
            return $GiftParser$parser;
            case VOFF$GiftParser$gift: 
            return $GiftParser$gift;
        }
        return super.get$(varNum$);
    }

    /**
     * Only offsets 0 and 1 are settable here. Any other offset, including parser and gift, is
     * passed to FXBase.
     */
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

    /**
     * Offsets 0 and 1 route to their own invalidate methods, which use only the phase. The range
     * and length arguments are passed on only to FXBase.
     */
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

    /**
     * Returns the new flag word after clearing the clear bits and then setting the set bits. For
     * example, clear -1 with set 8 leaves exactly 8.
     */
    @Override
    public int varChangeBits$(final int varNum$, final int clear$, final int set$) {
        switch (varNum$) {
            case 0: 
            return VFLG$location = (short)((VFLG$location & ~clear$) | set$);
            case 1: 
            return VFLG$dataReceived = (short)((VFLG$dataReceived & ~clear$) | set$);
            case VOFF$GiftParser$parser: 
            return VFLG$GiftParser$parser = (short)((VFLG$GiftParser$parser & ~clear$) | set$);
            case VOFF$GiftParser$gift: 
            return VFLG$GiftParser$gift = (short)((VFLG$GiftParser$gift & ~clear$) | set$);
        }
        return super.varChangeBits$(varNum$, clear$, set$);
    }

    /**
     * The boolean constructor only calls FXBase. Code that uses it, like the HttpRequest and
     * PullParser setup below, runs initVars$, the slot loop and complete$ itself.
     */
    public GiftParser() {

        this(false);

        initialize$(true);
    }

    public GiftParser(final boolean $dummy) {
        super($dummy);
    }

    /**
     * Returns nothing. The parsed Gift reaches callers only through dataReceived, called from the
     * request's input callback.
     */
    @Public
    public void parse() {
        // Every Function1 made in doit carries this handler and a number, and invoke$ switches on
        // that number.
        @com.sun.javafx.runtime.annotation.Package
        final class RequestHandler extends FXBase implements FXObject {
            private static int FCNT$ = 0;

            /**
             * Numbers 0 to 3 are onResponseCode, onResponseMessage, onInput and onException, in
             * the order doit registers them. Only onInput does more than print.
             */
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
                        // The response stream is parsed inside this callback, and InputHandler
                        // closes it when done.
                        InputStream is = (InputStream) arg1$;
                        new InputHandler(this, is).doit();
                        break;
                    }
                    case 3: {
                        Exception ex = (Exception) arg1$;
                        Builtins.println(String.format("onException - exception: %s %s", ex != null ? ex.getClass() : null, ex != null ? ex.getMessage() : ""));
                        break;
                    }
                    default:
                        return super.invoke$(number$, arg1$, arg2$, args$);
                }
                return null;
            }

            /**
             * Reports the four callback numbers that invoke$ handles.
             */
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

            @ScriptPrivate
            public void doit() {
                FX.println(String.format("Parsing gift.\nSource: %s", GiftParser.this.get$location()));
                // The request is built in fixed steps: the literal-set slots are marked, every
                // slot is walked with the init map, complete$ is called, and only then start().
                final HttpRequest request = new HttpRequest(true);
                request.initVars$();
                // Clear -1 with set 8 gives each of the five vars this request sets a flag word of
                // exactly 8 before the loop.
                request.varChangeBits$(HttpRequest.VOFF$location, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onResponseCode, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onResponseMessage, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onInput, -1, 8);
                request.varChangeBits$(HttpRequest.VOFF$onException, -1, 8);
                int count = request.count$();
                final short[] map = GiftParser.GETMAP$javafx$io$http$HttpRequest();
                // Cases 1 to 5 follow the order of the offsets listed in
                // GETMAP$javafx$io$http$HttpRequest. Every other slot takes the HttpRequest
                // default.
                for (int index = 0; index < count; index++) {
                    request.varChangeBits$(index, 0, 8);
                    switch(map[index]) {
                        case 1: 
                            request.set$location(GiftParser.this.get$location());
                            break;
                        case 2: 
                            // FCNT$ is 0, so the four callbacks carry numbers 0 to 3, which
                            // invoke$ maps back.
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
                // complete$ must come after the slot loop. start() is then called on the finished
                // request.
                request.complete$();
                request.start();
            }

            /**
             * Parses the gift XML from the input stream and passes the result to dataReceived.
             */
            @com.sun.javafx.runtime.annotation.Package
            final class InputHandler extends FXBase implements FXObject {
                /**
                 * stream is the response body this handler parses and then closes in doit.
                 */
                private static int FCNT$ = 0;
                final InputStream stream;
                final RequestHandler handler;

                /**
                 * Number 0 is the parser's onEvent callback. Each pull event is handed to the
                 * outer eventHandler, which fills gift.
                 */
                @Override
                public Object invoke$(int opNum, Object arg0, Object arg1, Object[] arg2) {
                    switch (opNum) {
                        case 0:
                            {
                                Event event = (Event) arg0;
                                GiftParser.this.eventHandler(event);
                                return null;
                            }
                        default:
                            return super.invoke$(opNum, arg0, arg1, arg2);
                    }
                }

                public static int FCNT$() {
                    return 1;
                }

                /**
                 * Stores the fields through the boolean constructor, then calls
                 * initialize$(false), the same two steps RequestHandler uses.
                 */
                public InputHandler(RequestHandler handler, InputStream stream) {
                    this(handler, false, stream);
                    initialize$(false);
                }

                public InputHandler(RequestHandler handler, boolean $dummy, InputStream stream) {
                    super($dummy);
                    this.handler = handler;
                    this.stream = stream;
                }

                @ScriptPrivate
                public void doit() {
                    // Any Throwable in the inner try is printed and ends the run. This covers a
                    // parse failure, a number-format failure in eventHandler, and an exception
                    // thrown by dataReceived itself. dataReceived is not reached when the failure
                    // comes earlier.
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
                            short[] map = GiftParser.GETMAP$javafx$data$pull$PullParser();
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
                            // Events reach eventHandler through onEvent while parse() runs on the
                            // stored parser. gift is handed on only after that call returns.
                            GiftParser.this.$GiftParser$parser = parser;
                            FX.println("Start parsing...");
                            if (GiftParser.this.$GiftParser$parser != null) {
                                GiftParser.this.$GiftParser$parser.parse();
                            }
                            FX.println("Product parsing completed.");
                            // A null callback is skipped. Otherwise it receives gift even when
                            // null, for example after an "error" root or any root other than
                            // "gift".
                            if (GiftParser.this.get$dataReceived() != null) {
                                GiftParser.this.get$dataReceived().invoke(GiftParser.this.$GiftParser$gift);
                            }
                        } catch (Throwable e) {
                            Builtins.println(String.format("onInput handler error: %s", e));
                            return;
                        } finally {
                            FX.println("Closing input stream...");
                            // Runs on every exit from the inner try, including the early return in
                            // the catch, so the stream is closed either way.
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    } catch (Throwable undeclared) {
                        // Only a failure from the finally block, such as close throwing, reaches
                        // here. It is rethrown unchecked through rethrow$.
                        throw rethrow$(undeclared);
                    }
                }

                // Rethrows a checked exception without declaring it
                private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
        }
        // Clearing these before the request keeps an earlier run's Gift and flags out of this one,
        // since eventHandler only adds to them.
        $GiftParser$gift = null;
        $errorMode = false;
        $incorrectSyntax = false;
        new RequestHandler().doit();
    }

    /** Event handler (XML document).
     *
     *
     * @param e Event
     */
    @ScriptPrivate
    public void eventHandler(Event e) {
        // Only element starts are handled. End elements and every other event type return here.
        if ((e != null ? e.get$type() : 0) != PullParser.get$START_ELEMENT()) {
                return ;
            }
        final QName qualifiedName = e != null ? e.get$qname() : null;
        final String name = qualifiedName != null ? qualifiedName.get$name() : "";
        // Level 0 is the root element. "gift" creates the Gift to fill, "error" only sets
        // errorMode, and any other name sets both errorMode and incorrectSyntax.
        if ((e != null ? e.get$level() : 0) == 0) {
                if (!"gift".equals(name)) {
                        if ("error".equals(name)) $errorMode = true;
                        else {
                                $errorMode = true;
                                $incorrectSyntax = true;
                            }
                    }
                else $GiftParser$gift = new Gift();
            }
        else if ((e != null ? e.get$level() : 0) == 1 && !$errorMode) {
                // Builds a QName whose name is "value", with all other parts defaulted, to read
                // each child's value attribute.
                final QName valueName = new QName(true);
                valueName.initVars$();
                valueName.varChangeBits$(QName.VOFF$name, -1, 8);
                int count = valueName.count$();
                int nameOffset = QName.VOFF$name;
                for (int index = 0; index < count; index++) {
                    valueName.varChangeBits$(index, 0, 8);
                    if (index == nameOffset) {
                        valueName.set$name("value");
                    } else {
                        valueName.applyDefaults$(index);
                    }
                }
                valueName.complete$();
                final String value = e != null ? e.getAttributeValue(valueName) : "";
                // Worked example: a level-1 element named id with value attribute "42" calls
                // set$id(42). id uses Integer.parseInt, storeId uses Long.parseLong, and special
                // uses Boolean.parseBoolean, so any text other than "true" (in any case) gives
                // false. Unlisted names are ignored, and a later element of the same name
                // overwrites the earlier one.
                if ("id".equals(name)) $GiftParser$gift.set$id(Integer.parseInt(value));
                else if ("logo".equals(name)) $GiftParser$gift.set$logo(value);
                else if ("image".equals(name)) $GiftParser$gift.set$image(value);
                else if ("value".equals(name)) $GiftParser$gift.set$value(value);
                else if ("type".equals(name)) $GiftParser$gift.set$type(value);
                else if ("special".equals(name)) $GiftParser$gift.set$special(Boolean.parseBoolean(value));
                else if ("description".equals(name)) $GiftParser$gift.set$description(value);
                else if ("storeId".equals(name)) $GiftParser$gift.set$storeId(Long.parseLong(value));
                else if ("storeName".equals(name)) $GiftParser$gift.set$storeName(value);
            }
    }

    /**
     * Built on first call and then reused from the static field. The order of the four offsets
     * listed here fixes case numbers 1 to 4 in InputHandler.doit.
     */
    public static short[] GETMAP$javafx$data$pull$PullParser() {
        if (MAP$javafx$data$pull$PullParser == null) {
            return MAP$javafx$data$pull$PullParser = FXBase.makeInitMap$(PullParser.VCNT$(), new int[] {PullParser.VOFF$documentType,PullParser.VOFF$input,PullParser.VOFF$onEvent,PullParser.VOFF$ignoreWhiteSpace});
        }
        return MAP$javafx$data$pull$PullParser;
    }

    /**
     * Same lazy cache for HttpRequest. The order of the five offsets fixes case numbers 1 to 5 in
     * RequestHandler.doit.
     */
    public static short[] GETMAP$javafx$io$http$HttpRequest() {
        if (MAP$javafx$io$http$HttpRequest == null) {
            return MAP$javafx$io$http$HttpRequest = FXBase.makeInitMap$(HttpRequest.VCNT$(), new int[] {HttpRequest.VOFF$location,HttpRequest.VOFF$onResponseCode,HttpRequest.VOFF$onResponseMessage,HttpRequest.VOFF$onInput,HttpRequest.VOFF$onException});
        }
        return MAP$javafx$io$http$HttpRequest;
    }

}
