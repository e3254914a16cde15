// Stand-in backend for the Quarito app: SMS codes, registration, login, passwords and cashiers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.param;
import static backend.BackendServer.pick;
import static backend.BackendServer.required;
import static backend.BackendServer.str;

final class UserPaths {

    /** smsType values: a code for registering, and one for resetting a forgotten password. */
    static final String SMS_REGISTER = "1";
    static final String SMS_FIND_PWD = "2";
    private static final String[] CASHIER_KEYS = {"mid", "merId", "realName", "userName", "pwd"};

    private final BackendServer s;

    private UserPaths(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        UserPaths u = new UserPaths(s);
        s.post("/msg/sendMessage", u::sendMessage);
        s.post("/user/merchantRegister", u::merchantRegister);
        s.post("/user/login", u::login);
        s.post("/user/merFindPwd", u::findPassword);
        s.post("/user/merModifyPwd", u::modifyPassword);
        s.post("/user/myCashers", u::cashiers);
        s.post("/user/addCasher", u::addCashier);
    }

    private JsonElement sendMessage(Map<String, String> p) {
        String phone = phone(p);
        String type = param(p, "smsType");
        boolean known = account(phone) != null;
        if (SMS_REGISTER.equals(type)) {
            if (known) {
                throw fail("该手机号已注册");
            }
        } else if (SMS_FIND_PWD.equals(type)) {
            if (!known) {
                throw fail("该手机号未注册");
            }
        } else {
            throw fail("短信类型错误");
        }
        s.sendSms(phone, type, String.format("%06d", s.random.nextInt(1_000_000)));
        return obj("phone", phone, "smsType", type);
    }

    private JsonElement merchantRegister(Map<String, String> p) {
        String phone = phone(p);
        if (account(phone) != null) {
            throw fail("该手机号已注册");
        }
        if (!"agree".equals(param(p, "isAgree"))) {
            throw fail("请阅读并同意用户协议");
        }
        checkCode(phone, SMS_REGISTER, param(p, "smsCode"));
        String pwd = newPassword(p, "pwd1", "pwd2");
        JsonObject user = obj("mid", s.newId("users", "mid", "U%d", 2001), "userType", "0", "phone", phone,
                "userName", phone, "pwd", pwd, "realName", "", "photoUrl", "");
        s.array("users").add(user);
        s.smsCodes.remove(phone + "|" + SMS_REGISTER);
        return userBean(user);
    }

    private JsonElement login(Map<String, String> p) {
        String account = required(p, "phoneOrName", "请输入账号");
        String pwd = required(p, "pwd", "请输入密码");
        JsonObject user = account(account);
        if (user == null) {
            throw fail("账号不存在");
        }
        if (!pwd.equals(str(user, "pwd"))) {
            throw fail("密码错误");
        }
        return userBean(user);
    }

    private JsonElement findPassword(Map<String, String> p) {
        String phone = phone(p);
        JsonObject user = account(phone);
        if (user == null) {
            throw fail("该手机号未注册");
        }
        String mid = param(p, "mid");
        if (!mid.isEmpty() && !mid.equals(str(user, "mid"))) {
            throw fail("手机号与当前账号不一致");
        }
        checkCode(phone, SMS_FIND_PWD, param(p, "smsCode"));
        user.addProperty("pwd", newPassword(p, "pwd1", "pwd2"));
        s.smsCodes.remove(phone + "|" + SMS_FIND_PWD);
        return null;
    }

    private JsonElement modifyPassword(Map<String, String> p) {
        JsonObject user = s.user(param(p, "mid"));
        String old = required(p, "pwdOld", "请输入原密码");
        if (!old.equals(str(user, "pwd"))) {
            throw fail("原密码错误");
        }
        String pwd = newPassword(p, "pwdNew", "pwdConfirm");
        if (pwd.equals(old)) {
            throw fail("新密码不能与原密码相同");
        }
        user.addProperty("pwd", pwd);
        return null;
    }

    private JsonElement cashiers(Map<String, String> p) {
        JsonObject shop = s.ownedShop(p);
        JsonArray r = new JsonArray();
        for (JsonObject u : s.list("users")) {
            if ("1".equals(str(u, "userType")) && str(u, "merId").equals(str(shop, "merId"))) {
                r.add(pick(u, CASHIER_KEYS));
            }
        }
        return r;
    }

    private JsonElement addCashier(Map<String, String> p) {
        String realName = required(p, "realName", "请输入收银员姓名");
        JsonObject shop = s.ownedShop(p);
        if (!BackendServer.running(shop)) {
            throw fail("门店未通过审核，不能添加收银员");
        }
        String merId = str(shop, "merId");
        JsonObject user = obj("mid", s.newId("users", "mid", "U%d", 2001), "userType", "1", "merId", merId,
                "userName", s.newId("users", "userName", "sy" + merId.replaceAll("\\D", "") + "%02d", 1),
                "pwd", String.format("%06d", s.random.nextInt(1_000_000)), "realName", realName, "phone", "", "photoUrl", "");
        s.array("users").add(user);
        return pick(user, CASHIER_KEYS);
    }

    // ---- helpers ----

    /** The user whose phone or account name is the given text. */
    private JsonObject account(String phoneOrName) {
        JsonObject u = s.findBy("users", "phone", phoneOrName);
        return u != null ? u : s.findBy("users", "userName", phoneOrName);
    }

    private static String phone(Map<String, String> p) {
        String phone = param(p, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    private void checkCode(String phone, String smsType, String code) {
        String sent = s.smsCodes.get(phone + "|" + smsType);
        if (code.isEmpty() || !code.equals(sent)) {
            throw fail("验证码错误");
        }
    }

    private static String newPassword(Map<String, String> p, String key, String confirmKey) {
        String pwd = required(p, key, "请输入密码");
        if (pwd.length() < 6) {
            throw fail("密码不能少于6位");
        }
        if (!pwd.equals(param(p, confirmKey))) {
            throw fail("两次密码不一致");
        }
        return pwd;
    }

    private static JsonObject userBean(JsonObject user) {
        JsonObject r = pick(user, "mid", "userType", "phone", "realName", "photoUrl");
        r.addProperty("sessionId", UUID.randomUUID().toString());
        return r;
    }
}
