/*
 * Lets the user pick a province, city and town one level at a time, then hands them to the hosting
 * activity along with a freight amount. Each level is a page of a DiscreteScrollView. convertView
 * seeds an empty page and loads the top level, and each tap in onAddressSelect has cityRequest
 * fetch that region's children. The reply fills the next page and scrolls to it. The item-changed
 * listener keeps mCurrentIndex equal to the visible page, drops deeper pages and redraws the tabs
 * through setIndicator.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.AddressSelectDialogAdapter;
import com.welberex.zhunong.bean.mall.Address;
import com.welberex.zhunong.bean.mall.AddressSelectItem;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.utils.ButtonUtils;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc  : 地址选择对话框
 * </pre>
 */
public class AddressDialog extends BaseDialog implements AddressSelectDialogAdapter.OnAddressSelectListener {

    private static final int INDEX_PROVINCE = 0;
    private static final int INDEX_CITY = 1;
    private static final int INDEX_DISTRICT = 2;

    /**
     * Called only if the hosting activity implements it; money is the freight string from the
     * latest reply.
     */
    public interface OnAddressSelectListener {
        void onAddressSelect(Address province, Address city, Address town, String money);
    }

    /**
     * Stores the builder under key_builder, which is why Builder is Serializable; convertView
     * casts mBuilder back to this Builder.
     */
    private static AddressDialog newInstance(AddressDialog.Builder builder) {
        AddressDialog dialog = new AddressDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.discrete_scroll_view)
    DiscreteScrollView mDiscreteScrollView;
    @BindViews({R.id.tv_province, R.id.tv_city, R.id.tv_district})
    TextView[] mTvs;
    @BindViews({R.id.iv_province, R.id.iv_city, R.id.iv_district})
    ImageView[] mIvs;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String money;
    private AddressSelectDialogAdapter mAdapter;
    private List<AddressSelectItem> mAddressList;
    /**
     * Region chosen per level; a slot is written only once the tapped region's children arrive.
     */
    private Address[] mAddresses;
    private int mCurrentIndex;

    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        AddressDialog.Builder mBuilder = (AddressDialog.Builder) this.mBuilder;
        mTvTitle.setText(mBuilder.title);
        mAddressList = new ArrayList<>();
        // The placeholder gives the scroll view a page 0 before any data arrives; the first reply
        // replaces it through setData.
        mAddressList.add(new AddressSelectItem(new ArrayList<>()));
        mAdapter = new AddressSelectDialogAdapter(mAddressList);
        mDiscreteScrollView.setItemTransitionTimeMillis(100);
        mDiscreteScrollView.setAdapter(mAdapter);
        // Moving to a page makes it the current level and removes the later pages, starting from
        // the end; with three pages and position 0, pages 2 then 1 are removed.
        mDiscreteScrollView.addOnItemChangedListener((holder, mCurrentIndex) -> {
            this.mCurrentIndex = mCurrentIndex;
            setIndicator();
            for (int i = mAddressList.size()-1; i > this.mCurrentIndex; i--) {
                mAdapter.remove(i);
            }
        });
        mAdapter.setOnAddressSelectListener(this);
        mAddresses = new Address[3];
        mCurrentIndex = 0;
        setIndicator();
        cityRequest();
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.ll_province)
    void onProvinceClick() {
        // Moves back only; the resulting item change trims deeper pages and redraws the tabs.
        if (mCurrentIndex > INDEX_PROVINCE) {
            mCurrentIndex = INDEX_PROVINCE;
            mDiscreteScrollView.smoothScrollToPosition(INDEX_PROVINCE);
        }
    }

    @OnClick(R.id.ll_city)
    void onCityClick() {
        if (mCurrentIndex > INDEX_CITY) {
            mCurrentIndex = INDEX_CITY;
            mDiscreteScrollView.smoothScrollToPosition(INDEX_CITY);
        }
    }

    @Override
    public void onAddressSelect(Address address) {
        // Quick repeat taps flagged by ButtonUtils are ignored, so they start no second request or
        // result.
        if (ButtonUtils.isFastDoubleClick()) return;
        // At the district level the tap completes the selection as the town, and no request is
        // made.
        if (mCurrentIndex == INDEX_DISTRICT) {
            if (getActivity() != null && getActivity() instanceof OnAddressSelectListener) {
                ((OnAddressSelectListener) getActivity()).onAddressSelect(mAddresses[INDEX_PROVINCE], mAddresses[INDEX_CITY], address, money);
            }
            dismiss();
        } else {
            // mBuilder.message is sent as goods_id with each children request.
            cityRequest(mBuilder.message,address);
        }
    }

    private void cityRequest() {
        cityRequest(mBuilder.message,null);
    }

    /**
     * mCurrentIndex is read when the reply arrives, not when the request is sent.
     */
    private void cityRequest(String id, Address address) {
        HttpManagerBuilder builder = HttpManager.builder()
                .loader(this)
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "three_level_linkage")
                .dataDeviceKeyParam("goods_id",id);
        if (address == null) {
            builder.dataDeviceKeyParam("parent_id", "0");
        } else {
            builder.dataDeviceKeyParam("parent_id", address.getRegionId());
        }
        builder.onSuccess(response -> {
            List<Address> list = new ArrayList<>();
            JSONArray array = new JSONArray(response.getJSONObject("data").getString("list"));

            try{
                // A missing freight is only logged, so the list is still shown and money keeps its
                // old value.
                money = response.getJSONObject("data").getString("freight");
            }catch (JSONException e){
                e.printStackTrace();
            }

            // The tapped region has no children, so selection ends here: a tapped city is reported
            // with a blank Address as the town, a tapped province with blank city and town.
            if (array.length() == 0) {
                if (getActivity() != null && getActivity() instanceof OnAddressSelectListener) {
                    Address add = new Address();
                    if (mCurrentIndex == INDEX_PROVINCE) {
                        ((OnAddressSelectListener) getActivity()).onAddressSelect(address, add, add, money);
                    } else {
                        ((OnAddressSelectListener) getActivity()).onAddressSelect(mAddresses[INDEX_PROVINCE], address, add, money);
                    }
                }
                dismiss();
            } else {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Address a = new Address();
                    a.setRegionId(object.getString("id"));
                    a.setRegionName(object.getString("name"));
                    list.add(a);
                }
                // A null address is the top-level load and stays on level 0. Otherwise the tapped
                // region is saved at the current level, its name is shown on that tab, and the
                // level advances.
                if (address != null) {
                    mAddresses[mCurrentIndex] = address;
                    mTvs[mCurrentIndex].setText(address.getRegionName());
                    mCurrentIndex++;
                }
                // On the first load the size is 1 and the level 0, so the placeholder is replaced.
                // After a province tap the level is 1 and the size 1, so a page is appended.
                if (mAddressList.size() <= mCurrentIndex) {
                    mAdapter.addData(new AddressSelectItem(list));
                } else {
                    mAdapter.setData(mCurrentIndex, new AddressSelectItem(list));
                }
                // The 50 ms delay lets the adapter take the new page before the scroll; the
                // scroll's item change then redraws the tabs.
                new Handler().postDelayed(() -> mDiscreteScrollView.smoothScrollToPosition(mCurrentIndex), 50);
            }
        }).post();
    }

    /**
     * Tabs up to the current level are shown, and later ones are hidden with the prompt text
     * restored. Only the current tab gets the underline and the highlight colour. So at level 1
     * the province tab shows its chosen name in dark text, and the city tab shows the prompt in
     * the highlight colour.
     */
    private void setIndicator() {
        for (int i = 0; i < mTvs.length; i++) {
            if (i <= mCurrentIndex) {
                mIvs[i].setVisibility(View.VISIBLE);
                mTvs[i].setVisibility(View.VISIBLE);
            } else {
                mIvs[i].setVisibility(View.INVISIBLE);
                mTvs[i].setVisibility(View.INVISIBLE);
                mTvs[i].setText("请选择");
            }
            mIvs[i].setImageResource(i == mCurrentIndex ? R.drawable.common_round_short_bg : R.color.transparent);
            mTvs[i].setTextColor(Color.parseColor(i == mCurrentIndex ? "#FF4556" : "#404040"));
        }
    }

    /**
     * The constructor fixes the layout, bottom gravity, a height of 369 and the slide animation;
     * title keeps its default until setTitle is called.
     */
    public static class Builder extends BaseDialog.Builder<AddressDialog.Builder> implements Serializable {
        private String title = "配送至";
        public Builder() {
            setLayoutRes(R.layout.dialog_address)
                    .setGravity(Gravity.BOTTOM)
                    .setHeight(369)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public AddressDialog.Builder setOnAddressSelectListener(AddressDialog.OnAddressSelectListener listener) {
            return this;
        }

        @Override
        public AddressDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public AddressDialog build() {
            return  AddressDialog.newInstance(this);
        }
    }
}
