// Stand-in for the Baidu TTS SDK, which no registry serves: the error kinds that
// com/baidu/tts/p/d.java reports.
package com.baidu.tts.f;

public enum n {
    MODEL_REQUEST_ERROR,
    MODEL_SERVER_ERROR
}
