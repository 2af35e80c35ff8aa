package com.meituan.android.mrn.engine;

/**
 * Life state of an MRN instance. USED means a page is showing it; READY means it is loaded but
 * no page holds it, so it may be destroyed at once.
 */
public enum MRNInstanceState {
    READY,
    USED
}
