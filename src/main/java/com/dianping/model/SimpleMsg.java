package com.dianping.model;

import com.dianping.archive.DecodingFactory;

/**
 * Message a mapi request fails with: status code, title, content, icon and flag, and the raw data
 * (for example the body of a Yoda check, which YodaResponseInterrupter parses as JSON).
 */
public class SimpleMsg {

    public static final DecodingFactory<SimpleMsg> DECODER = new DecodingFactory<SimpleMsg>() {
        @Override
        public SimpleMsg[] createArray(int arraySize) {
            return new SimpleMsg[arraySize];
        }

        @Override
        public SimpleMsg createInstance(int hashCode) {
            return new SimpleMsg();
        }
    };

    private int statusCode;
    private String title;
    private String content;
    private int icon;
    private int flag;
    private String data;

    public SimpleMsg() {
    }

    public SimpleMsg(int statusCode, String title, String content, int icon, int flag, String data) {
        this.statusCode = statusCode;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.flag = flag;
        this.data = data;
    }

    public int statusCode() {
        return statusCode;
    }

    public String title() {
        return title;
    }

    public String content() {
        return content;
    }

    public int icon() {
        return icon;
    }

    public int flag() {
        return flag;
    }

    public String data() {
        return data;
    }

    @Override
    public String toString() {
        return title + " : " + content;
    }
}
