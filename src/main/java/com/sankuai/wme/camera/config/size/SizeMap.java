/*
 * Maps each aspect ratio to its camera sizes. Because AspectRatio2 hashes by ratio value,
 * proportional keys such as 16:9 and 1920:1080 share one entry.
 */
package com.sankuai.wme.camera.config.size;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;

public class SizeMap extends HashMap<AspectRatio2, List<CameraSize>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6734906529904440856L);
    }
}
