/*
 * Serializable city and category strings for a store, nested in the fan-group chat info alongside
 * the holiday lists.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class RecommendPoiInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String city;
    public String category;

    static {
        Paladin.record(-42486446845160522L);
    }
}
