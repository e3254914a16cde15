// Stand-in for the NetworkBench (tingyun) monitoring agent, which no registry serves.
// Custom events are only logged.
package com.networkbench.agent.impl;

import android.util.Log;

public class NBSAppAgent {

    public static void onEvent(String event) {
        Log.d("NBSAppAgent", event);
    }
}
