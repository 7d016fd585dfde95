/*
 * Shows the result of a shop application. The static starters put a status, the application
 * object, a message, a title and a type flag into the Intent, and initData reads them back.
 * initViews then picks the headline text, and it picks an icon and an action button for each
 * status. The action button either reopens the application form (status "3") or opens
 * FlowScoreActivity (status "2"). The back key goes to MainActivity or just closes the screen,
 * depending on the type flag set by the starter that was used.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.apply.ApplyShop;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.my.apply.ApplyShopActivity2;
import com.welberex.zhunong.utils.ButtonUtils;

public class ShopResultActivity extends BaseTitleActivity {

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    /**
     * Window in milliseconds passed to the fast-double-click check in onBackClick.
     */
    private static final long DELAYED_TIME = 1000L;
    /**
     * Extra keys: start writes each one and initData reads it back under the same name, so the two
     * must stay in step.
     */
    private static final String KEY_STATUS = "key_status";
    private static final String KEY_APPLY = "key_apply";
    private static final String KEY_MSG = "key_msg";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_TYPE = "key_type";
    /**
     * Status codes are compared with equals against mStatus. A value outside these three leaves
     * the icon and button as the layout defines them.
     */
    private static final String STATUS_ING = "1";
    private static final String STATUS_FAIL = "3";
    private static final String STATUS_COMPLETE = "2";
    private String mStatus;
    private ApplyShop mApplyShop;
    private String msg;
    private String title;
    private String type;

    //跳转商家入驻结果
    private static void start(Context context, String status, ApplyShop applyShop, String msg, String title, String type) {
        Intent intent = new Intent(context, ShopResultActivity.class);
        intent.putExtra(KEY_STATUS, status);
        intent.putExtra(KEY_APPLY, applyShop);
        intent.putExtra(KEY_MSG, msg);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Passes empty title and message, so initViews takes its texts from applyShop. Type "0" makes
     * the back key open MainActivity.
     */
    public static void startShopResult(String status, Context context, ApplyShop applyShop) {
        start(context, status, applyShop, "", "", "0");
    }

    /**
     * Status is fixed to in-review and no application object is passed. initViews shows msg and
     * title only when title is nonempty.
     */
    public static void startShopResultes(Context context, String msg, String title) {
        start(context, STATUS_ING, null, msg, title, "0");
    }

    /**
     * Same as startShopResult except type "1", so the back key just finishes this screen.
     */
    public static void startMsgResult(String status, Context context, ApplyShop applyShop) {
        start(context, status, applyShop, "", "", "1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_result;
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        mStatus = arguments.getString(KEY_STATUS);
        msg = arguments.getString(KEY_MSG);
        mApplyShop = (ApplyShop) arguments.getSerializable(KEY_APPLY);
        title = arguments.getString(KEY_TITLE);
        type = arguments.getString(KEY_TYPE);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText(R.string.apply_result_shop_titles);
        // A nonempty title wins. For example, startShopResultes(ctx, "m", "t") shows "t" over "m",
        // while startShopResult passes "" and so shows the ApplyShop title and message.
        if (!TextUtils.isEmpty(title)) {
            mTvResult.setText(title);
            mTvContent.setText(msg);
        } else {
            mTvResult.setText(mApplyShop.getTitle());
            mTvContent.setText(mApplyShop.getMsg());
        }
        // In review there is nothing for the user to do, so the action button is hidden. Failure
        // shows a "re-apply" button.
        if (STATUS_ING.equals(mStatus)) {
            mIv.setImageResource(R.drawable.default_img_shenhe);
            mTvBack.setVisibility(View.GONE);
        } else if (STATUS_FAIL.equals(mStatus)) {
            mIv.setImageResource(R.drawable.default_img_fail);
            mTvBack.setVisibility(View.VISIBLE);
            mTvBack.setText("重新入驻");
        } else if (STATUS_COMPLETE.equals(mStatus)) {
            mIv.setImageResource(R.drawable.default_img_success);
            mTvBack.setText("去购买");
        }
    }

    private long lastTime = 0;
    //点击重新填写或去购买
    @OnClick(R.id.tv_back)
    void onBackClick() {
        //防重复点击处理
        if (ButtonUtils.isFastDoubleClick(-1, DELAYED_TIME))
            return;
        // Rapid repeat clicks have already returned above. Status "3" passes mApplyShop back to
        // the form and status "2" opens FlowScoreActivity. Both call finish so back does not
        // return here. Status "1" does nothing.
        if (STATUS_FAIL.equals(mStatus)) {
            ApplyShopActivity2.start(this, mApplyShop);
            finish();
        } else if (STATUS_COMPLETE.equals(mStatus)) {
            FlowScoreActivity.start(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Type "0" comes from the two shop starters and routes back to MainActivity through
        // startSingle. Type "1" from startMsgResult simply finishes.
        if(type.equals("0")) {
            MainActivity.startSingle(this, 4);
        }else {
            finish();
        }
    }
}
