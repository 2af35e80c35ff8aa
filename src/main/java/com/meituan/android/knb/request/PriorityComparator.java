/*
 * Orders request interceptors by ascending priority value; RequestHandler2 passes it to
 * Collections.sort. compare casts both arguments to IKnbRequestInterceptor and puts a null first
 * argument before the other one. A null second argument goes after the first. Any interceptor
 * whose getPriority() is null counts as value 0. comparePriority applies the same rules to typed
 * arguments.
 */
package com.meituan.android.knb.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

/**
 * 拦截器优先级自定义比较器
 * <p>将拦截器的 getPriority() 值进行比较，按升序排序</p>
 */
public final class PriorityComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RequestHandler2 handler;

    public PriorityComparator(RequestHandler2 handler) {
        this.handler = handler;
    }


    @Override
    public final int compare(Object o1, Object o2) {
        // The class implements the raw Comparator, so anything other than an
        // IKnbRequestInterceptor fails here with ClassCastException.
        IKnbRequestInterceptor first = (IKnbRequestInterceptor) o1;
        IKnbRequestInterceptor second = (IKnbRequestInterceptor) o2;
        if (PatchProxy.isSupport(new Object[]{first, second}, this, changeQuickRedirect, false, "56e48890e2679921f084226ec7aa24be", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{first, second}, this, changeQuickRedirect, false, "56e48890e2679921f084226ec7aa24be");
        }
        // 若 first 为 null 返回 -1
        if (first == null) {
            // This check runs before second is looked at, so two null arguments also give -1.
            return -1;
        }
        // 若 second 为 null 返回 1
        // 否则比较优先级值，保证升序排列
        return second == null ? 1 :
                Integer.compare(
                        first.getPriority() != null
                                ? first.getPriority().getValue()
                                : 0,
                        second.getPriority() != null
                                ? second.getPriority().getValue()
                                : 0);
    }

    /**
     * 比较两个拦截器的优先级
     *
     * @param left  左操作数
     * @param right 右操作数
     * @return 负整数、0 或正整数，按照 left 小于、等于或大于 right 进行比较
     */
    private int comparePriority(IKnbRequestInterceptor left, IKnbRequestInterceptor right) {
        // Same rules as compare, including -1 when left is null, whatever right is.
        if (PatchProxy.isSupport(new Object[]{left, right}, this, changeQuickRedirect, false, "56e48890e2679921f084226ec7aa24be", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{left, right}, this, changeQuickRedirect, false, "56e48890e2679921f084226ec7aa24be");
        }

        // 校验参数不为空
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }

        // 安全获取优先级值
        int leftPriority = left.getPriority() != null ? left.getPriority().getValue() : 0;
        // Example: priorities 5 and -2 give Integer.compare(5, -2) = 1, so left sorts after right.
        // An interceptor with no priority counts as 0 and lands between them.
        int rightPriority = right.getPriority() != null ? right.getPriority().getValue() : 0;

        // 比较优先级值，保证升序排列
        return Integer.compare(leftPriority, rightPriority);
    }
}
