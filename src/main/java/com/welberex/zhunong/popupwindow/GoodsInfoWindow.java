/*
 * Shows a full-width popup where the user picks a color entry, an optional size entry and a
 * quantity for one MallGoodsBean, then confirms. Picking a color reloads the size list from that
 * color's attrList, and changeColorItem and changeSizeItemSelect refresh the picture, price,
 * yuanbao price and VIP price from the chosen entry. The quantity is kept in the model's buyNumber
 * and capped by getTotalNum, which reads the stock of the selected size, or of the selected color
 * when there are no sizes. Confirming dismisses the popup and reports the selected color and size
 * positions through ClickListener. Showing the popup dims the activity background, and dismissing
 * it restores the background.
 */
package com.welberex.zhunong.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.mall.GoodsAttrColorAdapter;
import com.welberex.zhunong.adapter.mall.GoodsAttrSizeAdapter;
import com.welberex.zhunong.bean.mall.MallGoodsBean;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.TextViewTools;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.RoundTextView;
import com.welberex.zhunong.view.TypefaceTextView;

/**
 * 商品属性选择
 */
public class GoodsInfoWindow extends PopupWindow {

    /**
     * Host activity, used for Glide image loads and for dimming and restoring the window
     * background alpha.
     */
    private Activity mContext;
    private ImageView imgPic;
    private TypefaceTextView text_price;
    private TextView text_price_yuanbao;
    private TextView tvVipPrice;
    private TextView tvTitle1;
    private TextView tvTitle2;
    private TextView tvTitleTip;
    private RoundTextView btnEnter;
    private FrameLayout numFl;
    /**
     * Goods being configured; its buyNumber is read and written in place as the chosen quantity,
     * so the caller can read the count from the same bean after confirm.
     */
    private MallGoodsBean model;
    /**
     * Holds model.getDetails(); its select position is the color index passed to the listener.
     */
    private GoodsAttrColorAdapter colorAdapter;
    private RecyclerView rl_size;
    /**
     * Starts with no data; changeColorItem fills it with the selected color's attrList, or clears
     * it when that color has none.
     */
    private GoodsAttrSizeAdapter goodsAttrSizeAdapter;
    private ImageView btnReduce;
    private ImageView btnAdd;
    private TextView tvNumber;

    //商品数量
    private int totalNum = 0;
    /**
     * Optional; when null, the confirm button only dismisses.
     */
    private ClickListener clickListener;

    public GoodsInfoWindow(Activity context, MallGoodsBean model) {
        mContext = context;
        this.model = model;
        //设置弹窗布局界面
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is fixed to the screen width, and height wraps content so the sheet grows with the
        // size list.
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.window_goodsinfo, null);
        setContentView(view);
        // The content view must be focusable in touch mode to receive the back key handled by the
        // key listener set below.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        setFocusable(true);

        imgPic = view.findViewById(R.id.img_pic);
        text_price = view.findViewById(R.id.tv_price);
        text_price_yuanbao = view.findViewById(R.id.tv_price_yuanbao);
        tvVipPrice = view.findViewById(R.id.tv_vip_price);
        tvTitle1 = view.findViewById(R.id.tv_title1);
        tvTitle2 = view.findViewById(R.id.item_size);
        tvTitleTip = view.findViewById(R.id.tv_title_tip);
        btnEnter = view.findViewById(R.id.btn_enter);
        numFl = view.findViewById(R.id.num_fl);


        colorAdapter = new GoodsAttrColorAdapter(model.getDetails());
        RecyclerView rlv1 = view.findViewById(R.id.rlv1);
        rlv1.setLayoutManager(ChipsLayoutManager.newBuilder(context).setOrientation(ChipsLayoutManager.HORIZONTAL).build());
        rlv1.setAdapter(colorAdapter);

        rl_size = view.findViewById(R.id.rl_size);
        rl_size.setLayoutManager(ChipsLayoutManager.newBuilder(context).setOrientation(ChipsLayoutManager.HORIZONTAL).build());
        goodsAttrSizeAdapter = new GoodsAttrSizeAdapter(null);
        rl_size.setAdapter(goodsAttrSizeAdapter);

