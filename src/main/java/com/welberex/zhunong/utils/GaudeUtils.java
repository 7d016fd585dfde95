/*
 * Formats the straight-line distance between a target coordinate and the location last stored in
 * SharedPreferencesUtils. It uses AMap's distance calculation and distanceStr to render metres or
 * kilometres.
 */
package com.welberex.zhunong.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.StringUtils;

public class GaudeUtils {

    /**
     * 计算两点之间的距离
     *
     * @param target_gLat 目标纬度
     * @param target_gLon 目标经度
     * @return 距离文本，无当前位置时为空串
     */
    public static String calculateLineDistance(String target_gLat, String target_gLon) {

        String mLat = target_gLat;
        String mLon    = target_gLon;

        // The coordinates arrive as strings; a null or non-numeric value makes parseDouble throw,
        // and this method does not catch it.
        LatLng startLatLng = new LatLng(Double.parseDouble(mLat), Double.parseDouble(mLon));

        LatLng endLatLng = null;
        if(!StringUtils.isEmpty(SharedPreferencesUtils.getLatitude())&&!StringUtils.isEmpty(SharedPreferencesUtils.getLongitude())){
            endLatLng = new LatLng(Double.parseDouble(SharedPreferencesUtils.getLatitude()), Double.parseDouble(SharedPreferencesUtils.getLongitude()));

            // The distance is in metres, and the int cast drops the fraction.
            int b = (int) AMapUtils.calculateLineDistance(startLatLng, endLatLng);

            return distanceStr(b);

        }else{
            return "";
        }
    }

    //转换
    public static String distanceStr(int distance) {
        if (distance < 0) {
            return "";
        }
        if (distance >= 1000) {
            // For example, 2350 leaves 350, which has three digits, giving "2.3km". 2050 leaves
            // 50, fewer than three digits, giving "2.0km". 3000 gives "3km". The tenths are
            // truncated, not rounded.
            int dd = distance % 1000;
            if (dd == 0) {//无余数
                return distance / 1000 + "km";
            } else if (("" + dd).length() < 3) {//小于三位数
                return distance / 1000 + ".0" + "km";
            } else {
                int d = dd / 100;//取整
                return distance / 1000 + "." + d + "km";
            }
        } else {
            // Distances under 1000 stay in metres, so 740 gives "740m".
            return distance + "m";
        }
    }
}
