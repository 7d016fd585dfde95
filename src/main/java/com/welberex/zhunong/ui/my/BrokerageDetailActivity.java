/*
 * Shows one live session's commission entries, one server page at a time, and lets the user
 * correct a failed payout's real-name details. initViews sets up the list and calls getData, whose
 * response fills the adapter, the stored member binding and the paging counters. A click on a
 * failed entry's reason opens a dialog. Its right button reaches onDialogRightClick, which starts
 * RealNameInputActivity or first walks through a WeChat or Alipay authorization. onActivityResult
 * confirms a successful edit with a tip dialog.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.my.BrokerageDetailAdapter;
import com.welberex.zhunong.bean.my.BrokerageDetail;
import com.welberex.zhunong.bean.my.MemberBindBean;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.login.RealNameInputActivity;
import com.welberex.zhunong.utils.AlipayParser;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.WechatLogin;
import com.welberex.zhunong.view.CustomLoadMoreView;

import java.util.List;
import java.util.Map;

/**
 * Implements the dialog right-click callback so that every dialog opened here, including the ones
 * from showOpenDialog, reports back through onDialogRightClick using its dialog id.
 */
public class BrokerageDetailActivity extends BaseTitleActivity implements BaseDialog.OnDialogRightClickListener {
    /**
     * Dialog ids for the two failed-payout dialogs. They are kept distinct from ID_OPEN_WECHAT and
     * ID_OPEN_ALIPAY so that onDialogRightClick can tell all four apart.
     */
    private final int DIALOG_WECHAT = 100;
    private final int DIALOG_ALIPAY = 101;

    /**
     * Replaced by the "member" object of each successful list response. It stays null until the
     * first response arrives, and onDialogRightClick does nothing while it is null.
     */
    private MemberBindBean memberBean;
    @BindView(R.id.rv)
    RecyclerView rv;
    private BrokerageDetailAdapter mAdapter;
    /**
     * Next page to request, not the page last shown. A success stores the server's page + 1, and a
     * non-load-more request resets it to 1.
     */
    private int page = 1;
    private String mliveId;
    private static final String KEY_LIVE_ID = "live_id";
    /**
     * Server-reported total page count, compared against page before each load-more.
     */
    private int pageCount = 1;

