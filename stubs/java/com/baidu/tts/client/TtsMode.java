// Stand-in for the Baidu TTS SDK, which no registry serves: how the engine synthesises.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
