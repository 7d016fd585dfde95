/*
 * Feeds one column of a birthday picker: each adapter shows a run of numbers whose suffix and
 * alignment are fixed by the column type given at construction. setDate fills the column with
 * consecutive values.
 */
package com.welberex.zhunong.adapter.my;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;

import java.util.ArrayList;
import java.util.List;

public class BirthdayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final int TYPE_YEAR= 4660;
    public static final int TYPE_MONTH= 4661;
    public static final int TYPE_DAY= 4662;
    private int mGravity;
    private String mSuffix = "";
    /**
     * A type matching none of the three constants leaves gravity at 0 and no suffix, so plain
     * numbers are shown.
     */
    public BirthdayAdapter(int type) {
        super(R.layout.item_dialog_birthday);
        if (type==TYPE_YEAR){
            mGravity = Gravity.START;
            mSuffix = "年";
        }else if (type==TYPE_MONTH){
            mGravity = Gravity.CENTER;
            mSuffix = "月";
        }else if (type==TYPE_DAY){
            mGravity = Gravity.END;
            mSuffix = "日";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item+mSuffix);
        tv.setGravity(mGravity);
    }

    public void setDate(int max){
        setDate(1,max);
    }

    /**
     * Builds the inclusive range start..max as strings and replaces the whole list. For example,
     * setDate(1, 12) on a month adapter shows 1月 to 12月, and a start above max yields an empty
     * list.
     */
    public void setDate(int start, int max){
        List<String> data = new ArrayList<>();
        for (int i=start;i<=max;i++){
            data.add(String.valueOf(i));
        }
        replaceData(data);
    }
}
