/*
 * String keys that name poster event groups: adding a poster locally, online or in general,
 * editing a poster, and downloading fonts.
 */
package com.sankuai.meituan.retail.health.sniffer;

public interface PosterEventNames {

    String ADD_POSTER_LOCAL = "retail_add_poster_local";
    String ADD_POSTER_ONLINE = "retail_add_poster_online";
    String ADD_POSTER = "retail_add_poster";
    String EDIT_POSTER = "retail_edit_poster";
    String FONT_DOWNLOAD = "retail_font_download";

}
