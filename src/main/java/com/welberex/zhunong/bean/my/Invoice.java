/*
 * Holds three string values, company, identifier and id, exposed only through getters, with
 * nothing here that sets them.
 */
package com.welberex.zhunong.bean.my;

public class Invoice {
    private String company;
    private String identifier;
    private String id;

    public String getCompany() {
        return company;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getId() {
        return id;
    }
}
