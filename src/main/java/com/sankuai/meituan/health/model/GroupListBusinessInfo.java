/*
 * Serializable wrapper around a list of GroupBusinessInfo entries; nothing here initializes the
 * list, so it stays null until assigned.
 */
package com.sankuai.meituan.health.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class GroupListBusinessInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7766255812183111406L);
    }

    public List<GroupBusinessInfo> groupInfoList;
}
