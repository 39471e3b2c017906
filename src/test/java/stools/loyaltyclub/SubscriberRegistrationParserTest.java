/*
 * Checks SubscriberRegistrationParser. It checks the URL built from store id, phone and language,
 * and that the message of a registration document goes to the registred callback.
 */
package stools.loyaltyclub;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import stools.TestServer;

class SubscriberRegistrationParserTest {

    @Test
    void handsTheRegistrationMessageToRegistred() throws Exception {
        try (TestServer server = new TestServer(200,
                "<registration><message value=\"Phone +37120000000 is registered.\"/></registration>")) {
            TestServer.Received<String> received = new TestServer.Received<>();
            SubscriberRegistrationParser parser = new SubscriberRegistrationParser();
            // The base ends in a slash, and the expected path shows it is not doubled before
            // requesttype.
            parser.set$urlDatasource(server.url("/service/"));
            parser.set$storeId(2);
            parser.set$phone("+37120000000");
            parser.set$langName("EN");
            parser.set$registred(received);
            parser.parse();

            // The phone goes into the path as given, plus sign included, between the storeid and
            // langcode segments, and EN becomes en.
            assertEquals(List.of("/service/requesttype/subscriberRegistration/storeid/2/phone/+37120000000/langcode/en"),
                    server.paths);
            assertEquals(List.of("Phone +37120000000 is registered."), received.values);
        }
    }
}
