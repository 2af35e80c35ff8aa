/*
 * Pairs a name with a value of any type, and outside code reads and writes both through the public
 * fields.
 */
package com.meituan.msi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class NamedValue<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public T value;

    static {
        Paladin.record(-6694674153383768445L);
    }

    public NamedValue() {
    }

    /**
     * These accessors are private, so only this class can call them.
     */
    private T getValue() {
        return value;
    }

    private void setValue(T value) {
        this.value = value;
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }
}
