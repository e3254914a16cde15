// Stand-in backend for the Quarito app: a shop's current notice and its receipt QR code image.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.param;
import static backend.BackendServer.str;

final class NoticePaths {

    private static final int QR_SIZE = 400;

    private final BackendServer s;

    private NoticePaths(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        NoticePaths h = new NoticePaths(s);
        s.post("/bmermsg/firstmsg", h::currentNotice);
        s.post("/bmermsg/addmsg", h::addNotice);
        s.get("/qrCode/getCodeImg", h::qrCode);
    }

    private JsonElement currentNotice(Map<String, String> p) {
        JsonObject shop = s.visibleShop(p);
        msgType(p);
        JsonObject notice = shop.getAsJsonObject("notice");
        return obj("msgType", "0", "msgText", str(notice, "msgText"), "highligh", notice == null ? "0" : str(notice, "highligh"));
    }

    /** Publishes the shop's notice; a notice equal to the current one is refused with code 201. */
    private JsonElement addNotice(Map<String, String> p) {
        JsonObject shop = s.ownedShop(p);
        msgType(p);
        String text = param(p, "msgText");
        if (text.length() < 5) {
            throw fail("通知内容不能少于5个字");
        }
        if (text.equals(str(shop.getAsJsonObject("notice"), "msgText"))) {
            throw new BackendServer.Fail("201", "该通知与当前通知相同，请勿重复发布");
        }
        shop.add("notice", obj("msgType", "0", "msgText", text, "highligh", "1".equals(param(p, "highligh")) ? "1" : "0"));
        return null;
    }

    /** A PNG of the QR code that a customer scans to pay this shop (merId and mid of a user who sees it). */
    private BackendServer.Reply qrCode(Map<String, String> q, String path) {
        JsonObject shop = s.visibleShop(q);
        if (!BackendServer.running(shop)) {
            throw fail("门店尚未通过审核");
        }
        try {
            BitMatrix m = new QRCodeWriter().encode("QUARITO-PAY|" + str(shop, "merId") + "|" + str(shop, "merName"),
                    BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new BackendServer.Reply("image/png", out.toByteArray());
        } catch (WriterException e) {
            throw fail("二维码生成失败");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void msgType(Map<String, String> p) {
        if (!"0".equals(param(p, "msgType"))) {
            throw fail("消息类型错误");
        }
    }
}
