/*
 * Runs StoreListParser, LicenseParser and SubscriberRegistrationParser in turn against one served
 * document, and records every callback call as "name: value" in calls. The tests cover an error
 * document, an unknown root, a document that is not well formed, an HTTP 500 reply and a closed
 * port, plus the URL paths built from empty values. JUnit makes a fresh instance for each test, so
 * calls starts empty every time.
 */
package stools.loyaltyclub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.javafx.functions.Function1;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import stools.TestServer;

/** The rules and error paths that the store list, license and registration jobs rest on. */
class ErrorPathsTest {
    private final List<String> calls = new ArrayList<String>();

    /**
     * Builds a Function1 by overriding invoke, so the null owner of the no-argument constructor is
     * never used. The value is joined by string concatenation, so a null value would show as
     * "null".
     */
    private <T> Function1<Void, T> record(final String name) {
        return new Function1<Void, T>() {
            @Override
            public Void invoke(T value) {
                calls.add(name + ": " + value);
                return null;
            }
        };
    }

    private void parseAll(String urlDatasource) {
        StoreListParser stores = new StoreListParser();
        stores.set$urlDatasource(urlDatasource);
        stores.set$dataReceived(record("stores"));
        stores.set$error(record("stores error"));
        stores.parse();
        LicenseParser license = new LicenseParser();
        license.set$urlDatasource(urlDatasource);
        // storeId 0 and the empty strings are the values that the path test expects to be left out
        // of the URL.
        license.set$storeId(0);
        license.set$langName("");
        license.set$dataReceived(record("license"));
        license.set$error(record("license error"));
        license.parse();
        SubscriberRegistrationParser registration = new SubscriberRegistrationParser();
        registration.set$urlDatasource(urlDatasource);
        registration.set$storeId(0);
        registration.set$phone("");
        registration.set$langName("");
        registration.set$registred(record("registration"));
        registration.set$error(record("registration error"));
        registration.parse();
    }

    @Test
    void anErrorDocumentGoesToTheErrorCallbackWithItsMessage() throws Exception {
        try (TestServer server = new TestServer(200, "<error><message value=\"Service closed\"/></error>")) {
            parseAll(server.url("/"));
        }
        // Each parser hands the message's value attribute to its own error callback, in the order
        // the parsers run.
        assertEquals(List.of("stores error: Service closed", "license error: Service closed",
                "registration error: Service closed"), calls);
    }

    @Test
    void anUnknownRootGivesAnEmptyErrorAndNoData() throws Exception {
        try (TestServer server = new TestServer(200, "<stores-list><store><id value=\"1\"/></store></stores-list>")) {
            parseAll(server.url("/"));
        }
        // The document has no error element and no message, so each error callback gets the empty
        // string and no data callback runs.
        assertEquals(List.of("stores error: ", "license error: ", "registration error: "), calls);
    }

    @Test
    void emptyValuesLeaveTheirSegmentsOutAndATrailingSlashIsNotDoubled() throws Exception {
        try (TestServer server = new TestServer(200, "<error/>")) {
            parseAll(server.url("/"));
            // The base URL ends in a slash, yet each path has a single slash before requesttype.
            // storeid 0, the empty phone and the empty langName add no segment.
            assertEquals(List.of("/requesttype/storeList", "/requesttype/licenseAgreement",
                    "/requesttype/subscriberRegistration"), server.paths);
        }
    }

    private List<String> callbacksCalled() {
        // Keeps only the callback name before the first ": ", for tests whose message text is not
        // fixed.
        return calls.stream().map(call -> call.substring(0, call.indexOf(": "))).toList();
    }

    @Test
    void aDocumentThatIsNotWellFormedGoesToTheErrorCallback() throws Exception {
        try (TestServer server = new TestServer(200, "<stores><store>")) {
            parseAll(server.url("/"));
        }
        assertEquals(List.of("stores error", "license error", "registration error"), callbacksCalled());
    }

    @Test
    void anHttpErrorOrNoServerGoesToOnExceptionAndTheErrorCallback() throws Exception {
        String nobodyListens;
        // The server is closed at once, so its URL points at a loopback port that was just
        // released.
        try (TestServer gone = new TestServer(200, "")) {
            nobodyListens = gone.url("/");
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is captured because onException reports by printing. It is restored in
        // finally even if a parser throws.
        System.setOut(new PrintStream(printed, true));
        try (TestServer server = new TestServer(500, "<stores/>")) {
            parseAll(server.url("/"));
            parseAll(nobodyListens);
        } finally {
            System.setOut(out);
        }
        assertEquals(List.of("stores error", "license error", "registration error",
                "stores error", "license error", "registration error"), callbacksCalled());
        // Index 3 is the first callback of the second round, the store list against the closed
        // port, and it carries the exception's message.
        assertEquals("stores error: Connection refused", calls.get(3));
        String log = printed.toString();
        // Split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of matches. Three matches means one line per parser, and the log is shown if the
        // check fails.
        assertEquals(3, log.split("onException - exception: class java.io.IOException", -1).length - 1, log);
        assertEquals(3, log.split("onException - exception: class java.net.ConnectException", -1).length - 1, log);
    }
}
