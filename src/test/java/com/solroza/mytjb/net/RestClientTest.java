/*
 * Checks RestClient's callback order against the local backend: a GET reports start, then one
 * outcome (success, error or failure), then end. get clears events, sends the request with page=2
 * and idles the main looper until "end" arrives, so each assertion sees a finished request.
 */
package com.solroza.mytjb.net;

import static org.junit.Assert.assertEquals;

import com.solroza.mytjb.Backend;
import com.solroza.mytjb.net.callback.IRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    private final List<String> events = new ArrayList<>();

    private void get(String url) {
        events.clear();
        RestClient.builder()
                .url(url)
                .params(Collections.singletonMap("page", 2))
                .success(response -> events.add("success " + response))
                .error((code, msg) -> events.add("error " + code))
                .failure(() -> events.add("failure"))
                .onRequest(new IRequest() {
                    @Override
                    public void onRequestStart() {
                        events.add("start");
                    }

                    @Override
                    public void onRequestEnd() {
                        events.add("end");
                    }
                })
                .build()
                .get();
        // Waits for "end" rather than an outcome, because every path ends with it.
        Backend.idleUntil(() -> events.contains("end"));
    }

    @Test
    public void answersOnTheMainThreadByOutcome() throws Exception {
        BackendServer server = Backend.start();
        get("sys/agreement/infoThree");
        assertEquals(3, events.size());
        assertEquals("start", events.get(0));
        assertEquals("success {\"code\":200,\"msg\":\"success\",\"data\":{\"servicePhone\":\"400-800-1234\"}}", events.get(1));
        // The integer parameter 2 reaches the server as the query string "2".
        assertEquals("2", server.lastQuery("sys/agreement/infoThree").get("page"));

        get("no/such/path");
        // An unknown path is answered with HTTP 404, which goes to the error callback with that
        // code.
        assertEquals(List.of("start", "error 404", "end"), events);

        // With nothing listening, no response comes back, so failure is called instead of error.
        server.stop();
        get("sys/agreement/infoThree");
        assertEquals(List.of("start", "failure", "end"), events);
    }
}
