/*
 * Binds each verified entry of AddWaitBean into an item_add_history row: review-status label,
 * avatar, nickname, join time, a role label and a helper-level number tinted by its value. Every
 * choice is made per row in convert from the item's string flags. The role and level part matches
 * AddWaitAdapter step for step.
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

public class AddHistoryAdapter extends BaseQuickAdapter<AddWaitBean.DataBean.VerifyedBean, BaseViewHolder> {
    public AddHistoryAdapter(List<AddWaitBean.DataBean.VerifyedBean> data) {
        super(R.layout.item_add_history,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddWaitBean.DataBean.VerifyedBean item) {
        // Status "3" shows the approved text and hides the go_status_tv hint. Status "2" shows the
        // hint with a re-add prompt, or an other-team note when auth_role_2 is also "2". For any other status neither view is written here, so it
        // keeps what the holder last showed.
        if (TextUtils.equals("3",item.getLstatus())){
            helper.setText(R.id.go_status,"审核通过");
            helper.setGone(R.id.go_status_tv,false);
        }else if (TextUtils.equals("2",item.getLstatus())&&!TextUtils.equals("2",item.getAuth_role_2())){
            helper.setGone(R.id.go_status_tv,true);
            helper.setText(R.id.go_status_tv,"可重新添加");
            helper.setText(R.id.go_status,"审核未通过");
        }else if (TextUtils.equals("2",item.getAuth_role_2())&&TextUtils.equals("2",item.getLstatus())){
            helper.setGone(R.id.go_status_tv,true);
            helper.setText(R.id.go_status_tv,"已归其他团队");
            helper.setText(R.id.go_status,"已审核");
        }
        // default_img51 is shown while loading and again if the head image fails, so a recycled
        // row does not keep an old avatar.
        Glide.with(mContext)
                .load(item.getHead_image())
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into((ImageView) helper.getView(R.id.item_heade_image));
        helper.setText(R.id.item_nick_name,item.getNick_name());
        helper.setText(R.id.go_time,item.getCjoin_time());
        // auth_Rl is made visible on every bind because only the non-helper branch below hides it,
        // so a recycled row that was hidden comes back visible when needed.
        helper.setGone(R.id.auth_Rl,true);
        // auth_role_1 "2" takes priority: the row is labelled 区代理 even when auth_role_2 is also
        // "2".
        if (TextUtils.equals("2",item.getAuth_role_1())){
            helper.setText(R.id.item_level_tv,"区代理");
            helper.setText(R.id.task_level_tv,String.valueOf(item.getHelperLevel()));
            // A level above zero is drawn green and zero or below grey, e.g. level 3 shows "3" in
            // green and level 0 shows "0" in grey.
            if (item.getHelperLevel()>0){
                helper.setTextColor(R.id.task_level_tv,Color.parseColor("#8FCA4B"));
            }else {
                helper.setTextColor(R.id.task_level_tv,Color.parseColor("#989CA2"));
            }
        }else {
            helper.setText(R.id.item_level_tv,"");
            helper.setText(R.id.task_level_tv, String.valueOf(item.getHelperLevel()));
            if (item.getHelperLevel()>0){
                helper.setTextColor(R.id.task_level_tv,Color.parseColor("#8FCA4B"));
            }else {
                helper.setTextColor(R.id.task_level_tv,Color.parseColor("#989CA2"));
            }
            // auth_role_2 "2" gives 社区长; otherwise isIsHelper picks 小助手, and when neither holds
            // item_level_tv keeps the empty text set above.
            if (TextUtils.equals("2",item.getAuth_role_2())){
                helper.setText(R.id.item_level_tv,"社区长");
            }else {
                if (item.isIsHelper()){
                    helper.setText(R.id.item_level_tv,"小助手");
                    // auth_Rl is shown for helpers and for auth_role_1 "2" or auth_role_2 "2".
                    helper.setGone(R.id.auth_Rl,true);
                }else {
                    helper.setGone(R.id.auth_Rl,false);
                }
            }
        }

    }
}
