/*
 * Read-only holder of a theme's id, name and description, plus two flags that are kept as strings
 * and read as booleans.
 */
package com.welberex.zhunong.bean.streamer;

import java.io.Serializable;

public class Theme implements Serializable {
    private String id;
    private String name;
    private String desc;
    private String must_relevance;
    private String find_location;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * True only for the exact string "1"; null, "0", " 1" or "true" all give false.
     */
    public boolean mustRelevance() {
        return "1".equals(must_relevance);
    }

    /**
     * Same rule as mustRelevance: only "1" counts as set.
     */
    public boolean findLocation() {
        return "1".equals(find_location);
    }
}
