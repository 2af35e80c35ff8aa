/*
 * Holds nothing but a static initializer that passes a constant to Paladin.record.
 */
package com.sankuai.wme.asg.view.GuideViewFactory;

import com.meituan.android.paladin.Paladin;

public class GuideEntrance {
    static {
        Paladin.record(-1081850309917655484L);
    }
}
