// Stand-in for the Baidu TTS SDK, which no registry serves: the keys of its server's replies that
// com/baidu/tts/p/d.java reads.
package com.baidu.tts.f;

public enum g {
    ERROR_NUMBER("err_no"),
    ERROR_MESSAGE("err_msg");

    private final String key;

    g(String key) {
        this.key = key;
    }

    public String a() {
        return key;
    }
}
