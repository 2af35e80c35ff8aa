/*
 * Plain data holder with public id, name and type fields; @Keep stops code shrinkers from removing
 * or renaming it.
 */
package com.sankuai.wme.delivery.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class UpdateDeliveryData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String name;
    public String type;

    static {
        b.a("2fc454e92fafd7d6667777bd1bb98a40");
    }
}
