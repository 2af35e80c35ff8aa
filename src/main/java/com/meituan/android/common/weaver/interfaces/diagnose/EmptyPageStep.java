/*
 * Gives PageStep a form whose calls record nothing. level and args return the same instance, so a
 * chain such as level(x).args(m).begin(name) still runs to its end. Each timing call, whether
 * instant, paired or async, simply returns.
 */
package com.meituan.android.common.weaver.interfaces.diagnose;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * 诊断能力是正常业务逻辑不需要依赖的，不应该造成空指针错误，因此需要实现空的逻辑
 */
public final class EmptyPageStep implements PageStep {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-715615004230320810L);
    }

    /**
     * Returning this keeps one object for the whole chain; the level and args passed in are
     * dropped.
     */
    @Override
    public final PageStep level(PageStepLevel level) {
      return this;
    }

    @Override
    public final PageStep args(Map<String, Object> args) {
      return this;
    }

    @Override
    public final void instant(String name) {

    }

    @Override
    public final void begin(String name) {

    }

    @Override
    public final void end(String name) {

    }

    @Override
    public final void duration(String name, long duration) {

    }

    /**
     * Neither timestamp is checked, so an end earlier than its start is ignored like any other
     * pair.
     */
    @Override
    public final void duration(String name, long startTS, long endTS) {

    }

    @Override
    public final void asyncBegin(String name) {

    }

    @Override
    public final void asyncEnd(String name) {

    }
}
