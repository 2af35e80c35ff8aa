/*
 * Describes one photo slot. It has an image URL and an original URL, a local drawable resource,
 * flags for hidden, bad, sample, main and editable, a source code, an upload time and a list of
 * problem strings. dataEnum marks the slot as ENUM_PHOTO or ENUM_CAMERA. It is a plain
 * Serializable holder, and only setSource runs a PatchProxy check before its assignment.
 */
package com.sankuai.meituan.retail.modules.exfood.data.photo;

import android.support.annotation.DrawableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiPhotoData implements Serializable {
    /**
     * dataEnum starts at 0, which matches neither value, until setDataEnum is called.
     */
    public static final int ENUM_PHOTO = 1;
    public static final int ENUM_CAMERA = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    //图片逻辑 根据数据结构 用不同的icon 显示
    public int dataEnum;
    public boolean isHide;
    public boolean isPicBad;
    public boolean isSample;

    static {
        Paladin.record(2365281752744495612L);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    /**
     * imageUrl starts null while originalImageUrl starts empty, so a fresh object answers an
     * emptiness test differently for each.
     */
    public String imageUrl;
    public String originalImageUrl = "";

    /**
     * A boxed Integer that starts at -1. setSource takes an int and so can't store null, but the
     * public field can be written directly.
     */
    public Integer source = -1;
    public Long uploadTime = 0L;
    /**
     * true - 主图
     */
    public boolean isMain = false;
    /**
     * true - 可编辑
     */
    public boolean editable = true;

    public Integer getSource() {
        return source;
    }

    public void setSource(int source) {
        // If PatchProxy.isSupport reports a patch for this method, accessDispatch runs it and the
        // early return skips the assignment, leaving source unchanged here.
        Object[] args = {new Integer(source)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d5bc162bc911a722904dbaaeba40c26e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d5bc162bc911a722904dbaaeba40c26e");
            return;
        }
        this.source = source;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public int getDataEnum() {
        return dataEnum;
    }

    public void setDataEnum(int dataEnum) {
        this.dataEnum = dataEnum;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public boolean isPicBad() {
        return isPicBad;
    }

    public void setPicBad(boolean picBad) {
        isPicBad = picBad;
    }

    public boolean isSample() {
        return isSample;
    }

    public void setSample(boolean sample) {
        isSample = sample;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @DrawableRes
    public int localRes;
    /**
     * getProblems returns this same list object, so adding to the result changes this photo's
     * problems. setProblems can also replace the list with null.
     */
    public List<String> problems = new ArrayList<>();

    public int getLocalRes() {
        return localRes;
    }

    public void setLocalRes(int localRes) {
        this.localRes = localRes;
    }

    public List<String> getProblems() {
        return problems;
    }

    public void setProblems(List<String> problems) {
        this.problems = problems;
    }

}
