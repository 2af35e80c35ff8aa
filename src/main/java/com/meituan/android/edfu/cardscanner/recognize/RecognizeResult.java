/*
 * Holds one recognition outcome, with the image, the recognizer's result object, a type, a code
 * and a message, and prints all five fields in toString. Producers fill in only what applies:
 * error results leave recResult null and type zero.
 */
package com.meituan.android.edfu.cardscanner.recognize;

import android.graphics.Bitmap;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

/**
 * Kept as is during code shrinking, so the public field names stay stable for anything that reads
 * them by name.
 */
@Keep
public class RecognizeResult {

    public Bitmap image;
    public Object recResult; // 识别结果
    public int type; // 识别类型
    public int code; // 返回码
    public String message; // 提示语

    static {
        Paladin.record(-4866444701457433857L);
    }

    @Override
    public String toString() {
        return "RecognizeResult{" +
                "image=" + image +
                ", recResult=" + recResult +
                ", type=" + type +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
