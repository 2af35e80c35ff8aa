/*
 * Supplies the type set for group chats, so only these parsed types keep their own renderer and
 * all others fall to 999.
 */
package com.sankuai.meituan.retail.im.providers;

import com.meituan.android.paladin.Paladin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GroupGeneralMsgProvider extends BasicGeneralMsgProvider {
    static {
        Paladin.record(6410620707687467953L);
    }

    @Override
    public Set<Integer> getViewTypes() {
        //106强提醒消息
        //108小红包消息
        //999默认消息
        //124直接链接跳转
        return new HashSet<>(Arrays.<Integer>asList(106, 108, 999, 124));
    }
}
