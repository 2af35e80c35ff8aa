/*
 * Router entry point: openMain ignores the given uri and intent and always starts the transfer
 * activity from the supplied context.
 */
package com.sankuai.meituan.retail.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.router.IRouterMainApi;

public class RetailTransferManager implements IRouterMainApi {
    public static final String TRANSFER_ROUTER_KEY = "router_transfer";

    static {
        Paladin.record(6729024464545562076L);
    }

    @Override
    public final void openMain(Context context, @Nullable Uri uri, @Nullable Intent intent) {
        context.startActivity(new Intent(context, RetailTransferActivity.class));
    }
}
