/*
 * Shows a bottom sheet where the user picks a recharge package from a four-column grid, sees the
 * balance and an agreement line, and pays with WeChat or Alipay. The OK button stores the selected
 * price in the builder's customData and fires the right-click handler. Payment starts when
 * onPayClick is called with a method and an id: it posts to the matching pay endpoint and passes
 * the reply to that payment SDK. Success on either path ends in balanceRequest, which fetches the
 * balance, updates the text and notifies the parent fragment and the activity. The dialog
 * registers on EventBus in onCreate and unregisters in onDestroy.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.live.Recharge;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.wxapi.MyEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveRechargeDialog extends BaseDialog implements PayMethodSelectDialog.OnPayClickListener {
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private RechargeAdapter mAdapter;


    private static LiveRechargeDialog newInstance(LiveRechargeDialog.Builder builder) {
        LiveRechargeDialog dialog = new LiveRechargeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用EventBus接收微信支付回调
        EventBus.getDefault().register(this);
    }

    @Override
    protected void convertView(View contentView) {
        super.convertView(contentView);
        ButterKnife.bind(this, contentView);

        // Balance and recharge list are read back from the builder held in mBuilder.
        LiveRechargeDialog.Builder builder = (LiveRechargeDialog.Builder) mBuilder;
        mTvBalance.setText(builder.balance);
        String agreement = Utils.getString(R.string.dialog_live_recharge_agreement);
        SpannableString ss = new SpannableString(agreement);
        // Colour and bold run from the first occurrence of the marker character to the end of the
        // text; if the character is missing, the text stays plain.
        int pos = agreement.indexOf("用");
        if (pos != -1) {
            ss.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.dialog_live_recharge_agreement_color)), pos, agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), pos, agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTvAgreement.setText(ss);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter starts with item 0 selected.
        mAdapter = new RechargeAdapter(builder.rechargeList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_agreement)
    void onAgreementClick() {
        // A tap on the agreement goes to the builder's left-click handler.
        onLeftClick();
    }

    @OnClick(R.id.tv_ok)
    void onDoneClick() {
        // The selected package's price, or an empty string if the list is shorter than the
        // selection, is passed on as a one-element customData array.
        String price = mAdapter.getSelectPrice();
        mBuilder.customData = new String[]{price};
        onRightClick();
    }

    @Override
    public void onPayClick(boolean isWechat, String id) {
        if (isWechat) {
            wechatPayRequest(id);
        } else {
            alipayRequest(id);
        }
    }

    /**
     * Requests a prepay order and, on success, opens WeChat with its prepay_result object; the
     * balance refresh then waits for the pay event on EventBus.
     */
    private void wechatPayRequest(String id) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/wxpay/index_diamond.php")
                .dataUserKeyParam("diamond_id", id)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("version", "1")
                .onSuccess(data -> startWechat(data.getJSONObject("data").getJSONObject("prepay_result")))
                .post();
    }

    /**
     * Requests an order string, then runs the blocking payV2 call on a pool thread so that the
     * main thread is not held.
     */
    private void alipayRequest(String id) {
        HttpManager.builder()
                .loader(this)
                .url("/pay/alipay/index_diamond.php")
                .dataUserKeyParam("diamond_id", id)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    final String orderInfo = data.getJSONObject("data").getString("response");
                    Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                    executor.execute(() -> {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        // Only a resultStatus of "9000" triggers the refresh, which is posted to
                        // the main thread because it touches views.
                        if ("9000".equals(result.get("resultStatus"))) {
                            new Handler(Looper.getMainLooper()).post(this::balanceRequest);
                        }
                    });
                })
                .post();
    }

    @Override
    public void onPayClicks(String id) {

    }

    //跳转微信客户端支付
    private void startWechat(JSONObject data) throws JSONException {
        // Returns if the dialog has been detached by the time the reply arrives, since the API
        // needs a context.
        if (getContext() == null) {
            return;
        }
        String appid = data.getString("appid");

        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appid);
        api.registerApp(appid);
        // The pay request is sent only when WeChat is installed and its supported API level
        // reaches this threshold; otherwise a toast is shown.
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345) {
            PayReq request = new PayReq();//调起微信APP的对象
            request.appId = appid;//appid
            request.partnerId = data.getString("partnerid");//商户号
            request.prepayId = data.getString("prepayid");//预支付交易会话ID
            request.packageValue = data.getString("package");//扩展字段
            request.nonceStr = data.getString("noncestr");//随机字符串
            request.timeStamp = data.getString("timestamp");//时间戳
            request.sign = data.getString("sign");//签名
            api.sendReq(request);//发送请求到微信
        } else {
            ToastUtils.showShortToast(StringUtils.getString(R.string.wechat_text2));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching a destroyed dialog.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs the view to be bound; the gift dialog calls it when its balance changes.
     */
    public void setBalance(String v) {
        mTvBalance.setText(v);
    }

    @Subscribe
    public void onPayFinish(MyEvent event) {
        if ("pay_result_ok".equals(event.getMsg())) {
            balanceRequest();
        }
    }

    /**
     * Fetches diamond_balance for the current user, notifies listeners, then updates this sheet's
     * text and shows a success toast.
     */
    private void balanceRequest() {
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "search_member_balance")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    String value = data.getJSONObject("data").getJSONObject("member").getString("diamond_balance");
                    notifyBalanceChange(value);
                    mTvBalance.setText(value);
                    ToastUtils.showShortDefaultSuccessImageToast("充值成功");
                })
                .post();
    }

    /**
     * If both the parent fragment and the activity implement the listener, both are notified; the
     * gift dialog gets the value only if it is one of them.
     */
    private void notifyBalanceChange(String balance) {
        if (getParentFragment() != null && getParentFragment() instanceof OnBalanceChangeListener) {
            ((OnBalanceChangeListener) getParentFragment()).onBalanceChange(balance);
        }
        if (getActivity() != null && getActivity() instanceof OnBalanceChangeListener) {
            ((OnBalanceChangeListener) getActivity()).onBalanceChange(balance);
        }
    }

    public interface OnBalanceChangeListener {
        void onBalanceChange(String balance);
    }

    /**
     * Single-choice grid in which the selected package is shown through its item view's selected
     * state.
     */
    private static class RechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        /**
         * Starts at 0, so the first package counts as selected even before any tap.
         */
        private int mSelectPosition = 0;

        RechargeAdapter(List<Recharge> data) {
            super(R.layout.item_dialog_live_recharge, data);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, Recharge item) {
            int position = helper.getLayoutPosition();
            helper.setText(R.id.tv_num, item.getNum());
            helper.setText(R.id.tv_price, Utils.getString(R.string.dialog_live_recharge_price_prefix, item.getPrice()));
            helper.itemView.setSelected(position == mSelectPosition);
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, Recharge item, List<Object> payloads) {
            helper.itemView.setSelected(helper.getLayoutPosition() == mSelectPosition);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (position != mSelectPosition) {
                int old = mSelectPosition;
                mSelectPosition = position;
                notifyItemChanged(old, new Bundle());
                notifyItemChanged(mSelectPosition, new Bundle());
            }
        }

        String getSelectPrice() {
            // Bounds check for an empty or shorter list, which returns an empty string.
            return mSelectPosition < mData.size() ? mData.get(mSelectPosition).getPrice() : "";
        }
    }

    /**
     * Settings stored in the arguments; the defaults match the gift sheet, with bottom gravity, no
     * dim and the bottom in/out animation.
     */
    public static class Builder extends BaseDialog.Builder<LiveRechargeDialog.Builder> implements Serializable {
        String balance;
        List<Recharge> rechargeList;

        public Builder() {
            setLayoutRes(R.layout.dialog_live_recharge)
                    .setGravity(Gravity.BOTTOM)
                    .setDimAmount(0.0f)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setBalance(String balance) {
            this.balance = balance;
            return this;
        }

        public Builder setRechargeList(List<Recharge> rechargeList) {
            this.rechargeList = rechargeList;
            return this;
        }

        public Builder setOnBalanceChangeListener(OnBalanceChangeListener l) {
            return this;
        }

        @Override
        public LiveRechargeDialog build() {
            return LiveRechargeDialog.newInstance(this);
        }
    }
}
