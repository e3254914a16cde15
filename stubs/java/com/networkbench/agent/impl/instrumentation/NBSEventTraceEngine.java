// Stand-in for the NetworkBench (tingyun) monitoring agent: the click tracing calls its build step
// writes into onClick methods. They do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTraceEngine {

    public static void onClickEventEnter(View view, Object target) {
    }

    public static void onClickEventExit() {
    }
}
