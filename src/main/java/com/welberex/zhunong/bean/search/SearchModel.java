/*
 * Read-only pair of a search word and its id, with getters only.
 */
package com.welberex.zhunong.bean.search;

public class SearchModel {
    private String word;
    private String id;

    public String getWord() {
        return word;
    }

    public String getId() {
        return id;
    }
}
