/*
 * Binds rows that pair two members: the applicant, read through getters with the sqz prefix, and a
 * second member read through the unprefixed getters. Each row shows the application status, the
 * applicant's avatar, both names and a role label with helper level for each side. Pending rows
 * also get a check button. A tap on that button passes three ids, converted to strings, to the
 * OnCheckListener set through setOnCheckListener.
 */
package com.welberex.zhunong.adapter.my;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.MychannelBean;

import java.util.List;

public class MychannelAdapter extends BaseQuickAdapter<MychannelBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Must be set by the host before a go_check button is tapped, because the click lambda calls
     * it directly.
     */
    private OnCheckListener onCheckListener;
    public void setOnCheckListener(OnCheckListener onCheckListener){
        this.onCheckListener = onCheckListener;
    }

    public MychannelAdapter(List<MychannelBean.DataBean.ListBean> data) {
        super(R.layout.item_my_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MychannelBean.DataBean.ListBean item) {
        // Status "1" is the pending case: the go_check button is shown, the status text is
        // removed, the linked icon is used and the creation time is displayed. Any other status
        // hides the button and shows the status text with the status-change time instead.
        if (TextUtils.equals("1", item.getSqz_status())){
            helper.setGone(R.id.go_check,true);
            helper.setGone(R.id.go_status,false);
            helper.setBackgroundRes(R.id.relation_image,R.drawable.icon_guanlian);
            helper.setText(R.id.time_sqz_tv,item.getSqz_create_time());
        }else {
            helper.setGone(R.id.go_check,false);
            helper.setGone(R.id.go_status,true);
            helper.setText(R.id.time_sqz_tv,item.getSqz_status_time());

            // Status "3" means approved and uses the linked icon. Status "2" has two texts, both
            // with the unlinked icon: the first when the applicant's role_2 is also "2", the
            // rejected text otherwise. The narrower test has to come first, or the plain "2" check
            // would catch both cases.
            if (TextUtils.equals("3", item.getSqz_status())) {
                helper.setText(R.id.go_status, "审核通过");
                helper.setBackgroundRes(R.id.relation_image,R.drawable.icon_guanlian);
            } else if (TextUtils.equals("2", item.getSqz_status())
                    && TextUtils.equals("2", item.getSqz_auth_role_2())) {
                helper.setText(R.id.go_status, "已归其他团队");
                helper.setBackgroundRes(R.id.relation_image,R.drawable.icon_weiguanlian);
            } else if (TextUtils.equals("2", item.getSqz_status())) {
                helper.setText(R.id.go_status, "审核未通过");
                helper.setBackgroundRes(R.id.relation_image,R.drawable.icon_weiguanlian);
            }
        }
        Glide.with(mContext)
                .load(item.getSqz_head_image())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.item_heade_image));
        // An empty or null nickname falls back to the login name, and the same rule fills
        // item_nick_names for the second member.
        if (!TextUtils.isEmpty(item.getSqz_nickname())){
            helper.setText(R.id.item_nick_name,item.getSqz_nickname());
        }else {
            helper.setText(R.id.item_nick_name,item.getSqz_login_name());
        }
        if (!TextUtils.isEmpty(item.getNick_name())){
            helper.setText(R.id.item_nick_names,item.getNick_name());
        }else {
            helper.setText(R.id.item_nick_names,item.getLogin_name());
        }
        // Role_1 "2" gets the district-agent label. Otherwise the label is cleared, and then
        // role_2 "2" or the helper flag sets it. auth_Rl is shown for either role or a helper and
        // hidden when none applies. The level count is green above 0 and grey at 0 or below.
        helper.setGone(R.id.auth_Rl,true);
        // auth_Rls is reset to visible for the second member in the same way auth_Rl is for the
        // applicant. It is hidden further down only when that member has neither a role nor the
        // helper flag.
        helper.setGone(R.id.auth_Rls,true);
        if (TextUtils.equals("2", item.getSqz_auth_role_1())) {
            helper.setText(R.id.item_level_tv, "区代理");
            helper.setText(R.id.task_level_tv, String.valueOf(item.getSqz_helperLevel()));
            if (item.getSqz_helperLevel() > 0) {
                helper.setTextColor(R.id.task_level_tv, Color.parseColor("#8FCA4B"));
            } else {
                helper.setTextColor(R.id.task_level_tv, Color.parseColor("#989CA2"));
            }
        } else {
            helper.setText(R.id.item_level_tv, "");
            helper.setText(R.id.task_level_tv, String.valueOf(item.getSqz_helperLevel()));
            if (item.getSqz_helperLevel() > 0) {
                helper.setTextColor(R.id.task_level_tv, Color.parseColor("#8FCA4B"));
            } else {
                helper.setTextColor(R.id.task_level_tv, Color.parseColor("#989CA2"));
            }
            if (TextUtils.equals("2", item.getSqz_auth_role_2())) {
                helper.setText(R.id.item_level_tv, "社区长");
            }else if (item.isSqz_isHelper()){
                helper.setText(R.id.item_level_tv, "小助手");
                helper.setGone(R.id.auth_Rl,true);
            }else {
                helper.setGone(R.id.auth_Rl,false);
            }
        }
        // This block mirrors the applicant's block, using the unprefixed getters and the auth_Rls,
        // item_level_tvs and task_level_tvs views. For example, a helperLevel of 3 prints 3 in
        // green, and 0 prints 0 in grey.
        if (TextUtils.equals("2", item.getAuth_role_1())) {
            helper.setText(R.id.item_level_tvs, "区代理");
            helper.setText(R.id.task_level_tvs, String.valueOf(item.getHelperLevel()));
            if (item.getHelperLevel() > 0) {
                helper.setTextColor(R.id.task_level_tvs, Color.parseColor("#8FCA4B"));
            } else {
                helper.setTextColor(R.id.task_level_tvs, Color.parseColor("#989CA2"));
            }
        } else {
            helper.setText(R.id.item_level_tvs, "");
            helper.setText(R.id.task_level_tvs, String.valueOf(item.getHelperLevel()));
            if (item.getHelperLevel() > 0) {
                helper.setTextColor(R.id.task_level_tvs, Color.parseColor("#8FCA4B"));
            } else {
                helper.setTextColor(R.id.task_level_tvs, Color.parseColor("#989CA2"));
            }
            if (TextUtils.equals("2", item.getAuth_role_2())) {
                helper.setText(R.id.item_level_tvs, "社区长");
            }else if (item.isIsHelper()){
                helper.setText(R.id.item_level_tvs, "小助手");
                helper.setGone(R.id.auth_Rls,true);
            }else {
                helper.setGone(R.id.auth_Rls,false);
            }
        }
        // Each bind replaces the previous click listener, so the lambda always captures the item
        // currently shown in this row.
        helper.getView(R.id.go_check).setOnClickListener(view -> {
            onCheckListener.onCheckClick(String.valueOf(item.getLmember_id()),String.valueOf(item.getCoumntuy_id()),String.valueOf(item.getId()));
        });
    }

    public interface OnCheckListener{
        void onCheckClick(String lmemberId,String columnId,String id);
    }
}
