// Stand-in backend for the Quarito app: takings statistics, the daily statement and the orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static backend.BackendServer.fail;
import static backend.BackendServer.money;
import static backend.BackendServer.obj;
import static backend.BackendServer.param;
import static backend.BackendServer.pick;
import static backend.BackendServer.str;

final class SalesPaths {

    private static final int PAGE_SIZE = 10;
    private static final String[] PAYOUT = {"", "未打款", "打款中", "已打款"};

    private final BackendServer s;

    private SalesPaths(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        SalesPaths h = new SalesPaths(s);
        s.post("/saleReport/transactioStatistics", h::statistics);
        s.post("/saleReport/dayDataCensus", h::dayStatement);
        s.post("/saleReport/dayOrMonthReportList", h::reportList);
        s.post("/merOrder/orderListPage", h::orderList);
        s.post("/merOrder/orderDetail", h::orderDetail);
    }

    /** Gives each order its day (today - daysAgo), finishTime, orderId and realAmount; newest first. */
    static void prepareOrders(BackendServer s) {
        List<JsonObject> orders = s.list("orders");
        for (int i = 0; i < orders.size(); i++) {
            JsonObject o = orders.get(i);
            String day = LocalDate.now().minusDays(o.get("daysAgo").getAsLong()).toString();
            o.addProperty("day", day);
            o.addProperty("finishTime", day + " " + str(o, "time"));
            o.addProperty("orderId", (day + str(o, "time")).replaceAll("\\D", "") + String.format("%04d", i + 1));
            o.addProperty("realAmount", money(amount(o, "amount").subtract(amount(o, "discount"))));
        }
        orders.sort(Comparator.comparing((JsonObject o) -> str(o, "finishTime")).reversed());
        JsonArray sorted = new JsonArray();
        orders.forEach(sorted::add);
        s.data.add("orders", sorted);
    }

