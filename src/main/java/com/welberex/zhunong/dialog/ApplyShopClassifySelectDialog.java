package com.welberex.zhunong.dialog;

import com.welberex.zhunong.bean.my.apply.ApplySelect;

/**
 * Classify picker of the shop application. The host implements OnClassifySelectClickListener to
 * receive the chosen classify.
 */
public class ApplyShopClassifySelectDialog extends BaseDialog {

    public interface OnClassifySelectClickListener {
        void onSelectClassify(ApplySelect classify);
    }
}
