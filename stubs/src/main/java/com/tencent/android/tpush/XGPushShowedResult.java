// Stand-in for TPNS push (com.tencent.android.tpush); there is no push service here: a shown notification.
package com.tencent.android.tpush;

/**
 * Only these four fields are kept, while the library's result also carries the message id.
 */
public class XGPushShowedResult {
    private final String title;
    private final String content;
    private final String customContent;
    private final int pushChannel;

    public XGPushShowedResult(String title, String content, String customContent, int pushChannel) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.pushChannel = pushChannel;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult{title=" + title + ", content=" + content + ", customContent=" + customContent + ", pushChannel=" + pushChannel + "}";
    }
}
