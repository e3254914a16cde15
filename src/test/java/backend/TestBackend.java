package backend;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The one backend stand-in of the test JVM, on a free port, named to the app by the system
 * property quarito.backend before the app starts.
 */
public class TestBackend {

    private static BackendServer server;

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0, "stubs/java/backend/data.json");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("quarito.backend", server.getBaseUrl());
        }
        return server;
    }
}
