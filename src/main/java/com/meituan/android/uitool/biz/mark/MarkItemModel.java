/*
 * Holds one mark placed on a screen: its stored coordinates, selected rect, descriptions,
 * screenshot and design image URLs, confirmation state, AI-check flag and result, and direction.
 * Identity depends only on index, because equals and hashCode compare nothing else. getX and getY
 * return the stored position for AI-checked marks and add 9dp for the others.
 */
package com.meituan.android.uitool.biz.mark;

import android.graphics.Rect;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.model.AiCheckResult;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class MarkItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public float x;                    //存储的x轴
    public float y;                    //存储的y轴
    public int index;                  //对应每一个item自己的序号
    public String desc;                //描述
    public String activityImgUrl;      //当前模块的截图地址
    public String designImgUrl;        //设计图地址

    /**
     * Bounds of the selected element, shared by reference through getRect and setRect.
     */
    public Rect rect;  // 选择的元素范围

    public boolean isConfirm;
    /**
     * Also selects the coordinate mode in getX and getY.
     */
    public boolean isAi;   //true:已经触发ai检测、false:未进行ai检测

    public AiCheckResult aiCheckResult;
    public String tempDesc;

    public MarkDirection direction;
    public boolean isOffsetMark;

    static {
        Paladin.record(3443210179250719932L);
    }

    public boolean getOffsetMark() {
        return isOffsetMark;
    }

    public void setOffsetMark(final boolean offsetMark) {
        isOffsetMark = offsetMark;
    }

    public MarkDirection getDirection() {
        return direction;
    }

    public void setDirection(final MarkDirection direction) {
        this.direction = direction;
    }

    public String getTempDesc() {
        return tempDesc;
    }

    public void setTempDesc(final String tempDesc) {
        this.tempDesc = tempDesc;
    }

    public AiCheckResult getAiCheckResult() {
        return aiCheckResult;
    }

    public void setAiCheckResult(final AiCheckResult aiCheckResult) {
        this.aiCheckResult = aiCheckResult;
    }

    public boolean isAi() {
        return isAi;
    }

    public void setAi(final boolean ai) {
        isAi = ai;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public void setConfirm(final boolean confirm) {
        isConfirm = confirm;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(final Rect rect) {
        this.rect = rect;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }

    public void setActivityImgUrl(final String activityImgUrl) {
        this.activityImgUrl = activityImgUrl;
    }

    public String getDesignImgUrl() {
        return designImgUrl;
    }

    public void setDesignImgUrl(final String designImgUrl) {
        this.designImgUrl = designImgUrl;
    }

    /**
     * For a mark that has not been AI-checked, the 9dp shift is added at read time, so x itself
     * stays unshifted; x = 100 returns 100 plus the pixel size of 9dp.
     */
    public float getX() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "39d23bd8e36434257bfeff076c263f3b",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "39d23bd8e36434257bfeff076c263f3b");
        }
        if (isAi) {
            return x;
        } else {
            return x + DisplayUtils.dpToPx(9.0F);
        }
    }

    /**
     * Same rule as getX, applied to y.
     */
    public float getY() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "daa775c95b85431512c4e347f782b35a",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "daa775c95b85431512c4e347f782b35a");
        }
        if (isAi) {
            return y;
        } else {
            return y + DisplayUtils.dpToPx(9.0F);
        }
    }

    /**
     * Two marks with the same index are equal whatever their other fields hold. Changing index
     * while a mark sits in a hash-based collection makes it unreachable there.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarkItemModel that = (MarkItemModel) o;

        return index == that.index;
    }

    /**
     * Returns index, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return index;
    }
}
