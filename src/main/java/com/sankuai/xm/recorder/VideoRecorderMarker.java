/*
 * Declares a marker annotation that has no elements.
 */
package com.sankuai.xm.recorder;

public @interface VideoRecorderMarker {
}
