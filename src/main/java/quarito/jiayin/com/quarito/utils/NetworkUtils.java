/*
 * Prepares request parameters. addPublicParameters copies the caller's map and adds timestamp, OS
 * version, app version and channel, and generateSign turns a map into an MD5 signature. The sign
 * entry is skipped when building the signed text, so a map that already holds one can be signed
 * again.
 */
package quarito.jiayin.com.quarito.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import quarito.jiayin.com.quarito.model.HttpRequestKey;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求的公共参数和签名
 */
public class NetworkUtils {

    /**
     * 加入时间戳、系统版本、应用版本、渠道；值为null的参数按""发送
     */
    public static HashMap<String, String> addPublicParameters(Context context, HashMap<String, String> params) {
        // A new map, so the caller's map is left unchanged; null params give only the public
        // fields, and those overwrite any caller values under the same keys.
        HashMap<String, String> result = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                result.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        result.put(HttpRequestKey.TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        result.put(HttpRequestKey.CLIENT_SYS_VERSION, Build.VERSION.RELEASE);
        result.put(HttpRequestKey.APP_VERSION, getVersionName(context));
        result.put(HttpRequestKey.CHANNEL, HttpRequestKey.VALUE_CHANNEL);
        return result;
    }

    /**
     * 除sign外的参数按键名排序，以"k=v"用"&amp;"连接，再接"&amp;key="+SIGN_KEY，取MD5（小写十六进制）；null值按""计
     */
    public static String generateSign(HashMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        // TreeMap orders keys in String natural order (case-sensitive), so the text does not
        // depend on HashMap order; e.g. {b=2, a=1} gives "a=1&b=2&" before KEY=SIGN_KEY. A null
        // key makes TreeMap throw.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!HttpRequestKey.SIGN.equals(entry.getKey())) {
                text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue()).append('&');
            }
        }
        text.append(HttpRequestKey.KEY).append('=').append(HttpRequestKey.SIGN_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as positive, and %032x pads with leading zeros, so the
            // result is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        try {
            // Falls back to "" when the package is not found, so APP_VERSION is always present.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
