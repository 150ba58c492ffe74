package com.norbetro.educationapp;

import backend.BackendServer;
import java.io.IOException;
import java.net.BindException;
import java.net.URI;

/** Starts the backend stand-in once, on the port of the edu.server setting that the app reads (surefire sets it). */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    /** The server this class started, or null when another test sandbox already runs it on that port. */
    public static synchronized BackendServer ensure() {
        if (server == null) {
            int port = URI.create(System.getProperty("edu.server", "http://127.0.0.1:8080/")).getPort();
            try {
                server = BackendServer.start(port);
            } catch (BindException alreadyRunning) {
                return null;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        return server;
    }
}
