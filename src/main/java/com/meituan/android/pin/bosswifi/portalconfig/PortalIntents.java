/*
 * Builds an explicit intent that opens a fragment-hosting container activity inside the calling
 * app, passing the page title and the portal fragment's class name as extras for the container to
 * read.
 */
package com.meituan.android.pin.bosswifi.portalconfig;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.pin.bosswifi.portal.PortalFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class PortalIntents {

    private static final String CONTAINER_ACTIVITY_NAME =
            "com.meituan.android.pin.bosswifi.biz.container.FragmentContainerActivity";

    public static Intent buildPortalIntent(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setComponent(new ComponentName(context, CONTAINER_ACTIVITY_NAME));
        intent.putExtra("key_title", context.getString(R.string.portal_page_title));
        // The fragment travels as its fully qualified class name because intent extras carry
        // values, not object instances.
        intent.putExtra("key_fragment_clz", PortalFragment.class.getName());
        return intent;
    }
}
