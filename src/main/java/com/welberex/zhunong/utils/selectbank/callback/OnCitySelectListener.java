/*
 * Callbacks from CitySelectView: a tapped entry, or a tap on its cancel button.
 */
package com.welberex.zhunong.utils.selectbank.callback;

import com.welberex.zhunong.utils.selectbank.model.CityModel;

/**
 * Choice made in a CitySelectView.
 */
public interface OnCitySelectListener {
    void onCitySelect(CityModel candidate);

    void onSelectCancel();
}