        btnReduce = view.findViewById(R.id.btn_reduce);
        btnAdd = view.findViewById(R.id.btn_add);
        tvNumber = view.findViewById(R.id.text_num);


        // The initial selection is color index 0 with its first in-stock size; changeNumber(false)
        // then clamps buyNumber to that stock without raising 0 to 1, e.g. buyNumber 5 with stock
        // 3 becomes 3.
        changeColorItem(0);
        changeNumber(false);
        // Goods type 32 picks the button text and background from time_line status; every other
        // type gets the plain confirm style. setBtnState repeats this for another bean.
        if (model.getGoodsType() == 32) {
            if (model.getTime_line().isStatus()) {
                btnEnter.setTvText("立即拼团");
                btnEnter.setBgResource(R.drawable.common_round_long_bg);
            } else {
                btnEnter.setTvText("即将拼团");
                btnEnter.setBgResource(R.drawable.draw_tv_booking);
            }
        } else {
            btnEnter.setTvText("确定");
            btnEnter.setBgResource(R.drawable.common_round_long_bg);
        }

        // For goods type 33 the quantity row is hidden.
        if (model.getGoodsType() == 33) {
            numFl.setVisibility(View.GONE);
        }

        // Decrement stops at 0 with a toast; changeNumber refreshes the count text and the button
        // icons.
        btnReduce.setOnClickListener(v -> {
            if (model.getBuyNumber() > 0) {
                model.setBuyNumber(model.getBuyNumber() - 1);
                changeNumber(false);
            } else {
                ToastUtils.showShortToast("宝贝不能再减少了~");
            }
        });
        btnAdd.setOnClickListener(v -> {
            // For goods types 4 and 6 the quantity is limited to one: once buyNumber is above 0,
            // pressing add sets it back to 1 and shows the limit toast, and from 0 it increments
            // only if stock allows.
            if (model.getGoodsType() == 4 || model.getGoodsType() == 6) {
                if (model.getBuyNumber() > 0) {
                    model.setBuyNumber(1);
                    ToastUtils.showShortImageToast(R.drawable.toast_goods_tip, "亲~好物不可多得\n仅限购买1件");
                } else {
                    if (model.getBuyNumber() < getTotalNum()) {
                        model.setBuyNumber(model.getBuyNumber() + 1);
                        changeNumber(false);
                    } else {
                        ToastUtils.showShortToast("宝贝不能再增加了~");
                    }
                }
            } else {
                // Other types increment until buyNumber reaches getTotalNum, the stock of the
                // current color or size.
                if (model.getBuyNumber() < getTotalNum()) {
                    model.setBuyNumber(model.getBuyNumber() + 1);
                    changeNumber(false);
                } else {
                    ToastUtils.showShortToast("宝贝不能再增加了~");
                }
            }
        });
        // A color tap reloads sizes and passes click=true, so changeNumber clamps to the new stock
        // and turns a quantity of 0 into 1 when stock exists.
        colorAdapter.setOnItemClickListener((adapter, view1, position) -> {
            changeColorItem(position);
            changeNumber(true);
        });
        goodsAttrSizeAdapter.setOnItemClickListener((adapter, view12, position) -> {
            // Sizes with zero stock ignore taps, so tapping can never select an out-of-stock size.
            if (goodsAttrSizeAdapter.getData().get(position).getTotalNum() > 0) {
                changeSizeItemSelect(position);
                changeNumber(true);
            }
        });

