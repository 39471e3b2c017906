/*
 * Checks LicenseParser end to end. With storeId 3 and langName LV it requests one URL built from
 * urlDatasource, then hands the message value of a license-agreement document to dataReceived.
 */
package stools.loyaltyclub;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import stools.TestServer;

class LicenseParserTest {

    @Test
    void handsTheLicenseTextToDataReceived() throws Exception {
        try (TestServer server = new TestServer(200,
                "<license-agreement><message value=\"Points for every purchase.\"/></license-agreement>")) {
            TestServer.Received<String> received = new TestServer.Received<>();
            LicenseParser parser = new LicenseParser();
            parser.set$urlDatasource(server.url("/service"));
            parser.set$storeId(3);
            parser.set$langName("LV");
            parser.set$dataReceived(received);
            parser.parse();

            // The requesttype, storeid and langcode segments follow the base path, and LV is
            // lowered to lv.
            assertEquals(List.of("/service/requesttype/licenseAgreement/storeid/3/langcode/lv"), server.paths);
            assertEquals(List.of("Points for every purchase."), received.values);
        }
    }
}
