// Stand-in backend for the Quarito app: the add-shop form's lists (regions, industries, banks, branches),
// submitting a shop for review and uploading its pictures.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.param;
import static backend.BackendServer.pick;
import static backend.BackendServer.required;
import static backend.BackendServer.str;

final class AddShopPaths {

    /** The form fields that /merchant/addMerchant takes and /merchant/queryMerchantInfo gives back. */
    static final String[] FORM_KEYS = {"merName", "provCode", "provName", "cityCode", "cityName", "countyCode",
            "countyName", "address", "indusOne", "recCode", "isPub", "accProvCode", "accProvName", "accCityCode",
            "accCityName", "accCountyCode", "accCountyName", "accName", "bankCode", "bankName", "subBankCode",
            "subBankName", "bankCard", "isOwner", "uniCreditCode", "licenseDateType", "licenseDate", "contacts",
            "tel", "mail"};

    private final BackendServer s;

    private AddShopPaths(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        AddShopPaths h = new AddShopPaths(s);
        s.post("/qrpayCity/cityInfo", h::regions);
        s.post("/merchant/indusInfo", h::industries);
        s.post("/bank/banklist", p -> s.array("banks"));
        s.post("/bank/bankUnionList", h::branches);
        s.post("/merchant/addMerchant", h::addMerchant);
        s.post("/pic/picUpload", h::pictureUpload);
        s.get("/pic/img", h::picture);
    }

    /** type "1": the provinces; "2": the cities of provCode; "3": the districts of cityCode. */
    private JsonElement regions(Map<String, String> p) {
        String type = param(p, "type");
        if (!List.of("1", "2", "3").contains(type)) {
            throw fail("地区类型错误");
        }
        JsonArray found = new JsonArray();
        for (JsonObject prov : s.list("regions")) {
            if (type.equals("1")) {
                found.add(prov);
            }
            for (JsonElement c : prov.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (type.equals("2") && str(prov, "code").equals(param(p, "provCode"))) {
                    found.add(city);
                }
                if (type.equals("3") && str(city, "code").equals(param(p, "cityCode"))) {
                    city.getAsJsonArray("districts").forEach(found::add);
                }
            }
        }
        JsonArray list = new JsonArray();
        found.forEach(e -> list.add(pick(e.getAsJsonObject(), "code", "name")));
        JsonObject r = obj("type", type, "size", String.valueOf(list.size()));
        r.add("resultList", list);
        return r;
    }

    private JsonElement industries(Map<String, String> p) {
        JsonObject r = obj("size", String.valueOf(s.array("industries").size()));
        r.add("resultList", s.array("industries"));
        return r;
    }

    /** The branches of bankCode whose name contains unionName. */
    private JsonElement branches(Map<String, String> p) {
        String bank = required(p, "bankCode", "请先选择开户银行");
        JsonArray r = new JsonArray();
        for (JsonObject b : s.list("branches")) {
            if (str(b, "bankCode").equals(bank) && str(b, "unionName").contains(param(p, "unionName"))) {
                r.add(b);
            }
        }
        return r;
    }

    /**
     * A new shop (no merId), or a shop of the owner that is refused or still under review (its merId: a
     * correction, or a resubmission after a failed picture upload), goes under review (merStatus "0").
     */
    private JsonElement addMerchant(Map<String, String> p) {
        JsonObject user = s.user(param(p, "mid"));
        if (!BackendServer.isOwner(user)) {
            throw fail("仅店主可以添加门店");
        }
        required(p, "merName", "请输入门店名称");
        required(p, "provCode", "请选择所在地区");
        required(p, "address", "请输入详细地址");
        JsonObject industry = s.findBy("industries", "id", required(p, "indusOne", "请选择所属行业"));
        if (industry == null) {
            throw fail("所属行业不存在");
        }
        JsonObject shop;
        if (param(p, "merId").isEmpty()) {
            String merId = s.newId("shops", "merId", "M%d", 100001);
            shop = obj("merId", merId, "ownerMid", str(user, "mid"), "logoUrl", s.getBaseUrl() + "/img/" + merId + ".png");
            s.array("shops").add(shop);
        } else {
            shop = s.ownedShop(p);
            if (BackendServer.running(shop)) {
                throw fail("该门店已通过审核，不能修改");
            }
            shop.remove("notify");
        }
        for (String k : FORM_KEYS) {
            shop.addProperty(k, param(p, k));
        }
        shop.addProperty("merFullname", param(p, "merName"));
        shop.addProperty("indusOneName", str(industry, "name"));
        shop.addProperty("merStatus", "0");
        return obj("merId", str(shop, "merId"));
    }

    /** Keeps one picture (base64 picStr, type picType) of a shop that is under review. */
    private JsonElement pictureUpload(Map<String, String> p) {
        JsonObject shop = s.shop(param(p, "merId"));
        if (!"0".equals(str(shop, "merStatus"))) {
            throw fail("门店不在审核中，不能上传图片");
        }
        String type = param(p, "picType");
        if (!type.matches("\\d{3}")) {
            throw fail("图片类型错误");
        }
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(param(p, "picStr"));
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        if (picture.length == 0) {
            throw fail("图片数据无效");
        }
        if (!legible(picture)) {
            throw fail("图片不清晰，请重新上传");
        }
        s.pictures.put(str(shop, "merId") + "/" + type, picture);
        return obj("merId", str(shop, "merId"), "picType", type);
    }

    /** An image of at least 200×200 pixels, so that a reviewer can read the document on it. */
    private static boolean legible(byte[] picture) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            return image != null && image.getWidth() >= 200 && image.getHeight() >= 200;
        } catch (IOException e) {
            return false;
        }
    }

    private BackendServer.Reply picture(Map<String, String> q, String path) {
        byte[] picture = s.pictures.get(param(q, "merId") + "/" + param(q, "picType"));
        if (picture == null) {
            throw fail("图片不存在");
        }
        return new BackendServer.Reply("image/jpeg", picture);
    }
}
