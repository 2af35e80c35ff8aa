/*
 * Callback that receives whether a model loaded and its local path.
 */
package com.meituan.android.edfu.cardscanner.model;

public interface ModelLoadListener {

    void onLoadModel(boolean success, String modelName, String modelPath);
}
