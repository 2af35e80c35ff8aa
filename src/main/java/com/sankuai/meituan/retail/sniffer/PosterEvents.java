/*
 * Outcome codes for poster work, grouped into nested interfaces by operation: adding, editing,
 * local posters, marketing posters and font download. Every field is implicitly public static
 * final, so callers name a code through its nested interface, for example
 * PosterEvents.AddPosterEvents.addPosterSuccess, without an instance.
 */
package com.sankuai.meituan.retail.sniffer;

public interface PosterEvents {

    /**
     * 新增海报事件
     */
    interface AddPosterEvents {
        // 新建海报成功
        String addPosterSuccess = "add_poster_success";
        // 新建海报失败
        String addPosterFail = "add_poster_fail";
    }

    /**
     * 编辑海报事件
     */
    interface EditPosterEvents {
        // 编辑海报成功
        String editPosterSuccess = "edit_poster_success";
        // 编辑海报失败
        String editPosterFail = "edit_poster_fail";
    }

    /**
     * 新建本地海报事件
     */
    interface LocalPosterEvents {
        // 新建本地海报成功
        String addPosterLocalSuccess = "add_poster_local_success";
        // 上传本地图片失败
        String uploadLocalPictureFail = "upload_local_picture_fail";
        // 图片裁剪失败
        String clipLocalPictureFail = "clip_local_picture_fail";
        // 图片裁剪不兼容
        String clipLocalPictureNotSupport = "clip_local_picture_not_support";
    }

    /**
     * 新建营销海报事件
     */
    interface OnlinePosterEvents {
        // 新建营销海报成功
        String addPosterOnlineSuccess = "add_poster_online_success";
        // 上传营销图片失败
        String uploadOnlinePictureFail = "upload_online_picture_fail";
        // 营销海报模版生成失败
        String bannerOnlineTemplateFail = "banner_online_template_fail";
        // 营销海报下载字库失败
        String downloadFontFail = "download_font_fail";
        // 营销海报设置字体失败
        String setTypefaceFail = "set_typeface_fail";

    }

    /**
     * Font download outcomes form their own group. Its failure string "font_download_fail" differs
     * from OnlinePosterEvents.downloadFontFail, so code matching one string will not match the
     * other.
     */
    interface FontDownloadEvents {
        // 字体下载成功
        String fontDownloadSuccess = "font_download_success";
        // 字体下载失败
        String fontDownloadFail = "font_download_fail";
    }
}
