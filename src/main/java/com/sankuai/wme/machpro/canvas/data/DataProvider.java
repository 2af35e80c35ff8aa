/*
 * Supplies an INFEMap, and an ImageDataList through the getBridge method.
 */
package com.sankuai.wme.machpro.canvas.data;

public interface DataProvider {
    INFEMap getInfeMap();

    ImageDataList getBridge();
}
