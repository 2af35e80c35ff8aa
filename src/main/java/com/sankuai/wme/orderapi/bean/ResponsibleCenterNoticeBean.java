/*
 * Carries a single notice text. @Keep stops release-build shrinking from renaming the class, so
 * its field still maps by name.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ResponsibleCenterNoticeBean {

    static {
        Paladin.record(-3632715408249352053L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    //提示文案
    public String notice;
}
