/*
 * Receives JPush broadcasts and branches on the intent action. Registration, custom-message,
 * rich-push callback and connection-change events are only logged. Tapping a notification launches
 * the app. An arriving notification is parsed, and voice-type ones have their alert text handed to
 * a speech service. In debug mode every extra is dumped first through printBundle, which expands
 * the EXTRA JSON field by field. Any exception thrown inside onReceive is caught and its stack
 * trace printed.
 */
package quarito.jiayin.com.quarito.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.basic.framework.Util.LoggerUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.speech.BaiduSpeechService;
import quarito.jiayin.com.quarito.utils.QuariToAppUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class QuariToPushReceiverImp extends BroadcastReceiver {
    private final String TAG = "JIGUANG";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The full extras dump is built only in debug mode and only when extras exist, which
            // avoids the JSON parsing cost otherwise.
            if (LoggerUtils.DEBUG && bundle != null) {
                printLog(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            }
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                printLog(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                printLog(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            }else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // Parsing catches its own JSON errors, so a notification with bad or missing EXTRA
                // still reaches the logging lines below.
                parsePushNotification(bundle);
                printLog(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                printLog(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                bundle.getString("cn.jpush.android.NOTIFICATION_ID","");
                printLog(TAG, "[MyReceiver] 用户点击打开了通知");
                // Opening a notification always brings the app up, whatever the notification's
                // content.
                QuariToAppUtils.launchApp();
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                printLog(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing connection flag is read as false, meaning disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                printLog(TAG, "[MyReceiver] " + intent.getAction() +" connected state change to "+connected);
            } else {
                printLog(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one line per bundle key, reading each value with the type that key holds.
     * NOTIFICATION_ID is read as int and CONNECTION_CHANGE as boolean. EXTRA becomes one line per
     * JSON field, and every other key is read as a String. For example, an EXTRA of {"msg_type":1}
     * yields the line key:cn.jpush.android.EXTRA, value: [msg_type - 1].
     */
    private String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value: " + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value: " + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA adds nothing to the dump, only a log line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    printLog(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = NBSJSONObjectInstrumentation.init(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    printLog(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void printLog(String TAG, String log) {
        // A message is dropped unless both the tag and the text are non-empty.
        if ((!(TextUtils.isEmpty(log)))&&(!TextUtils.isEmpty(TAG))) {
            LoggerUtils.debug(TAG, log);
        }
    }

    private void speakPushVoiceSentence(Context context, String voiceStr){
        // Speech needs notifications to be allowed in StoreUtil and a non-empty sentence. An empty
        // alert string from parsePushNotification therefore ends here.
        if (!StoreUtil.isNotificationAllowed() || TextUtils.isEmpty(voiceStr)){
            return;
        }
        if (null == context){
            return;
        }
        // The sentence travels to BaiduSpeechService as an intent extra under the service's own
        // key and is delivered with startService.
        Intent speakServiceIntent = new Intent(context, BaiduSpeechService.class);
        speakServiceIntent.putExtra(BaiduSpeechService.KEY_BAIDU_SPEECH_VOICE_SENTENCE, voiceStr);
        context.startService(speakServiceIntent);
    }

    // Voice-type notifications have their alert text read aloud
    private void parsePushNotification(Bundle bundle){
        if (null != bundle){
            try {
                String extraJSONStr = bundle.getString("cn.jpush.android.EXTRA", "");
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(extraJSONStr);
                // A missing EXTRA or a missing or non-integer msg_type throws JSONException, which
                // is caught below, so such notifications are never spoken.
                int msgType = jsonObject.getInt("msg_type");

                // Only type 1, MSG_TYPE_VOICE, is spoken. Every other type is ignored without any
                // log entry.
                if (msgType == PushConstants.MSG_TYPE_VOICE){
                    String voiceContent = bundle.getString("cn.jpush.android.ALERT", "");
                    // The static application instance is used as the context here instead of the
                    // receiver's context. If that instance is null, speakPushVoiceSentence returns
                    // without speaking.
                    speakPushVoiceSentence(QuariToApplication.quariToApplication, voiceContent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
