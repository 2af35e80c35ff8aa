/*
 * Maps an inspection type to the transformer that converts the task's raw output:
 * DetectResultTransformer for detector types, MultiInspectTransformer for 9, 100 and 101, and
 * ResultAdapter for everything else.
 */
package com.meituan.android.edfu.cardscanner.inspect;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectTransformer;

public final class TransformerFactory {
    public static <T> ResultTransformer<T> createTransformer(int type) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                // The unchecked cast lets the caller pick T; nothing here checks that it matches.
                return (ResultTransformer<T>) new DetectResultTransformer();
            case 9:
            case 100:
            case 101:
                return (ResultTransformer<T>) new MultiInspectTransformer();
            default:
                return (ResultTransformer<T>) new ResultAdapter();
        }
    }
}
