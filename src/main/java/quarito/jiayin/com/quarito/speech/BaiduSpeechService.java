/*
 * Speaks sentences on request: the started service reads a sentence from the start intent and
 * hands it to the shared speech manager, which queues it while another sentence is playing.
 */
package quarito.jiayin.com.quarito.speech;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class BaiduSpeechService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final String KEY_BAIDU_SPEECH_VOICE_SENTENCE = "key_baidu_speech_voice_sentence";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start intent can be null, so it is skipped.
        if(intent != null){
            String sentence = intent.getStringExtra(KEY_BAIDU_SPEECH_VOICE_SENTENCE);
            BaiduSpeechManager.getInstance().speak(sentence);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
