/*
 * Restricts the shared general-message dispatch to the types anonymous chats accept. The base
 * class maps any other parsed type to 999.
 */
package com.sankuai.meituan.retail.im.providers;

import com.meituan.android.paladin.Paladin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AnonymousGeneralMsgProvider extends BasicGeneralMsgProvider {
    static {
        Paladin.record(285415354342950149L);
    }

    @Override
    public Set<Integer> getViewTypes() {
        //0文本消息
        //104优惠券消息
        //109评价消息
        //105反馈消息
        //999默认消息
        return new HashSet<>(Arrays.<Integer>asList(0, 104, 109, 105, 999));
    }
}
