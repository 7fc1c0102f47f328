package com.example.lingyun.tongmeijixiao;

import stubserver.StubServer;

/**
 * Starts a fresh stand-in server and points the app's fixed server addresses at it through the
 * JVM proxy setting.
 */
public final class StandIn {
    private StandIn() {
    }

    public static StubServer start() {
        StubServer server = StubServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }
}
