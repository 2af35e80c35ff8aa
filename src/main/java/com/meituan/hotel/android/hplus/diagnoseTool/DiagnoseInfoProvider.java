package com.meituan.hotel.android.hplus.diagnoseTool;

/**
 * Supplies page information to a diagnose manager. Written for PicassoDiagnoseManager, whose
 * trimmed setDiagnoseInfoProvider only logs the call, so no member is asked for.
 */
public interface DiagnoseInfoProvider {
}
