/*
 * Holds a typed value together with an enabled flag, a name and a timeout, all exposed as public
 * fields.
 */
package com.meituan.msi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ValueHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T value;
    public boolean enabled;
    public String name;
    public int timeout;

    static {
        Paladin.record(3788437543571992331L);
    }

    public ValueHolder() {
    }

    private void setValue(T value) {
        this.value = value;
    }

    private T getValue() {
        return value;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean isEnabled() {
        return enabled;
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    /**
     * A stored zero counts as unset and becomes 500, so 0 gives 500 and 300 gives 300. Negative
     * values are returned unchanged.
     */
    public final int getTimeout() {
        return timeout == 0 ? 500 : timeout;
    }

    private void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
