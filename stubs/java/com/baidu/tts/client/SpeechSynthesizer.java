// Stand-in for the Baidu TTS SDK, which no registry serves: a speech engine with no sound. The set-up
// calls keep what they are given (there is no server to check the keys against). speak logs the sentence it speaks (android.util.Log) and reports start and finish, or an error, to the
// listener on the main thread after speak returns, taking SPEECH_MS_PER_CHAR a character.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SpeechSynthesizer {

    public static final String TAG = "SpeechSynthesizer";
    public static final long SPEECH_MS_PER_CHAR = 100;
    public static final int ERROR_EMPTY_TEXT = -1;

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private int utterances;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    /** The stand-in plays no sound, so it needs no context. */
    public void setContext(Context context) {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
    }

    public int initTts(TtsMode mode) {
        Log.i(TAG, "initTts " + mode + " appId=" + appId + " apiKey=" + apiKey);
        return 0;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int speak(final String text) {
        final SpeechSynthesizerListener target = listener;
        final String utteranceId = String.valueOf(utterances++);
        if (text == null || text.trim().isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (target != null) {
                        target.onError(utteranceId, new SpeechError(ERROR_EMPTY_TEXT, "empty text"));
                    }
                }
            });
            return ERROR_EMPTY_TEXT;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "speak: " + text);
                if (target != null) {
                    target.onSynthesizeStart(utteranceId);
                    target.onSynthesizeFinish(utteranceId);
                    target.onSpeechStart(utteranceId);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "spoken: " + text);
                if (target != null) {
                    target.onSpeechProgressChanged(utteranceId, text.length());
                    target.onSpeechFinish(utteranceId);
                }
            }
        }, SPEECH_MS_PER_CHAR * text.length());
        return 0;
    }
}
