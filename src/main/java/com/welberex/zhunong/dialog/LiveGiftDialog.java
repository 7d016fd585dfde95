/*
 * Shows a bottom sheet of gifts in a ViewPager2, eight per page, with a sliding page indicator and
 * the user's balance, and opens a recharge sheet from it. convertView reads the builder, splits
 * the gift list into pages with formatGiftList and gives them to GiftAdapter. GiftAdapter keeps
 * one selected cell across all pages, and a second tap on that cell reports the gift id. The
 * dialog forwards that id to its activity or parent fragment, whichever implements
 * OnSendGiftListener. Sending, closing and recharging are all gated by the same
 * SharedPreferencesUtils.getOpenGife flag. Balance changes come back through onBalanceChange and
 * are also pushed to the open recharge sheet.
 */
package com.welberex.zhunong.dialog;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.live.Gift;
import com.welberex.zhunong.bean.live.Recharge;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.LiveGiftView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveGiftDialog extends BaseDialog implements LiveRechargeDialog.OnBalanceChangeListener {
    /**
     * Id handed to the recharge sheet's builder through setId.
     */
    private static final int TO_LIGT = 1653;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.view_indicator_bg)
    View mViewIndicatorBg;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    /**
     * Pixel width of one indicator step, from dp_13; both the indicator background width and the
     * indicator offset are multiples of it.
     */
    private float mIndicatorWidth;
    /**
     * Balance text that starts from the builder and is replaced by onBalanceChange, so a recharge
     * sheet opened later starts with the latest value.
     */
    private String mBalance;

    /**
     * Puts the builder into the fragment arguments as a Serializable under key_builder, so the
     * configuration travels with the fragment's arguments.
     */
    private static LiveGiftDialog newInstance(LiveGiftDialog.Builder builder) {
        LiveGiftDialog dialog = new LiveGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View contentView) {
        super.convertView(contentView);
        ButterKnife.bind(this, contentView);

        // mBuilder must be a LiveGiftDialog.Builder, or this cast throws.
        LiveGiftDialog.Builder builder = (LiveGiftDialog.Builder) mBuilder;
        mTvTitle.setText(builder.giftTip);
        mBalance = builder.balance;
        mTvBalance.setText(mBalance);
        mIndicatorWidth = Utils.getDimension(R.dimen.dp_13);

        // 禁止RecyclerView滑动到边缘 阴影
        mViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        GiftAdapter adapter = new GiftAdapter();
        mViewPager.setAdapter(adapter);

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator moves one step per page and follows partial swipes: halfway from
                // page 1 to page 2, it sits at 1.5 steps.
                mViewIndicator.setTranslationX((position + positionOffset) * mIndicatorWidth);
            }
        });
        // Pages are built before the indicator is sized because the background width is the page
        // count times the step; three pages make it three steps wide.
        List<List<Gift>> giftList = formatGiftList(builder.giftList);
        adapter.replaceData(giftList);
        ViewGroup.LayoutParams params = mViewIndicatorBg.getLayoutParams();
        params.width = (int) (mIndicatorWidth * giftList.size());
        mViewIndicatorBg.setLayoutParams(params);
        // With one page or none the indicator is hidden, and INVISIBLE keeps its layout space.
        if (giftList.size() > 1) {
            mViewIndicatorBg.setVisibility(View.VISIBLE);
            mViewIndicator.setVisibility(View.VISIBLE);
        } else {
            mViewIndicatorBg.setVisibility(View.INVISIBLE);
            mViewIndicator.setVisibility(View.INVISIBLE);
        }

        // Forwarded only while the gift flag is on; the activity is checked first, so if both the
        // activity and the parent fragment implement the listener, only the activity gets the id.
        adapter.setOnSendGiftListener(giftId -> {
            if(SharedPreferencesUtils.getOpenGife()){
                if (getActivity() != null && getActivity() instanceof OnSendGiftListener) {
                    ((OnSendGiftListener) getActivity()).onSendGift(giftId);
                } else if (getParentFragment() != null && getParentFragment() instanceof OnSendGiftListener) {
                    ((OnSendGiftListener) getParentFragment()).onSendGift(giftId);
                }
            }
        });
    }

    /**
     * Splits the flat list into consecutive pages of eight and keeps the order. Example: 19 gifts
     * give size 2, so pages hold items 0–7 and 8–15, plus a remainder page of 16–18. Exactly 16
     * gifts give two pages, and an empty list gives no pages.
     */
    private List<List<Gift>> formatGiftList(List<Gift> giftList) {
        List<List<Gift>> result = new ArrayList<>();
        int count = giftList.size();
        int size = count / 8;
        for (int i = 0; i < size; i++) {
            List<Gift> temp = new ArrayList<>();
            for (int j = 0; j < 8; j++) {
                temp.add(giftList.get(i * 8 + j));
            }
            result.add(temp);
        }
        // A remainder page is added only when count is not a multiple of eight.
        if (size * 8 != count) {
            List<Gift> temp = new ArrayList<>();
            for (int i = size * 8; i < count; i++) {
                temp.add(giftList.get(i));
            }
            result.add(temp);
        }
        return result;
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        // While the gift flag is off, the close tap does nothing and the sheet stays open.
        if(SharedPreferencesUtils.getOpenGife()){
            dismiss();
        }
    }

    @OnClick({R.id.tv_recharge,R.id.iv_recharge})
    public void onRecharge() {
        // Drops a tap that comes within 500 ms of the previous one.
        if (ButtonUtils.isFastDoubleClick(-1, 500L)) {
            return;
        }
        Log.e("vvvvvvvvv2",SharedPreferencesUtils.getOpenGife()+"");
        if(SharedPreferencesUtils.getOpenGife()){
            // The new sheet replaces the reference in liveRechargeDialog, which onBalanceChange
            // and cancleLiveRechargeDialog use; it is shown from the fragment given to the
            // builder.
            liveRechargeDialog = new LiveRechargeDialog.Builder()
                    .setId(TO_LIGT)
                    .setBalance(mBalance)
                    .setRechargeList(((LiveGiftDialog.Builder) mBuilder).rechargeList)
                    .setOnBalanceChangeListener(this)
                    .setOnRightClickListener(null, ((LiveGiftDialog.Builder) mBuilder).listener)
                    .build();
            liveRechargeDialog.showDialog(((LiveGiftDialog.Builder) mBuilder).fragment);
        }
    }

    @Override
    public void onBalanceChange(String balance) {
        mBalance = balance;
        mTvBalance.setText(balance);
        if(liveRechargeDialog!=null)
            liveRechargeDialog.setBalance(balance);
    }

    /**
     * Lets outside code open the recharge sheet through the same debounce and flag checks that the
     * buttons use.
     */
    public void onRechargeShow() {
        onRecharge();
    }

    /**
     * The last recharge sheet opened from here, or null before the first one.
     */
    private LiveRechargeDialog liveRechargeDialog;

    /**
     * Dismisses only the most recent sheet; does nothing before one has been opened.
     */
    public void cancleLiveRechargeDialog(){
        if(liveRechargeDialog!=null)
            liveRechargeDialog.dismiss();
    }

    private LiveRechargeDialog findRechargeDialog() {
        return (LiveRechargeDialog) getChildFragmentManager()
                .findFragmentByTag(LiveRechargeDialog.class.getSimpleName());
    }

    /**
     * Receives the id of a gift that the user confirmed by tapping its already selected cell.
     */
    public interface OnSendGiftListener {
        void onSendGift(String giftId);
    }

    /**
     * Each item is one page of up to eight gifts bound to the fixed slots in GIFT_IDS. The
     * selection is a pair of page position and slot index, and both are -1 until the first tap.
     */
    public static class GiftAdapter extends BaseQuickAdapter<List<Gift>, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Slot view ids in page order; a gift's index within its page is its index here, so a page
         * holds at most eight gifts.
         */
        static final int[] GIFT_IDS = {
                R.id.gift_view1,
                R.id.gift_view2,
                R.id.gift_view3,
                R.id.gift_view4,
                R.id.gift_view5,
                R.id.gift_view6,
                R.id.gift_view7,
                R.id.gift_view8,
        };


        private int mSelectPosition = -1;
        private int mSelectItemPosition = -1;
        private OnSendGiftListener mListener;

        GiftAdapter() {
            super(R.layout.item_dialog_live_gift_page);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, List<Gift> giftList) {
            int count = giftList.size();
            boolean select = helper.getLayoutPosition() == mSelectPosition;
            for (int i = 0; i < count; i++) {
                Gift gift = giftList.get(i);
                LiveGiftView view = helper.getView(GIFT_IDS[i]);
                view.setVisibility(View.VISIBLE);
                view.setData(gift.getImage(), gift.getName(), gift.getPrice());
                view.setSendState(select && i == mSelectItemPosition);
                // Registering the slot as a child click view sends its taps to onItemChildClick.
                helper.addOnClickListener(GIFT_IDS[i]);
            }
            for (int i = count; i < GIFT_IDS.length; i++) {
                helper.<LiveGiftView>getView(GIFT_IDS[i]).setVisibility(View.INVISIBLE);
            }
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, List<Gift> giftList, List<Object> payloads) {
            boolean select = helper.getLayoutPosition() == mSelectPosition;
            int count = giftList.size();
            for (int i = 0; i < count; i++) {
                helper.<LiveGiftView>getView(GIFT_IDS[i]).setSendState(select && i == mSelectItemPosition);
            }
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            int innerPosition = findPosition(view.getId());
            int oldSelectPosition = mSelectPosition;
            boolean isSend = position == mSelectPosition && innerPosition == mSelectItemPosition;
            if (isSend) {
                // 执行赠送动画
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.08f, 1f).setDuration(80).start();
                String id = mData.get(position).get(innerPosition).getId();
                // mListener is set in convertView right after the adapter is created.
                mListener.onSendGift(id);
            } else {
                int oldSelectItemPosition = mSelectItemPosition;
                mSelectPosition = position;
                mSelectItemPosition = innerPosition;
                // A non-null payload makes the adapter refresh this page through convertPayloads.
                notifyItemChanged(position, new Bundle());
                // The old page needs its own refresh only when the selection moved to another
                // page; on the same page, the refresh above already redraws every slot.
                if (oldSelectPosition != mSelectPosition && oldSelectPosition != -1 && oldSelectItemPosition != -1) {
                    notifyItemChanged(oldSelectPosition, new Bundle());
                }
            }
        }

        /**
         * Maps a clicked view id to its slot index; an id not in GIFT_IDS gives 0.
         */
        private int findPosition(int id) {
            int pos = 0;
            for (int i = 0, size = GIFT_IDS.length; i < size; i++) {
                if (id == GIFT_IDS[i]) {
                    pos = i;
                    break;
                }
            }
            return pos;
        }

        void setOnSendGiftListener(OnSendGiftListener listener) {
            mListener = listener;
        }
    }

    /**
     * Settings read by convertView. The defaults give a bottom-anchored layout with no dim and the
     * bottom in/out animation style.
     */
    public static class Builder extends BaseDialog.Builder<Builder> implements Serializable {
        String giftTip;
        String balance;
        /**
         * Fragment from which the recharge sheet is shown.
         */
        Fragment fragment;
        List<Gift> giftList;
        List<Recharge> rechargeList;
        /**
         * Passed on to the recharge sheet as its right-click listener.
         */
        OnDialogRightClickListener listener;

        public Builder() {
            setLayoutRes(R.layout.dialog_live_gift)
                    .setGravity(Gravity.BOTTOM)
                    .setDimAmount(0.0f)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setGiftTip(String giftTip) {
            this.giftTip = giftTip;
            return this;
        }

        public Builder setClickListener(OnDialogRightClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder setGiftList(List<Gift> giftList) {
            this.giftList = giftList;
            return this;
        }

        public Builder setBalance(String balance) {
            this.balance = balance;
            return this;
        }

        public Builder setRechargeList(List<Recharge> rechargeList) {
            this.rechargeList = rechargeList;
            return this;
        }

        public Builder setOnSendGiftListener(OnSendGiftListener listener) {
            return this;
        }

        @Override
        public LiveGiftDialog build() {
            return LiveGiftDialog.newInstance(this);
        }
    }
}
