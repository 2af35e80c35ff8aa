/*
 * Holds one integer list, enableContainers, reachable directly or through a getter and setter over
 * the same reference.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class KeyboardHornInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6371054459634614908L);
    }

    public List<Integer> enableContainers;

    public List<Integer> getEnableContainers() {
        return enableContainers;
    }

    /**
     * Keeps the caller's list object itself, so later edits to it show through the getter.
     */
    public void setEnableContainers(List<Integer> enableContainers) {
        this.enableContainers = enableContainers;
    }
}
