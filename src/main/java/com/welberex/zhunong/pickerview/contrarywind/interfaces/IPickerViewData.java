/*
 * Declares the one method that supplies an item's display text for the picker.
 */
package com.welberex.zhunong.pickerview.contrarywind.interfaces;

public interface IPickerViewData {
    /**
     * 返回显示的内容,此方法不可为空！
     *
     * @return 显示的内容
     */
    String getPickerViewText();
}
