// Stand-in for the NetworkBench (tingyun) monitoring agent: its connection wrapper gives back the
// connection it is handed.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
