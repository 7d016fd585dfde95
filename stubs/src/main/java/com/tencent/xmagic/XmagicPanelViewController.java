// Stand-in for the XMagic beauty SDK (com.tencent.xmagic), native and licensed, not served: the effect panel; with no effect resources it shows no items.
package com.tencent.xmagic;

import android.content.Context;
import android.widget.RelativeLayout;

public class XmagicPanelViewController {
    private final RelativeLayout mPanel;
    private OnUserUpdatePropertyListener mListener;

    public XmagicPanelViewController(RelativeLayout panel) {
        mPanel = panel;
    }

    public void buildEffectPanel(Context context) {
        if (mPanel != null) {
            mPanel.removeAllViews();
        }
    }

    public void setOnUserUpdatePropertyListener(OnUserUpdatePropertyListener listener) {
        mListener = listener;
    }

    public interface OnUserUpdatePropertyListener {
        void onUserUpdateProperty(XmagicProperty<?> property);
    }
}
