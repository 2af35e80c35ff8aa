/*
 * Holds one verification entry: a mode code, a mode display name, a category name, hint text and
 * an int item type. The fields are public, so each getter and setter pair is just a second way to
 * reach the same value. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package com.meituan.epassport.manage.customerv2.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class VerificationAdapterInfo {

    public String findCategoryMode;
    public String findCategoryModeName;
    public String findCategoryName;
    public String findCategoryHint;
    /**
     * Stays 0 until setItemType is called; this class gives no meaning to particular values.
     */
    public int itemType;

    static {
        Paladin.record(-4228163835404163320L);
    }

    public String getFindCategoryMode() {
        return findCategoryMode;
    }

    public void setFindCategoryMode(String findCategoryMode) {
        this.findCategoryMode = findCategoryMode;
    }

    public String getFindCategoryName() {
        return findCategoryName;
    }

    public void setFindCategoryName(String findCategoryName) {
        this.findCategoryName = findCategoryName;
    }

    public String getFindCategoryHint() {
        return findCategoryHint;
    }

    public void setFindCategoryHint(String findCategoryHint) {
        this.findCategoryHint = findCategoryHint;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getFindCategoryModeName() {
        return findCategoryModeName;
    }

    public void setFindCategoryModeName(String findCategoryModeName) {
        this.findCategoryModeName = findCategoryModeName;
    }
}
