// Stand-in for com.dianping.titansadapter.TitansWebManager: Titans web container's UA part (not the original).
package com.dianping.titansadapter;

public final class TitansWebManager {
    /** The Titans version, as KNBUtils reports it under "TitansX". */
    private static final String TITANS_VERSION = "11.25.8";

    private TitansWebManager() {
    }

    /** The Titans part of the web user agent, e.g. "TitansX/11.25.8". */
    public static String ua() {
        return "TitansX/" + TITANS_VERSION;
    }
}
