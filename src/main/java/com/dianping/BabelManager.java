/*
 * Holds a process-wide switch that rewrites page URLs from http to https, with a blacklist of
 * exact URLs that are returned untouched. The single instance is created by the holder class on
 * the first getInstance call.
 */
package com.dianping;

import java.util.ArrayList;
import java.util.List;

public class BabelManager {
    public boolean isHttps = false;
    public List<String> mBlackList = new ArrayList<>();

    private BabelManager() {
    }

    public void setUseHttps(boolean isHttps) {
        this.isHttps = isHttps;
    }

    public void setBlackList(List<String> blackList){
        if(blackList!=null && blackList.size()>0){
            // An empty or null list is ignored, so the blacklist can never be cleared through this
            // setter.
            this.mBlackList = blackList;
        }
    }

    private static class ApiManagerHandler {
        public static BabelManager instance = new BabelManager();
    }

    public static BabelManager getInstance() {
        return ApiManagerHandler.instance;
    }

    public String getHttpsUrl(String pageUrl) {
        if(mBlackList.contains(pageUrl)){
            return pageUrl;
        }
        if (isHttps) {
            // replace swaps every occurrence of "http:" in the string, not only the scheme prefix.
            return pageUrl.replace("http:", "https:");
        } else {
            return pageUrl;
        }
    }
}
