/*
 * Lists novice guide entries in a paged RecyclerView filled from the goods API. The first page is
 * fetched on creation. When the adapter asks for more, the next page is requested only while the
 * current page number is below the page count from the first-page response. Each new page's items
 * are appended to the list held in dataBean. Tapping an item opens its URL in
 * NoviceGuideWebActivity.
 */
package com.welberex.zhunong.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.guide.NoviceGuideAdapter;
import com.welberex.zhunong.bean.guide.NoviceGuideBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

/**
 * 新手指引
 */
public class NoviceGuideActivity extends BaseTitleActivity {

    public static final int REQUEST = 0x160;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    NoviceGuideAdapter adapter;
    /**
     * 1-based number of the page last requested; getDataMore increments it before sending.
     */
    private int page = 1;
    /**
     * Response for the first page; its list is the one later pages are appended to, and its page
     * count bounds paging.
     */
    NoviceGuideBean dataBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, NoviceGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novice_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("新手指引");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NoviceGuideAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(new NoviceGuideAdapter.OnItemClickListener() {
            @Override
            public void OnItemSelectedListener(int position) {
                // The position indexes dataBean's list, which is the list the adapter was last
                // given.
                NoviceGuideWebActivity.start(NoviceGuideActivity.this, dataBean.getList().get(position).getUrl());
            }

            @Override
            public void onLoadMore() {
                if (null != dataBean) {
                    // Example: with pageCount 3, loads run for pages 2 and 3; at page 3 the check
                    // fails and loading stops.
                    if (page < dataBean.getPageCount()) {
                        getDataMore();
                    }
                }
            }
        });
        getData();
    }

    private void getData() {
        HttpManager.builder().loader(this).url("/goods.api.php").dataDeviceKeyParam("act", "novice_guide")
                .dataDeviceKeyParam("page", String.valueOf(page))
                .onSuccess(object -> {
                    dataBean = HttpManager.getGson().fromJson(object.getString("data"), NoviceGuideBean.class);
                    adapter.setData(dataBean.getList());
                    // An empty or missing list shows the empty text instead of the list.
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        textEmpty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        textEmpty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }).post();
    }

    private void getDataMore() {
        page++;
        HttpManager.builder().loader(this).url("/goods.api.php").dataDeviceKeyParam("act", "novice_guide")
                .dataDeviceKeyParam("page", String.valueOf(page))
                .onSuccess(object -> {
                    NoviceGuideBean pageBean = HttpManager.getGson().fromJson(object.getString("data"), NoviceGuideBean.class);
                    // Appends to the first page's list, then hands that same list to the adapter
                    // again so it redraws with every page loaded so far.
                    dataBean.getList().addAll(pageBean.getList());
                    adapter.setData(dataBean.getList());
                }).post();

    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }


}
