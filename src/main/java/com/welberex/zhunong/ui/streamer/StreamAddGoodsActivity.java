/*
 * Edits the list of goods linked to a stream. It shows them in a three-column grid behind a fixed
 * header cell, lets the user delete, drag and add goods, and returns the edited list with its shop
 * id. initData reads the starting list, shop id, all-goods flag and explanation from the launch
 * intent, and initViews then uses them. Tapping the header opens a dialog whose Done button starts
 * the goods picker, and the picker's choices come back as GoodsSelectEvent posts. mGoodsList is
 * kept alongside the adapter data, which holds the same goods after the header.
 */
package com.welberex.zhunong.ui.streamer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamAddGoodsAdapter;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.GoodsSelectEvent;
import com.welberex.zhunong.dialog.StreamGoodsRelativeDialog;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.ui.streamers.StreamSelectGoodsActivitys;
import com.welberex.zhunong.utils.ItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 添加商品
 */
public class StreamAddGoodsActivity extends BaseTitleActivity implements StreamGoodsRelativeDialog.OnDoneClickListener {

    public static final String KEY_GOODS_LIST = "key_goods_list";
    public static final String KEY_SELECT_SHOP_ID = "key_select_shop_id";
    public static final String KEY_RELEVANCE_EXPLAIN = "key_relevance_explain";

    /**
     * Starts with an empty list and not for a result, so mSelectShopId begins null, mIsAllGoods
     * false, and the result set on finish has no receiver.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, StreamAddGoodsActivity.class);
        starter.putExtra(KEY_GOODS_LIST, new ArrayList<Goods2>());
        context.startActivity(starter);
    }

    /**
     * The extras written here and in the Fragment variant are the ones initData reads; the
     * all-goods flag uses a literal key instead of a constant, so both sides must use the same
     * string.
     */
    public static void startForResult(BaseActivity activity, ArrayList<Goods2> goodsList, String selectShopId, boolean isAllGoods, String relevanceExplain, int requestCode) {
        Intent starter = new Intent(activity, StreamAddGoodsActivity.class);
        starter.putExtra(KEY_GOODS_LIST, goodsList);
        starter.putExtra(KEY_SELECT_SHOP_ID, selectShopId);
        starter.putExtra("key_all_goods", isAllGoods);
        starter.putExtra(KEY_RELEVANCE_EXPLAIN, relevanceExplain);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * Same extras, but the result goes to the fragment's onActivityResult; context is only used to
     * build the intent.
     */
    public static void startForResult(Context context, Fragment fragment, ArrayList<Goods2> goodsList, String selectShopId, boolean isAllGoods, String relevanceExplain, int requestCode) {
        Intent starter = new Intent(context, StreamAddGoodsActivity.class);
        starter.putExtra(KEY_GOODS_LIST, goodsList);
        starter.putExtra(KEY_SELECT_SHOP_ID, selectShopId);
        starter.putExtra("key_all_goods", isAllGoods);
        starter.putExtra(KEY_RELEVANCE_EXPLAIN, relevanceExplain);
        fragment.startActivityForResult(starter, requestCode);
    }

    private ArrayList<Goods2> mGoodsList;
    private String mSelectShopId;
    private boolean mIsAllGoods;
    private String mRelevanceExplain;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private StreamAddGoodsAdapter mAdapter;

    @Override
    protected boolean userEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_add_goods;
    }

    @Override
    protected void initData(Bundle intentData, Bundle savedInstanceState) {
        super.initData(intentData, savedInstanceState);
        // Expects the list extra from start or startForResult. mGoodsList is dereferenced unconditionally
        // in initViews, so it must not be null.
        mGoodsList = (ArrayList<Goods2>) intentData.getSerializable(KEY_GOODS_LIST);
        mSelectShopId = intentData.getString(KEY_SELECT_SHOP_ID);
        mIsAllGoods = intentData.getBoolean("key_all_goods");
        mRelevanceExplain = intentData.getString(KEY_RELEVANCE_EXPLAIN);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mTvTitle.setText(R.string.stream_add_goods_title);
        mLine.setVisibility(View.GONE);

        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText(R.string.stream_add_goods_title_right);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new StreamAddGoodsAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Fixed at the size of the initial list. The header shifts positions by one, so with 2
        // initial goods at positions 1 and 2, the long-click listener starts a drag only from
        // position 3 onward, on goods added in this screen.
        int dragMoveStartIndex = mGoodsList.size();
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelperCallback(mAdapter, dragMoveStartIndex));
        helper.attachToRecyclerView(mRecyclerView);

