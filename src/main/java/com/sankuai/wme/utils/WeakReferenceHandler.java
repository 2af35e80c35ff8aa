package com.sankuai.wme.utils;

/**
 * 弱引用 Handler WeakHandler 的另一个名字。
 */
public class WeakReferenceHandler<T> extends WeakHandler<T> {

    public WeakReferenceHandler(T reference) {
        super(reference);
    }
}
