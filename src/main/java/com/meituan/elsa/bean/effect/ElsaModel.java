package com.meituan.elsa.bean.effect;

import android.support.annotation.Keep;

/**
 * An algorithm model to load (JNIRetouchAlgorithm.setModel reads these fields by name): its file
 * path and its type (ModelType ordinal). Written for the build from its callers: no version of it
 * exists in the tree.
 */
@Keep
public class ElsaModel {
    public String modelPath;
    public int modelType;

    /**
     * Only the model type the callers name is listed; its ordinal (passed to native) is a guess,
     * not taken from the original.
     */
    public enum ModelType {
        DISHES_SEGMENTATION_MODEL
    }
}