        // The null at index 0 is the header cell, so adapter positions start one ahead of the
        // indices in mGoodsList.
        List<Goods2> list = new ArrayList<>(mGoodsList.size() + 1);
        list.add(null); // “关联商品说明”item
        list.addAll(mGoodsList);
        mAdapter.replaceData(list);

        // Only mGoodsList is updated here, and the shop id is reset to the empty string once the
        // last goods is removed, as in onGoodsSelectChange.
        mAdapter.setOnDeleteClickListener((p, goods) -> {
            mGoodsList.remove(goods);
            if (mGoodsList.isEmpty()) mSelectShopId = "";
        });
        mAdapter.setOnItemClickListener((adapter, view, p) -> {
            if (p == 0) showRelativeDialog();
        });
        mAdapter.setOnLongClickListener((holder, p) -> {
            if (p > dragMoveStartIndex) helper.startDrag(holder);
        });
    }

    // 第一个item的点击事件
    private void showRelativeDialog() {
        new StreamGoodsRelativeDialog.Builder()
                .setRelevanceExplain(mRelevanceExplain)
                .setOnDoneClickListener(this)
                .build().showDialog(this);

    }

    // “关联商品说明”弹窗完成按钮的点击事件
    @Override
    public void onDoneClick() {
        // The picker receives the current goods as a HashSet, so goods that compare equal become
        // one entry and membership depends on Goods2's equals and hashCode.
        HashSet<Goods2> preSelectGoods = new HashSet<>(mGoodsList);
        StreamSelectGoodsActivitys.start(this, preSelectGoods, mSelectShopId, mIsAllGoods, mRelevanceExplain);
    }

    @Override
    public void onBackPressed() {
        // Back also finishes with RESULT_OK, so leaving by either route returns the edited list;
        // no path cancels.
        setResultAndFinish();
    }

    // 标题栏右侧按钮的点击事件
    @Override
    protected void onRightClick() {
        setResultAndFinish();
    }

    private void setResultAndFinish() {
        Intent result = new Intent();
        // The returned list comes from the adapter, not mGoodsList, so it reflects the adapter's
        // current data.
        result.putExtra(KEY_GOODS_LIST, mAdapter.getGoodsList());
        result.putExtra(KEY_SELECT_SHOP_ID, mSelectShopId);
        setResult(RESULT_OK, result);
        finish();
    }

    @Subscribe
    public void onGoodsSelectChange(GoodsSelectEvent event) {
        List<Goods2> selectGoods = event.getGoodsList();
        if (event.isSelect()) {
            // Takes the shop id from the first selected goods, so a select event with an empty
            // list throws IndexOutOfBoundsException.
            mSelectShopId = selectGoods.get(0).getShopId();
            // New goods are appended after all existing cells, which puts them past
            // dragMoveStartIndex and makes them draggable.
            mAdapter.addData(selectGoods);
            mGoodsList.addAll(selectGoods);

        } else {
            // A single removal is animated with notifyItemRemoved at its old position; indexOf
            // relies on Goods2.equals and gives -1 when the adapter does not hold the item.
            if (selectGoods.size() == 1) {
                Goods2 goods = selectGoods.get(0);
                mGoodsList.remove(goods);
                List<Goods2> list = mAdapter.getData();
                int p = list.indexOf(goods);
                if (p != -1) {
                    list.remove(goods);
                    mAdapter.notifyItemRemoved(p);
                }
            } else {
                // Removing several goods at once uses a full refresh instead of a notification for
                // each item.
                mGoodsList.removeAll(selectGoods);
                mAdapter.getData().removeAll(selectGoods);
                mAdapter.notifyDataSetChanged();
            }

            if (mGoodsList.isEmpty()) mSelectShopId = "";
        }
    }
}
