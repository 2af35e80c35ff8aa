// Stand-in for the share SDK's QQ channel (its QQ open SDK is not on the classpath; not the original): every share reports the app as unavailable.
package com.sankuai.android.share.keymodule.shareChannel.qq;

import android.content.Context;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.android.share.keymodule.BaseShareChannel;
import com.sankuai.android.share.util.ShareLogger;

public final class QQShareService extends BaseShareChannel {

    @Override
    public final void share(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, OnShareListener onShareListener) {
        ShareLogger.logToLogan("share failed, QQ SDK not available: " + shareType);
        ShareResultDispatcher.dispatchFailure(shareType, onShareListener, Constant.ErrorCode.Uninstalled);
    }
}
