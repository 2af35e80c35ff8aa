// Stand-in for an MSC router-chain piece (obfuscated name in the MSC SDK; the SDK's router internals are absent from the tree; not the original).
package com.meituan.msc.modules.router;

import android.content.Context;
import android.net.Uri;

import com.meituan.msc.modules.container.IntentInstrumentationBase;

/**
 * Router for the MSC scheme. The routing it does lives in the absent MSC runtime, so it takes no intent (the base
 * class answers false to every hook).
 */
public class m extends IntentInstrumentationBase {
    public final Uri schema;

    public m(Context context, Uri mscSchema) {
        super(context);
        this.schema = mscSchema;
    }
}
