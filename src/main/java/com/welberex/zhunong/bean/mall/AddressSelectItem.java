/*
 * Wraps the list of Address entries given to the constructor. The reference is stored as given,
 * not copied, so later changes to that list show through.
 */
package com.welberex.zhunong.bean.mall;

import java.util.List;

public class AddressSelectItem {
    private List<Address> list;

    public AddressSelectItem(List<Address> list) {
        this.list = list;
    }

    public List<Address> getList() {
        return list;
    }
}
