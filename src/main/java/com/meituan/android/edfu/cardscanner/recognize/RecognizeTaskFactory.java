/*
 * Chooses the recognition backend from the numeric type. Both task kinds receive the same type and
 * callback, so callers handle them uniformly through RecognizeTask.
 */
package com.meituan.android.edfu.cardscanner.recognize;

import com.meituan.android.paladin.Paladin;

public final class RecognizeTaskFactory {

    static {
        Paladin.record(-4274041755020080747L);
    }

    public static RecognizeTask create(int type, RecognizeCallback callback) {
        // types below 20000 are recognized by the server
        if (type < 20000) {
            return new RemoteRecognizeTask(type, callback);
        }

        // Type 20000 and every larger value, such as 20001, run on the device.
        return new LocalRecognizeTask(type, callback);
    }
}
