/*
 * Checks that StoreRecord holds a Store and a Sequence of Gift. Both are set through the generic
 * set$ with the VOFF$ offsets and read back through the typed accessors.
 */
package stools.datatype;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import org.junit.jupiter.api.Test;

class StoreRecordTest {

    @Test
    void holdsAStoreAndItsGifts() {
        Store store = new Store();
        Gift first = new Gift();
        Gift second = new Gift();
        // Each insert result feeds the next call, so the empty Gift sequence grows into first,
        // then second.
        Sequence<Gift> gifts = Sequences.insert(Sequences.insert(TypeInfo.<Gift>getTypeInfo().emptySequence, first), second);

        StoreRecord record = new StoreRecord();
        record.set$(StoreRecord.VOFF$store, store);
        record.set$(StoreRecord.VOFF$gifts, gifts);

        // assertSame checks that the very objects come back, not equal copies.
        assertSame(store, record.get$store());
        assertEquals(2, record.get$gifts().size());
        // size$gifts and elem$gifts must agree with the sequence that get$gifts returns.
        assertEquals(2, record.size$gifts());
        assertSame(first, record.elem$gifts(0));
        assertSame(second, record.elem$gifts(1));
        assertSame(second, record.get$gifts().get(1));
    }
}