    public static void start(Context context, String liveId) {
        Intent intent = new Intent(context, BrokerageDetailActivity.class);
        intent.putExtra(KEY_LIVE_ID, liveId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle intentBundle, Bundle savedInstanceState) {
        super.initData(intentBundle, savedInstanceState);
        // The live id is sent with every list request. It comes from the extra put by start().
        mliveId = intentBundle.getString(KEY_LIVE_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("直播积分");
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BrokerageDetailAdapter();
        rv.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, rv, false);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("暂无直播积分记录");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until the first page has loaded, so an empty list is not
        // reported while that request is still pending.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(() -> {
            // If the server returned page 2 with page_count 2, page is now 3, so 3 > 2 ends paging
            // instead of requesting again.
            if (page <= pageCount) {
                getData(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, rv);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_reason) {
                // Only entries with toAccountStatus 2 react. payType 2 opens the WeChat dialog and
                // payType 4 the Alipay one, and any other value does nothing.
                if (mAdapter.getData().get(position).getToAccountStatus() == 2) {
                    if (mAdapter.getData().get(position).getPayType() == 2) {
                        new NormalSelectDialog.Builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .setId(DIALOG_WECHAT)
                                .setTitle("到账失败")
                                .setMessage("微信实名认证信息与绑定微信不符")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("修改信息", BrokerageDetailActivity.this)
                                .build()
                                .showDialog(BrokerageDetailActivity.this);
                    } else if (mAdapter.getData().get(position).getPayType() == 4) {
                        new NormalSelectDialog.Builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .setId(DIALOG_ALIPAY)
                                .setTitle("到账失败")
                                .setMessage("支付宝实名认证信息与绑定\n支付宝不符")
                                .setOnLeftClickListener("取消", null)
                                .setOnRightClickListener("修改信息", BrokerageDetailActivity.this)
                                .build()
                                .showDialog(BrokerageDetailActivity.this);
                    }
                }
            }
        });
        getData(false);
    }

    /**
     * b is true for a load-more, which appends the next page. When b is false, paging restarts at
     * page 1 and the list is replaced.
     */
    void getData(boolean b) {
        if (!b) {
            page = 1;
        }
        HttpManager.builder()
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "order_commission_list")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("live_id", mliveId)
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(jsonObject -> {
                    List<BrokerageDetail> brokerageDetails = HttpManager.getGson().fromJson(jsonObject.getJSONObject("data").getString("order_commission_list"), new TypeToken<List<BrokerageDetail>>() {
                    }.getType());
                    if (b) {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(brokerageDetails);
                    } else {
                        // From the first full load onward, an empty result shows the empty view.
                        mAdapter.isUseEmpty(true);
                        mAdapter.replaceData(brokerageDetails);
                    }
                    // The member binding is refreshed on every page, so the failed-payout dialogs
                    // use the latest account data.
                    memberBean = HttpManager.getGson().fromJson(jsonObject.getJSONObject("data").getString("member"), MemberBindBean.class);
                    page = jsonObject.getJSONObject("data").getInt("page") + 1;
                    pageCount = jsonObject.getJSONObject("data").getInt("page_count");
                })
                .onRequestAfter(result -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (b && mAdapter.isLoading()) {
                        mAdapter.loadMoreFail();
                    }
                })
                .post();
    }

    @Override
    public void onDialogRightClick(int dialogId, String[] result) {
        // The WeChat branch reuses the stored binding when a WeChat id exists. Without one it asks
        // to open WeChat first, and bindWechat then runs when that dialog is accepted.
        if (dialogId == DIALOG_WECHAT) {
            if (memberBean == null) {
                return;
            }
            if (TextUtils.isEmpty(memberBean.getWechatId())) {
                showOpenDialog(true, "");
            } else {
                RealNameInputActivity.startWechat(this,
                        memberBean.getWechatId(),
                        memberBean.getWechatRealName(),
                        memberBean.getWechatNum(),
                        REQUEST_CODE_WECHAT);
            }
        } else if (dialogId == DIALOG_ALIPAY) {
            if (memberBean == null) {
                return;
            }
            // With no Alipay openid, an ali_login request is made, and its info_str is carried by
            // the open-Alipay dialog. When the user accepts, result[0] is passed to bindAlipay.
            if (TextUtils.isEmpty(memberBean.getAliOpenid())) {
                HttpManager.builder()
                        .loader(this)
                        .url("/tx_user_index.api.php")
                        .dataDeviceKeyParam("act", "ali_login")
                        .onSuccess(jsonObject -> showOpenDialog(false, jsonObject.getJSONObject("data").getString("info_str")))
                        .post();
            } else {
                RealNameInputActivity.startAlipay(this,
                        memberBean.getAliId(),
                        memberBean.getAliOpenid(),
                        memberBean.getAliRealName(),
                        memberBean.getAliNum(),
                        REQUEST_CODE_ALIPAY);
            }
        } else if (dialogId == ID_OPEN_WECHAT) {
            bindWechat();
        } else if (dialogId == ID_OPEN_ALIPAY) {
            bindAlipay(result[0]);
        }
    }

    /**
     * aliInfo is attached as the dialog's custom data. It is empty for WeChat and holds the
     * ali_login info string for Alipay.
     */
    private void showOpenDialog(boolean isWechat, String aliInfo) {
        NormalSelectDialog.Builder builder = new NormalSelectDialog.Builder();
        if (isWechat) {
            builder.setId(ID_OPEN_WECHAT);
            builder.setSingle("海贝淘想要打开微信");
        } else {
            builder.setId(ID_OPEN_ALIPAY);
            builder.setSingle("海贝淘想要打开支付宝");
        }
        builder.setOnLeftClickListener("取消", null)
                .setOnRightClickListener("打开", this)
                .setCanceledOnTouchOutside(false)
                .setCustomData(aliInfo)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    /**
     * The WeChat login callback supplies the id, name, number and openId. These are forwarded to
     * the real-name page under REQUEST_CODE_WECHAT, so onActivityResult can show the WeChat
     * confirmation.
     */
    private void bindWechat() {
        WechatLogin.newBuilder(this)
                .loading(true)
                .onSuccess((wxId, name, wxNum, openId) -> {
                    RealNameInputActivity.startWechat(BrokerageDetailActivity.this, wxId, name, wxNum, openId, REQUEST_CODE_WECHAT);
                })
                .login();
    }

    private void bindAlipay(String aliInfo) {
        // authV2 blocks until the Alipay authorization returns, so it runs on the AsyncTask pool.
        // The page is started only when AlipayParser yields data, and it reads the first two
        // elements.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Map<String, String> bind = new AuthTask(BrokerageDetailActivity.this).authV2(aliInfo, true);
            String[] data = AlipayParser.parse(bind);
            if (data != null) {
                // 回到主线程打开实名信息页
                new Handler(Looper.getMainLooper()).post(() -> RealNameInputActivity.startAlipay(BrokerageDetailActivity.this, data[0], data[1], REQUEST_CODE_ALIPAY));
            }
        });
    }

    /**
     * Request codes that tie RealNameInputActivity results back to onActivityResult. The dialog
     * ids below share the onDialogRightClick dispatch with DIALOG_WECHAT and DIALOG_ALIPAY.
     */
    private static final int REQUEST_CODE_WECHAT = 203;
    private static final int REQUEST_CODE_ALIPAY = 204;
    private static final int ID_OPEN_WECHAT = 303;
    private static final int ID_OPEN_ALIPAY = 304;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tip appears only for RESULT_OK. A cancelled or failed edit returns silently.
        if (requestCode == REQUEST_CODE_WECHAT && resultCode == RESULT_OK) {
            new TipDialog.Builder()
                    .setTitle("您已完善微信实名信息！")
                    .setOnRightClickListener("确定", null)
                    .build()
                    .showDialog(getSupportFragmentManager());
        } else if (requestCode == REQUEST_CODE_ALIPAY && resultCode == RESULT_OK) {
            new TipDialog.Builder()
                    .setTitle("您已完善支付宝实名信息！")
                    .setOnRightClickListener("确定", null)
                    .build()
                    .showDialog(getSupportFragmentManager());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brokerage_detail;
    }
}
