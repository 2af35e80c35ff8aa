/*
 * Plain holder for a claim's title, description and link; @Keep stops code shrinking from removing
 * or renaming it, so reflection-based JSON parsing still finds the fields.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class ClaimInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -2865281586861478765L;
    static {
        Paladin.record(-3534993208863135176L);
    }

    public String desc;

    public String title;

    public String url;

}
