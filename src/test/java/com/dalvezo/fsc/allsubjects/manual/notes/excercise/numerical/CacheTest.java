/*
 * Tests Cache's fetching against a local HttpServer, and AdMob's text helpers. The server counts
 * requests and echoes the method, the User-Agent and the count, so each body shows whether Cache
 * served a stored copy or made a new request. Setting status lets a test make requests fail
 * without stopping the server.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads.AdMob;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads.Cache;
import com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Ads.PopUpTask;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    private final AtomicInteger status = new AtomicInteger(200);
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private String url;
    private final Context context = RuntimeEnvironment.getApplication();
    private final Cache cache = new Cache();

    @Before
    public void setUp() throws Exception {
        // Answers with its status and a body that names the method, the user agent and the count.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("User-Agent")
                    + " " + requests.incrementAndGet()).getBytes();
            exchange.sendResponseHeaders(status.get(), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/page";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void getXmlFromUrl2KeepsOneCopyAndFallsBackToIt() {
        String first = "POST " + PopUpTask.Agent + " 1";
        // The first call fetches by POST and stores the body. The second, inside a window of 30,
        // returns the stored copy without a request, so the count stays 1.
        assertEquals(first, cache.getXmlFromUrl2(url, context, 30));
        assertEquals(first, cache.getXmlFromUrl2(url, context, 30));
        assertEquals(1, requests.get());

        // A negative window puts every stored copy out of date.
        String second = "POST " + PopUpTask.Agent + " 2";
        assertEquals(second, cache.getXmlFromUrl2(url, context, -1));
        // With status 500 the request is still made, so the count reaches 3, but its body is not
        // kept and the stored second copy is returned.
        status.set(500);
        assertEquals(second, cache.getXmlFromUrl2(url, context, -1));
        assertEquals(3, requests.get());

        // Once the server is gone, the stored copy still answers, while a URL that was never
        // stored gives null.
        server.stop(0);
        assertEquals(second, cache.getXmlFromUrl2(url, context, -1));
        assertNull(cache.getXmlFromUrl2(url + "/never-stored", context, 30));
    }

    @Test
    public void getPageSendsTheAgent() {
        // getPage fetches by GET and sends PopUpTask.Agent as the User-Agent.
        assertEquals("GET " + PopUpTask.Agent + " 1", cache.getPage(url));
    }

    @Test
    public void base64TextRoundTrips() {
        AdMob adMob = new AdMob();
        // getE and gets round-trip non-ASCII text; input that is not valid Base64 gives null.
        assertEquals("Chapter 1: Exercise 1.1 ✓", adMob.gets(adMob.getE("Chapter 1: Exercise 1.1 ✓")));
        assertNull(adMob.gets("not base64!"));
    }
}
