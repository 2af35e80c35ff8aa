/*
 * Event-tracking identifiers for the video screens: one nested annotation type per screen, each
 * holding a page id and the click ids of that screen's buttons. All values are compile-time
 * constants, inlined wherever they are used.
 */
package com.sankuai.meituan.retail.constant;

/**
 * describe :视频相关Constant
 */

public interface OceanVideoConstant {



    /**
     * 视频统一预览页
     */
    @interface VideoPreview {
        String CID = "c_ixvoza_online_e_quo19fdf";

        /*确定使用*/
        String CLICK_CONFIRM_BUTTON = "b_shangou_online_e_0qlv0c94_mc";

    }

    /**
     * 本地视频
     */
    @interface LocalVideo {
        String CID = "c_ixvoza_online_e_sxunfak1";

        /*本地选择单个视频*/
        String CLICK_ITEM = "b_ixvoza_online_e_fht8keph_mc";

    }

    /**
     * 本地视频选择
     */
    @interface LocalVideoSelect {
        String CID = "c_ixvoza_online_e_eh3wxld8";

        /*点击确定按钮*/
        String CLICK_CONFIRM_BUTTON = "b_shangou_online_e_2woc9tk0_mc";

    }

    /**
     * 视频上传
     */
    @interface RetailVideoUploadView {


        /**
         * This group has two page ids instead of a single CID: one for the new-product page and
         * one for the edit-product page. The caller therefore picks the id that matches the page
         * hosting the upload view.
         */
        String CID_NEW_PRODUCT = "c_rqzhovbq";

        String CID_EDIT_PRODUCT = "c_rysx78qa";

        /**
         * 点击视频入口
         *
         */
        String CLICK_VIDEO_ENTRY = "b_ixvoza_online_e_wuyqf80z_mc";

    }

    /**
     * 点击免费拍摄
     */
    @interface RetailVideoShoot {
        /**
         * This group has only a page id and no click ids.
         */
        String CID = "c_ixvoza_online_e_i0lmivis";
    }

    /**
     * 视频选择
     */
    @interface VideoSelect {
        String CID = "c_ixvoza_online_e_lagwn9ew";

        /*点击使用视频按钮*/
        String CLICK_CONFIRM_BUTTON = "b_ixvoza_online_e_jnwwl01e_mc";

    }

    /**
     * 视频管理
     */
    @interface RetailVideoManager {
        String CID = "c_ixvoza_online_e_73kemgca";

        /**
         * Click ids for the manager screen's two upload choices: free shooting and local upload.
         */
        String CLICK_FREE_SHOOT = "b_ixvoza_online_e_s3uoadlp_mc";

        String CLICK_LOCAL_UPLOAD = "b_ixvoza_online_e_lbatezir_mc";

    }

    /**
     * 视频选择
     */
    @interface RetailFoodPopupWindow {
        /**
         * Page id of the food popup window; its single click id is for opening the video manager.
         */
        String CID = "c_vhzk0nvp";

        String CLICK_VIDEO_MANAGER = "b_ixvoza_online_e_k6gihvyi_mc";

    }

    /**
     * 商家自动审核预览页
     */
    @interface SpVideoPreview {
        /**
         * Preview page for videos audited automatically, with one click id for going back to edit
         * and another for confirming use.
         */
        String CID = "c_ixvoza_online_e_dcq4co5r";

        /*返回修改按钮*/
        String CLICK_CONFIRM_RETURN_BUTTON = "b_ixvoza_online_e_enygri7e_mc";

        /*确认按钮*/
        String CLICK_CONFIRM_USE_BUTTON = "b_shangou_online_e_046e3q2g_mc";

    }

}
