/*
 * Holds one entry's picture, name, content, count and id; num is a primitive int, so it reads 0
 * rather than null when never assigned.
 */
package com.welberex.zhunong.bean.my;

public class MessageType {
    private String pic;
    private String name;
    private String content;
    private int num;
    private String id;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getNum() {
        return num;
    }

    public String getId() {
        return id;
    }
}
