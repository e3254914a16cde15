package quarito.jiayin.com.quarito.speech;

import android.text.TextUtils;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.basic.framework.Util.LoggerUtils;

import java.util.ArrayList;

public class BaiduSpeechManager {

    private static BaiduSpeechManager baiduSpeechManager = null;

    private static boolean isSpeaking = false;

    private ArrayList<String> prepareToSpeakItems = new ArrayList<>();

    private BaiduSpeechManager(){}

    public static BaiduSpeechManager getInstance(){
        synchronized (BaiduSpeechManager.class){
            if(baiduSpeechManager == null){
                baiduSpeechManager = new BaiduSpeechManager();
            }
            return baiduSpeechManager;
        }
    }

    public synchronized void speak(String sentence){
        if(!TextUtils.isEmpty(sentence)) {
            //if some sentence is speaking, queue the request.
            if (isSpeaking) {
                prepareToSpeakItems.add(sentence);
            } else {
                // 获取实例
                SpeechSynthesizer mSpeechSynthesizer = SpeechSynthesizer.getInstance();
                // 设置语音合成状态监听器
                mSpeechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
                    @Override
                    public void onSynthesizeStart(String s) {

                    }

                    @Override
                    public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

                    }

                    @Override
                    public void onSynthesizeFinish(String s) {

                    }

                    @Override
                    public void onSpeechStart(String s) {

                    }

                    @Override
                    public void onSpeechProgressChanged(String s, int i) {

                    }

                    @Override
                    public void onSpeechFinish(String s) {
                        // reset the speak status and speak the left sentence.
                        isSpeaking = false;
                        speakLeftSentences();
                    }

                    @Override
                    public void onError(String s, SpeechError speechError) {
                        // reset the speak status and speak the left sentence.
                        isSpeaking = false;
                        speakLeftSentences();
                        LoggerUtils.debug(TAG,s+" "+speechError.description+" "+speechError.code);
                    }
                });
                // Set before speak, as the engine may report the end before speak returns; a
                // speak that fails with an error code reports nothing, so the status is reset.
                isSpeaking = true;
                if (mSpeechSynthesizer.speak(sentence) != 0) {
                    isSpeaking = false;
                }
            }
        }
    }

    public synchronized void speakLeftSentences(){
        if(prepareToSpeakItems.size() > 0){
            String sentence = prepareToSpeakItems.get(0);
            //remove the sentence.
            prepareToSpeakItems.remove(0);
            //speak the sentence.
            speak(sentence);
        }
    }

    final public static String TAG = "BaiduSpeech";

}
