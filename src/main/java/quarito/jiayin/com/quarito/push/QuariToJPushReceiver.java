/*
 * Subclasses the JPush message receiver without overriding anything, so only base behaviour
 * applies.
 */
package quarito.jiayin.com.quarito.push;

import cn.jpush.android.service.JPushMessageReceiver;

public class QuariToJPushReceiver extends JPushMessageReceiver {
}
