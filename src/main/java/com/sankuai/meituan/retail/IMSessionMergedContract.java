/*
 * Adds nothing to the session contract; it only gives the merged list its own presenter and page
 * types.
 */
package com.sankuai.meituan.retail;

/**
 * 消息合并会话列表 MVP 契约类
 */
public interface IMSessionMergedContract {

    public interface Presenter extends IMSessionContract.Presenter {

    }

    public interface View2 extends IMSessionContract.View2 {

    }
}
