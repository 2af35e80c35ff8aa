package com.sankuai.meituan.retrofit2;

/**
 * A {@link BaseDynamicComponent} under another name.
 */
public interface ar extends BaseDynamicComponent {
}
