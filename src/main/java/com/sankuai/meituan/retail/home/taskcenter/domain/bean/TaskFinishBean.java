package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

/**
 * Result of a finished task activity: the award won, how many awards are waiting on the award page,
 * and an optional gift bag. The two flags record that the matching dialog was shown, so the presenter
 * shows each dialog once per result.
 */
public class TaskFinishBean {
    public long taskId;
    public String taskName;
    public String awardName;
    public int awardCount;
    public TaskGiftBean giftBag;
    public transient boolean finishDialogShown;
    public transient boolean giftBagDialogShown;

    public String getAwardName() {
        return awardName;
    }

    public void markFinishDialogShown() {
        finishDialogShown = true;
    }

    public void markGiftBagDialogShown() {
        giftBagDialogShown = true;
    }
}