    /** Totals of a day (type "0", date "yyyy.MM.dd") or a month (type "1", "yyyy.MM"); "" = today / this month. */
    private JsonElement statistics(Map<String, String> p) {
        List<JsonObject> orders = orders(s.visibleShop(p), period(param(p, "type"), param(p, "date")));
        BigDecimal sum = BigDecimal.ZERO;
        Set<String> customers = new HashSet<>();
        for (JsonObject o : orders) {
            sum = sum.add(amount(o, "realAmount"));
            customers.add(str(o, "customer"));
        }
        int n = orders.size();
        return obj("amount", money(sum), "orderNum", String.valueOf(n), "customerNum", String.valueOf(customers.size()),
                "orderAverage", money(n == 0 ? sum : sum.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP)));
    }

    /** One day's statement: what customers paid, the vouchers, the fees (feeRate) and the payout state. */
    private JsonElement dayStatement(Map<String, String> p) {
        JsonObject shop = s.visibleShop(p);
        String day = param(p, "tradeDate");
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw fail("日期格式错误");
        }
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal vouchers = BigDecimal.ZERO;
        for (JsonObject o : orders(shop, day)) {
            paid = paid.add(amount(o, "realAmount"));
            vouchers = vouchers.add(amount(o, "discount"));
        }
        BigDecimal paidFee = fee(paid);
        BigDecimal voucherFee = fee(vouchers);
        long age = ChronoUnit.DAYS.between(LocalDate.parse(day), LocalDate.now());
        int state = age <= 0 ? 1 : age == 1 ? 2 : 3;
        int userState = paid.signum() == 0 ? 0 : state;
        int voucherState = vouchers.signum() == 0 ? 0 : state;
        return obj("tradeDate", day,
                "merTotalMoney", money(paid.add(vouchers)), "merTotalPoundageMoney", money(paidFee.add(voucherFee)),
                "merTotalFactMoney", money(paid.add(vouchers).subtract(paidFee).subtract(voucherFee)),
                "userPayMoney", money(paid), "userPoundageMoney", money(paidFee), "userFactPayMoney", money(paid.subtract(paidFee)),
                "userPayStatusCode", String.valueOf(userState), "userPayStatus", PAYOUT[userState],
                "voucherMoney", money(vouchers), "voucherPoundageMoney", money(voucherFee),
                "voucherFactMoney", money(vouchers.subtract(voucherFee)),
                "voucherPayStatusCode", String.valueOf(voucherState), "voucherPayStatus", PAYOUT[voucherState]);
    }

    /** The days (type "0", grouped by month) or months (type "1", grouped by year) that have takings. */
    private JsonElement reportList(Map<String, String> p) {
        JsonObject shop = s.visibleShop(p);
        int keyLength = period(param(p, "type"), "").length();
        Map<String, BigDecimal> sums = new TreeMap<>();
        for (JsonObject o : orders(shop, "")) {
            sums.merge(str(o, "day").substring(0, keyLength), amount(o, "realAmount"), BigDecimal::add);
        }
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        sums.forEach((date, sum) -> groups.computeIfAbsent(date.substring(0, keyLength - 3), k -> new JsonArray())
                .add(obj("date", date, "amount", money(sum))));
        JsonArray list = new JsonArray();
        groups.forEach((key, records) -> {
            JsonObject g = obj("keyDate", key);
            g.add("records", records);
            list.add(g);
        });
        String today = LocalDate.now().toString().substring(0, keyLength);
        JsonObject r = obj("startDate", sums.isEmpty() ? today : sums.keySet().iterator().next(), "endDate", today);
        r.add("dataList", list);
        return r;
    }

    /**
     * Page pageIndex (from 0, 10 orders) of the shop's orders, newest first, grouped by month with each
     * month's total. Without type, date "yyyy-MM" or "yyyy-MM-dd" starts the list at the end of that month
     * or day ("" = the newest); with type "0"/"1" only that day/month is listed, as on transactioStatistics.
     */
    private JsonElement orderList(Map<String, String> p) {
        JsonObject shop = s.visibleShop(p);
        String date = normalise(param(p, "date"));
        List<JsonObject> orders;
        if (param(p, "type").isEmpty()) {
            if (!date.matches("(\\d{4}-\\d{2}(-\\d{2})?)?")) {
                throw fail("日期格式错误");
            }
            orders = new ArrayList<>();
            for (JsonObject o : orders(shop, "")) {
                if (str(o, "day").substring(0, date.length()).compareTo(date) <= 0) {
                    orders.add(o);
                }
            }
        } else {
            orders = orders(shop, period(param(p, "type"), date));
        }
        int page = param(p, "pageIndex").matches("\\d{1,6}") ? Integer.parseInt(param(p, "pageIndex")) : -1;
        if (page < 0) {
            throw fail("页码错误");
        }
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        orders.forEach(o -> totals.merge(str(o, "day").substring(0, 7), amount(o, "realAmount"), BigDecimal::add));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        int from = Math.min(page * PAGE_SIZE, orders.size());
        for (JsonObject o : orders.subList(from, Math.min(from + PAGE_SIZE, orders.size()))) {
            JsonObject item = pick(o, "orderId", "realAmount", "payType", "finishTime");
            item.addProperty("logoUrl", payLogo(o));
            groups.computeIfAbsent(str(o, "day").substring(0, 7), k -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        groups.forEach((month, items) -> {
            JsonObject g = obj("date", month, "totalAmount", money(totals.get(month)));
            g.add("orders", items);
            list.add(g);
        });
        JsonObject r = obj("pageIndex", String.valueOf(page), "pageSize", String.valueOf(PAGE_SIZE), "total", String.valueOf(orders.size()));
        r.add("resultList", list);
        return r;
    }

    private JsonElement orderDetail(Map<String, String> p) {
        JsonObject user = s.user(param(p, "mid"));
        JsonObject order = s.findBy("orders", "orderId", param(p, "orderNo"));
        if (order == null) {
            throw fail("订单不存在");
        }
        JsonObject shop = s.shop(str(order, "merId"));
        if (!s.shopsOf(user).contains(shop)) {
            throw fail("无权查看该订单");
        }
        return obj("orderId", str(order, "orderId"), "merId", str(shop, "merId"), "merName", str(shop, "merName"),
                "orderAmount", money(amount(order, "amount")), "discountAmount", money(amount(order, "discount")),
                "realAmount", str(order, "realAmount"), "poundage", money(fee(amount(order, "realAmount"))),
                "payType", str(order, "payType"), "payTypeName", "1".equals(str(order, "payType")) ? "微信" : "支付宝",
                "orderStatus", "支付成功", "finishTime", str(order, "finishTime"), "logoUrl", payLogo(order));
    }

    // ---- helpers ----

    /** The shop's orders, newest first, whose day starts with the given "yyyy-MM-dd" / "yyyy-MM" prefix. */
    private List<JsonObject> orders(JsonObject shop, String prefix) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : s.list("orders")) {
            if (str(o, "merId").equals(str(shop, "merId")) && str(o, "day").startsWith(prefix)) {
                l.add(o);
            }
        }
        return l;
    }

    /** The day (type "0") or month (type "1") asked, as "yyyy-MM-dd" / "yyyy-MM"; "" = today / this month. */
    private static String period(String type, String date) {
        if (!type.equals("0") && !type.equals("1")) {
            throw fail("统计类型错误");
        }
        String d = normalise(date);
        d = d.isEmpty() ? LocalDate.now().toString().substring(0, type.equals("0") ? 10 : 7) : d;
        if (!d.matches(type.equals("0") ? "\\d{4}-\\d{2}-\\d{2}" : "\\d{4}-\\d{2}")) {
            throw fail("日期格式错误");
        }
        return d;
    }

    /** "2018.07.05" → "2018-07-05"; "2018.07" → "2018-07". */
    private static String normalise(String date) {
        return date.replace('.', '-');
    }

    private BigDecimal fee(BigDecimal v) {
        return new BigDecimal(money(v.multiply(s.data.get("feeRate").getAsBigDecimal())));
    }

    private static BigDecimal amount(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private String payLogo(JsonObject order) {
        return s.getBaseUrl() + ("1".equals(str(order, "payType")) ? "/img/wechat.png" : "/img/alipay.png");
    }
}