        view.findViewById(R.id.btn_enter).setOnClickListener(v -> {
            // For pay "13" the text in text_price_yuanbao is the point cost; confirm is refused
            // when txs_balance is lower, e.g. a balance of "50" against "80" shows the toast and
            // keeps the popup open.
            if (model.getPay().equals("13")) {
                //可用积分
                if (Double.parseDouble(model.getTxs_balance()) < Double.parseDouble(text_price_yuanbao.getText().toString())) {
                    ToastUtils.showShortToast("可用积分不足");
                    return;
                }
            }
            // Dismissing before calling the listener means the dismiss listener restores the
            // background alpha before the caller reacts.
            dismiss();
            // The color position stays -1 only when the color list is empty.
            int colorposition = -1;
            if (colorAdapter.getData().size() > 0) {
                colorposition = colorAdapter.getSelectPosition();
            }
            int sizeposition = -1;
            // A size position is reported only when the selected color has a non-empty attrList;
            // otherwise -1 is sent.
            if (model.getDetails().get(colorposition).getAttrList() != null && model.getDetails().get(colorposition).getAttrList().size() > 0) {
                sizeposition = goodsAttrSizeAdapter.getSelectPosition();
            }
            if (clickListener != null) {
                clickListener.onBtnBuyClicked(colorposition, sizeposition);
            }
        });
        view.findViewById(R.id.btn_closed).setOnClickListener(v -> dismiss());

