/*
 * A base serializable view model for one entry in a return flow. It keeps the RetailReturnInfo it
 * is built from, along with the title, reason, pictures, refund deadline and formatted time read
 * from it. A deadline above zero turns the countdown on and stops the time from being formatted.
 * initContentList must be called separately to build the text lines for address, contact and
 * reason, and until then getContentsList returns null. Subclasses call this constructor first and
 * may then override its flags.
 */
package com.sankuai.meituan.retail.order.modules.order.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.orderapi.retail.RetailReceiveAddress;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RetailRGNormalVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -6716770471715767375L;
    /**
     * One instance is shared by all objects. The pattern gives month-day hour:minute with no year,
     * in the default locale and time zone.
     */
    public static SimpleDateFormat sdf;
    public List<RefundInfo.RefundPicture> mPics;
    public boolean mShowCountDown;
    @Nullable
    public List<String> mContentsList;
    public long mCountDown;
    public Order mOrder;
    public String mReason;
    public RetailReturnInfo mReturnInfo;
    public String mTime;
    public String mTitle;
    public boolean mIsReplaceTitleWithReason = true;
    public boolean mIsLastInList;

    static {
        Paladin.record(42809477810541201L);
        sdf = new SimpleDateFormat("MM-dd HH:mm");
    }

    public void initContentList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "82145a02a942860337aa3ec0a579b216", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "82145a02a942860337aa3ec0a579b216");
            return;
        }
        // mReturnInfo must be non-null, because a null return info throws here.
        RetailReturnInfo rgRefundInfo = getReturnInfo();
        RetailReceiveAddress address = rgRefundInfo.getSellerReceiveAddress();
        List<String> contentsList = new ArrayList<>();
        // The address line is added only when the address text is non-empty. The contact line is
        // added unless hasNoNameAndPhone returns true.
        if (address != null) {
            if (!TextUtils.isEmpty(address.getReturnAddress())) {
                contentsList.add("退货地址：" + address.getReturnAddress());
            }
            if (!address.hasNoNameAndPhone()) {
                contentsList.add("联系人：" + address.getReturnName() + " " + address.getReturnPhone());
            }
        }
        // The reason comes last. An address with contact plus a reason gives three lines in that
        // order: address, contact, reason.
        if (!TextUtils.isEmpty(rgRefundInfo.getReason())) {
            contentsList.add(rgRefundInfo.getReason());
        }
        // An empty result leaves any list from an earlier call in place instead of clearing it.
        if (!contentsList.isEmpty()) {
            this.mContentsList = contentsList;
        }
    }

    @Nullable
    public List<String> getContentsList() {
        return this.mContentsList;
    }

    public RetailRGNormalVo(@NonNull RetailReturnInfo retailReturnInfo) {
        this.mReturnInfo = retailReturnInfo;
        this.mTitle = retailReturnInfo.getTitle();
        // Any deadline above zero shows a countdown. Zero or a negative value does not.
        this.mShowCountDown = retailReturnInfo.getRefundDeadlineTime() > 0;
        this.mPics = retailReturnInfo.getPictures();
        // getTime is treated as seconds, so it is multiplied by 1000 for Date. For example, 60
        // becomes 60000 ms, one minute after the epoch, shown in local time. A time of 0 leaves
        // mTime null.
        if (!this.mShowCountDown && retailReturnInfo.getTime() != 0) {
            this.mTime = sdf.format(new Date(retailReturnInfo.getTime() * 1000));
        }
        this.mReason = retailReturnInfo.getReason();
        // The raw deadline is stored even when it is zero or negative.
        this.mCountDown = retailReturnInfo.getRefundDeadlineTime();
    }

    public Order getOrder() {
        return this.mOrder;
    }

    public void setOrder(Order order) {
        this.mOrder = order;
    }

    public long getCountDown() {
        return this.mCountDown;
    }

    public void setCountDown(long countDown) {
        Object[] objArr = {new Long(countDown)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cd3ab89c47ca87a5e75bacc6d6c6b726", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "cd3ab89c47ca87a5e75bacc6d6c6b726");
        } else {
            this.mCountDown = countDown;
        }
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTime() {
        return this.mTime;
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    public RetailReturnInfo getReturnInfo() {
        return this.mReturnInfo;
    }

    public void setReturnInfo(RetailReturnInfo retailRGRefundInfo) {
        this.mReturnInfo = retailRGRefundInfo;
    }

    public String getReason() {
        return this.mReason;
    }

    public void setReason(String reason) {
        this.mReason = reason;
    }

    public boolean isShowCountDown() {
        return this.mShowCountDown;
    }

    public void setShowCountDown(boolean isShowCountDown) {
        this.mShowCountDown = isShowCountDown;
    }

    public boolean isReplaceTitleWithReason() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a72e6f351d075c664733d185912a6e29", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "a72e6f351d075c664733d185912a6e29")).booleanValue();
        }
        // TextUtils.isEmpty treats null and "" alike. So this returns true only when the flag is
        // on (it starts true) and the title has no text.
        return this.mIsReplaceTitleWithReason && TextUtils.isEmpty(getTitle());
    }

    public void setReplaceTitleWithReason(boolean isReplaceTitleWithReason) {
        this.mIsReplaceTitleWithReason = isReplaceTitleWithReason;
    }

    public boolean isLastInList() {
        return this.mIsLastInList;
    }

    public void setLastInList(boolean isLastInList) {
        this.mIsLastInList = isLastInList;
    }

    public List<RefundInfo.RefundPicture> getPics() {
        return this.mPics;
    }

    public void setPics(List<RefundInfo.RefundPicture> pics) {
        this.mPics = pics;
    }
}
