/*
 * Gathers parts of the logistics settings state that come from different sources. Each public
 * constructor fills one part (pick-goods time info, a period list with its checked flag, or
 * block-entrance data) and leaves the others null, with checked and selected starting false. The
 * query methods return false when the part they need is absent, and setCurrentPickTime writes
 * through to the held pick-goods object. blackList is set by no constructor, only by assigning the
 * public field or through the private setter.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Holds the logistics state shown on the logistics settings page.
 */
public final class LogisticsStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BlockEntranceVO blockEntrance;
    public BlackListVO blackList;
    @Nullable
    public List<LogisticsPeriod> periods;
    /**
     * checked is set only by the list constructors; selected only by the private three-argument
     * one.
     */
    public boolean checked;
    public boolean selected;
    @Nullable
    public RetailPickGoodsTimeInfo pickGoodsTime;

    static {
        Paladin.record(-5180987573529413342L);
    }

    /**
     * Stores the given reference, so a later setCurrentPickTime changes the caller's object too;
     * null is allowed and makes the pick-goods queries return false.
     */
    public LogisticsStatus(@Nullable RetailPickGoodsTimeInfo retailPickGoodsTimeInfo) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsStatus.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{retailPickGoodsTimeInfo}, this, changeQuickRedirect, false, "4121882b97ff7a1fb88f9383890e709c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{retailPickGoodsTimeInfo}, this, changeQuickRedirect, false, "4121882b97ff7a1fb88f9383890e709c");
            return;
        }
        this.checked = false;
        this.selected = false;
        pickGoodsTime = retailPickGoodsTimeInfo;
    }

    /**
     * The period list may be null; z becomes checked while selected stays false.
     */
    public LogisticsStatus(@Nullable List<LogisticsPeriod> list, boolean z) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsStatus.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a5c388ac2f472358b6515849473b7104", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a5c388ac2f472358b6515849473b7104");
            return;
        }
        this.checked = false;
        this.selected = false;
        periods = list;
        checked = z;
    }

    /**
     * Only blockEntrance is filled; isBlockEntranceDisplayed then depends solely on its
     * displayBlockEntrance flag.
     */
    public LogisticsStatus(BlockEntranceVO blockEntranceVO) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsStatus.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{blockEntranceVO}, this, changeQuickRedirect, false, "1abb660674f88071a244f43baa944ef3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{blockEntranceVO}, this, changeQuickRedirect, false, "1abb660674f88071a244f43baa944ef3");
            return;
        }
        this.checked = false;
        this.selected = false;
        this.blockEntrance = blockEntranceVO;
    }

    private BlockEntranceVO getBlockEntrance() {
        return this.blockEntrance;
    }

    private BlackListVO getBlackList() {
        return this.blackList;
    }

    private void setBlackList(BlackListVO blackListVO) {
        this.blackList = blackListVO;
    }

    @Nullable
    private List<LogisticsPeriod> getPeriods() {
        return this.periods;
    }

    private boolean isChecked() {
        return this.checked;
    }

    private boolean isSelected() {
        return this.selected;
    }

    /**
     * Same as the public list constructor but also sets selected from z2.
     */
    private LogisticsStatus(@Nullable List<LogisticsPeriod> list, boolean z, boolean z2) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsStatus.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cebf71f58f79ec1bf94b15014f5e742e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cebf71f58f79ec1bf94b15014f5e742e");
            return;
        }
        this.checked = false;
        this.selected = false;
        periods = list;
        checked = z;
        selected = z2;
    }

    /**
     * False when no pick-goods info is held; otherwise delegates to that object's own delivery
     * check.
     */
    public final boolean hasMeiTuanDelivery() {
        ChangeQuickRedirect changeQuickRedirect = LogisticsStatus.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "413f302cc78c0a84ab05929ef9b527c6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "413f302cc78c0a84ab05929ef9b527c6")).booleanValue();
        }
        return this.pickGoodsTime != null && this.pickGoodsTime.isMeiTuanDelivery();
    }

    /**
     * False when no block-entrance data is held, so a status built from periods or pick-goods info
     * never shows the entrance.
     */
    public final boolean isBlockEntranceDisplayed() {
        return this.blockEntrance != null && this.blockEntrance.displayBlockEntrance;
    }

    /**
     * True only when pick-goods info exists and both its isQiKe and isDeliveryAfferPick flags are
     * set; the null check comes first so the flags are never read from a null object.
     */
    public final boolean isQiKeAfterPick() {
        return this.pickGoodsTime != null && this.pickGoodsTime.isQiKe && this.pickGoodsTime.isDeliveryAfferPick;
    }

    private RetailPickGoodsTimeInfo getPickGoodsTime() {
        return this.pickGoodsTime;
    }

    private void setPickGoodsTime(RetailPickGoodsTimeInfo retailPickGoodsTimeInfo) {
        this.pickGoodsTime = retailPickGoodsTimeInfo;
    }

    /**
     * Does nothing when no pick-goods info is held; otherwise stores i as given, with no range
     * check, on the shared pick-goods object.
     */
    public void setCurrentPickTime(int i) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsStatus.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e78bcdcb9eaeb0395cabd1c854d5c52d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e78bcdcb9eaeb0395cabd1c854d5c52d");
        } else if (this.pickGoodsTime != null) {
            this.pickGoodsTime.currentPickTime = i;
        }
    }
}
