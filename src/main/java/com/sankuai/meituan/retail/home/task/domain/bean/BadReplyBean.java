/*
 * Plain data holder for one reply to a review, with public fields that callers read and write
 * directly and no methods. @Keep stops code shrinking from removing or renaming the class.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class BadReplyBean {
    static {
        Paladin.record(-2368265025762834153L);
    }

    public long replyId;

    /**
     * 回复清洗后的内容
     */
    public String cleanComment;
    /**
     * 回复的状态
     * 0-未回复
     * 1-已回复
     * 2-已审核
     * 3-审核不通过
     */
    public int type;
    /**
     * 是否可以修改回复
     */
    public boolean canChange;
    /**
     * 回复时间
     */
    public String ctime;
}
