package com.sankuai.android.share.action;

import android.content.Context;
import android.graphics.Bitmap;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.util.ShareHelper;

/**
 * A share straight to one Weixin channel (friend or Moments), without the share panel.
 */
public class ShareByWeixin implements IShareBase {

    /** A picture captured by the caller for the mini program card; null when there is none. */
    public Bitmap bigPicture;

    private final Context context;
    private final ShareType shareType;

    public ShareByWeixin(Context context, ShareType shareType) {
        this.context = context;
        this.shareType = shareType;
    }

    public void share(ShareBaseBean shareBaseBean, OnShareListener listener) {
        ShareHelper.share(context, shareType, shareBaseBean, listener);
    }
}
