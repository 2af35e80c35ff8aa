package com.sankuai.wme.decoration.poster.list;

import com.sankuai.wme.decoration.poster.model.ListPosterResponse;

/**
 * One poster card of the poster list, built from a queried poster.
 */
public class PosterInfo {
    /** Move buttons: 0 only "down" (first of several), 1 only "up" (later ones), 2 none (single or not sortable). */
    public static final int SORT_DOWN = 0;
    public static final int SORT_UP = 1;
    public static final int SORT_NONE = 2;

    public long posterId;
    public String picUrl;
    /** Audit status: 1 auditing, 2 passed, 3 rejected. */
    public int status;
    public boolean valid;
    public int sortType = SORT_NONE;
    public String rejectReason;
    public int goodsCount;
    public String validDate;
    public String validWeekDays;
    public String validPeriod;

    public static PosterInfo from(ListPosterResponse.ListPosterPage.PosterItem item) {
        PosterInfo info = new PosterInfo();
        info.posterId = item.posterId;
        info.picUrl = item.picUrl;
        info.status = item.status;
        info.valid = item.valid == 1;
        info.rejectReason = item.statusDescribe;
        info.goodsCount = item.spuCount;
        info.validDate = item.date;
        info.validWeekDays = item.week;
        info.validPeriod = item.time;
        return info;
    }
}
