/*
 * Checks StoreListParser against a two-store document. It checks the request path, a single
 * dataReceived call, and each Store's id, name and logo in document order, read through Store's
 * toString.
 */
package stools.loyaltyclub;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.javafx.runtime.sequence.Sequence;

import java.util.List;

import org.junit.jupiter.api.Test;

import stools.TestServer;
import stools.datatype.Store;

class StoreListParserTest {

    @Test
    void handsTheStoresInOrderToDataReceived() throws Exception {
        try (TestServer server = new TestServer(200, "<stores>"
                + "<store><id value=\"1\"/><name value=\"Corner\"/><logo value=\"corner.png\"/></store>"
                + "<store><id value=\"2\"/><name value=\"Garden\"/><logo value=\"garden.png\"/></store></stores>")) {
            TestServer.Received<Sequence<? extends Store>> received = new TestServer.Received<>();
            StoreListParser parser = new StoreListParser();
            parser.set$urlDatasource(server.url("/service"));
            parser.set$dataReceived(received);
            parser.parse();

            // Only requesttype/storeList is appended, so no store id or language is part of this
            // request.
            assertEquals(List.of("/service/requesttype/storeList"), server.paths);
            assertEquals(1, received.values.size());
            Sequence<? extends Store> stores = received.values.get(0);
            assertEquals(2, stores.size());
            // toString labels the id as nid, wraps the fields in braces and ends each field with a
            // semicolon.
            assertEquals("Store: {nid: 1; name: Corner; logo: corner.png;}", stores.get(0).toString());
            assertEquals("Store: {nid: 2; name: Garden; logo: garden.png;}", stores.get(1).toString());
        }
    }
}
