/*
 * Declares one call that opens the main screen from a context, with an optional Uri and Intent
 * that may each be null.
 */
package com.sankuai.wme.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.sankuai.wme.adapter.Adapter;

/**
 * 主页
 */
public interface IRouterMainApi extends Adapter {

    void openMain(Context context, @Nullable Uri uri, @Nullable Intent intent);
}
