/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.module.builtin;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.waimai.machpro.util.MachProLogger;

/** The KNB (web bridge) module of pages; the stand-in opens no web page, so an activity result has no one waiting for it. */
public class MPKNBModule {
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MachProLogger.log("KNB onActivityResult " + requestCode + " " + resultCode);
    }
}
