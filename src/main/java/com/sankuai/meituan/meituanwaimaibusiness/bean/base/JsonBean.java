package com.sankuai.meituan.meituanwaimaibusiness.bean.base;

/**
 * The bean that converts to and from JSON (com.sankuai.meituan.keepalive.product.JsonBean) under
 * the name the beans and the preferences store use.
 */
public interface JsonBean<T> extends com.sankuai.meituan.keepalive.product.JsonBean<T> {
}
