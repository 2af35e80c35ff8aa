/*
 * Defines the single-method callback that receives a finished recognition outcome.
 */
package com.meituan.android.edfu.cardscanner.recognize;

public interface RecognizeCallback {

    void onRecognize(RecognizeResult result);

}
