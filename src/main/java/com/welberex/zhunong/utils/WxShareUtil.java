/*
 * Builds a WeChat media message from a bitmap or a text and sends it through the WeChat SDK to a
 * chat or to Moments, as chosen by one of the two scene constants. WxBitmapShare first makes a
 * 150-pixel-wide JPEG thumbnail that keeps the bitmap's aspect ratio. Both public methods then
 * hand the message to send, which creates and registers an API object with the app id shared with
 * WechatLogin and posts the request; the result of sendReq is not looked at.
 */
package com.welberex.zhunong.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares an image or a text to a WeChat chat (WECHAT_FRIEND) or to Moments (WECHAT_MOMENT).
 */
public class WxShareUtil {

    public static final int WECHAT_FRIEND = SendMessageToWX.Req.WXSceneSession;
    public static final int WECHAT_MOMENT = SendMessageToWX.Req.WXSceneTimeline;

    private static final int THUMB_SIZE = 150;

    private WxShareUtil() {
    }

    public static void WxBitmapShare(Context context, Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail height follows the aspect ratio, so a 600x400 bitmap gives 150*400/600 =
        // 100. The width check avoids a division by zero.
        int thumbHeight = bitmap.getWidth() > 0 ? THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth() : THUMB_SIZE;
        // Math.max keeps the height at least 1, because createScaledBitmap throws on a zero size.
        // A 3000x2 bitmap gives 150*2/3000 = 0, which becomes 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, Math.max(1, thumbHeight), true);
        message.thumbData = toJpeg(thumb);
        send(context, "img", message, scene);
    }

    public static void WxTextShare(Context context, String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage(textObject);
        message.description = text;
        send(context, "text", message, scene);
    }

    private static void send(Context context, String type, WXMediaMessage message, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WechatLogin.APP_ID, true);
        api.registerApp(WechatLogin.APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "img" or "text" followed by the current milliseconds, so requests are told
        // apart by kind and time.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
        return output.toByteArray();
    }
}
