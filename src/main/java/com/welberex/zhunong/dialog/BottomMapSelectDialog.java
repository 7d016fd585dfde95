/*
 * Adds one 50 dp row for each map app marked as installed. A tap opens that app's driving route to
 * the Builder's coordinates and closes the sheet. The bottom row reads "取消" and only closes, with
 * no callback.
 */
package com.welberex.zhunong.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.map.MapUtil;

/**
 * Offers route planning to the target in the installed map apps. The install flags come from
 * MapUtil.getMapInstall, in the order of MAP_NAMES: 高德地图, 百度地图, 腾讯地图.
 */
public class BottomMapSelectDialog extends BaseDialog {
    private static final String[] MAP_NAMES = {"高德地图", "百度地图", "腾讯地图"};
    /**
     * Same order as MAP_NAMES, so one index selects the name, the URI form in openMap and the
     * package.
     */
    private static final String[] MAP_PACKAGES = {MapUtil.PACKAGE_GAODE, MapUtil.PACKAGE_BAIDU, MapUtil.PACKAGE_TENCENT};

    @Override
    protected void convertView(View view) {
        Builder builder = (Builder) mBuilder;
        LinearLayout llItems = view.findViewById(R.id.ll_bottom_select_items);
        // Stops at the shorter of MAP_NAMES and install. A null install array gives no map rows,
        // only the cancel row.
        for (int i = 0; i < MAP_NAMES.length && builder.install != null && i < builder.install.length; i++) {
            if (!builder.install[i]) continue;
            TextView tv = new TextView(getContext());
            tv.setText(MAP_NAMES[i]);
            tv.setTextSize(16);
            tv.setTextColor(Color.parseColor("#222222"));
            tv.setGravity(Gravity.CENTER);
            // Copied into an effectively final local so each click handler keeps its own index.
            int index = i;
            tv.setOnClickListener(v -> {
                openMap(index, builder.lat, builder.lng);
                dismiss();
            });
            llItems.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dp2px(getContext(), 50)));
        }
        TextView tvBottom = view.findViewById(R.id.tv_bottom_select_bottom);
        tvBottom.setText("取消");
        tvBottom.setOnClickListener(v -> dismiss());
    }

    /**
     * Index 0, index 1 and any other value choose the three URI forms. The coordinates are
     * inserted as Java prints a double, e.g. 30.5 and 114.3, and the destination name is fixed.
     */
    private void openMap(int index, double lat, double lng) {
        String uri;
        if (index == 0) {
            uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=目的地&dev=0&t=0";
        } else if (index == 1) {
            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:目的地&coord_type=gcj02&mode=driving";
        } else {
            uri = "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng + "&to=目的地";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Setting the package sends the intent only to that map app, not to any other app that
        // handles the same scheme.
        intent.setPackage(MAP_PACKAGES[index]);
        startActivity(intent);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        /**
         * One flag per map app; true adds that app's row.
         */
        boolean[] install;
        /**
         * Destination latitude, with lng below as longitude; both are 0 when setLatLng is not
         * called.
         */
        double lat;
        double lng;

        public Builder() {
            setLayoutRes(R.layout.dialog_bottom_select)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.DialogBottomInOutAnim);
        }

        public Builder setInstall(boolean[] install) {
            this.install = install;
            return this;
        }

        public Builder setLatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
            return this;
        }

        @Override
        public BottomMapSelectDialog build() {
            BottomMapSelectDialog dialog = new BottomMapSelectDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
