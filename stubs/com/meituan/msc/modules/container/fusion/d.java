// Stand-in for an MSC router-chain piece (obfuscated name in the MSC SDK; the SDK's router internals are absent from the tree; not the original): the fusion-container router.
package com.meituan.msc.modules.container.fusion;

import android.content.Context;

import com.meituan.msc.modules.container.IntentInstrumentationBase;

/**
 * Router for fusion containers. The routing it does lives in the absent MSC runtime, so it takes
 * no intent (the base class answers false to every hook).
 */
public class d extends IntentInstrumentationBase {

    public d(Context context) {
        super(context);
    }
}
