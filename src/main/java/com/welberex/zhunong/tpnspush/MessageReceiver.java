/*
 * Turns push-service callbacks into stored state and screen navigation. Registration stores the
 * device token, and a silent text message is parsed as JSON and posted on the EventBus. A
 * notification click goes through processMessage: the payload is merged into a PushBean, its type,
 * ad type and redirect URL are saved in preferences, and then jumpMsg routes on those saved
 * values. If the main screen is not in the foreground, the app is only brought up and the saved
 * values stay in place. The other result callbacks only log their codes.
 */
package com.welberex.zhunong.tpnspush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.my.message.ActNewsActivity;
import com.welberex.zhunong.ui.my.message.MsgCommissionActivity;
import com.welberex.zhunong.ui.my.message.MsgDeliverActivity;
import com.welberex.zhunong.ui.my.message.MsgSystemNewActivity;
import com.welberex.zhunong.ui.my.message.OrderMsgActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.ui.womanzone.WomanZoneActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.event.MainEvent;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;

public class MessageReceiver extends XGPushBaseReceiver {
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        Log.e("-TPush onRegisterResult","------i = "+i);
        Log.e("-TPush onRegisterResult","------getToken = "+xgPushRegisterResult.getToken());


        // The token is saved only when it is non-empty, so a failed registration that reports an
        // empty token keeps the token saved earlier.
        if (!StringUtils.isEmpty(xgPushRegisterResult.getToken())){
            SharedPreferencesUtils.setJpushId(xgPushRegisterResult.getToken());
        }

    }

    /**
     * This callback and each tag, account and attribute callback below only log the result code i.
     * Nothing is stored or acted on.
     */
    @Override
    public void onUnregisterResult(Context context, int i) {
        Log.e("-TPushUnregisterResult","------i = "+i);
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        Log.e("-TPushonSetTagResult","------i = "+i);
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        Log.e("-TPushonDeleteTagResult","------i = "+i);
    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {
        Log.e("-TPushonSetAccount","------i = "+i);
    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
        Log.e("-TPush DeleteAccoun","------i = "+i);
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
        Log.e("-TPush Result","------i = "+i);
    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {
        Log.e("-TPush TagsResult","------i = "+i);
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
        Log.e("TPush Result","------i = "+i);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        Log.e("--TPush nTextMessage","---xgPushTextMessage = "+xgPushTextMessage.getTitle());
        Log.e("--TPush nTextMessage","---xgPushTextMessage = "+xgPushTextMessage.getCustomContent());

        //直播视频更多
        if (!StringUtils.isEmpty(xgPushTextMessage.getCustomContent())){
            // The custom content is expected to be JSON with a type and an id. This parse runs
            // only when the content is non-empty.
            VideoLivePushBean videoMorePush = GsonUtils.fromJson(xgPushTextMessage.getCustomContent(), VideoLivePushBean.class);
            // A "force_notice" type is sent to the main screen as MainEvent(0,"1"), the same event
            // jumpMsg posts for ad type 7. Any other type is forwarded with its id as a
            // VideoLivePushEvent for whichever subscriber handles live videos.
            if (TextUtils.equals("force_notice", videoMorePush.getType())) {
                EventBus.getDefault().post(new MainEvent(0,"1"));
            } else {
                EventBus.getDefault().post(new VideoLivePushEvent(videoMorePush.getType(),videoMorePush.getId()));
            }
        }
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        Log.e("-TPush onNotification","------getTitle = "+xgPushClickedResult.getTitle());
        Log.e("-TPush onNotification","------getContent = "+xgPushClickedResult.getContent());
        Log.e("-TPush onNotification","------getCustomContent = "+xgPushClickedResult.getCustomContent());


        //处理推送消息
        processMessage(context, xgPushClickedResult);
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        Log.e("--TPush Showed","------getTitle = "+xgPushShowedResult.getTitle());
        Log.e("--TPush Showed","------getContent = "+xgPushShowedResult.getContent());
        Log.e("--TPush Showed","------notifiShowedRlt = "+xgPushShowedResult.getCustomContent());

        Log.e("---TPush", "---您有1条新消息, " + "通知被展示 ， " + xgPushShowedResult.toString()
                + ", PushChannel:" + xgPushShowedResult.getPushChannel());
    }


    /**
     * Builds the push data and saves it before navigating, because jumpMsg reads only from
     * preferences and never from the click result.
     */
    private void processMessage(Context context, XGPushClickedResult xgPushClickedResult) {
        // With no custom content, an empty PushBean is used so the getters below still have an
        // object to read.
        PushBean pushBean;
        if (!StringUtils.isEmpty(xgPushClickedResult.getCustomContent())) {
           pushBean = GsonUtils.fromJson(xgPushClickedResult.getCustomContent(), PushBean.class);
        } else {
           pushBean = new PushBean();
        }
        // The notification's own title and content replace the ones in the custom JSON, but only
        // when they are non-empty.
        if (!StringUtils.isEmpty(xgPushClickedResult.getTitle())) {
            pushBean.setTitle(xgPushClickedResult.getTitle());
        }
        if (!StringUtils.isEmpty(xgPushClickedResult.getContent())) {
            pushBean.setContent(xgPushClickedResult.getContent());
        }
        // A zero push type or ad type, and an empty URL, count as absent, so values left from an
        // earlier push are kept. For example, custom content
        // {"push_type":60,"ad_type":3,"redirect_url":"123"} saves 60, 3 and "123". Later, jumpMsg
        // opens the goods page for id 123.
        if (pushBean.getPush_type() != 0){
            SharedPreferencesUtils.setJpushType(pushBean.getPush_type());
        }
        if (pushBean.getAd_type() != 0){
            SharedPreferencesUtils.setJpushTypeS(pushBean.getAd_type());
        }
        if (!StringUtils.isEmpty(pushBean.getRedirect_url())){
            SharedPreferencesUtils.setJpushUrl(pushBean.getRedirect_url());
        }

        // When the main screen is already showing, routing happens right away.
        if (MainActivity.isForeground) {
            jumpMsg(context);
        } else {
            // Otherwise the app is started through its launch intent. The saved type is not reset
            // here, so it stays set until jumpMsg runs and clears it.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(intent);
        }
    }


    /**
     * Routes on the stored push type. With no uid it opens MainActivity via startSingle with PAGE_MSG and
     * returns before the type is reset, so the stored type survives.
     */
    public void jumpMsg(Context context) {
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())){
            MainActivity.startSingle(context, MainActivity.PAGE_MSG);
            return;
        }
        // Routing depends only on the saved push type. Types not listed here do nothing, but they
        // still reach the reset at the end.
        switch (SharedPreferencesUtils.getJpushType()) {
            // Types 1 to 5 each open one message list. FLAG_ACTIVITY_NEW_TASK is required for
            // startActivity when the context is not an Activity, as it is in a broadcast receiver.
            case 1:
                Intent intentMsgGood = new Intent(context, OrderMsgActivity.class);
                intentMsgGood.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentMsgGood);
                break;
            case 2:
                Intent intentMsgPthird = new Intent(context, MsgDeliverActivity.class);
                intentMsgPthird.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentMsgPthird);
                break;
            case 3:
                Intent intentMsgFans = new Intent(context, MsgSystemNewActivity.class);
                intentMsgFans.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentMsgFans);
                break;
            case 4:
                Intent intentMsgSystems = new Intent(context, ActNewsActivity.class);
                intentMsgSystems.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentMsgSystems);
                break;
            case 5:
                Intent intentMsgAct = new Intent(context, MsgCommissionActivity.class);
                intentMsgAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentMsgAct);
                break;
            // Type 60 routes again on the saved ad type. The saved redirect URL is used as a web
            // URL, a goods id, a live id or a shop id, depending on the case.
            case 60:
                switch (SharedPreferencesUtils.getJpushTypeS()){
                    case 2:
                        NormalWebActivity.startNew(context,"活动消息",SharedPreferencesUtils.getJpushUrl());
                        break;
                    case 3:
                        // The goods id must parse as an int. A value such as "123" opens goods
                        // 123, while "abc" only logs the value and opens nothing.
                        try {
                            MallGoodsActivity.startNew(context,Integer.parseInt(SharedPreferencesUtils.getJpushUrl()));
                        } catch (NumberFormatException e) {
                            Log.e("-TPush jumpMsg","------invalid goods id = "+SharedPreferencesUtils.getJpushUrl());
                        }
                        break;
                    case 7:
                        EventBus.getDefault().post(new MainEvent(0,"1"));
                        break;
                    case 4:
                        LiveDetailActivity2.startNew(context, SharedPreferencesUtils.getJpushUrl());
                        break;
                    case 5:
                        ShopHomeActivity.startNew(context, SharedPreferencesUtils.getJpushUrl());
                        break;
                    case 6:
                        // This target needs a logged-in user; without one, the login screen opens
                        // instead.
                        if (SharedPreferencesUtils.isLogin()) {
                            WomanZoneActivity.startNew(context);
                        } else {
                            LoginActivity.start(context);
                        }
                        break;
                }
                break;
            case 70:
                TasksCentersActivity.startNew(context);
                break;
            case 80:
                try {
                    MallGoodsActivity.startNew(context,Integer.parseInt(SharedPreferencesUtils.getJpushUrl()));
                } catch (NumberFormatException e) {
                    Log.e("-TPush jumpMsg","------invalid goods id = "+SharedPreferencesUtils.getJpushUrl());
                }
                break;
        }
        // Every path that has a uid, matched or not, resets the type to -1 so the same push is not
        // routed again later. The ad type and URL are left as they are.
        SharedPreferencesUtils.setJpushType(-1);
    }



}
