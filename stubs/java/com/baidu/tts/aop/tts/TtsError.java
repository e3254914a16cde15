// Stand-in for the Baidu TTS SDK, which no registry serves: an error of its model download, as
// com/baidu/tts/p/d.java keeps it.
package com.baidu.tts.aop.tts;

import com.baidu.tts.f.n;

public class TtsError {

    private final n kind;
    private final int code;
    private final String message;
    private final Throwable cause;

    public TtsError(n kind, int code, String message, Throwable cause) {
        this.kind = kind;
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return kind + " " + code + " " + message + (cause == null ? "" : " " + cause);
    }
}
