/*
 * Adapter module contract for setting a fingerprint by key, with SWITCH_POI_KEY as a shared key.
 */
package com.sankuai.wme.adapter;

/**
 * Common fingerprint interface.
 */
public interface IFingerPrint extends AdapterModule {
    String SWITCH_POI_KEY = "switchpoi";
    void setFingerPrint(String key);
}
