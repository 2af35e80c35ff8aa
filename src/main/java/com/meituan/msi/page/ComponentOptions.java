package com.meituan.msi.page;

/**
 * Options for a component view a page creates ({@link IPage#createComponentView}).
 */
public class ComponentOptions {
}
