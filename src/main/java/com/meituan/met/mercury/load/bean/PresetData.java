/*
 * Holds a list of preset entries kept by @Keep, and prints them through toString for logging or
 * debugging.
 */
package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class PresetData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<PresetInfo> presetList;

    static {
        Paladin.record(-4120020167301417442L);
    }

    @Override
    public String toString() {
        // The list is concatenated directly, so a null presetList prints as "presetList=null"
        // instead of throwing.
        return "PresetData{" +
                "presetList=" + presetList +
                '}';
    }
}
