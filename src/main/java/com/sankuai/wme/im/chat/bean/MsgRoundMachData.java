/*
 * Holds a type, a height, a viewType that takes TOP_VIEW, BOTTOM_VIEW or INNER_VIEW (1 to 3), and
 * an alignType that takes ALIGN_ONE_SIDE or ALIGN_TWO_SIDE (0 or 1). An unset viewType is 0 and
 * matches none of its constants, while an unset alignType equals ALIGN_ONE_SIDE.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MsgRoundMachData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TOP_VIEW = 1;
    public static final int BOTTOM_VIEW = 2;
    public static final int INNER_VIEW = 3;

    public static final int ALIGN_ONE_SIDE = 0;
    public static final int ALIGN_TWO_SIDE = 1;

    public int type;
    public int viewType;
    public int alignType;
    public int height;

   static {
       Paladin.record(3375543522138272590L);
    }
}
