/*
 * Shows a two-pane product category browser: a vertical list of top-level categories beside a
 * three-column grid of the selected category's entries. Both are filled by one server request in
 * getData, which runs only after initViews has built both adapters. Tapping a category marks it
 * selected and swaps the grid contents, and tapping a grid entry opens MallActivity with that
 * entry's id. An optional category id passed through start preselects the matching category once
 * the data arrives. The title bar is padded by the status bar height so the title row sits below
 * the status bar.
 */
package com.welberex.zhunong.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.home.MallSortItemAdapter;
import com.welberex.zhunong.adapter.mall.home.MallSortListAdapter;
import com.welberex.zhunong.bean.mall.MallClassify;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.search.SearchActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类列表
 */
public class MallSortListActivity extends BaseActivity{

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.rv)
    RecyclerView rvList;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;

    private MallSortItemAdapter itemAdapter;
    private MallSortListAdapter sortListAdapter;
    /**
     * Category id handed in through start's "sort_id" extra; if it is null or empty, getData shows
     * the first category's entries instead.
     */
    private String sortId;

    /**
     * Launches the screen with the category to preselect; the "sort_id" key must match the one
     * read in initData.
     */
    public static void start(Context context, String sort_id) {
        Intent intent = new Intent(context, MallSortListActivity.class);
        intent.putExtra("sort_id", sort_id);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Runs before initViews, so sortId is already set when getData compares it against the
        // response.
        sortId = arguments.getString("sort_id");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //沉浸式状态栏
        final int statusBarSize = ScreenUtils.getStatusBarSize(this);
        // Example: a 24px status bar plus 42dp at density 2 gives a 108px bar, and the top 24px
        // taken by padding leaves the title row its full 42dp.
        final int height = statusBarSize + ScreenUtils.dp2px(this, 42);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        titleLayout.setLayoutParams(layoutParams);
        titleLayout.setPadding(0, statusBarSize, 0, 0);

        sortListAdapter=new MallSortListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(sortListAdapter);
        // The selected position is held by the list adapter, so a full refresh is needed to redraw
        // both the old and the new highlighted rows.
        sortListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            sortListAdapter.setSelectPosition(position);
            sortListAdapter.notifyDataSetChanged();
            if (sortListAdapter.getData().get(position).getChildren() != null) {
                itemAdapter.replaceData(sortListAdapter.getData().get(position).getDataList());
            } else {
                itemAdapter.replaceData(new ArrayList<>());
            }
        }));
        itemAdapter=new MallSortItemAdapter();
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this, 3);
        rvSort.setLayoutManager(gridLayoutManager);
        rvSort.setAdapter(itemAdapter);
        // 类型1占一格，其余类型占满整行
        itemAdapter.setSpanSizeLookup(((gridLayoutManager1, position) -> {
            int spanCount = gridLayoutManager1.getSpanCount();
            switch (itemAdapter.getItemViewType(position)) {
                case 1:
                    spanCount = 1;
                    break;
                case 2:
                    spanCount = gridLayoutManager1.getSpanCount();
                    break;
            }
            return spanCount;
        }));
        itemAdapter.setOnItemClickListener(((adapter, view, position) -> {
            MallActivity.start(this, itemAdapter.getData().get(position).getId());
        }));
        // Called last because the response callback writes into both adapters created above.
        getData();
    }

    void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "category2")
                .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(response -> {
                    // Parses the "data" field as a JSON array of categories, and the list adapter
                    // receives all of them before any selection is made.
                    List<MallClassify> dataList = HttpManager.getGson().fromJson(response.getString("data"), new TypeToken<List<MallClassify>>() {
                    }.getType());
                    sortListAdapter.replaceData(dataList);
                    if (dataList.size() > 0) {
                        if (!TextUtils.isEmpty(sortId)) {
                            // The loop doesn't stop at the first match, so if several categories
                            // share the id the last one ends up selected; if none matches, the
                            // grid stays empty and no row is highlighted.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (TextUtils.equals(sortId, dataList.get(i).getId())) {
                                    sortListAdapter.setSelectPosition(i);
                                    sortListAdapter.notifyDataSetChanged();
                                    if (sortListAdapter.getData().get(i).getChildren() != null) {
                                        itemAdapter.replaceData(sortListAdapter.getData().get(i).getDataList());
                                    } else {
                                        itemAdapter.replaceData(new ArrayList<>());
                                    }
                                }
                            }
                        } else {
                            // With no preselected id, the first category's entries fill the grid,
                            // while the list adapter's selection is left at its default.
                            itemAdapter.replaceData(dataList.get(0).getDataList());
                        }
                    }
                }).post();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_sort;
    }

    @OnClick(R.id.toolbar_back)
    void OnLeftClicked(){
        finish();
    }

    @OnClick(R.id.btn_search)
    void OnSearchClicked(){
        // Ignores a second tap that arrives too quickly, so only one search screen opens.
        if (ButtonUtils.isFastDoubleClick())return;
        SearchActivity.start(this);
    }
}
