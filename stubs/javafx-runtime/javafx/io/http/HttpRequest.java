/* Stand-in for the JavaFX 1.x runtime: an HTTP GET request over java.net.URL. start() is
 * synchronous: every callback has run when it returns. */
package javafx.io.http;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpRequest extends FXBase implements FXObject {
    public static int VOFF$location = 0;
    public static int VOFF$onResponseCode = 1;
    public static int VOFF$onResponseMessage = 2;
    public static int VOFF$onInput = 3;
    public static int VOFF$onException = 4;
    private final short[] VFLG$ = new short[5];
    public String $location = "";
    public Function1<Void, ? super Integer> $onResponseCode;
    public Function1<Void, ? super String> $onResponseMessage;
    public Function1<Void, ? super InputStream> $onInput;
    public Function1<Void, ? super Exception> $onException;

    public static int VCNT$() {
        return 5;
    }

    public int count$() {
        return 5;
    }

    public String set$location(String value) {
        return $location = value;
    }

    public Function1<Void, ? super Integer> set$onResponseCode(Function1<Void, ? super Integer> value) {
        return $onResponseCode = value;
    }

    public Function1<Void, ? super String> set$onResponseMessage(Function1<Void, ? super String> value) {
        return $onResponseMessage = value;
    }

    public Function1<Void, ? super InputStream> set$onInput(Function1<Void, ? super InputStream> value) {
        return $onInput = value;
    }

    public Function1<Void, ? super Exception> set$onException(Function1<Void, ? super Exception> value) {
        return $onException = value;
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        if (varNum >= 0 && varNum < VFLG$.length) {
            return VFLG$[varNum] = (short) ((VFLG$[varNum] & ~clearBits) | setBits);
        }
        return super.varChangeBits$(varNum, clearBits, setBits);
    }

    public HttpRequest(boolean dummy) {
        super(dummy);
    }

    // Opens location; an error status, like any other failure, goes to onException
    public void start() {
        // Here the request runs on the calling thread. The JavaFX HttpRequest runs it in the
        // background and calls back later. This stub also always sends GET, ignoring any method
        // setting, and has no onStarted or onDone callbacks.
        try {
            URLConnection connection = new URL($location).openConnection();
            if (connection instanceof HttpURLConnection) {
                HttpURLConnection http = (HttpURLConnection) connection;
                int code = http.getResponseCode();
                if ($onResponseCode != null) {
                    $onResponseCode.invoke(code);
                }
                if ($onResponseMessage != null) {
                    $onResponseMessage.invoke(http.getResponseMessage());
                }
            }
            InputStream input = connection.getInputStream();
            if ($onInput != null) {
                $onInput.invoke(input);
            } else {
                input.close();
            }
        } catch (Exception e) {
            if ($onException != null) {
                $onException.invoke(e);
            }
        }
    }
}
