/*
 * Compound quantity picker inflated from a layout with a decrease button, an amount text and an
 * increase button. While clicks are enabled, each click steps the amount by one between min and
 * goods_storage, updates the text and notifies the plural change listener; a click at a limit
 * notifies the max or min listener instead. Every enabled click then tells the single
 * OnAmountChangeListener the current amount and direction. Only setGoodsNum refreshes the
 * displayed text.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberex.zhunong.R;

/**
 * 描述: 输入数量加减
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "AmountView";
    /**
     * shows the goods amount
     */
    private TextView etAmount;

    /**
     * goods amount
     */
    private int amount = 1;

    /**
     * goods stocks
     */
    private int goods_storage = 100000;

    /**
     * the decrease rule
     */
    private int min = 1;

    /**
     * decrease and increase buttons
     */
    private RelativeLayout btnDecrease;
    private RelativeLayout btnIncrease;
    /**
     * Called after every enabled click, even when the amount was at a limit and did not change.
     */
    private OnAmountChangeListener mListener;

    /**
     * Direction of the last enabled click, passed to the listeners; starts false and is left
     * unchanged when a disabled click returns early.
     */
    private boolean type;//true: increase  false:reduce

    /**
     * When button  not click
     */
    private boolean isClick = true;

    public AmountView(Context context) {
        this(context, null);

    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children here, so the lookups below
        // depend on that layout defining etAmount, btnDecrease and btnIncrease.
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Without the attributes the buttons wrap their content and the amount text is 80 pixels
        // wide; a text size of 0 keeps the layout's own size.
        int buttonWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        int amountWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int textSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        typedArray.recycle();
        // Both buttons share one LayoutParams instance, and all three children match the parent's
        // height.
        LayoutParams buttonParams = new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(buttonParams);
        btnIncrease.setLayoutParams(buttonParams);
        LayoutParams textParams = new LayoutParams(amountWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(textParams);
        // Pixel units are used because getDimensionPixelSize has already converted from the
        // declared unit.
        if (textSize != 0) etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    }

    /**
     * for callback increase or decrease
     */
    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }


    /**
     * set the goods stocks
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /**
     * set the default goods amount
     */
    public void setGoodsNum(int goodsNum) {
        this.amount = goodsNum;
        // Not clamped to min or goods_storage, and setMinNum and setGoods_storage do not recheck
        // the current amount.
        etAmount.setText(amount + "");
    }

    /**
     * set the decrease rule
     */
    public void setMinNum(int minNum) {
        this.min = minNum;
    }

    /**
     * Setting can click button or not.
     */
    public void canClick(boolean canClick) {
        // When false, onClick returns before any state change or callback, including mListener.
        this.isClick = canClick;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnDecrease) {//decrease
            if (!isClick) return;
            type = false;
            // Strictly greater: with min 1 and amount 2 a click gives 1, and the next click at 1
            // only sends 1 to the min listener.
            if (amount > min) {
                amount--;
                etAmount.setText(amount + "");
                if (onAmountChangeListeners != null) {
                    onAmountChangeListeners.onAmountChanges(amount, type);
                }
            } else if (onAmountMinListeners != null) {
                onAmountMinListeners.onAmountMinChanges(min);
            }
        } else if (id == R.id.btnIncrease) {//increase
            if (!isClick) return;
            type = true;
            // Example: goods_storage 3 and amount 3 leave the amount unchanged and send 3 to the
            // max listener.
            if (amount < goods_storage) {
                amount++;
                etAmount.setText(amount + "");
                if (onAmountChangeListeners != null) {
                    onAmountChangeListeners.onAmountChanges(amount, type);
                }
            } else {
                if (onAmountMaxListeners != null) {
                    onAmountMaxListeners.onAmountMaxChanges(goods_storage);
                }
            }
        }
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount, type);
        }
    }

    /**
     * Fired only when a click changed the amount; iftrue is true for an increase.
     */
    public interface OnAmountChangeListeners {
        void onAmountChanges(int num, boolean iftrue);
    }

    /**
     * Fired with goods_storage when an increase click finds the amount at or above it.
     */
    public interface OnAmountMaxListeners {
        void onAmountMaxChanges(int num);
    }

    /**
     * Fired with min when a decrease click finds the amount at or below it.
     */
    public interface OnAmountMinListeners {
        void onAmountMinChanges(int num);
    }

    public interface OnAmountChangeListener {
        /**
         * callbacks every time the button is clicked
         */
        void onAmountChange(View view, int amount, boolean iftrue);
    }

    private OnAmountChangeListeners onAmountChangeListeners;
    private OnAmountMaxListeners onAmountMaxListeners;
    private OnAmountMinListeners onAmountMinListeners;

    public void setOnAmountChangeListeners(OnAmountChangeListeners onAmountChangeListeners) {
        this.onAmountChangeListeners = onAmountChangeListeners;
    }

    public void setOnAmountMaxChangeListeners(OnAmountMaxListeners onAmountMaxListenerss) {
        this.onAmountMaxListeners = onAmountMaxListenerss;
    }

    /**
     * Stores the min-limit listener, whatever the parameter is called.
     */
    public void setOnAmountMinChangeListeners(OnAmountMinListeners onAmountMaxListenerss) {
        this.onAmountMinListeners = onAmountMaxListenerss;
    }


}
