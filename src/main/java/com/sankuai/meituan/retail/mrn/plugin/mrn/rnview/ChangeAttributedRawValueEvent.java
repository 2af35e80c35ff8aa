/*
 * Defines a text-input event for React Native whose constructor passes view id, text and count
 * unchanged to its superclass, and whose name, as reported by getEventName, is
 * onChangeAttributedRawValue.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.rnview;

import com.facebook.react.views.textinput.f;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ChangeAttributedRawValueEvent extends f {

    public static final String EVENT_NAME = "onChangeAttributedRawValue";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1723806364002024980L);
    }

    public ChangeAttributedRawValueEvent(int viewId, String text, int count) {
        super(viewId, text, count);
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

}
