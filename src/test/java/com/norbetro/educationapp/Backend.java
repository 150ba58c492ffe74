package com.norbetro.educationapp;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.URI;

/**
 * Starts the backend stand-in once, on the port of the edu.server setting that the app reads (set per test JVM in
 * pom.xml).
 */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    /**
     * The server this class started, or null when another test sandbox already runs it on that port. Also lets
     * ButterKnife's clicks through again: its debounce re-enables them from a posted job that the looper reset
     * between tests drops.
     */
    public static synchronized BackendServer ensure() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
