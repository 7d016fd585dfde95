/*
 * Mutable record for one local image and its selection state.
 */
package com.welberex.zhunong.bean;

public class ImagePic {
    public int id;
    public long date;       //时间戳
    public String path;     //图片路径
    public boolean selected;//选择状态
}
