/*
 * Receives the recognized text as a string through onResult.
 */
package com.sankuai.xm.imui.controller.speech;

public interface IRecognizeListener {
    void onResult(String result);

}
