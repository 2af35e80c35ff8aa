/*
 * Picks the task class for an inspection type. Detector types 0, 1, 2, 4 and 5 get a DetectTask,
 * native types 9, 16, 100 and 101 get a JNIInspectTask, and any other type gets a NoOpInspector;
 * each is paired with the transformer TransformerFactory returns for that same type.
 */
package com.meituan.android.edfu.cardscanner.inspect;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.JNIInspectTask;

public final class InspectTaskFactory {

    public static InspectTask<?> createTask(int type, InspectCallback callback) {
        switch (type) {
            // request types handled by the detector
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                return new DetectTask(type, TransformerFactory.createTransformer(type), callback);
            // request types inspected through JNICardInspect
            case 9:
            // For type 16, TransformerFactory returns a ResultAdapter rather than a
            // MultiInspectTransformer.
            case 16:
            case 100:
            case 101:
                return new JNIInspectTask(type, TransformerFactory.createTransformer(type), callback);
            default:
                return new NoOpInspector(type, TransformerFactory.createTransformer(type), callback);
        }
    }
}
