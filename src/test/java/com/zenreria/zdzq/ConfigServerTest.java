/*
 * Starts a local HTTP config server once per test class on port 8089, then before each test sets
 * the app.server system property to its address so subclasses fetch their config from it; the
 * server is stopped after the class.
 */
package com.zenreria.zdzq;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import server.ConfigServer;

/** Runs the config server stand-in on 127.0.0.1:8089 and points the app at it. */
public abstract class ConfigServerTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ConfigServer.start(8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void pointAtServer() {
        // Reset before every test, so a test that points the property elsewhere affects only
        // itself.
        System.setProperty("app.server", "http://127.0.0.1:8089/");
    }
}
