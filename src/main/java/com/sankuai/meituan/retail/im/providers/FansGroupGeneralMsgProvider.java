/*
 * Lists the view types fan-group chats accept, and the base provider maps any other parsed type to
 * 999. List order does not matter because it becomes a set.
 */
package com.sankuai.meituan.retail.im.providers;

import com.meituan.android.paladin.Paladin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FansGroupGeneralMsgProvider extends BasicGeneralMsgProvider {
    static {
        Paladin.record(-7869133793547728084L);
    }

    @Override
    public Set<Integer> getViewTypes() {
        //粉丝群内支持的viewType
        //0文本消息
        //104优惠券消息
        //129讲解卡片消息
        //128推品卡片消息
        //133图文消息
        //134禁售图片消息
        //135商品直播间消息
        //999默认消息
        return new HashSet<>(Arrays.<Integer>asList(0, 104, 999, 129, 128, 133, 134, 135));
    }
}
