package com.meituan.android.common.weaver.interfaces.diagnose;

/**
 * Creates the page step recorder of a layer.
 */
public interface PageStepFactory {

    PageStep create(PageStepLayer layer);
}
