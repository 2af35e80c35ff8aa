/*
 * Holds constant names shared by Intent senders and readers in three nested groups: extras for a
 * comment album, extras plus a buy action and request code for deals, and values for a deal detail
 * screen. Every member is a static final compile-time constant, so callers embed the values when
 * compiled, and changing one means rebuilding every module that uses it.
 */
package com.sankuai.android.favorite.rx.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 一些默认字段
 */
public final class RxIntentKeys {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9003455096248358144L);
    }

    public static final class CommentAlbumExtras {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * An action string rather than an extra key; it identifies what to launch, while the three
         * keys below name values carried alongside it.
         */
        public static final String commentAlbumAction = "com.meituan.android.intent.action.comment_album";
        public static final String commentBeanKey = "comment_bean";
        public static final String albumIndexKey = "album_index";
        public static final String fromActivityKey = "from_activity";
    }

    public static final class DealIntentExtras {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String cateId = "cateId";
        public static final String hasDeposit = "hasDeposit";
        public static final String buyAction = "com.meituan.android.intent.action.buy";
        public static final String dealBean = "dealBean";
        public static final String dealId = "dealId";
        public static final String dealIsThird = "dealIsThird";
        public static final String from = "from";
        public static final String callForBook = "callForBook";
        public static final String checkInDate = "checkInDate";
        public static final String checkOutDate = "checkOutDate";
        public static final String poiId = "poiId";
        public static final String poi = "poi";
        public static final String dealSlug = "dealSlug";
        public static final String dealImage = "dealImage";
        public static final String indirect = "indirect";
        /**
         * The key is all lowercase although the field is camelCase, so readers must use this
         * constant rather than retyping the field name; fromScanCode and submitOrder below follow
         * the same pattern.
         */
        public static final String scanCodeUrl = "scancodeurl";
        public static final String order = "order";
        public static final String wholePrice = "wholePrice";
        public static final String orderId = "orderId";
        public static final String priceCalendar = "priceCalendar";
        public static final String needReservation = "needReservation";
        public static final String isReservationDeal = "isReservationDeal";
        public static final String reservationDealRoomName = "reservationDealRoomName";
        public static final String travelTicketBookContinue = "travelTicketBookContinue";
        public static final String fromScanCode = "fromscancode";
        public static final String submitOrder = "submitorder";
        /**
         * An int request code, unlike the string keys above; any result handler that compares
         * against it must not share 1001 with another request.
         */
        public static final int buyRequestCode = 1001;
    }

    public static final class DealDetailConstants {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String did = "did";
        public static final String dealDetailActivity = "DealDetailActivity";
        public static final String deal = "deal";
        public static final String dealAbout = "deal/about";
        public static final int defaultValue = 1;
        public static final int limit = 100;
    }

}
