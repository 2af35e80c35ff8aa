/*
 * Declares a single callback that receives a file path as its result.
 */
package com.sankuai.meituan.retail.common.screenshot;

public interface ResultCallback {

    void onResult(String filePath);

}
