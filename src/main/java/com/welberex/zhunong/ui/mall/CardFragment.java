/*
 * Shows the mall card page. When the create-poster image is tapped, it fetches the member's QR
 * code list and opens a poster dialog with it. initViews pushes the title bar below the status bar
 * and creates the list and dialog that every later request reuses. A click calls getQrcodeList,
 * which clears the list and posts the request with the stored user id. On success it adds one
 * poster entry per returned item, then shows the dialog and hands it the list.
 */
package com.welberex.zhunong.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.CreatePostersBean;
import com.welberex.zhunong.bean.GetQrcodeListBean;
import com.welberex.zhunong.dialog.CreatePostersDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CardFragment extends BaseFragment {

    public static final String TAG = "com.welberex.zhunong.ui.mall.CardFragment";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    private CreatePostersDialog createPostersDialog;

    @BindView(R.id.rule_tv)
    TextView ruleTv;

    /**
     * When the fragment becomes visible again after being hidden, this reapplies the same status
     * bar font setting that initViews uses.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            setStatusBarFont(false);
        }
    }

    /**
     * The same list instance is cleared before each fetch, refilled, and passed to the dialog, so
     * the dialog always receives this one list.
     */
    private List<CreatePostersBean> info;

    @OnClick({R.id.create_poster_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_poster_iv:
                getQrcodeList();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setStatusBarFont(false);
        // Sets the title bar's top margin to the status bar height. The cast assumes the title bar
        // sits in a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        lp.topMargin = ScreenUtils.getStatusBarSize(mBaseActivity);
        mRlTitle.setLayoutParams(lp);
        info = new ArrayList<>();
        createPostersDialog = new CreatePostersDialog(mBaseActivity);
    }

    private void getQrcodeList() {
        // The list is cleared when the request starts, not when the response arrives.
        info.clear();
        HttpManager.builder().loader(this)
                .url("/yo/buildqrcode.php")
                .dataDeviceKeyParam("act", "getQrcodeList")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(o -> {
                    GetQrcodeListBean bean = HttpManager.getGson().fromJson(o + "", GetQrcodeListBean.class);
                    // Each returned list item becomes one poster with its own picture and QR path.
                    // The QR path is prefixed with a fixed base address, and the nickname, avatar
                    // and phone are copied from the shared top-level data.
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        info.add(new CreatePostersBean(bean.getData().getList().get(i).getPic(),
                                "https://api.shop.example/" + bean.getData().getList().get(i).getQrcode(),
                                bean.getData().getNick_name(),
                                bean.getData().getHead_image(),
                                bean.getData().getPhone()));
                    }
                    // The dialog is shown first and only then given the filled list.
                    createPostersDialog.show();
                    createPostersDialog.refreshData(info);
                }).post();
    }
}
