/*
 * An event object carrying one uuid string set in its constructor. @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.sankuai.wme.common;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * uuid 回调 事件类型
 */
@Keep
public class UuidEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8370814045500755349L);
    }

    public String uuid;

    public UuidEvent(String uuid) {
        this.uuid = uuid;
    }

}
