/*
 * Analytics identifiers grouped by screen in nested interfaces, whose fields are implicitly public
 * static final constants; SeedTracker pairs one page code with one event code for each report.
 */
package com.sankuai.meituan.retail.seed;

public interface SeedCodes {
    interface ShelfCodes {
        /**
         * SeedTracker uses this page code when from_id is nonzero and
         * ShelfEventCodes.defaultShelfCode when it is zero.
         */
        String shelfCode = "c_ixvoza_online_e_y2vnvu2w";
    }


    interface OrderCodes {
        /**
         * Page code under which SeedTracker sends the order page view and every order event.
         */
        String orderPageCode = "c_ixvoza_online_e_ohlxk296";

        int typeOne = 1;
        int typeTwo = 2;
        int typeThree = 3;
        String orderTypeEvent = "b_ixvoza_online_e_ajv6ongv_mc";

        String orderConfirmEvent = "b_ixvoza_online_e_klbdvubm_mc";
        String orderShipEvent = "b_ixvoza_online_e_mlhiq8qf_mc";
        String orderFinishEvent = "b_ixvoza_online_e_tabvgyi7_mc";
        String orderTypeChangeEvent = "b_shangou_online_e_v00j3q8o_mc";

        int modeOne = 1;
        int modeTwo = 2;
        String orderRefundEvent = "b_shangou_online_e_4fa3yh1k_mc";
    }

    interface TemplateCodes {
        String templateCode = "c_ixvoza_online_e_ycbanody";
        String templateCatCode = "b_ixvoza_online_e_x8iaflsn_mc";
        String productPicCode = "b_ixvoza_online_e_urrz2s62_mc";
    }

    interface ShelfEventCodes {
        String defaultShelfCode = "c_ixvoza_online_e_arfbywm4";

        /**
         * These events are sent under either shelf page code, chosen by from_id.
         */
        String shelfExposeEvent = "b_ixvoza_online_e_ybr0pf08_mc";
        String shelfClickEvent = "b_ixvoza_online_e_qmvtdsxv_mc";

        String shelfAddEvent = "b_ixvoza_online_e_9fwdgvzd_mc";
        String shelfRemoveEvent = "b_ixvoza_online_e_xrs5k40s_mc";
        String shelfSwitchEvent = "b_ixvoza_online_e_wgpi3cxz_mc";

        String shelfSortEvent = "b_ixvoza_online_e_3fi111ks_mc";
        String shelfSearchEvent = "b_ixvoza_online_e_c6e3lhgl_mc";
    }

}
