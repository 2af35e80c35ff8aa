// Stand-in for an MSC router-chain piece (obfuscated name in the MSC SDK; the SDK's router internals are absent from the tree; not the original).
package com.meituan.msc.modules.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.msc.modules.container.IntentInstrumentationBase;

/**
 * Second router for the MMP scheme: hands the scheme's intents to MmpOfflineRouter, which sends those of offline MMP
 * apps to the "mmpoffline" hint screen. Its other routing lives in the absent MSC runtime.
 */
public class i extends IntentInstrumentationBase {
    public final Uri schema;

    public i(Context context, Uri mmpSchema) {
        super(context);
        this.schema = mmpSchema;
        this.offlineRouter = new MmpOfflineRouter(context);
    }

    private final MmpOfflineRouter offlineRouter;

    @Override
    public boolean processIntent(Context context, Intent intent, boolean isStartActivity) {
        Uri data = intent != null ? intent.getData() : null;
        if (data == null || schema == null || !TextUtils.equals(data.getScheme(), schema.getScheme())
                || !TextUtils.equals(data.getAuthority(), schema.getAuthority())) {
            return false;
        }
        return offlineRouter.processIntent(context, intent, isStartActivity);
    }
}
