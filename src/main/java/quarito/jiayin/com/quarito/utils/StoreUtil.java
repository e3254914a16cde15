/*
 * Keeps the logged-in user, the shop list, a few flags and saved photo paths in default
 * SharedPreferences and a text file, with ShopListManager as an in-memory cache in front of the
 * file. The user is stored as Gson JSON under USERBEAN_KEY, and isLogin, getMid and isBusiness all
 * read that JSON back through getSaveUserBean. Shop data enters through doShopList, which caches
 * the response, writes the file and may raise the have-shop flag. The shop readers check the cache
 * first and fall back to the file. exitLogin clears the user, the shop cache, the file, the photo
 * entries and the flag together.
 */
package quarito.jiayin.com.quarito.utils;

import android.content.Context;
import android.text.TextUtils;

import com.basic.framework.Util.LoggerUtils;
import com.basic.framework.Util.TextUtil;
import com.basic.framework.filemanager.FileUtils;
import com.basic.framework.filemanager.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.login.UserBean;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存贮一些数据
 */
@NBSInstrumented
public class StoreUtil {

    /**
     * Preference key holding the UserBean as Gson JSON; an empty value means no user is stored.
     */
    public static String USERBEAN_KEY = "USERBEAN";
    /**
     * Preference key for the boolean flag "has an available shop", which reads as false when it
     * was never written.
     */
    public static String KEY_STORE_IS_HAVE_SHOP = "key_store_is_have_shop";
    /**
     * Preference key whose value joins every key passed to savePhotoBase64 with ';', e.g. "a;b",
     * so deleteSavedPhotoInfo can find them later.
     */
    private static final String PHOTO_BASE64_TYPE = "PhotoBase64Type";

    /**
     * getShopListFilePath combines these into "<dir for shops>/shopList.txt".
     */
    private static final String SHOP_LIST_DIR = "shops";
    private static final String SHOP_LIST_FILE_NAME = "shopList.txt";

    /**
     * A null bean is ignored, so the previously stored user stays in place.
     */
    public static void saveUserBean(Context mContext, UserBean userBean) {
        if (userBean != null) {
            SharedPreferencesUtils.putKeyValueApply(mContext,USERBEAN_KEY,NBSGsonInstrumentation.toJson(new Gson(), userBean));
        }
    }

    /**
     * Returns null when the stored string is empty, as it is after exitLogin; otherwise Gson
     * rebuilds the bean from the stored JSON.
     */
    public static UserBean getSaveUserBean(Context mContext) {
        String data = SharedPreferencesUtils.getValueFromDefaultSP(mContext, USERBEAN_KEY,"");
        UserBean userBean=null;
        if(!TextUtil.isNull(data)){
             userBean = NBSGsonInstrumentation.fromJson(new Gson(), data, UserBean.class);
        }
        return userBean;
    }

    /**
     * 判断用户是否登录
     *
     * @param mContext
     */
    public static boolean isLogin(Context mContext) {
        // Logged in here means only that a stored, non-empty user JSON parses to a non-null bean;
        // nothing checks a session or token.
        UserBean userBean = getSaveUserBean(mContext);
        return userBean != null;
    }

    /**
     * 退出登录
     */
    public static void exitLogin(Context mContext) {
        // Storing "" instead of removing the key still makes getSaveUserBean return null, so
        // isLogin turns false at once.
        SharedPreferencesUtils.putKeyValueApply(mContext,USERBEAN_KEY,"");
        // 清空商铺列表数据
        ShopListManager.getInstance().clearAll();
        // 清除本地文件
        FileUtils.saveStringToFile(getShopListFilePath(), "", false, true);
        // 清除保存的图片信息
        deleteSavedPhotoInfo();
        // Runs last, after the photo cleanup.
        saveIsHaveShop(false);
    }

    /**
     * @return mid
     */
    public static String getMid(Context mContext) {
        UserBean userBean = getSaveUserBean(mContext);
        // Returns "" rather than null when no user is stored.
        return userBean == null ? "" : userBean.mid;
    }

    /**
     * 判断当前用户类型是否为商户（userType 为 "0"）
     */
    public static boolean isBusiness() {
        // Uses the application instance instead of a passed Context, and gives false when no user
        // is stored.
        UserBean saveUserBean = getSaveUserBean(QuariToApplication.quariToApplication);
        return saveUserBean != null && "0".equals(saveUserBean.userType);
    }

    /**
     * 是否拥有商铺
     */
    public static void saveIsHaveShop(boolean isHaveShop) {
        // parseShopJSON sets this to true; exitLogin and removeShopListData set it to false.
        SharedPreferencesUtils.putKeyValueApply(QuariToApplication.quariToApplication, KEY_STORE_IS_HAVE_SHOP, isHaveShop);
    }

    /**
     * 获取是否拥有商铺  boolean
     */
    public static boolean isHaveShop() {
        return SharedPreferencesUtils.getValueFromDefaultSP(QuariToApplication.quariToApplication, KEY_STORE_IS_HAVE_SHOP, false);
    }

