/*
 * String keys for the top-level poster events. As interface fields they are implicitly public
 * static final, so callers read them as compile-time constants.
 */
package com.sankuai.meituan.retail.sniffer;

public interface PosterConstants {
    /**
     * 新增海报事件
     */
    String addPoster = "retail_add_poster";
    /**
     * 编辑海报事件
     */
    String editPoster = "retail_edit_poster";
    /**
     * 海报下载字库事件
     */
    String fontDownload = "retail_font_download";
    /**
     * 新增本地海报事件
     */
    String addPosterLocal = "retail_add_poster_local";
    /**
     * 新增营销海报事件
     */
    String addPosterOnline = "retail_add_poster_online";
}
