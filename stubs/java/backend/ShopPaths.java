// Stand-in backend for the Quarito app: the shop list, the current shop, a shop's details and review result.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.param;
import static backend.BackendServer.pick;
import static backend.BackendServer.running;
import static backend.BackendServer.str;

final class ShopPaths {

    private final BackendServer s;

    private ShopPaths(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        ShopPaths h = new ShopPaths(s);
        s.post("/merchant/getMerchantList", h::merchantList);
        s.post("/merchant/getMainFlagMerchantList", h::mainFlagMerchantList);
        s.post("/merchant/changeMerchant", h::changeMerchant);
        s.post("/merchant/merchantInfo", h::merchantInfo);
        s.post("/merchant/queryMerchantInfo", h::queryMerchantInfo);
        s.post("/merchant/merchantInfoNotify", h::merchantInfoNotify);
    }

    private JsonElement merchantList(Map<String, String> p) {
        JsonObject user = s.user(param(p, "mid"));
        String current = current(user);
        JsonArray r = new JsonArray();
        for (JsonObject shop : s.shopsOf(user)) {
            JsonObject o = pick(shop, "merId", "merName", "merStatus", "logoUrl");
            o.addProperty("merAddress", region(shop) + str(shop, "address"));
            o.addProperty("contactPhone", str(shop, "tel"));
            o.addProperty("isCurrent", String.valueOf(str(shop, "merId").equals(current)));
            r.add(o);
        }
        return r;
    }

    /** The running shops to choose from, the current one first; merName filters by part of the name. */
    private JsonElement mainFlagMerchantList(Map<String, String> p) {
        JsonObject user = s.user(param(p, "mid"));
        String current = current(user);
        String name = param(p, "merName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : s.shopsOf(user)) {
            if (running(shop) && str(shop, "merName").contains(name)) {
                found.add(str(shop, "merId").equals(current) ? 0 : found.size(), shop);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject shop : found) {
            JsonObject o = pick(shop, "merId", "merName", "merFullname");
            o.addProperty("merAddress", region(shop) + str(shop, "address"));
            list.add(o);
        }
        JsonObject r = obj("size", String.valueOf(list.size()));
        r.add("resultList", list);
        return r;
    }

    private JsonElement changeMerchant(Map<String, String> p) {
        JsonObject user = s.user(param(p, "mid"));
        if (!BackendServer.isOwner(user)) {
            throw fail("收银员不能切换门店");
        }
        JsonObject shop = s.shop(param(p, "curMerId"));
        if (!s.shopsOf(user).contains(shop)) {
            throw fail("无权访问该门店");
        }
        if (!running(shop)) {
            throw fail("该门店尚未通过审核");
        }
        user.addProperty("currentMerId", str(shop, "merId"));
        return null;
    }

    private JsonElement merchantInfo(Map<String, String> p) {
        JsonObject shop = s.visibleShop(p);
        String card = str(shop, "bankCard");
        return obj("merNo", str(shop, "merId"), "merName", str(shop, "merName"), "provCity", region(shop),
                "merAddress", str(shop, "address"), "merBizType", str(shop, "indusOneName"), "merPicUrl", str(shop, "logoUrl"),
                "contactPerson", str(shop, "contacts"), "contactPhone", str(shop, "tel"), "actName", str(shop, "accName"),
                "actBankName", str(shop, "subBankName").isEmpty() ? str(shop, "bankName") : str(shop, "subBankName"),
                "actBankNo", card.length() > 4 ? "**** **** **** " + card.substring(card.length() - 4) : card);
    }

    /** The shop's form data as it was entered (ShopAllDataBean), with the URLs of its uploaded pictures. */
    private JsonElement queryMerchantInfo(Map<String, String> p) {
        JsonObject shop = s.ownedShop(p);
        JsonObject r = pick(shop, AddShopPaths.FORM_KEYS);
        r.addProperty("mid", param(p, "mid"));
        r.addProperty("merId", str(shop, "merId"));
        r.addProperty("indusOneName", str(shop, "indusOneName"));
        String prefix = str(shop, "merId") + "/";
        for (String key : s.pictures.keySet()) {
            if (key.startsWith(prefix)) {
                String type = key.substring(prefix.length());
                r.addProperty("type" + type, s.getBaseUrl() + "/pic/img?merId=" + str(shop, "merId") + "&picType=" + type);
            }
        }
        return r;
    }

    /** For a refused shop, its "*Notify" marks ("1" = to correct) and notifyDesc; empty otherwise. */
    private JsonElement merchantInfoNotify(Map<String, String> p) {
        JsonObject shop = s.ownedShop(p);
        JsonObject r = "2".equals(str(shop, "merStatus")) && shop.has("notify") ? shop.getAsJsonObject("notify").deepCopy() : new JsonObject();
        r.addProperty("mid", param(p, "mid"));
        r.addProperty("merId", str(shop, "merId"));
        if (!r.has("notifyDesc")) {
            r.addProperty("notifyDesc", "");
        }
        return r;
    }

    /** The user's current shop: the chosen one if it runs, else the first running one ("" if none runs). */
    private String current(JsonObject user) {
        List<JsonObject> shops = s.shopsOf(user);
        String chosen = str(user, "currentMerId");
        for (JsonObject shop : shops) {
            if (running(shop) && str(shop, "merId").equals(chosen)) {
                return chosen;
            }
        }
        for (JsonObject shop : shops) {
            if (running(shop)) {
                return str(shop, "merId");
            }
        }
        return "";
    }

    /** "浙江省杭州市西湖区"; a city named like its province (上海市) is not repeated. */
    private static String region(JsonObject shop) {
        String city = str(shop, "cityName");
        return str(shop, "provName") + (city.equals(str(shop, "provName")) ? "" : city) + str(shop, "countyName");
    }
}
