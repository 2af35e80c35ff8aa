/*
 * Declares a model-load listener that carries the same success and failure callbacks as
 * ModelInfoCallback.
 */
package com.meituan.ai.speech.fusetts.callback;

import android.support.annotation.Keep;

@Keep
public interface ModelLoadCallback extends ModelInfoCallback {
}
