/*
 * Narrows the base provider's accepted types to two values, so every other parsed type renders
 * through the 999 fallback view.
 */
package com.sankuai.meituan.retail.im.providers;

import com.meituan.android.paladin.Paladin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class BDGeneralMsgProvider extends BasicGeneralMsgProvider {
    static {
        Paladin.record(2911454200076083204L);
    }

    @Override
    public Set<Integer> getViewTypes() {
        //3 举报和分享
        //999默认消息
        return new HashSet<>(Arrays.<Integer>asList(3, 999));
    }
}
