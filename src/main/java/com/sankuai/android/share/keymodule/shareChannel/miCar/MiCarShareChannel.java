package com.sankuai.android.share.keymodule.shareChannel.miCar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.android.share.keymodule.BaseShareChannel;
import com.sankuai.android.share.util.ShareBeanUtils;
import com.sankuai.android.share.util.ShareLogger;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class MiCarShareChannel extends BaseShareChannel {


    static {
        Paladin.record(-7580758926335055071L);
    }

    /**
     * The link is URI-encoded and appended after content=.
     */
    public static final String micarUrlPrefix = "micar://www.micar.com/car/map/poi?source=MT&content=";

    @Override
    public final void share(Context context, IShareBase.ShareType channelType, ShareBaseBean shareBaseBean, OnShareListener onShareListener) {
        final PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The flag lets startActivity run from any context and opens the target app in its own
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // Prefer the dedicated MiCar link, fall back to the generic share url
        if(TextUtils.isEmpty(shareBaseBean.getMiCarUrl())){
           uri= Uri.parse(micarUrlPrefix + Uri.encode(shareBaseBean.getUrl()));
        } else{
           uri = Uri.parse(micarUrlPrefix+ Uri.encode(shareBaseBean.getMiCarUrl()));
        }
        intent.setData(uri);

        try {
            // With flags 0, an empty list means no installed app handles the scheme, so the else
            // branch reports Uninstalled without trying to launch.
            List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
            if(info.size()>0) {
                context.startActivity(intent);
                new CustomToast((Activity) context, context.getString(R.string.share_success), -1).show();
                // Success is dispatched with the fixed MICAR type, while reporting and the failure
                // paths use the channelType argument.
                ShareResultDispatcher.dispatchSuccess(IShareBase.ShareType.MICAR, onShareListener);
                ShareBeanUtils.reportShareSuccess(context, channelType, shareBaseBean);
                ShareLogger.logToLogan("Micar share success, turn to new app.");
            }
            else{
                new CustomToast((Activity) context, context.getString(R.string.share_fail), -1).show();
                ShareResultDispatcher.dispatchFailure(channelType, onShareListener, Constant.ErrorCode.Uninstalled);
                ShareBeanUtils.reportShareFailure(context, channelType, shareBaseBean, Constant.ErrorCode.Uninstalled);
                ShareLogger.logToLogan("Micar share failed, app not found");
            }
        } catch (Exception e) {
            new CustomToast((Activity) context, context.getString(R.string.share_fail), -1).show();
            // Any thrown exception is reported with the same Uninstalled code as a missing app,
            // and the log keeps the message and cause to tell the two apart.
            ShareResultDispatcher.dispatchFailure(channelType, onShareListener, Constant.ErrorCode.Uninstalled);
            ShareBeanUtils.reportShareFailure(context, channelType, shareBaseBean, Constant.ErrorCode.Uninstalled);
            ShareLogger.logToLogan("Micar share failed, exception: message=" + e.getMessage() + " cause=" + e.getCause());
        }
    }



}
