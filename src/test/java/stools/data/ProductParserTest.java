/*
 * Tests ProductParser. TestServer feeds it a products document, and it must call dataReceived once
 * per parse with a Sequence of Product. One test checks both products and each of their fields
 * through Product's toString. The other reuses one parser over three documents to check that
 * products from an earlier parse do not carry into the next.
 */
package stools.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.javafx.runtime.sequence.Sequence;

import java.util.List;

import org.junit.jupiter.api.Test;

import stools.TestServer;
import stools.datatype.Product;

class ProductParserTest {

    @Test
    void handsEachProductWithAllItsFieldsToDataReceived() throws Exception {
        // price carries two attributes, new and old, while the other elements use value.
        String document = "<products>"
                + "<product><id value=\"1\"/><title value=\"Milk\"/><price new=\"0.99\" old=\"1.29\"/>"
                + "<image value=\"milk.png\"/><description value=\"Fresh milk\"/></product>"
                + "<product><id value=\"2\"/><title value=\"Bread\"/><price new=\"1.50\" old=\"1.80\"/>"
                + "<image value=\"bread.png\"/><description value=\"Rye bread\"/></product>"
                + "</products>";
        try (TestServer server = new TestServer(200, document)) {
            TestServer.Received<Sequence<? extends Product>> received = new TestServer.Received<>();
            ProductParser parser = new ProductParser();
            parser.set$location(server.url("/products.xml"));
            parser.set$dataReceived(received);
            parser.parse();

            // All products of a document arrive in one call, not in one call per product.
            assertEquals(1, received.values.size());
            Sequence<? extends Product> products = received.values.get(0);
            assertEquals(2, products.size());
            // toString prints one field per line as label: text. Prices keep their text, so 1.50
            // stays 1.50 and is not shortened to 1.5.
            assertEquals("id: 1\ntitle: Milk\nprice new: 0.99\nprice old: 1.29\nimage: milk.png\ndescription: Fresh milk",
                    products.get(0).toString());
            assertEquals("id: 2\ntitle: Bread\nprice new: 1.50\nprice old: 1.80\nimage: bread.png\ndescription: Rye bread",
                    products.get(1).toString());
        }
    }

    @Test
    void aParserParsedAgainHandsOnlyTheNewDocumentsProducts() throws Exception {
        try (TestServer products = new TestServer(200, "<products><product><id value=\"1\"/></product></products>");
                TestServer error = new TestServer(200, "<error/>")) {
            TestServer.Received<Sequence<? extends Product>> received = new TestServer.Received<>();
            ProductParser parser = new ProductParser();
            parser.set$dataReceived(received);
            // The middle document has another root, so it must give an empty sequence rather than
            // the product from the parse before.
            for (TestServer server : List.of(products, error, products)) {
                parser.set$location(server.url("/products.xml"));
                parser.parse();
            }

            // Expected sizes 1, 0, 1 mean one sequence per parse, with 0 items for the error
            // document.
            assertEquals(List.of(1, 0, 1), received.values.stream().map(Sequence::size).toList());
        }
    }
}