        // The back key dismisses the popup and consumes the event.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
        //恢复背景透明度
        setOnDismissListener(() -> {
            // Undoes the 0.6 dim applied in showAtLocation.
            ScreenUtils.setBackgroundAlpha(mContext, 1.0f);

        });

    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // After the popup is shown, the host activity is dimmed to 0.6 alpha until dismiss.
        super.showAtLocation(parent, gravity, x, y);
        ScreenUtils.setBackgroundAlpha(mContext, 0.6f);
    }

    /**
     * Reapplies the confirm button text and background from the given bean's type and time_line
     * status; the model used elsewhere is not changed.
     */
    public void setBtnState(MallGoodsBean datumModel) {
        if (datumModel.getGoodsType() == 32) {
            if (datumModel.getTime_line().isStatus()) {
                btnEnter.setTvText("立即拼团");
                btnEnter.setBgResource(R.drawable.common_round_long_bg);
            } else {
                btnEnter.setTvText("即将拼团");
                btnEnter.setBgResource(R.drawable.draw_tv_booking);
            }
        } else {
            btnEnter.setTvText("确定");
            btnEnter.setBgResource(R.drawable.common_round_long_bg);
        }
    }

    /**
     * The result is also stored in totalNum, which changeNumber reads. The stock comes from the
     * selected size when the size adapter has data, otherwise from the selected color. When
     * neither list has data, the previous totalNum is returned (initially 0).
     */
    private int getTotalNum() {
        if (goodsAttrSizeAdapter.getData().size() > 0) {
            totalNum = goodsAttrSizeAdapter.getData().get(goodsAttrSizeAdapter.getSelectPosition()).getTotalNum();
        } else {
            int colorposition = colorAdapter.getSelectPosition();
            if (colorAdapter.getData().size() > 0) {
                totalNum = colorAdapter.getData().get(colorposition).getTotalNum();
            }
        }
        return totalNum;
    }

    /**
     * Clamps buyNumber to stock, then updates the count text and icons. With stock 4 and buyNumber
     * 0, click=true gives 1 and click=false leaves 0; with buyNumber 6 and stock 4 the result is
     * 4. The reduce icon is dark above 0, and the add icon is dark below stock.
     */
    private void changeNumber(boolean click) {
        // Called only for its side effect of refreshing totalNum.
        getTotalNum();
        if (totalNum >= model.getBuyNumber()) {
            if (click && model.getBuyNumber() == 0 && totalNum > 0) {
                model.setBuyNumber(1);
            }
            tvNumber.setText(String.valueOf(model.getBuyNumber()));
        } else {
            model.setBuyNumber(totalNum);
            tvNumber.setText(String.valueOf(model.getBuyNumber()));
        }
        if (model.getBuyNumber() > 0) {
            btnReduce.setImageResource(R.drawable.goods_info_reduce_balck);
        } else {
            btnReduce.setImageResource(R.drawable.goods_info_reduce_gray);
        }
        if (model.getBuyNumber() < totalNum) {
            btnAdd.setImageResource(R.drawable.goods_info_add_balck);
        } else {
            btnAdd.setImageResource(R.drawable.goods_info_add_gray);
        }
    }

    /**
     * 获取默认颜色选择
     */
    private int getColorDefalt() {
        // Returns the first color index with stock above 0, and 0 when none has stock or the list
        // is empty.
        int selectPosition = 0;
        for (int i = 0; i < model.getDetails().size(); i++) {
            if (model.getDetails().get(i).getTotalNum() > 0) {
                selectPosition = i;
                break;
            }
        }
        return selectPosition;
    }

    /**
     * 获取默认的尺寸选择
     */
    private int getSizeDefalt(int colorPosition) {
        // Returns the first size index with stock above 0, e.g. stocks [0, 0, 5] give 2; it
        // returns 0 when attrList is null or empty, or when no size has stock.
        int selectPosition = 0;
        if (model.getDetails().get(colorPosition).getAttrList() != null) {
            for (int j = 0; j < model.getDetails().get(colorPosition).getAttrList().size(); j++) {
                if (model.getDetails().get(colorPosition).getAttrList().get(j).getTotalNum() > 0) {
                    selectPosition = j;
                    break;
                }
            }
        }
        return selectPosition;
    }

    /**
     * 改变颜色列表改变
     */
    private void changeColorItem(int position) {
        // The position must be a valid index into model.getDetails(), since get is called before
        // any bounds check.
        MallGoodsBean.DetailsBean bean = model.getDetails().get(position);
        // With sizes, the size title and list are shown and the list is refilled, with the first
        // in-stock size preselected.
        if (bean.getAttrList() != null && bean.getAttrList().size() > 0) {
            tvTitle2.setText(bean.getNameTitle2());
            tvTitle2.setVisibility(View.VISIBLE);
            rl_size.setVisibility(View.VISIBLE);
            goodsAttrSizeAdapter.replaceData(bean.getAttrList());
            goodsAttrSizeAdapter.setSelectPosition(getSizeDefalt(position));
        } else {
            tvTitle2.setVisibility(View.GONE);
            rl_size.setVisibility(View.GONE);
            // Without sizes, the adapter list is cleared in place, so getTotalNum falls back to
            // the color's stock.
            goodsAttrSizeAdapter.getData().clear();
            goodsAttrSizeAdapter.notifyDataSetChanged();
        }
        // The same default size index is computed again so that the display refresh matches the
        // preselected size.
        changeColorItemSelect(position, getSizeDefalt(position));
    }

    /**
     * 改变颜色
     */
    private void changeColorItemSelect(int position, int sizePosition) {
        // Out-of-range positions leave the display unchanged.
        if (model.getDetails().size() > position) {
            MallGoodsBean.DetailsBean bean = model.getDetails().get(position);
            tvTitle1.setText(bean.getNameTitle1());
            colorAdapter.setSelectPosition(position);
            // When the size index exists, the picture and prices come from that size entry;
            // otherwise they come from the color entry.
            if (bean.getAttrList() != null && bean.getAttrList().size() > sizePosition) {
                MallGoodsBean.DetailsBean.AttrListBean attrListBean = bean.getAttrList().get(sizePosition);
                Glide.with(mContext).load(attrListBean.getLinkPic()).placeholder(R.drawable.default_img80).into(imgPic);
                text_price.setText(TextViewTools.getMoneyFloatString(attrListBean.getLinkPrice()));
                // Pay "13" hides the money price (INVISIBLE keeps its layout space) and shows
                // txs_price alone; other pay types show txs_price with a "+" prefix unless it is
                // empty or "0".
                if (model.getPay().equals("13")) {
                    text_price.setText("");
                    text_price.setVisibility(View.INVISIBLE);
                    text_price_yuanbao.setVisibility(View.VISIBLE);
                    text_price_yuanbao.setText(attrListBean.getTxs_price());
                } else {
                    if (!TextUtils.isEmpty(attrListBean.getTxs_price()) && !attrListBean.getTxs_price().equals("0")) {
                        text_price_yuanbao.setText("+" + attrListBean.getTxs_price());
                        text_price_yuanbao.setVisibility(View.VISIBLE);
                    } else {
                        text_price_yuanbao.setVisibility(View.INVISIBLE);
                    }
                }
                // The VIP price text changes only when the new value is non-empty; otherwise the
                // previous text stays.
                String vipPrice = attrListBean.getVipPrice();
                if (!TextUtils.isEmpty(vipPrice)) {
                    tvVipPrice.setText(TextViewTools.getMoneyFloatString(vipPrice));
                }
                // The tip names both the color title and the size title, because this entry has
                // sizes.
                tvTitleTip.setText(String.format("请选择商品的%s、%s", bean.getNameTitle1(), bean.getNameTitle2()));
            } else {
                Glide.with(mContext).load(bean.getLinkPic()).placeholder(R.drawable.default_img80).into(imgPic);
                text_price.setText(TextViewTools.getMoneyFloatString(bean.getLinkPrice()));
                String vipPrice = bean.getVipPrice();
                if (!TextUtils.isEmpty(vipPrice)) {
                    tvVipPrice.setText(TextViewTools.getMoneyFloatString(vipPrice));
                }
                tvTitleTip.setText(String.format("请选择商品的%s", bean.getNameTitle1()));
                // Without a size, the color-level txs_price decides the yuanbao text and
                // visibility.
                if (model.getPay().equals("13")) {
                    text_price.setText("");
                    text_price.setVisibility(View.INVISIBLE);
                    text_price_yuanbao.setVisibility(View.VISIBLE);
                    text_price_yuanbao.setText(bean.getTxs_price());
                } else {
                    if (!TextUtils.isEmpty(bean.getTxs_price()) && !bean.getTxs_price().equals("0")) {
                        text_price_yuanbao.setText("+" + bean.getTxs_price());
                        text_price_yuanbao.setVisibility(View.VISIBLE);
                    } else {
                        text_price_yuanbao.setVisibility(View.INVISIBLE);
                    }
                }
            }

        }
    }

    /**
     * 改变尺寸选择
     */
    private void changeSizeItemSelect(int position) {
        // Positions beyond the size list are ignored. The picture and price rules match those in
        // changeColorItemSelect, applied to the size entry.
        if (goodsAttrSizeAdapter.getData().size() > position) {
            MallGoodsBean.DetailsBean.AttrListBean attrListBean = goodsAttrSizeAdapter.getData().get(position);
            Glide.with(mContext).load(attrListBean.getLinkPic()).placeholder(R.drawable.default_img80).into(imgPic);
            text_price.setText(TextViewTools.getMoneyFloatString(attrListBean.getLinkPrice()));
            if (model.getPay().equals("13")) {
                text_price.setText("");
                text_price.setVisibility(View.INVISIBLE);
                text_price_yuanbao.setVisibility(View.VISIBLE);
                text_price_yuanbao.setText(attrListBean.getTxs_price());
            } else {
                if (!TextUtils.isEmpty(attrListBean.getTxs_price()) && !attrListBean.getTxs_price().equals("0")) {
                    text_price_yuanbao.setText("+" + attrListBean.getTxs_price());
                    text_price_yuanbao.setVisibility(View.VISIBLE);
                } else {
                    text_price_yuanbao.setVisibility(View.INVISIBLE);
                }
            }

            String vipPrice = attrListBean.getVipPrice();
            if (!TextUtils.isEmpty(vipPrice)) {
                tvVipPrice.setText(TextViewTools.getMoneyFloatString(vipPrice));
            }

            // The adapter's selection is moved last, after the display is refreshed.
            goodsAttrSizeAdapter.setSelectPosition(position);
        }
    }


    /**
     * Receives indexes into model.getDetails() and into that color's attrList, each -1 when
     * absent.
     */
    public interface ClickListener {
        void onBtnBuyClicked(int colorPosition, int sizePosition);
    }

    /**
     * Replaces only the field read by the private helpers. Adapters and views are not rebuilt, and
     * the constructor's click handlers keep using the constructor's model parameter they captured.
     */
    public void setModel(MallGoodsBean model) {
        this.model = model;
    }

    /**
     * Stores the listener called from the confirm button.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
