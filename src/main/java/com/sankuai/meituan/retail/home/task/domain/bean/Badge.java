/*
 * Data holder for one review category, made of a title, an entry count, a content flag and the
 * buttons shown for it as a list of BadgeOption. Fields are public, so callers read them directly.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class Badge {
    static {
        Paladin.record(-4494649336203395214L);
    }

    /**
     * buttons数据
     */
    public List<BadgeOption> commOption;
    /**
     * 点评描述
     */
    public String title;
    /**
     * 点评主键id
     */
    public int type;
    /**
     * 0, 不含客户点评内容 1, 含有客户点评内容
     */
    public int hasContent;
    /**
     * 点评条数
     */
    public int count;

    public Badge() {
    }


    /**
     * Inner class describing one button. optionType selects reply, block or delete, and optionId
     * is meaningful only when optionType is 0.
     */
    public final class BadgeOption{
        /**
         * 点评主题描述
         */
        public String label;
        /**
         * 点评按钮类型 0:回复按钮;1:拉黑按钮;2:删除按钮
         */
        public int optionType;
        /**
         * 回复状态 0:回复过,1:未回复,-1:审核不通过
         */public int optionStatus;
        /**
         * optionType为0时，此字段为点评主题id
         */
        public int optionId;

        /**
         * The private constructor keeps new calls inside Badge.
         */
        private BadgeOption() {
        }
    }
}
