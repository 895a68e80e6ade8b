/*
 * Checks the study record that the game POSTs to Constants.SERVER_URL. A JDK HttpServer on a free
 * local port queues each request body, so the test thread can wait for each POST with a timeout.
 * After the subject screen and then a level screen, each body is checked, and the second must
 * repeat the first. The URL is a shared static, so every test sets it and the @After hook puts it
 * back.
 */
package com.quavanex.springy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;

/** The record of answers and scores, POSTed whenever a question screen is finished. */
public class ResultsTest extends PanelTest {
    /**
     * Taken when the test instance is built, before the test body replaces the shared static.
     */
    private final String defaultUrl = Constants.SERVER_URL;

    @After
    public void restoreUrl() {
        // Without this, later tests in the same JVM would post to a stopped server or a dead port.
        Constants.SERVER_URL = defaultUrl;
    }

    @Test
    public void eachFinishedScreenSendsTheWholeRecord() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the OS choose a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Constants.SERVER_URL = "http://localhost:" + server.getAddress().getPort() + "/";
            answerSubjectScreen();
            // Returns null after ten seconds with no POST, which makes the next line fail.
            String subject = bodies.poll(10, TimeUnit.SECONDS);
            assertTrue(subject.contains(" id: " + panel.map.readId() + "\n"));
            assertTrue(subject.contains("anni: 8\nsesso: M\n"));
            tap(800, 1560);
            panel.penaltyEvent();
            panel.levelFinish();
            answerLevelScreen();
            String record = bodies.poll(10, TimeUnit.SECONDS);
            // The level POST must open with the same lines the subject POST held up to "sesso", so
            // each send carries the whole record so far.
            assertTrue("the subject screen first", record.startsWith(subject.substring(0, subject.indexOf("sesso"))));
            assertTrue(record.contains("levelNumber: 1\nlevelConfidence: 3\ntouchCount: 1\npenaltyCount: 1\n"));
            assertTrue(record.contains("level: 1\tscore: 1000\t"));
            // A further 300 ms with no body shows no third POST was made.
            assertNull("the intro sent nothing", bodies.poll(300, TimeUnit.MILLISECONDS));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withNoServerTheGameGoesOn() throws Exception {
        int port;
        // The socket is closed at once, so nothing listens on this port and the game's POST fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Constants.SERVER_URL = "http://localhost:" + port + "/";
        answerSubjectScreen();
        assertEquals(GamePanel.PLAY, panel.focusWindow);
        assertEquals(1, panel.levelNumber);
    }
}
