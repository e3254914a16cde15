/*
 * Holds the push message type number that marks a notification to be spoken aloud.
 */
package quarito.jiayin.com.quarito.push;

public class PushConstants {
    public static final int MSG_TYPE_VOICE = 1;
}
