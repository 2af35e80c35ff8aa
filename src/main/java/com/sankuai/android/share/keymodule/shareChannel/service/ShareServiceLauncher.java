package com.sankuai.android.share.keymodule.shareChannel.service;

import android.content.Context;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.keymodule.Callback2;
import com.sankuai.android.share.keymodule.ShareChannelFactory;
import com.sankuai.android.share.keymodule.ShareLinkHelper;

/**
 * Starts a share on its channel: makes the channel for the type and hands it the bean.
 */
public final class ShareServiceLauncher {

    private ShareServiceLauncher() {
    }

    public static void launch(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, OnShareListener listener) {
        Callback2 channel = ShareChannelFactory.createChannel(context, shareType);
        ShareLinkHelper.startShare(context, shareType, shareBaseBean, listener, channel);
    }
}
