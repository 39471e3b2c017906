/*
 * Tests GiftParser against TestServer. Each test points the parser's location at a served
 * document, sets a Received callback as dataReceived, calls parse and checks what the callback
 * got. The tests cover every field of a full gift, a null gift for a document with another root,
 * and one parser reused across several documents.
 */
package stools.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import stools.TestServer;
import stools.datatype.Gift;

class GiftParserTest {

    /**
     * The server is closed before the caller checks received, so the checks rely on parse having
     * called dataReceived before it returned.
     */
    private static TestServer.Received<Gift> parse(String document) throws Exception {
        try (TestServer server = new TestServer(200, document)) {
            TestServer.Received<Gift> received = new TestServer.Received<>();
            GiftParser parser = new GiftParser();
            parser.set$location(server.url("/gift-7.xml"));
            parser.set$dataReceived(received);
            parser.parse();
            return received;
        }
    }

    @Test
    void handsTheGiftWithEveryVarOfTheDocumentToDataReceived() throws Exception {
        // Each child element carries its data in a value attribute. id and storeId hold numeric
        // text, and special holds boolean text.
        TestServer.Received<Gift> received = parse("<gift><id value=\"7\"/><logo value=\"shop.png\"/>"
                + "<image value=\"coffee.png\"/><value value=\"10%\"/><type value=\"discount\"/><special value=\"true\"/>"
                + "<description value=\"Coffee\"/><storeId value=\"3\"/><storeName value=\"Corner\"/></gift>");

        assertEquals(1, received.values.size());
        Gift gift = received.values.get(0);
        // The expected values show the conversions. id comes back as Integer 7, storeId as Long 3
        // and special as Boolean true, while value keeps its percent sign as plain text.
        assertEquals(Arrays.asList(7, "shop.png", "coffee.png", "10%", "discount", true, "Coffee", 3L, "Corner"),
                Arrays.asList(gift.get$id(), gift.get$logo(), gift.get$image(), gift.get$value(), gift.get$type(),
                        gift.get$special(), gift.get$description(), gift.get$storeId(), gift.get$storeName()));
    }

    @Test
    void aDocumentWithAnotherRootGivesNoGift() throws Exception {
        TestServer.Received<Gift> received = parse("<error><id value=\"7\"/></error>");

        // A wrong root still calls dataReceived once, with null rather than an empty Gift.
        assertEquals(1, received.values.size());
        assertNull(received.values.get(0));
    }

    @Test
    void aParserParsedAgainHandsOnlyTheNewDocumentsGift() throws Exception {
        try (TestServer gift = new TestServer(200, "<gift><id value=\"7\"/></gift>");
                TestServer error = new TestServer(200, "<error/>")) {
            TestServer.Received<Gift> received = new TestServer.Received<>();
            GiftParser parser = new GiftParser();
            parser.set$dataReceived(received);
            // The order gift, error, gift checks that the second parse does not keep the first
            // gift, and that the null from the second parse does not stop the third.
            for (TestServer server : List.of(gift, error, gift)) {
                parser.set$location(server.url("/gift-7.xml"));
                parser.parse();
            }

            // Null gifts map to null so the list can be compared. Expected [7, null, 7] means one
            // callback per parse.
            assertEquals(Arrays.asList(7, null, 7), received.values.stream().map(g -> g == null ? null : g.get$id()).toList());
        }
    }
}
