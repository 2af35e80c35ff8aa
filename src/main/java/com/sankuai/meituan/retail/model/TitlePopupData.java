/*
 * Holds a popup title, item count, type and check state; the setters normalize input, and every
 * constructor except the no-arg one and every setData overload go through them.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;

import java.io.Serializable;

public class TitlePopupData implements Serializable {
    public String title = "";
    public int itemCount;
    /**
     * type stays -1 unless a constructor or setter supplies one; setData(title, itemCount) leaves
     * type and isCheck untouched.
     */
    public int type = -1;
    public boolean isCheck;

    static {
        Paladin.record(63923955670819092L);
    }

    public TitlePopupData() {
    }

    public TitlePopupData(String title, int itemCount, int type) {
        setTitle(title);
        setItemCount(itemCount);
        setType(type);
    }

    public TitlePopupData(String title, int itemCount, int type, boolean isCheck) {
        setTitle(title);
        setItemCount(itemCount);
        setType(type);
        setCheck(isCheck);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null or empty input (per TextStyleUtils.isEmptyOrNull) is ignored, so the previous title, ""
     * by default, is kept.
     */
    public void setTitle(String title) {
        if (TextStyleUtils.isEmptyOrNull(title)) {
            return;
        }
        this.title = title;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        // Clamps negatives to 0: -3 stores 0, 0 stores 0, 5 stores 5.
        this.itemCount = (itemCount <= 0) ? 0 : itemCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(String title, int itemCount) {
        setTitle(title);
        setItemCount(itemCount);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setData(String title, int itemCount, int type) {
        setTitle(title);
        setItemCount(itemCount);
        setType(type);
    }
}
