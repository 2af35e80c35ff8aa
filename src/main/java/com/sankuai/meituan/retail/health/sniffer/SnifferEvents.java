/*
 * String constants that name the outcomes of poster operations, grouped by flow in nested
 * interfaces: add, edit, local picture handling, online template handling and font download.
 */
package com.sankuai.meituan.retail.health.sniffer;

public interface SnifferEvents {

    interface AddPosterEvents {
        String SUCCESS = "add_poster_success";
        String FAIL = "add_poster_fail";
    }

    interface EditPosterEvents {
        String SUCCESS = "edit_poster_success";
        String FAIL = "edit_poster_fail";
    }

    /**
     * The local flow uses separate names for an upload failure, a clip failure and clipping not
     * being supported, so each case can be told apart in reports.
     */
    interface PosterLocalEvents {
        String ADD_SUCCESS = "add_poster_local_success";
        String UPLOAD_PICTURE_FAIL = "upload_local_picture_fail";
        String CLIP_PICTURE_FAIL = "clip_local_picture_fail";
        String CLIP_PICTURE_NOT_SUPPORT = "clip_local_picture_not_support";
    }

    interface PosterOnlineEvents {
        String ADD_SUCCESS = "add_poster_online_success";
        String UPLOAD_PICTURE_FAIL = "upload_online_picture_fail";
        String BANNER_TEMPLATE_FAIL = "banner_online_template_fail";
        String DOWNLOAD_FONT_FAIL = "download_font_fail";
        String SET_TYPEFACE_FAIL = "set_typeface_fail";
    }

    interface FontEvents {
        String DOWNLOAD_SUCCESS = "font_download_success";
        String DOWNLOAD_FAIL = "font_download_fail";
    }

}
