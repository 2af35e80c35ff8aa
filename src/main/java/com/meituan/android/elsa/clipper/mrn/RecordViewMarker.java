/*
 * Declares an empty interface with no methods, adding no behaviour to implementers.
 */
package com.meituan.android.elsa.clipper.mrn;

public interface RecordViewMarker {
}
