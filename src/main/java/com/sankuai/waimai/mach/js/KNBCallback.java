package com.sankuai.waimai.mach.js;

/**
 * Told the name of each KNB bridge call a Mach card makes.
 */
public interface KNBCallback {

    void onKnbCall(String knbName);
}
