/*
 * Binds each pending-verification entry of AddWaitBean into an item_add_wait row with avatar,
 * nickname, join time, a role label and a tinted helper level. It has no review-status column, and
 * its role and level logic matches AddHistoryAdapter step for step.
 */
package com.welberex.zhunong.adapter.my;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.AddWaitBean;

import java.util.List;

public class AddWaitAdapter extends BaseQuickAdapter<AddWaitBean.DataBean.WaitVerifyBean, BaseViewHolder> {
    public AddWaitAdapter(List<AddWaitBean.DataBean.WaitVerifyBean> data) {
        super(R.layout.item_add_wait,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddWaitBean.DataBean.WaitVerifyBean item) {
        Glide.with(mContext)
                .load(item.getHead_image())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.item_heade_image));
        helper.setText(R.id.item_nick_name,item.getNick_name());
        helper.setText(R.id.go_time,item.getCjoin_time());
        // Reset to visible on every bind because only the non-helper branch hides it; without this
        // a recycled, hidden row would stay hidden.
        helper.setGone(R.id.auth_Rl,true);
        // With auth_role_1 "2", neither auth_role_2 nor isIsHelper is consulted.
        if (TextUtils.equals("2",item.getAuth_role_1())){
            helper.setText(R.id.item_level_tv,"区代理");
            helper.setText(R.id.task_level_tv,String.valueOf(item.getHelperLevel()));
            if (item.getHelperLevel()>0){
                helper.setTextColor(R.id.task_level_tv,Color.parseColor("#8FCA4B"));
            }else {
                helper.setTextColor(R.id.task_level_tv,Color.parseColor("#989CA2"));
            }
        }else {
            helper.setText(R.id.item_level_tv,"");
            helper.setText(R.id.task_level_tv, String.valueOf(item.getHelperLevel()));
            // Green for a level above zero and grey for zero or below; the number itself is always
            // written.
            if (item.getHelperLevel()>0){
                helper.setTextColor(R.id.task_level_tv,Color.parseColor("#8FCA4B"));
            }else {
                helper.setTextColor(R.id.task_level_tv,Color.parseColor("#989CA2"));
            }
            if (TextUtils.equals("2",item.getAuth_role_2())){
                helper.setText(R.id.item_level_tv,"社区长");
            }else {
                if (item.isIsHelper()){
                    helper.setText(R.id.item_level_tv,"小助手");
                    // auth_Rl is shown for helpers and for auth_role_1 "2" or auth_role_2 "2".
                    helper.setGone(R.id.auth_Rl,true);
                }else {
                    // Neither 社区长 nor a helper: the role label stays empty and the auth_Rl block
                    // is removed from the layout.
                    helper.setGone(R.id.auth_Rl,false);
                }
            }

        }
    }
}
