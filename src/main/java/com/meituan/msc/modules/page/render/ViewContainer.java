package com.meituan.msc.modules.page.render;

/**
 * Something that holds a page's rendered views (a renderer or its view); its view-lookup members
 * are declared by the sub-interfaces that need them.
 */
public interface ViewContainer {
}
