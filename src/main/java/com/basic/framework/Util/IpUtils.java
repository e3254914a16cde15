/*
 * Reports the device's IP address as text, using the Context that getInstance stores. On Wi-Fi it
 * converts the integer address from WifiManager with int2ip. Otherwise it walks the network
 * interfaces and returns the first non-loopback address. getInstance must be called first, because
 * getIpAddress and isWifi read the static context directly.
 */
package com.basic.framework.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class IpUtils {

   private static IpUtils ipUtils;
    /**
     * Replaced on every getInstance call, so the most recent caller's Context is the one used.
     */
    private static Context context;

    private IpUtils() {
    }

    public static synchronized IpUtils getInstance(Context con) {
        context = con;
        // Only the first call creates the instance; later calls just swap the context.
        if (ipUtils == null) {
            synchronized (IpUtils.class) {
                ipUtils = new IpUtils();
            }
        }
        return ipUtils;
    }

    public static String getIpAddress() {
        if (isWifi()) {
            String ipAddress = null;
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                ipAddress = int2ip(wifiInfo.getIpAddress());
            }
            // This is null when WifiManager or its connection info is unavailable, while the other
            // branch returns an empty string in the same situation.
            return ipAddress;
        } else {
            try {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                while (en.hasMoreElements()) {
                    NetworkInterface intf = en.nextElement();
                    Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                    while (enumIpAddr.hasMoreElements()) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        // The first non-loopback address in enumeration order wins, and it may be
                        // IPv6 or come from any interface.
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
            // Reached when no non-loopback address exists or the lookup threw.
            return "";
        }
    }

    private static boolean isWifi() {
        boolean useWifi = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Wi-Fi counts only when the active network is connected and of Wi-Fi type; no active
        // network means false.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                useWifi = true;
            }
        }
        return useWifi;
    }

    /**
     * 将获取的int转为真正的ip地址
     */
    public static String int2ip(long ipInt) {
        // Takes the lowest byte first, so the least significant byte becomes the first dotted
        // part; for example, 0x0100A8C0 gives 192.168.0.1.
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

}
