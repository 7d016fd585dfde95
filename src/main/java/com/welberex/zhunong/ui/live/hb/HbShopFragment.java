package com.welberex.zhunong.ui.live.hb;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.home.ShopSortItemAdapter;
import com.welberex.zhunong.adapter.mall.home.ShopSortListAdapter;
import com.welberex.zhunong.bean.mall.MallHomeBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.home.HbShopActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.view.TextDrawable;

import java.util.ArrayList;

public class HbShopFragment extends BaseFragment {
    private static final String TAG = "HbShopFragment";

    @BindView(R.id.rv_shop_left)
    RecyclerView rvShopLeft;
    @BindView(R.id.rv_shop_sort)
    RecyclerView rvShopSort;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_shop_all)
    TextDrawable tvShopAll;

    private ShopSortListAdapter sortListAdapter;
    private ShopSortItemAdapter itemAdapter;

    private ArrayList<MallHomeBean.ShopBean.DataBean> shopBeans;
    private MallHomeBean dataBean;

    private String categoryId = "0";
    private int page = 0;

    public static HbShopFragment newInstance() {
        return new HbShopFragment();
}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        shopBeans = new ArrayList<>();

        sortListAdapter = new ShopSortListAdapter();
        rvShopLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShopLeft.setAdapter(sortListAdapter);

        sortListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            sortListAdapter.setSelectPosition(position);
            sortListAdapter.notifyDataSetChanged();
            tvShopTitle.setText(sortListAdapter.getData().get(position).getName());
            categoryId = dataBean.getCategory().get(position).getId();
            getData();
        });

        itemAdapter = new ShopSortItemAdapter();
        rvShopSort.setLayoutManager(new GridLayoutManager(getContext(),2));
        rvShopSort.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ShopHomeActivity.start(mBaseActivity,itemAdapter.getData().get(position).getShopId());
        });

        getData();
    }

    void getData() {
        shopBeans.clear();
        HttpManager.builder()
                .loader(this)
                .url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "index")
                .dataDeviceKeyParam("category_id", categoryId)
                .dataDeviceKeyParam("page", String.valueOf(page))
                .onSuccess(object -> {
                    dataBean = HttpManager.getGson().fromJson(object.getString("data"),MallHomeBean.class);

                    sortListAdapter.replaceData(dataBean.getCategory());
                    shopBeans.addAll(dataBean.getShop().getData());
                    itemAdapter.replaceData(shopBeans);
                    if (categoryId.equals("0")){
                        tvShopTitle.setText(sortListAdapter.getData().get(0).getName());
                    }

                })
                .post();
    }

    @OnClick(R.id.tv_shop_all)
    void onStartActivityClick(){
        HbShopActivity.start(getActivity(),"");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
