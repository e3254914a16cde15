/*
 * Sends push broadcasts in the shape that the JPush client uses and checks what the app speaks,
 * using the speech engine's log lines as the record. notification broadcasts a received message
 * and then runs each service that the receiver started, which must be BaiduSpeechService;
 * finishSpeaking moves the main looper's clock forward so that queued and timed speech completes.
 * The tests show that a message with msg_type 1 is spoken, that a second sentence waits until the
 * first is done, that the voice switch and other message types silence it, and that opening a
 * notification starts the app.
 */
package quarito.jiayin.com.quarito.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.tts.client.SpeechSynthesizer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.speech.BaiduSpeechService;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first test speaks without touching the voice switch, which shows it starts switched on;
 * nothingIsSpokenWithTheVoiceSwitchedOff turns it off itself.
 */
public class QuariToPushReceiverImpTest extends AppTest {

    @Test
    public void voiceNotificationIsSpoken() {
        notification(1, "收款10.00元");
        finishSpeaking();
        // The "spoken: " lines are the sentences the engine finished.
        assertEquals(Collections.singletonList("收款10.00元"), logged("spoken: "));
    }

    @Test
    public void sentencesArrivingWhileOneIsSpokenWaitTheirTurn() {
        notification(1, "收款10.00元");
        notification(1, "收款2.50元");
        // Before the clock moves, only the first sentence has been handed to the engine; the
        // second waits in the queue.
        assertEquals(Collections.singletonList("收款10.00元"), logged("speak: "));
        finishSpeaking();
        assertEquals(Arrays.asList("收款10.00元", "收款2.50元"), logged("speak: "));
        assertEquals(Arrays.asList("收款10.00元", "收款2.50元"), logged("spoken: "));
    }

    @Test
    public void nothingIsSpokenWithTheVoiceSwitchedOff() {
        StoreUtil.setNotificationAllowedOrNot(false);
        notification(1, "收款10.00元");
        finishSpeaking();
        assertTrue(logged("speak: ").isEmpty());
    }

    @Test
    public void otherMessageTypesAreNotSpoken() {
        notification(2, "系统维护通知");
        finishSpeaking();
        assertTrue(logged("speak: ").isEmpty());
    }

    @Test
    public void openingNotificationLaunchesTheApp() {
        // Notification id 7 carries no message, only the action that the receiver reacts to.
        broadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        // The receiver starts the Activity from a non-Activity context, which is why the new-task
        // flag must be set.
        assertTrue((assertStarted(LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Delivers a notification as the push client does, and runs the services that it starts. */
    private static void notification(int msgType, String alert) {
        // msg_type travels as JSON in EXTRA, and the text to speak travels in ALERT.
        broadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"msg_type\":" + msgType + "}")
                .putExtra("cn.jpush.android.ALERT", alert));
        Intent service;
        // Drains every service start that the broadcast queued, so a second notification gets its
        // own service run.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertEquals(BaiduSpeechService.class.getName(), service.getComponent().getClassName());
            // The service is built from the intent the app sent, so it sees the same extras.
            Robolectric.buildService(BaiduSpeechService.class, service).create().startCommand(0, 1);
        }
    }

    private static void broadcast(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The category and package are both the app's own, so that the app's receiver matches the
        // intent.
        app.sendBroadcast(intent.addCategory(app.getPackageName()).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void finishSpeaking() {
        // Ten seconds of looper time lets every posted and delayed speech task run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** The sentences that the speech engine logged with the given prefix, in order. */
    private static List<String> logged(String prefix) {
        // Filters by prefix and strips it, so "speak: 收款10.00元" becomes "收款10.00元".
        return ShadowLog.getLogsForTag(SpeechSynthesizer.TAG).stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith(prefix)).map(msg -> msg.substring(prefix.length()))
                .collect(Collectors.toList());
    }
}
