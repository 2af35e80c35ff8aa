// Stand-in for an MSC router-chain piece (obfuscated name in the MSC SDK; the SDK's router internals are absent from the tree; not the original).
package com.meituan.msc.modules.router;

import android.content.Context;

import com.meituan.msc.modules.container.IntentInstrumentationBase;

/**
 * Built-in MSC router. The routing it does lives in the absent MSC runtime, so it takes no intent (the base
 * class answers false to every hook).
 */
public class k extends IntentInstrumentationBase {

    public k(Context context) {
        super(context);

    }
}
