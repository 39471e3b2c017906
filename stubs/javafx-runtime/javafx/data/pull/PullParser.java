/* Stand-in for the JavaFX 1.x runtime: a pull parser that reads an XML document with the JDK's
 * StAX and reports each element start and end to onEvent. */
package javafx.data.pull;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class PullParser extends FXBase implements FXObject {
    public static int VOFF$documentType = 0;
    public static int VOFF$input = 1;
    public static int VOFF$onEvent = 2;
    public static int VOFF$ignoreWhiteSpace = 3;
    private final short[] VFLG$ = new short[4];
    public String $documentType = "xml";
    public InputStream $input;
    public Function1<Void, ? super Event> $onEvent;
    public boolean $ignoreWhiteSpace;

    public static int VCNT$() {
        return 4;
    }

    public int count$() {
        return 4;
    }

    public static String get$XML() {
        return "xml";
    }

    public static int get$START_ELEMENT() {
        return XMLStreamConstants.START_ELEMENT;
    }

    public static int get$END_ELEMENT() {
        return XMLStreamConstants.END_ELEMENT;
    }

    public String set$documentType(String value) {
        return $documentType = value;
    }

    public InputStream set$input(InputStream value) {
        return $input = value;
    }

    public Function1<Void, ? super Event> set$onEvent(Function1<Void, ? super Event> value) {
        return $onEvent = value;
    }

    // Only element starts and ends are reported, so white space is never seen
    public boolean set$ignoreWhiteSpace(boolean value) {
        return $ignoreWhiteSpace = value;
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        if (varNum >= 0 && varNum < VFLG$.length) {
            return VFLG$[varNum] = (short) ((VFLG$[varNum] & ~clearBits) | setBits);
        }
        return super.varChangeBits$(varNum, clearBits, setBits);
    }

    public PullParser(boolean dummy) {
        super(dummy);
    }

    public void parse() {
        try {
            // This stub always reads XML and ignores documentType, and it reports only element
            // starts and ends. The JavaFX PullParser also parses JSON when documentType is JSON,
            // and it reports text and document start and end events.
            XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader($input);
            int level = 0;
            while (reader.hasNext()) {
                int type = reader.next();
                if (type == XMLStreamConstants.START_ELEMENT) {
                    Map<String, String> attributes = new HashMap<String, String>();
                    for (int i = 0; i < reader.getAttributeCount(); i++) {
                        attributes.put(reader.getAttributeLocalName(i), reader.getAttributeValue(i));
                    }
                    fire(new Event(type, reader.getLocalName(), level++, attributes));
                } else if (type == XMLStreamConstants.END_ELEMENT) {
                    fire(new Event(type, reader.getLocalName(), --level, Map.of()));
                }
            }
            reader.close();
        } catch (XMLStreamException e) {
            throw new IllegalStateException("XML parse error: " + e.getMessage(), e);
        }
    }

    private void fire(Event event) {
        if ($onEvent != null) {
            $onEvent.invoke(event);
        }
    }
}
