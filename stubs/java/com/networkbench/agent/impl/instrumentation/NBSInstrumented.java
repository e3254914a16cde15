// Stand-in for the NetworkBench (tingyun) monitoring agent: the marker its build step puts on
// rewritten classes. It means nothing here.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented {
}
