/*
 * Provides boolean conditions as objects: a Check yields one value on each evaluate call, and the
 * two shared constants return true or false every time.
 */
package com.sankuai.meituan.retail.util.checker;

/**
 * 通用判断条件分装类
 */
public final class BooleanChecks {
    /**
     * Default condition of CheckerBuilder, under which its selectors match candidates whose
     * isSelected is already true.
     */
    public static final Check ALWAYS_TRUE = new AlwaysTrueCheck();
    public static final Check ALWAYS_FALSE = new AlwaysFalseCheck();

    /**
     * Evaluation对象，代表判断逻辑使用
     */
    public interface Check {
        boolean evaluate();
    }

    private static final class AlwaysTrueCheck implements Check {
        @Override
        public final boolean evaluate() {
            return true;
        }
    }

    private static final class AlwaysFalseCheck implements Check {
        @Override
        public final boolean evaluate() {
            return false;
        }
    }
}
