/*
 * Holds the string ids used for analytics reports, grouped by screen. Each nested interface has a
 * CID that names a page and, where present, BID values that name click events on that page.
 * SeedStatistics pairs a CID with a BID when it sends a report. TemplateIds also carries plain int
 * status and type codes.
 */
package com.sankuai.meituan.retail.health.seed;

public interface SeedIds {

    interface HomeIds {
        /**
         * cid
         */
        String CID = "c_ixvoza_online_e_ycbanody";
        /**
         * bid
         */
        String BID_TEMPLATE_CATEGORY = "b_ixvoza_online_e_x8iaflsn_mc";
        /**
         * Sent under HomeIds.CID together with a product picture category value.
         */
        String BID_PRODUCT_PIC_CATEGORY = "b_ixvoza_online_e_urrz2s62_mc";
    }

    interface ShopIds {
        /**
         * cid
         */
        String CID = "c_ixvoza_online_e_y2vnvu2w";
    }

    /**
     * These BID values are also sent under ShopIds.CID when a nonzero shop id is reported, so two
     * pages share the same click ids.
     */
    interface PageIds {
        /**
         * cid
         */
        String CID = "c_ixvoza_online_e_arfbywm4";
        /**
         * bid
         */
        String BID_SHOP_OPEN = "b_ixvoza_online_e_ybr0pf08_mc";
        String BID_SHOP_CLOSE = "b_ixvoza_online_e_qmvtdsxv_mc";
        String BID_SHOP_EDIT = "b_ixvoza_online_e_9fwdgvzd_mc";
        String BID_SHOP_DELETE = "b_ixvoza_online_e_xrs5k40s_mc";
        String BID_SHOP_SHARE = "b_ixvoza_online_e_wgpi3cxz_mc";
        String BID_SHOP_EXPORT = "b_ixvoza_online_e_3fi111ks_mc";
        String BID_SETTINGS = "b_ixvoza_online_e_c6e3lhgl_mc";
    }

    interface TemplateIds {
        /**
         * cid
         */
        String CID = "c_ixvoza_online_e_ohlxk296";
        int STATUS_ONE = 1;
        int STATUS_TWO = 2;
        int STATUS_THREE = 3;

        String BID_ADD_TYPE = "b_ixvoza_online_e_ajv6ongv_mc";
        String BID_ENTRY = "b_ixvoza_online_e_klbdvubm_mc";
        String BID_SECONDARY = "b_ixvoza_online_e_mlhiq8qf_mc";
        String BID_TERTIARY = "b_ixvoza_online_e_tabvgyi7_mc";
        String BID_EDIT_TYPE = "b_shangou_online_e_v00j3q8o_mc";
        /**
         * reportAddType and reportEditType put their int argument under the "type" key without any
         * range check, so any int is sent, not only these codes.
         */
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        String BID_PREVIEW = "b_shangou_online_e_4fa3yh1k_mc";
    }

}
