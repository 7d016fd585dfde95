/*
 * Builds the message center: two fixed entries with badge counts for orders and fans, plus a list
 * that mixes system, activity, per-anchor, account and comment rows from one server response.
 * Every onResume reloads that response into the info list, which the adapter was constructed with
 * and then receives again through setNewData. Row taps and deletes come back through the adapter's
 * listener interfaces. A delete posts to the server and then reloads, and tapping an anchor row
 * may mark it read before opening the live detail screen. Before that screen opens, a preference
 * is set to "Message" so the login-conflict dialog subscriber here knows to respond.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.message.MessageNewAdapter;
import com.welberex.zhunong.bean.my.message.MessageNewBean;
import com.welberex.zhunong.bean.my.message.MsgDeleteBean;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.my.message.AccountMsgActivity;
import com.welberex.zhunong.ui.my.message.ActNewsActivity;
import com.welberex.zhunong.ui.my.message.EvaluateMsgActivity;
import com.welberex.zhunong.ui.my.message.FansNewActivity;
import com.welberex.zhunong.ui.my.message.MsgSystemNewActivity;
import com.welberex.zhunong.ui.my.message.OrderMsgActivity;
import com.welberex.zhunong.ui.my.message.RemindSettingActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.event.MainDialogEvent;
import com.welberex.zhunong.view.MyBadgeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MessageNewActivity extends BaseTitleActivity implements MessageNewAdapter.OnDeleteMsgListener,MessageNewAdapter.OnClickMsgListener {


    @BindView(R.id.badge_view_order)
    MyBadgeView badgeViewOrder;
    @BindView(R.id.badge_view_fans)
    MyBadgeView badgeViewFans;
    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    private MessageNewAdapter mAdapter;
    /**
     * Backs the adapter; it is cleared and refilled on each successful reload.
     */
    private List<MessageNewBean.DataBean.AnchorsBean> info = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_new;
    }

    @OnClick({R.id.order_msg_rl, R.id.fans_msg_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_msg_rl:
                OrderMsgActivity.start(this);
                break;
            case R.id.fans_msg_rl:
                FansNewActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the base class's answer, so the base class decides whether this screen registers for
     * events, and thus whether showLiveDialog can fire.
     */
    @Override
    protected boolean userEventBus() {
        return super.userEventBus();
    }

    @Subscribe
    public void showLiveDialog(MainDialogEvent event) {
        // Reacts only while the stored marker equals "Message", the value set just before opening
        // a live detail screen from this page. The dialog cannot be dismissed by back or by an
        // outside touch.
        if (TextUtils.equals("Message", SharedPreferencesUtils.getIsMain())) {
            new NormalSelectDialog.Builder().setCancelable(false).setCanceledOnTouchOutside(false)
                    .setSingle("该账号已在其他地点登录")
                    .setOnDoneClickListener("确定", null)
                    .build().showDialog(this);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("消息");
        int i = ScreenUtils.dp2px(this, 7);
        mIvTitleRight.setPadding(i,i, i, i);
        mIvTitleRight.setImageResource(R.drawable.my_menu_setting_light_img);
        mIvTitleRight.setVisibility(View.VISIBLE);

        messageRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageNewAdapter(info);
        messageRv.setAdapter(mAdapter);
        mAdapter.setOnDeleteMsgListener(this);
        mAdapter.setOnClickMsgListener(this);
    }

    /**
     * The right title icon, set up in initViews, opens the reminder settings screen.
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();

        RemindSettingActivity.start(this);
    }

    /**
     * Reloading here, not once in initViews, refreshes badges and rows whenever the user comes
     * back from a detail, settings or live screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNewMsgList();
    }

    private void getNewMsgList() {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "new_msg_list")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Clearing first makes each response replace the rows instead of appending to
                    // the previous ones.
                    info.clear();
                    MessageNewBean bean = HttpManager.getGson().fromJson(String.valueOf(object), MessageNewBean.class);
                    // Badge counts arrive as strings. A non-empty value is parsed to an int for
                    // the badge, and an empty or null one hides the badge. A non-numeric string
                    // would make parseInt throw.
                    if (!TextUtils.isEmpty(bean.getData().getOrder())) {
                        badgeViewOrder.setNum(Integer.parseInt(bean.getData().getOrder()));
                    }else {
                        badgeViewOrder.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bean.getData().getFans())) {
                        badgeViewFans.setNum(Integer.parseInt(bean.getData().getFans()));
                    }else {
                        badgeViewFans.setVisibility(View.GONE);

                    }
                    // Row order is fixed: system, then activity, then the server's anchor rows,
                    // then account and comment. Each of the four summary entries is added only
                    // when present and flagged is_show. Its title, avatar, message, time, unread
                    // count and msg type are copied into an AnchorsBean so the adapter renders a
                    // single row type.
                    if (bean.getData().getSystem_msg() != null && bean.getData().getSystem_msg().isIs_show()) {
                        info.add(new MessageNewBean.DataBean.AnchorsBean(bean.getData().getSystem_msg().getTitle(),
                                bean.getData().getSystem_msg().getAvatar(),
                                bean.getData().getSystem_msg().getMsg(),
                                bean.getData().getSystem_msg().getTime(),
                                bean.getData().getSystem_msg().getUnread_count(),
                                bean.getData().getSystem_msg().getMsg_type()));
                    }
                    if (bean.getData().getActivity_msg() != null && bean.getData().getActivity_msg().isIs_show()) {
                        info.add(new MessageNewBean.DataBean.AnchorsBean(bean.getData().getActivity_msg().getTitle(),
                                bean.getData().getActivity_msg().getAvatar(),
                                bean.getData().getActivity_msg().getMsg(),
                                bean.getData().getActivity_msg().getTime(),
                                bean.getData().getActivity_msg().getUnread_count(),
                                bean.getData().getActivity_msg().getMsg_type()));
                    }
                    info.addAll(bean.getData().getAnchors());

                    if (bean.getData().getAccount_msg() != null && bean.getData().getAccount_msg().isIs_show()) {
                        info.add(new MessageNewBean.DataBean.AnchorsBean(bean.getData().getAccount_msg().getTitle(),
                                bean.getData().getAccount_msg().getAvatar(),
                                bean.getData().getAccount_msg().getMsg(),
                                bean.getData().getAccount_msg().getTime(),
                                bean.getData().getAccount_msg().getUnread_count(),
                                bean.getData().getAccount_msg().getMsg_type()));
                    }
                    if (bean.getData().getComment_msg() != null && bean.getData().getComment_msg().isIs_show()) {
                        info.add(new MessageNewBean.DataBean.AnchorsBean(bean.getData().getComment_msg().getTitle(),
                                bean.getData().getComment_msg().getAvatar(),
                                bean.getData().getComment_msg().getMsg(),
                                bean.getData().getComment_msg().getTime(),
                                bean.getData().getComment_msg().getUnread_count(),
                                bean.getData().getComment_msg().getMsg_type()));
                    }
                    mAdapter.setNewData(info);

                    // An empty list, for example all summaries hidden and no anchors, swaps the
                    // list for the empty-state layout.
                    if (info.size() > 0) {
                        messageRv.setVisibility(View.VISIBLE);
                        layoutEmpty.setVisibility(View.GONE);
                    } else {
                        messageRv.setVisibility(View.GONE);
                        layoutEmpty.setVisibility(View.VISIBLE);
                    }
                }).post();
    }

    /**
     * Posts "msg_delete" with the row's type and anchor id. On success it shows a toast and
     * reloads the whole list, so the removed row disappears only after the server confirms.
     */
    private void msgDelete(String type,String anchorId) {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "msg_delete")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type", type)
                .dataUserKeyParam("anchor_id", anchorId)
                .onSuccess(object -> {
                    MsgDeleteBean bean = HttpManager.getGson().fromJson(String.valueOf(object), MsgDeleteBean.class);
                    ToastUtils.showShortToast("已删除~");
                    getNewMsgList();
                }).post();
    }

    /**
     * Adapter callback for a row's delete action; forwards its type and anchor id unchanged.
     */
    @Override
    public void onDeleteMsgClick(String type,String anchorId) {
        msgDelete(type,anchorId);
    }

    /**
     * Dispatches on the row's type string. The four summary types open their own screens, "anchor"
     * opens the live detail for anchorId, and any other type does nothing.
     */
    @Override
    public void onClickMsgClick(String type, String title, String avatar, String msg, int msgType, String anchorId, String extra, String unreadCount,String msgId) {
        switch (type) {
            case "system":
                MsgSystemNewActivity.start(this);
                break;
            case "activity":
                ActNewsActivity.start(this);
                break;
            case "account":
                AccountMsgActivity.start(this);
                break;
            case "comment":
                EvaluateMsgActivity.start(this);
                break;
            case "anchor":
                // An unread count of exactly "1" triggers the read call; other counts, such as
                // "2", skip it.
                if (TextUtils.equals("1",unreadCount)){
                    actRead(msgId);
                }
                // msgType 1 always opens the live screen; msgType 2 opens it only when extra is
                // non-empty; any other value opens nothing. Setting the marker first lets
                // showLiveDialog respond while that screen is reached from here.
                if (msgType == 1) {
                    SharedPreferencesUtils.setIsMain("Message");
                    LiveDetailActivity2.start(this, anchorId);
                }else  if (msgType == 2) {
                    if (!TextUtils.isEmpty(extra)) {
                        SharedPreferencesUtils.setIsMain("Message");
                        LiveDetailActivity2.start(this, anchorId);
                    }
                }
                break;
        }
    }

    /**
     * Posts "activity_msg_read" for the given message id; the response is only logged.
     */
    private void actRead(String msgId) {
        HttpManager.builder()
                .loader(this)
                .url("/userAuth.api.php")
                .dataUserKeyParam("act", "activity_msg_read")
                .dataUserKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("msg_id", msgId)
                .onSuccess(object -> {
                    Log.e("xxxxccc",""+String.valueOf(object));
                }).post();
    }
}
