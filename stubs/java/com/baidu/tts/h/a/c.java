// Stand-in for the Baidu TTS SDK, which no registry serves: the factory of TtsError that
// com/baidu/tts/p/d.java calls.
package com.baidu.tts.h.a;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.f.n;

public class c {

    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public TtsError a(n kind, int code, String message, Throwable cause) {
        return new TtsError(kind, code, message, cause);
    }

    public TtsError a(n kind, int code, String message) {
        return a(kind, code, message, null);
    }
}
