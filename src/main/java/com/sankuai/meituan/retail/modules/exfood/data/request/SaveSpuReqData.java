/*
 * Gathers the flags and numbers sent when saving an SPU. These are a relevance type from the
 * RELEVANCE_TYPE_ constants, several int type and mode codes, a correction flag, timing values, a
 * suggested category id and two booleans. setPicCostTime and setSuggestCategoryId run a PatchProxy
 * check before their assignment, while the other accessors read and write fields directly.
 */
package com.sankuai.meituan.retail.modules.exfood.data.request;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class SaveSpuReqData implements Serializable {
    public static final int RELEVANCE_TYPE_OTHER       = 0;      // 其他，默认值
    public static final int RELEVANCE_TYPE_BIND_ONLY   = 1;      // 表示新增绑定，即之前无关联关系
    public static final int RELEVANCE_TYPE_BIND_REPLACE= 2;      // 表示替换绑定，即之前已绑定，但替换为新的绑定
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to 0, the same as RELEVANCE_TYPE_OTHER, until setRelevanceType is called.
     */
    public int    relevanceType;
    public int    mNewType;
    public int    mPicType;
    public int    mMode;
    /**
     * An int rather than a boolean, and nothing here limits its values.
     */
    public int    mIsSaveCorrectMsg;           //是否提交纠错信息属性
    public long   mPicCostTime;    //图片识别耗时
    public long   suggestCategoryId;
    public long mTime;
    //是不是提交过UPC
    public boolean mShowUpc;

    /**
     * The only instance field that starts true; every other one starts at 0 or false.
     */
    public boolean  isCheckActivity = true;

    static {
        Paladin.record(-7708716981796973043L);
    }

    public int getRelevanceType() {
        return relevanceType;
    }

    public void setRelevanceType(int relevanceType) {
        this.relevanceType = relevanceType;
    }


    public boolean getShowUpc() {
        return mShowUpc;
    }

    public void setShowUpc(boolean mShowUpc) {
        this.mShowUpc = mShowUpc;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }

    /**
     * The getter is named getmMode while the setter is setMode, and both use mMode.
     */
    public int getmMode() {
        return mMode;
    }

    public void setMode(int mMode) {
        this.mMode = mMode;
    }

    public int getNewType() {
        return mNewType;
    }

    public void setNewType(int newType) {
        mNewType = newType;
    }

    public long getPicCostTime() {
        return mPicCostTime;
    }

    public void setPicCostTime(long picCostTime) {
        // The long is boxed into the args array for PatchProxy. When isSupport finds a patch,
        // accessDispatch handles the call and the early return leaves mPicCostTime unchanged.
        Object[] args = {new Long(picCostTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7565ed6b5d447c4ebae0faa9e13fcd5d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7565ed6b5d447c4ebae0faa9e13fcd5d");
            return;
        }
        mPicCostTime = picCostTime;
    }

    public int getPicType() {
        return mPicType;
    }

    public void setPicType(int picType) {
        mPicType = picType;
    }

    public int getIsSaveCorrectMsg() {
        return mIsSaveCorrectMsg;
    }

    public void setIsSaveCorrectMsg(int isSaveCorrectMsg) {
        mIsSaveCorrectMsg = isSaveCorrectMsg;
    }

    public long getSuggestCategoryId() {
        return suggestCategoryId;
    }

    public void setSuggestCategoryId(long suggestCategoryId) {
        // Uses the same PatchProxy gate as setPicCostTime, so a patched call returns before
        // suggestCategoryId is assigned.
        Object[] args = {new Long(suggestCategoryId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "42390d54964462f0466525bf73ab9697",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "42390d54964462f0466525bf73ab9697");
            return;
        }
        this.suggestCategoryId = suggestCategoryId;
    }

    public boolean isCheckActivity() {
        return isCheckActivity;
    }

    public void setCheckActivity(boolean checkActivity) {
        isCheckActivity = checkActivity;
    }
}
