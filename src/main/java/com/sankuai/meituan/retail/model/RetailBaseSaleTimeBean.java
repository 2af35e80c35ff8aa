/*
 * Pairs an int code with a generic value; the subclasses fix value as a String, a list of strings,
 * or a list of string lists.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public abstract class RetailBaseSaleTimeBean<T> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public T value;
}
