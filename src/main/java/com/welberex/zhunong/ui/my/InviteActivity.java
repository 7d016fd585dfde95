/*
 * Searches for a member by the text typed in the search box and shows the result in an information
 * row: avatar, nickname and a role badge. Submitting with the keyboard's search action stores the
 * trimmed text in key and calls getInviteData, which keeps the parsed reply in responseBean.
 * Tapping the row opens a dialog with more details of that member. Tapping ll_r asks the server to
 * add that member as a community leader, and after success the search runs again. Both taps read
 * responseBean, so they only act after a search has returned data; otherwise they show a "no data"
 * toast.
 */
package com.welberex.zhunong.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.InviteBean;
import com.welberex.zhunong.bean.newbean.BaseBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.title_layout)
    LinearLayout titlelyout;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.information_rl)
    RelativeLayout informationRl;
    @BindView(R.id.invite_heade_image)
    ImageView inviteHeadeImage;
    @BindView(R.id.invite_nick_name_tv)
    TextView inviteNickNameTv;
    @BindView(R.id.invite_level_tv)
    TextView inviteLevelTv;
    @BindView(R.id.ll_r)
    LinearLayout ll_r;
    @BindView(R.id.item_invite_tv)
    TextView itemInviteTv;
    @BindView(R.id.level_ll)
    LinearLayout levelLl;
    @BindView(R.id.task_level_tv)
    TextView taskLevelTv;

    /**
     * Last submitted search text; addCommunityLeader's refresh reuses it.
     */
    private String key;
    /**
     * Parsed reply of the latest search, kept even when its status is not 1; the click handlers
     * check its data before use.
     */
    private InviteBean responseBean;

    /**
     * Views of the most recently opened details dialog, looked up again each time it opens.
     */
    private TextView nickNameTv;
    private TextView loginNameTv;
    private TextView wechatIdTv;
    private ImageView dialogCommunityHeadeImage;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, InviteActivity.class);
        mContext.startActivity(intent);
    }


    @OnClick({R.id.btn_title_right, R.id.information_rl, R.id.ll_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_right:
                finish();
                break;
            case R.id.information_rl:
                if (responseBean != null && responseBean.getData() != null) {
                    communityDialog(responseBean);
                } else {
                    ToastUtils.showShortToast("暂无数据~");
                }
                break;
            case R.id.ll_r:
                if (responseBean != null && responseBean.getData() != null) {
                    // The is_add flag from the last search stops the same member from being added
                    // twice.
                    if (!responseBean.getData().isIs_add()) {
                        // 添加社区长
                        addCommunityLeader();
                    } else {
                        ToastUtils.showShortToast("该用户已添加~");
                    }
                } else {
                    ToastUtils.showShortToast("暂无数据~");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // 标题栏高度加上状态栏高度
        int statusBarSize = ScreenUtils.getStatusBarSize(this);
        // For example, if dp2px gives 126 px for 42 dp and the status bar is 72 px, the bar is 198
        // px tall with 72 px top padding, so its content sits in the 126 px below the status bar.
        int titleHeight = ScreenUtils.dp2px(this, 42) + statusBarSize;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, titleHeight);
        titlelyout.setLayoutParams(layoutParams);
        titlelyout.setPadding(0, statusBarSize, 0, 0);

        // Only the search action is consumed. Blank or whitespace-only text sends no request, but
        // the keyboard is still hidden.
        edit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
                    key = edit.getText().toString().trim();
                    getInviteData();
                }
                if (getCurrentFocus() != null)
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
            return false;
        });

    }

    private void getInviteData() {
        HttpManager.builder().loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "searchMemberByParam")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("search_key", key)
                .onSuccess(responseObj -> {
                    // The field is overwritten on every reply, so a failed search also replaces
                    // the data earlier clicks relied on.
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(responseObj), InviteBean.class);
                    if (responseBean.getStatus() == 1) {
                        if (responseBean.getData() != null) {
                            informationRl.setVisibility(View.VISIBLE);
                            //加载头像
                            Glide.with(this).load(responseBean.getData().getHead_image())
                                    .centerCrop()
                                    .placeholder(R.drawable.default_img51)
                                    .error(R.drawable.default_img51)
                                    .into(inviteHeadeImage);
                            inviteNickNameTv.setText(responseBean.getData().getNick_name());
                            // Role checks run in order: a "2" in auth_role_1 wins over
                            // auth_role_2. Both hide the level row and use the same badge
                            // background.
                            if (TextUtils.equals("2", responseBean.getData().getAuth_role_1())) {
                                levelLl.setVisibility(View.GONE);
                                inviteLevelTv.setBackgroundResource(R.drawable.draw_agent_level_g_y);
                                inviteLevelTv.setText("区代理");
                            } else if (TextUtils.equals("2", responseBean.getData().getAuth_role_2())) {
                                levelLl.setVisibility(View.GONE);
                                inviteLevelTv.setBackgroundResource(R.drawable.draw_agent_level_g_y);
                                inviteLevelTv.setText("社区长");
                            } else {
                                // Any other member shows the helper badge with its numeric level;
                                // isHelper only picks the badge background.
                                levelLl.setVisibility(View.VISIBLE);
                                inviteLevelTv.setText("小助手");
                                taskLevelTv.setText(String.valueOf(responseBean.getData().getHelperLevel()));
                                if (responseBean.getData().isHelper()) {
                                    inviteLevelTv.setBackgroundResource(R.drawable.draw_agent_level_g);
                                } else {
                                    inviteLevelTv.setBackgroundResource(R.drawable.draw_agent_level);
                                }
                            }
                        } else {
                            // A successful reply without data hides the row, so nothing stale is
                            // left visible.
                            informationRl.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showShortToast(responseBean.getMsg());
                    }

                }).post();
    }

    //    添加社区长
    private void addCommunityLeader() {
        // Uses the member id from the current responseBean; callers check that its data is present
        // first.
        HttpManager.builder().loader(this)
                .url("/yo/user.php")
                .dataUserKeyParam("act", "addCommunityLeader")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("coumntuy_id", responseBean.getData().getMember_id())
                .onSuccess(responseObj -> {
                    // This local reply shadows the field; the field is refreshed only by the
                    // getInviteData call on success, which also updates is_add.
                    BaseBean responseBean = HttpManager.getGson().fromJson(String.valueOf(responseObj), BaseBean.class);
                    if (responseBean.getStatus() == 1) {
                        ToastUtils.showShortImageToast(R.drawable.dialog_state_success_img, "添加成功");
                        getInviteData();
                    } else {
                        ToastUtils.showShortToast(responseBean.getMsg());
                    }

                }).post();
    }

    //    用户信息dialog
    private void communityDialog(InviteBean bean) {
        // A new dialog is built on every tap and its view fields are reassigned.
        final Dialog dialog = new Dialog(this,
                R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_community, null);
        Window window = dialog.getWindow();
        //消除原生dialog自带的边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes(); //获取对话框当前的参数值
        // The dialog sizes itself to its content instead of the theme's default width.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        dialog.setContentView(view);
        // The lookups must follow setContentView; before it the dialog has no content to search.
        nickNameTv = (TextView) dialog.findViewById(R.id.nick_name_tv);
        loginNameTv = (TextView) dialog.findViewById(R.id.login_name_tv);
        wechatIdTv = (TextView) dialog.findViewById(R.id.wechat_id_tv);
        dialogCommunityHeadeImage = (ImageView) dialog.findViewById(R.id.dialog_community_heade_image);
        nickNameTv.setText(bean.getData().getNick_name());
        loginNameTv.setText(bean.getData().getLogin_name());
        wechatIdTv.setText(bean.getData().getWx_num());
        //加载头像
        Glide.with(this).load(bean.getData().getHead_image())
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(dialogCommunityHeadeImage);
        dialog.show();
    }

}
