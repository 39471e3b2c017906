/*
 * Runs five stools parsers in turn against a service base URL taken from the first argument, and
 * attaches printing callbacks to each. The product and gift parsers get a full document URL made
 * by adding a file name to that base. The loyalty-club parsers get the base URL itself, plus a
 * store id, a language and, for registration, a phone number. Results and errors go to standard
 * output through callbacks built by print and printAll.
 */
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.sequence.Sequence;

import stools.data.GiftParser;
import stools.data.ProductParser;
import stools.datatype.Gift;
import stools.datatype.Product;
import stools.datatype.Store;
import stools.loyaltyclub.LicenseParser;
import stools.loyaltyclub.StoreListParser;
import stools.loyaltyclub.SubscriberRegistrationParser;

/** Runs every parser against the loyalty-club web service at the base URL given, as the client's screens do. */
public class Example {

    public static void main(String[] args) {
        // args[0] is required, so running with no arguments throws ArrayIndexOutOfBoundsException.
        // The value is joined directly to file names, so it must end with '/' for products.xml to
        // become a path segment.
        String service = args[0];

        ProductParser products = new ProductParser();
        products.set$location(service + "products.xml");
        products.set$dataReceived(Example.<Product>printAll("Product"));
        products.parse();

        GiftParser gift = new GiftParser();
        gift.set$location(service + "gift-1.xml");
        gift.set$dataReceived(print("Gift"));
        gift.parse();

        StoreListParser stores = new StoreListParser();
        stores.set$urlDatasource(service);
        stores.set$dataReceived(Example.<Store>printAll("Store"));
        stores.set$error(print("Store list error"));
        stores.parse();

        LicenseParser license = new LicenseParser();
        license.set$urlDatasource(service);
        license.set$storeId(1);
        license.set$langName("EN");
        license.set$dataReceived(print("License"));
        license.set$error(print("License error"));
        license.parse();

        SubscriberRegistrationParser registration = new SubscriberRegistrationParser();
        registration.set$urlDatasource(service);
        registration.set$storeId(1);
        registration.set$phone("+37120000000");
        registration.set$langName("EN");
        registration.set$registred(print("Registration"));
        registration.set$error(print("Registration error"));
        registration.parse();
        registration.parse();
    }

    /**
     * Builds a callback that prints ">>> ", the label and the value by string concatenation, so a
     * null value prints as "null". It returns null because Function1 needs a Void result.
     */
    static <T> Function1<Void, T> print(final String label) {
        return new Function1<Void, T>() {
            @Override
            public Void invoke(T value) {
                System.out.println(">>> " + label + ": " + value);
                return null;
            }
        };
    }

    /**
     * Prints each element in index order as its own block: the label, a newline, then the element.
     * An empty sequence prints nothing.
     */
    static <T> Function1<Void, Sequence<? extends T>> printAll(final String label) {
        return new Function1<Void, Sequence<? extends T>>() {
            @Override
            public Void invoke(Sequence<? extends T> values) {
                for (int i = 0; i < values.size(); i++) {
                    System.out.println(">>> " + label + ":\n" + values.get(i));
                }
                return null;
            }
        };
    }
}