    /**
     * 获取存储的商铺列表JSON
     */
    public static String getShopListJSON() {
        // Starts as "" so that an exception from either source still returns an empty string.
        String shopListStr = "";
        try {
            // 从单例中获取字符串
            shopListStr = ShopListManager.getInstance().getShopListStr();
            // 如果单例中没有从本地获取
            if (TextUtils.isEmpty(shopListStr)) {
                // The file is read only when the cached string is null or empty.
                shopListStr = FileUtils.readFile(getShopListFilePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            shopListStr = "";
        }
        return shopListStr;
    }

    /**
     * 获取当前商铺
     */
    public static String getStoreMerID() {
        // The cached id wins; otherwise the list JSON (cache, then file) is scanned for the first
        // entry whose isCurrent is "true", and its merId is cached and returned. E.g. result
        // [{merId:"A",isCurrent:"false"},{merId:"B",isCurrent:"true"}] returns "B". With no match,
        // or a code other than 200, the empty cached value is returned unchanged.
        String mid = ShopListManager.getInstance().getCurrentMerId();
        if (TextUtils.isEmpty(mid)) {
            try {
                JSONObject jsonObject = null;
                String shopListJSON = ShopListManager.getInstance().getShopListStr();
                if (TextUtils.isEmpty(shopListJSON)) {
                    shopListJSON = FileUtils.readFile(getShopListFilePath());
                    jsonObject = NBSJSONObjectInstrumentation.init(shopListJSON);
                } else {
                    jsonObject = NBSJSONObjectInstrumentation.init(shopListJSON);
                }
                // optInt gives -1 when "code" is missing, so only a response with code 200 is
                // scanned.
                if (jsonObject.optInt("code", -1) == 200) {
                    JSONArray jsonArray = jsonObject.optJSONArray("result");
                    if (jsonArray != null) {
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject result = jsonArray.getJSONObject(i);
                            // optString turns a JSON boolean true into "true" as well, so both
                            // true and "true" count as current.
                            String isCurrent = result.optString("isCurrent", "");
                            if ("true".equals(isCurrent)) {
                                mid = result.optString("merId", "");
                                // Caching the id lets later calls return before any JSON parsing.
                                ShopListManager.getInstance().setCurrentMerId(mid);
                                return mid;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mid;
    }

    /**
     * 获取商铺列表数量
     */
    public static int getShopListSize() {
        // Counts every entry in "result", whatever its merStatus or isCurrent. Returns 0 when
        // parsing throws JSONException, when the code isn't 200 or when "result" is absent.
        int length = 0;
        try {
            String shopListJSON = ShopListManager.getInstance().getShopListStr();
            if (TextUtils.isEmpty(shopListJSON)) {
                shopListJSON = FileUtils.readFile(getShopListFilePath());
            }
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(shopListJSON);
            if (jsonObject.optInt("code", -1) == 200) {
                JSONArray jsonArray = jsonObject.optJSONArray("result");
                if (jsonArray != null) {
                    length = jsonArray.length();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return length;
    }

    /**
     * 获取当前商铺名字
     */
    public static String getStoreMerName() {
        // Same lookup as getStoreMerID, but it reads "merName" and caches it with
        // setCurrentMerName.
        String merName = ShopListManager.getInstance().getCurrentMerName();
        if (TextUtils.isEmpty(merName)) {
            try {
                JSONObject jsonObject = null;
                String shopListJSON = ShopListManager.getInstance().getShopListStr();
                if (TextUtils.isEmpty(shopListJSON)) {
                    shopListJSON = FileUtils.readFile(getShopListFilePath());
                    jsonObject = NBSJSONObjectInstrumentation.init(shopListJSON);
                } else {
                    jsonObject = NBSJSONObjectInstrumentation.init(shopListJSON);
                }
                if (jsonObject.optInt("code", -1) == 200) {
                    JSONArray jsonArray = jsonObject.optJSONArray("result");
                    if (jsonArray != null) {
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject result = jsonArray.getJSONObject(i);
                            String isCurrent = result.optString("isCurrent", "");
                            if ("true".equals(isCurrent)) {
                                merName = result.optString("merName", "");
                                ShopListManager.getInstance().setCurrentMerName(merName);
                                return merName;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return merName;
    }


    /**
     * Only a non-empty response with code 200 is kept, in memory and in the file. Any other
     * response leaves the previous cache and file as they were.
     */
    public static void doShopList(final String shopListJSON) {
        if (!TextUtils.isEmpty(shopListJSON)) {
            LoggerUtils.debug("ShopList", shopListJSON);
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(shopListJSON);
                if (jsonObject.optInt("code", -1) == 200) {
                    ShopListManager.getInstance().setShopListStr(shopListJSON);
                    FileUtils.saveStringToFile(getShopListFilePath(), shopListJSON, false, true);
                    // parseShopJSON can only set the flag to true; a flag already true stays true
                    // even if the new list has no available shop.
                    parseShopJSON(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the have-shop flag once any entry's merStatus equals ADD_SHOP_STATUS_AVAILABLE ("1").
     * Entries with "0" (auditing) or "2" (failed) don't count. E.g. statuses ["0","1"] stop at the
     * second entry and store true.
     */
    public static void parseShopJSON(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            if (jsonArray != null) {
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject result = jsonArray.getJSONObject(i);
                    String merStatus = result.optString("merStatus", "");
                    if (ADD_SHOP_STATUS_AVAILABLE.equals(merStatus)) {
                        saveIsHaveShop(true);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取文件路径
     */
    private static String getShopListFilePath() {
        // The directory comes from FileUtils for the name "shops"; the path is logged each time it
        // is built.
        String shopListDir = FileUtils.getFilePath(QuariToApplication.quariToApplication, SHOP_LIST_DIR);
        LoggerUtils.debug("ShopList", shopListDir);
        return shopListDir + "/" + SHOP_LIST_FILE_NAME;
    }


    /**
     * 清除文件中数据
     */
    public static void removeShopListData() {
        // Unlike exitLogin, this leaves ShopListManager's cached string and ids in place, so
        // readers that check the cache first still see the old list.
        FileUtils.saveStringToFile(getShopListFilePath(), "", false, true);
        StoreUtil.saveIsHaveShop(false);
    }

    /**
     * ============================================= 通知 ======================================================
     */
    public final static String KEY_NOTIFICATION_ALLOWED = "key_notification_allowed";

    /**
     * Notifications count as allowed until setNotificationAllowedOrNot stores false.
     */
    public static boolean isNotificationAllowed() {
        return SharedPreferencesUtils.getValueFromDefaultSP(QuariToApplication.quariToApplication, KEY_NOTIFICATION_ALLOWED, true);
    }

    public static void setNotificationAllowedOrNot(boolean notificationAllowedOrNot) {
        SharedPreferencesUtils.putKeyValueApply(QuariToApplication.quariToApplication, KEY_NOTIFICATION_ALLOWED, notificationAllowedOrNot);
    }

    // 注册，搜索流程全局变量
    //商铺类型
    public final static String ADD_SHOP_STATUS_AUDITING = "0";
    /**
     * Values of an entry's merStatus; parseShopJSON checks only AVAILABLE.
     */
    public final static String ADD_SHOP_STATUS_AVAILABLE = "1";
    public final static String ADD_SHOP_STATUS_FAILED = "2";

    /**
     * 保存图片的base64字符串
     * @param key
     * @param photoBase64
     */
    public static void savePhotoBase64(String key, String photoBase64) {
        // The key is appended to the tracked list on every call, so saving one key twice yields
        // "a;a". The stored value is whatever string is passed; TakePhotoUtils passes a file path.
        savePhotoBase64Type(key);
        SharedPreferencesUtils.putKeyValueApply(QuariToApplication.quariToApplication, key, photoBase64);
    }

    /**
     * 根据对应的key值取得保存的photoBase64
     * @param key
     */
    public static String getPhotoBase64(String key) {
        // Returns "" for a key that was never saved.
        return SharedPreferencesUtils.getValueFromDefaultSP(QuariToApplication.quariToApplication, key, "");
    }

    /**
     * 保存photo的类型,多个key通过;隔开
     * @param key
     */
    private static void savePhotoBase64Type(String key) {
        // Appends ";key", or uses the key alone when the list is empty: "" becomes "a", then "a"
        // becomes "a;b".
        String photoBase64 = getPhotoBase64Type();
        if (!TextUtil.isNull(getPhotoBase64Type())) {
            photoBase64= photoBase64+ ";" + key;
        } else {
            photoBase64 = key;
        }
        SharedPreferencesUtils.putKeyValueApply(QuariToApplication.quariToApplication, PHOTO_BASE64_TYPE, photoBase64);
    }

    /**
     * 获取保存的photoBase64Types
     */
    public static String getPhotoBase64Type() {
        return SharedPreferencesUtils.getValueFromDefaultSP(QuariToApplication.quariToApplication, PHOTO_BASE64_TYPE, "");
    }

    /**
     * 删除退出时保存的图片
     */
    public static void deleteSavedPhotoInfo() {
        // For each tracked key that holds a path, deletes the parent directory of that path, which
        // removes the whole folder and not just the file, then blanks the key's value.
        String photoBase64Type = getPhotoBase64Type();
        if (!TextUtil.isNull(photoBase64Type)) {
            String[] types = photoBase64Type.split(";");
            if (types != null && types.length > 0) {
                for(int i = 0; i < types.length; i ++) {
                    String path = getPhotoBase64(types[i]);
                    // 跳过未保存路径的类型
                    if (TextUtil.isNull(path)) {
                        continue;
                    }
                    File file = new File(path);
                    if (file != null) {
                        File dir = file.getParentFile();
                        FileUtils.deleteFile(dir);
                    }
                    // This call appends the key to the tracked list again, which is why the list
                    // is reset to "" only after the loop.
                    savePhotoBase64(types[i], "");
                }
            }
            SharedPreferencesUtils.putKeyValueApply(QuariToApplication.quariToApplication, PHOTO_BASE64_TYPE, "");
        }
    }
}
