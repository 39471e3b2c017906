/* Stand-in for the JavaFX 1.x runtime: one event of a PullParser, an element's start or end. */
package javafx.data.pull;

import java.util.Map;

import javafx.data.xml.QName;

public class Event {
    private final int type;
    private final QName qname;
    private final int level;
    private final Map<String, String> attributes;

    Event(int type, String localName, int level, Map<String, String> attributes) {
        this.type = type;
        this.qname = new QName(true);
        this.qname.set$name(localName);
        this.level = level;
        this.attributes = attributes;
    }

    public int get$type() {
        return type;
    }

    public QName get$qname() {
        return qname;
    }

    // The depth of the element, the root at 0
    public int get$level() {
        return level;
    }

    // The value of the attribute that the QName key names, or "" where there is none
    public String getAttributeValue(Object key) {
        String value = attributes.get(((QName) key).get$name());
        return value == null ? "" : value;
    }
}
