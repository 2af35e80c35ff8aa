/*
 * Carries settlement and withdrawal details as public fields: the settlement type and description,
 * a minimum pay amount, the bank, card and person fields, a current and a next period with
 * amounts, status text and start and end times, a tip, and several *Url strings. Instances are
 * filled field by field through the setters, or all at once through the 26-argument constructor,
 * which first asks the Robust PatchProxy whether a patch replaces its body. Apart from that
 * constructor, each accessor only reads or writes one field, with no validation. The static block
 * calls Paladin.record once, when the class loads.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class Finance {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4002537324757894001L);
    }

    /**
     * Leaves every String field null and both int fields at 0; callers then fill it through the
     * setters or by writing the fields directly.
     */
    public Finance() {
    }

    /**
     * settleType and curStatus are the only int fields; all the rest, amounts and times included,
     * are strings stored as given.
     */
    public int settleType;
    public String settleTypeDesc;
    public String minPayAmount;
    public String bankName;
    public String card;
    public String person;
    public String curAmount;
    public int curStatus;
    public String curStatusDesc;
    public String curStartTime;
    public String curEndTime;
    /**
     * The next period has an amount, a description and times but no numeric status, unlike the
     * current period, which has curStatus.
     */
    public String nextAmount;
    public String nextStatusDesc;
    public String nextStartTime;
    public String nextEndTime;
    public String tip;
    public String changeUrl;
    public String noWithdrawTime;
    public String noWithdrawTitle;
    public String noWithdrawAmount;
    public String withdrawTime;
    public String withdrawTitle;
    public String withdrawAmount;
    public String withdrawUrl;
    public String noWithdrawUrl;
    public String settleRecordUrl;

    /**
     * The argument order must match the fields it assigns; with long runs of String parameters,
     * the compiler cannot catch two string arguments passed in swapped positions.
     */
    public Finance(int settleType, String settleTypeDesc, String minPayAmount, String bankName, String card, String person, String curAmount, int curStatus, String curStatusDesc, String curStartTime, String curEndTime,
                   String nextAmount, String nextStatusDesc, String nextStartTime, String nextEndTime, String tip, String changeUrl,
                   String noWithdrawTime, String noWithdrawTitle, String noWithdrawAmount, String withdrawTime, String withdrawTitle, String withdrawAmount, String withdrawUrl, String noWithdrawUrl, String settleRecordUrl) {
        // Hot-patch dispatch: a loaded patch replaces this constructor body
        Object[] os = {new Integer(settleType), settleTypeDesc, minPayAmount, bankName, card, person, curAmount,
                new Integer(curStatus), curStatusDesc, curStartTime, curEndTime, nextAmount, nextStatusDesc,
                nextStartTime, nextEndTime, tip, changeUrl, noWithdrawTime, noWithdrawTitle, noWithdrawAmount,
                withdrawTime, withdrawTitle, withdrawAmount, withdrawUrl, noWithdrawUrl, settleRecordUrl};
        // The array above boxes the two ints and packs all 26 arguments in parameter order, so a
        // patch receives them by position; reordering the parameters means reordering that array
        // as well.
        ChangeQuickRedirect changeQuickRedirect = Finance.changeQuickRedirect;
        // isSupport uses the static redirect to decide whether a patch covers this constructor; if
        // one does, accessDispatch runs it, and the return skips every assignment below, leaving
        // the fields at their defaults unless the patch sets them.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c699521f151589d1e11c11bcc9c9dfbd",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c699521f151589d1e11c11bcc9c9dfbd");
            return;
        }
        // On the unpatched path, each parameter is copied straight into its field, nulls included,
        // with no checks.
        this.settleType = settleType;
        this.settleTypeDesc = settleTypeDesc;
        this.minPayAmount = minPayAmount;
        this.bankName = bankName;
        this.card = card;
        this.person = person;
        this.curAmount = curAmount;
        this.curStatus = curStatus;
        this.curStatusDesc = curStatusDesc;
        this.curStartTime = curStartTime;
        this.curEndTime = curEndTime;
        this.nextAmount = nextAmount;
        this.nextStatusDesc = nextStatusDesc;
        this.nextStartTime = nextStartTime;
        this.nextEndTime = nextEndTime;
        this.tip = tip;
        this.changeUrl = changeUrl;
        this.noWithdrawTime = noWithdrawTime;
        this.noWithdrawTitle = noWithdrawTitle;
        this.noWithdrawAmount = noWithdrawAmount;
        this.withdrawTime = withdrawTime;
        this.withdrawTitle = withdrawTitle;
        this.withdrawAmount = withdrawAmount;
        this.withdrawUrl = withdrawUrl;
        this.noWithdrawUrl = noWithdrawUrl;
        this.settleRecordUrl = settleRecordUrl;
    }

    /**
     * None of the accessors from here on has a PatchProxy check; they read and write the fields
     * directly.
     */
    public int getSettleType() {
        return settleType;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public String getSettleTypeDesc() {
        return settleTypeDesc;
    }

    public void setSettleTypeDesc(String settleTypeDesc) {
        this.settleTypeDesc = settleTypeDesc;
    }

    public String getMinPayAmount() {
        return minPayAmount;
    }

    public void setMinPayAmount(String minPayAmount) {
        this.minPayAmount = minPayAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    /**
     * Amount strings come back unchanged; a caller that needs a number must parse them, and must
     * cope with null if the field was never set.
     */
    public String getCurAmount() {
        return curAmount;
    }

    public void setCurAmount(String curAmount) {
        this.curAmount = curAmount;
    }

    public int getCurStatus() {
        return curStatus;
    }

    public void setCurStatus(int curStatus) {
        this.curStatus = curStatus;
    }

    public String getCurStatusDesc() {
        return curStatusDesc;
    }

    public void setCurStatusDesc(String curStatusDesc) {
        this.curStatusDesc = curStatusDesc;
    }

    /**
     * Start and end times are plain strings; nothing here orders or compares them, so curEndTime
     * can be earlier than curStartTime if those are the values that were set.
     */
    public String getCurStartTime() {
        return curStartTime;
    }

    public void setCurStartTime(String curStartTime) {
        this.curStartTime = curStartTime;
    }

    public String getCurEndTime() {
        return curEndTime;
    }

    public void setCurEndTime(String curEndTime) {
        this.curEndTime = curEndTime;
    }

    public String getNextAmount() {
        return nextAmount;
    }

    public void setNextAmount(String nextAmount) {
        this.nextAmount = nextAmount;
    }

    public String getNextStatusDesc() {
        return nextStatusDesc;
    }

    public void setNextStatusDesc(String nextStatusDesc) {
        this.nextStatusDesc = nextStatusDesc;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * The *Url getters return the stored text as it is; nothing here checks that it is a
     * well-formed link.
     */
    public String getChangeUrl() {
        return changeUrl;
    }

    public void setChangeUrl(String changeUrl) {
        this.changeUrl = changeUrl;
    }

    public String getNoWithdrawTime() {
        return noWithdrawTime;
    }

    public void setNoWithdrawTime(String noWithdrawTime) {
        this.noWithdrawTime = noWithdrawTime;
    }

    public String getNoWithdrawTitle() {
        return noWithdrawTitle;
    }

    public void setNoWithdrawTitle(String noWithdrawTitle) {
        this.noWithdrawTitle = noWithdrawTitle;
    }

    public String getNoWithdrawAmount() {
        return noWithdrawAmount;
    }

    public void setNoWithdrawAmount(String noWithdrawAmount) {
        this.noWithdrawAmount = noWithdrawAmount;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public String getWithdrawTitle() {
        return withdrawTitle;
    }

    public void setWithdrawTitle(String withdrawTitle) {
        this.withdrawTitle = withdrawTitle;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawUrl() {
        return withdrawUrl;
    }

    public void setWithdrawUrl(String withdrawUrl) {
        this.withdrawUrl = withdrawUrl;
    }

    public String getNoWithdrawUrl() {
        return noWithdrawUrl;
    }

    public void setNoWithdrawUrl(String noWithdrawUrl) {
        this.noWithdrawUrl = noWithdrawUrl;
    }

    public String getSettleRecordUrl() {
        return settleRecordUrl;
    }

    /**
     * Like every other setter, it overwrites the field without checks, so passing null clears the
     * value.
     */
    public void setSettleRecordUrl(String settleRecordUrl) {
        this.settleRecordUrl = settleRecordUrl;
    }

}
