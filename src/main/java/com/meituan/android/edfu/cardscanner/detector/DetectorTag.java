/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.meituan.android.edfu.cardscanner.detector;

public interface DetectorTag {
}
