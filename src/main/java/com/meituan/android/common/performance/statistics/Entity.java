/*
 * Base record type handed to the statistics caches; subclasses such as LoadTimeEntity turn their
 * fields into JSON.
 */
package com.meituan.android.common.performance.statistics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class Entity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Entity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e6ba740b02df8bd4c13b3f63ac423644", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e6ba740b02df8bd4c13b3f63ac423644", new Class[0], Void.TYPE);
        }
    }

    public JSONObject toJson(){
        // Returns null here; overrides such as LoadTimeEntity.toJson build the actual object.
        return null;
    }

}
