package com.sankuai.meituan.dev.horn.networkmonitor;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * network record
 */
public final class NetworkRecord {
    public String time, type, method, os, source, index, url, category;
    public int size;
    public HashMap<String, String> responseMap;
    public HashMap<String, String> requestMap;

    /**
     * constructor
     *
     * @param time        receive time
     * @param type        request type
     * @param index       record index
     * @param method      request method
     * @param source      source
     * @param os          operating system os
     * @param size        responseMap size
     * @param url         request url
     * @param requestMap  params of request
     * @param responseMap params of response
     */
    public NetworkRecord(String time, String type, String index, String method, String source, String os, int size, String url, HashMap<String, String> requestMap, HashMap<String, String> responseMap) {
        this.time = time;
        this.type = type;
        this.index = index;
        this.method = method;
        this.source = source;
        this.os = os;
        this.size = size;
        this.url = url;
        this.requestMap = requestMap;
        this.responseMap = responseMap;
        this.category = normalizeSource(source);
    }

    private String normalizeSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        } else if (source.equals("batch_poll")) {  //周期拉取
            return "";
        } else if (source.equals("poll")) {        //拉取
            return "";
        } else if (source.equals("batch_coldstartup")) { //冷启
            return "";
        } else if (source.equals("coldstartup")) { //冷启
            return "";
        } else if (source.equals("push")) { //实时推送
            return "push";
        } else if (source.equals("sharkpush")){ //sharkpush推送
            return "sharkpush";
        } else {
            return source;
        }
    }

    /**
     * get request type
     *
     * @return String
     */
    private String getType() {
        return type;
    }

    /**
     * get request method
     *
     * @return String
     */
    private String getMethod() {
        return method;
    }

    /**
     * get record index
     *
     * @return String
     */
    private String getIndex() {
        return index;
    }

    /**
     * get receive time
     *
     * @return String
     */
    private String getTime() {
        return time;
    }

    /**
     * set request type
     */
    private void setType(String type) {
        this.type = type;
    }

    /**
     * set request method
     */
    private void setMethod(String method) {
        this.method = method;
    }

    /**
     * set record index
     */
    private void setIndex(String index) {
        this.index = index;
    }

    /**
     * set receive time
     */
    private void setTime(String time) {
        this.time = time;
    }

    /**
     * get os
     *
     * @return String
     */
    private String getOs() {
        return os;
    }

    /**
     * set os
     */
    private void setOs(String os) {
        this.os = os;
    }

    /**
     * get source
     *
     * @return String
     */
    private String getSource() {
        return source;
    }

    /**
     * set source
     */
    private void setSource(String source) {
        this.source = source;
    }

    /**
     * get responseMap size
     *
     * @return int
     */
    private int getSize() {
        return size;
    }

    /**
     * set responseMap size
     */
    private void setSize(int size) {
        this.size = size;
    }

    /**
     * get url
     *
     * @return String
     */
    private String getUrl() {
        return url;
    }

    /**
     * set url
     */
    private void setUrl(String url) {
        this.url = url;
    }

    private String getCategory() {
        return category;
    }

    /**
     * set category
     */
    private void setCategory(String category) {
        this.category = category;
    }


    private HashMap<String, String> getResponseMap() {
        return responseMap;
    }

    private void setResponseMap(HashMap<String, String> responseMap) {
        this.responseMap = responseMap;
    }

    private HashMap<String, String> getRequestMap() {
        return requestMap;
    }

    private void setRequestMap(HashMap<String, String> requestMap) {
        this.requestMap = requestMap;
    }

}
