/*
 * Runs HttpClient against a local JDK HttpServer on a free port. The server records each request's
 * method, body and Authorization header, and the listener records each answer together with the
 * thread it arrived on. The path /refuse answers 400 with plain text, and every other path answers
 * 200 with a JSON body.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.ResultListener;
import host.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private final List<String> seen = new ArrayList<>();
    private final List<String> answers = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; send reads it back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each entry joins the method, the raw body and the Authorization header with spaces.
            seen.add(exchange.getRequestMethod() + " " + body + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            boolean refuse = exchange.getRequestURI().getPath().equals("/refuse");
            byte[] answer = (refuse ? "No such user" : "{\"StatusCode\":200}").getBytes(StandardCharsets.UTF_8);
            // The length is sent up front because the whole answer is already in memory.
            exchange.sendResponseHeaders(refuse ? 400 : 200, answer.length);
            // Closing the stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void send(String path) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // The space in "a b" checks how the form body is encoded.
        HttpClient.sendRequest(RuntimeEnvironment.getApplication(), url, Map.of("UserName", "a b"),
                Map.of("Authorization", "Bearer t1"), new ResultListener() {
                    @Override
                    public void onSuccess(String json) {
                        // The thread is recorded so the tests can compare it with the main
                        // looper's thread.
                        threads.add(Thread.currentThread());
                        answers.add("ok " + json);
                    }

                    @Override
                    public void onFailure(String err) {
                        threads.add(Thread.currentThread());
                        answers.add("failed " + err);
                    }
                });
        // The test fails unless an answer arrives within ten seconds.
        assertTrue(StartApp.waitFor(() -> !answers.isEmpty(), Duration.ofSeconds(10)));
    }

    @Test
    public void postsTheFormWithItsHeadersAndAnswersOnTheMainThread() {
        send("/token");
        // The form body comes out as UserName=a+b&, with the space turned into + and a trailing &,
        // and the header passes through unchanged.
        assertEquals(List.of("POST UserName=a+b& Bearer t1"), seen);
        // A 2xx body reaches onSuccess unchanged.
        assertEquals(List.of("ok {\"StatusCode\":200}"), answers);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void anHttpErrorHandsOnTheServersBody() {
        send("/refuse");
        // For a 400 that has a body, the server's own text reaches onFailure instead of an error
        // description.
        assertEquals(List.of("failed No such user"), answers);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
