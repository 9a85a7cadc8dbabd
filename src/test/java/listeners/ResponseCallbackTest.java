/*
 * Pins how the listeners ResponseCallback routes its calls. A producer calls only onSuccess and
 * onError, yet implementations that override onResponse or onFailure instead must still receive
 * them. Four anonymous implementations cover each pairing of a success method with an error
 * method, and each logs the method that ran. The second test does the same for the generic
 * callbacks ResponseCallback, overriding onSuccess and onFailure and then calling onError.
 */
package listeners;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Producers call only onSuccess and onError: each way of writing a callback gets both results.
 */
public class ResponseCallbackTest {

    @Test
    public void producersReachEveryImplementerStyle() {
        final StringBuilder log = new StringBuilder();
        ResponseCallback[] callbacks = {
                new ResponseCallback() {
                    @Override public void onSuccess(Object r, String m) { log.append("onSuccess:" + r + "/" + m + " "); }
                    @Override public void onError(String e) { log.append("onError:" + e + " "); }
                },
                new ResponseCallback() {
                    // Overrides neither onSuccess nor onError, so the expected log shows the
                    // loop's onSuccess arriving at onResponse and its onError arriving at
                    // onFailure.
                    @Override public void onResponse(Object r, String m) { log.append("onResponse:" + r + "/" + m + " "); }
                    @Override public void onFailure(String e) { log.append("onFailure:" + e + " "); }
                },
                new ResponseCallback() {
                    @Override public void onSuccess(Object r, String m) { log.append("onSuccess:" + r + "/" + m + " "); }
                    @Override public void onFailure(String e) { log.append("onFailure:" + e + " "); }
                },
                new ResponseCallback() {
                    @Override public void onResponse(Object r, String m) { log.append("onResponse:" + r + "/" + m + " "); }
                    @Override public void onError(String e) { log.append("onError:" + e + " "); }
                },
        };
        // Every implementation gets the same two calls in the same order, so the log gains two
        // entries per callback.
        for (ResponseCallback callback : callbacks) {
            callback.onSuccess("body", "OK");
            callback.onError("timeout");
        }
        // Read the log in pairs, one pair per implementation in array order. The second pair, for
        // example, is "onResponse:body/OK onFailure:timeout", because those are the methods that
        // implementation overrides.
        assertEquals("onSuccess:body/OK onError:timeout onResponse:body/OK onFailure:timeout "
                + "onSuccess:body/OK onFailure:timeout onResponse:body/OK onError:timeout ", log.toString());
    }

    @Test
    public void pointsCallbackErrorReachesOnFailure() {
        final StringBuilder log = new StringBuilder();
        com.galnovo.umniah.callbacks.ResponseCallback<String> callback = new com.galnovo.umniah.callbacks.ResponseCallback<String>() {
            @Override public void onSuccess(String r, String m) { log.append(r); }
            @Override public void onFailure(String e) { log.append(e); }
        };
        callback.onSuccess("cities ", "OK");
        // onError is not overridden here, and the expected "cities refused" shows that it reaches
        // onFailure.
        callback.onError("refused");
        assertEquals("cities refused", log.toString());
    }
}
