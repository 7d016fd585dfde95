package com.welberex.zhunong.utils;

/**
 * Wraps an HTML fragment into a page that fits the screen width.
 */
public class HtmlFormat {

    private HtmlFormat() {
    }

    /**
     * Images and tables are scaled down to the page width, e.g. for rich text from the server.
     */
    public static String getHtmlData(String body) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important; height:auto !important;}"
                + "table{max-width:100% !important;} body{margin:0; padding:0; word-wrap:break-word;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (body == null ? "" : body) + "</body></html>";
    }
}
