/*
 * Lists wallet log records for one tag and one month, fetched from the server a page at a time.
 * tag_id comes through the arguments bundle set in newInstance and read in initData. mDateStr
 * holds the month as year-年-month-月 text, and every request parses its year and month from it.
 * onResume and a confirmed date pick reset page to 1 and replace the list, while load-more raises
 * page and appends records. The date picker is built once and reused, and each later show sets its
 * selection from mDateStr.
 */
package com.welberex.zhunong.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.SalesDetailAdapter;
import com.welberex.zhunong.bean.SalesDetailBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.pickerview.builder.TimePickerBuilder;
import com.welberex.zhunong.pickerview.view.TimePickerView;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.TypefaceUtil;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.TextDrawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WalletDetailsFragment extends BaseFragment {

    @BindView(R.id.tv_date)
    TextDrawable tvDate;
    @BindView(R.id.recy_view)
    RecyclerView rv;

    private String tag_id;
    /**
     * One-based page number sent with each request; load-more raises it, resume and date confirm
     * reset it to 1, and an unfinished later page lowers it again.
     */
    private int page=1;
    /**
     * Total number of pages from the last successful reply; it stays 0 until the first reply, so a
     * load-more before then just ends.
     */
    private int pageCount;
    private SalesDetailAdapter adapter;
    /**
     * The month being viewed or picked, such as year digits, 年, two month digits, 月; every parse
     * below depends on that exact shape.
     */
    private String mDateStr;
    private TimePickerView pvTime;

    public static WalletDetailsFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("tag_id",param1);
        WalletDetailsFragment fragment = new WalletDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sales_detail;
    }

    @Override
    protected void initData(Bundle extras,Bundle savedInstanceState) {
        if (extras!=null){
            tag_id=extras.getString("tag_id");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        tvDate.setTypeface(TypefaceUtil.getTypeface());
        // Starts at the current month; the MM pattern keeps a leading zero, so month 3 shows as
        // 03.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
        mDateStr=dateFormat.format(new Date(System.currentTimeMillis()));
        tvDate.setText(mDateStr);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SalesDetailAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Inflated with rv as the parent for layout parameters but not attached, then handed to
        // the adapter to show when the list is empty.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, rv, false);
        TextView tv = inflate.findViewById(R.id.tv);
        tv.setText("暂无明细记录~");
        ImageView imageView = inflate.findViewById(R.id.iv);
        imageView.setImageResource(R.drawable.empty_record);
        adapter.setEmptyView(inflate);
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            // Asks for the next page while page is below pageCount; after that, load-more is
            // marked finished.
            if (page<pageCount){
                page++;
                getPostData();
            }else {
                adapter.loadMoreEnd();
            }
        },rv);
    }

    @OnClick({R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                selectTime();
                break;
        }
    }

    /**
     * 选择日期
     */
    private void selectTime() {
        if (pvTime==null){
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar z = Calendar.getInstance();
            // Parses mDateStr back into numbers: for text with month 07, the digits between 年 and
            // the final 月 give 7, and minus one gives Calendar's zero-based month 6. The day is
            // set to 1.
            z.set(Integer.parseInt(mDateStr.substring(0, mDateStr.indexOf("年"))), Integer.parseInt(mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1)) - 1, 1);
            pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {
               // The picker's own select callback only shows a toast; the list is reloaded by the
               // custom submit button below.
               ToastUtils.showShortToast(date.toString());
            })
                    .setDate(z)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true,false, false, false, false})
                    .setLayoutRes(R.layout.dialog_select_date, v -> {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                            // Cancel restores mDateStr from the label, undoing the values the
                            // change listener wrote while the wheels moved.
                            mDateStr = tvDate.getText().toString();
                            pvTime.dismiss();
                        });
                        v.findViewById(R.id.tv_submit).setOnClickListener(view -> {
                            // Submit keeps the month the change listener last wrote, shows it, and
                            // reloads from page 1.
                            tvDate.setText(mDateStr);
                            page=1;
                            getPostData();
                            pvTime.dismiss();
                        });
                    })
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTimeSelectChangeListener(date -> {
                        // Every wheel move rewrites mDateStr at once, before the user confirms or
                        // cancels.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
                        mDateStr = dateFormat.format(new Date(date.getTime()));
                    })
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2)
                    .build();
        }else {
            Calendar z = Calendar.getInstance();
            z.set(Integer.parseInt(mDateStr.substring(0, mDateStr.indexOf("年"))), Integer.parseInt(mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1)) - 1, 1);
            // A reused picker is reset to the month in mDateStr, which matches the label after a
            // cancel or submit.
            pvTime.setDate(z);
        }
        pvTime.show();
    }

    /**
     * POST
     */
    private void getPostData(){
        // year is the text before 年, and month is the text between 年 and the last character, so
        // the leading zero is kept, as in 07.
        String year=mDateStr.substring(0, mDateStr.indexOf("年"));
        String month=mDateStr.substring(mDateStr.indexOf("年") + 1, mDateStr.length() - 1);
        HttpManager.builder().tag(this).loader(this).url("/convert.api.php")
                .dataUserKeyParam("act","electronic_wallet_log")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("tag_id", tag_id)
                .dataUserKeyParam("year", year)
                .dataUserKeyParam("month", month)
                .dataUserKeyParam("page", String.valueOf(page))
                .onSuccess(o -> {
                    SalesDetailBean bean=HttpManager.getGson().fromJson(String.valueOf(o),SalesDetailBean.class);
                    // pageCount is refreshed from every successful reply, so the load-more check
                    // uses the latest total.
                    pageCount=bean.getData().getPage_info().getPage_count();
                    // Page 1 replaces the whole list; a later page appends its records, or ends
                    // load-more when it brings none.
                    if (page==1){
                        adapter.setNewData(bean.getData().getList());
                    }else {
                        if (bean.getData().getList().size()>0){
                            adapter.addData(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }else {
                            adapter.loadMoreEnd();
                        }
                    }
                }).onRequestAfter(result -> {
                    // An unfinished later page steps page back and can be retried.
                    if (page>1 && adapter.isLoading()){
                        page--;
                        adapter.loadMoreFail();
                    }
                }).post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 of the current month, so under the pager's
        // resume-only-current behaviour a tab refreshes each time it becomes current.
        page=1;
        getPostData();
    }
}
