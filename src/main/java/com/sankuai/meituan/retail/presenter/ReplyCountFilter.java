/*
 * Rx predicate in refreshSpace's chain that passes only counts of five or more; for example 4 and
 * the -1 of an empty list are dropped, while 5 passes.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Func1;

/**
 * @description 发射回复数量至少5个
 */
public final class ReplyCountFilter implements Func1<Integer, Boolean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoReplyPresenter presenter;

    public ReplyCountFilter(AutoReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Boolean call(Integer integer) {
        return isAtLeastFive(integer);
    }

    private Boolean isAtLeastFive(Integer integer) {
        if (integer >= 5) {
            return true;
        }
        return false;
    }
}
