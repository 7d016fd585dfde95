/*
 * Hosts a StreamGoodsFragment below a search box. A keyword entered with the keyboard's search
 * action or the search button goes, trimmed, to the fragment's search method. The selected goods
 * set, shop id, all-goods flag and explanation text arrive as extras and are handed to the
 * fragment only when it is first created. notifyCount writes the goods and shop counts into the
 * header line.
 */
package com.welberex.zhunong.ui.streamer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

import java.util.HashSet;

/**
 * 开播选品时搜索商品，已选商品与选品页共用
 */
public class StreamSearchActivity extends BaseTitleActivity {

    private EditText mEtSearch;
    private TextView mTvCount;
    private StreamGoodsFragment mGoodsFragment;

    /**
     * The set travels as a Serializable extra, so Goods2 must be serializable. The screen starts
     * without a request code, so no result comes back to the caller.
     */
    public static void start(Context context, HashSet<Goods2> goodsSet, String selectShopId, boolean isAllGoods, String relevanceExplain) {
        Intent intent = new Intent(context, StreamSearchActivity.class);
        intent.putExtra("key_goods_set", goodsSet);
        intent.putExtra("key_select_shop_id", selectShopId);
        intent.putExtra("key_all_goods", isAllGoods);
        intent.putExtra("key_relevance_explain", relevanceExplain);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_search;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("搜索商品");
        mEtSearch = findViewById(R.id.et_search);
        mTvCount = findViewById(R.id.tv_count);
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false for other actions
            // leaves them to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // On recreation the fragment manager restores the fragment itself, so a new one is added
        // only on a fresh start. The else branch recovers the restored fragment by its container
        // id.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mGoodsFragment = StreamGoodsFragment.newInstance(1911, "",
                    (HashSet<Goods2>) intent.getSerializableExtra("key_goods_set"),
                    intent.getStringExtra("key_select_shop_id"),
                    intent.getBooleanExtra("key_all_goods", false),
                    intent.getStringExtra("key_relevance_explain"));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mGoodsFragment).commit();
        } else {
            mGoodsFragment = (StreamGoodsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
    }

    private void search() {
        // Spaces at both ends are dropped before the keyword reaches the fragment; empty text is
        // still passed on.
        mGoodsFragment.search(mEtSearch.getText().toString().trim());
    }

    void notifyCount(String goodsCount, String shopCount) {
        // Counts arrive as strings and are joined as "商品 12  店铺 3" for goods count 12 and shop
        // count 3.
        mTvCount.setText("商品 " + goodsCount + "  店铺 " + shopCount);
    }
}
