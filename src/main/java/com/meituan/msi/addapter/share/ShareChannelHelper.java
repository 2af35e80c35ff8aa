/*
 * Translates share SDK results into MSI responses. SDK channel bit flags become MSI channel
 * indexes, and a SelectShareData status becomes either an error response or a success callback.
 * MsiShareAdapter calls handleShareResult once a selection arrives, and it uses channelFlagToIndex
 * for click events.
 */
package com.meituan.msi.addapter.share;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.sankuai.android.share.bean.SelectShareData;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;

public final class ShareChannelHelper {
    static {
        Paladin.record(-2726611693255252121L);
    }

    public static int shareTypeToChannel(IShareBase.ShareType shareType) {
        // A missing share type maps to -1, the same value as an unknown flag.
        if (shareType == null) {
            return -1;
        }
        return channelFlagToIndex(shareType.getChannelId());
    }

    public static void handleShareResult(ApiRequest2 apiContext, Callback2 callback, @NonNull SelectShareData shareData, @Nullable Constant.ErrorCode errorCode) {
        // The status must be checked before the switch, because switching on a null enum throws
        // NullPointerException.
        if (shareData.status == null) {
            apiContext.respondError(500, "SelectShareData.status is null", ApiError.error(20001));
            return;
        }

        switch (shareData.status) {
            case FAILED:
                // Failure and cancel both answer with status 500; only the message and the result
                // built from the status and the optional error code differ.
                apiContext.respondError(500, "failed", ShareCallback.toShareResult(OnShareListener.ShareStatus.FAILED, errorCode));
                break;
            case CANCEL:
                apiContext.respondError(500, "cancel", ShareCallback.toShareResult(OnShareListener.ShareStatus.CANCEL, errorCode));
                break;
            case COMPLETE:
                MTShareResponse shareResult = new MTShareResponse();
                // shareTo is the MSI index, not the raw SDK flag. For example, a channel id of 4
                // is stored as 3.
                shareResult.shareTo = shareTypeToChannel(shareData.shareType);
                shareResult.sdkData = shareData.shareExtData;
                callback.onSuccess(shareResult);
                break;
            // Any other status sends neither an error nor a success, so the request gets no answer
            // here.
            default:
                break;
        }
    }

    // Maps a share SDK channel bit flag to the MSI channel index; unknown flags give -1.
    public static int channelFlagToIndex(int shareChannelFlag) {
        // Each single-bit flag 2^k maps to k+1, except 1024 and 2048, which swap to 12 and 11. A
        // value with several bits set, such as 3, matches no case and gives -1.
        switch (shareChannelFlag) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 4:
                return 3;
            case 8:
                return 4;
            case 16:
                return 5;
            case 32:
                return 6;
            case 64:
                return 7;
            case 128:
                return 8;
            case 256:
                return 9;
            case 512:
                return 10;
            case 1024:
                return 12;
            case 2048:
                return 11;
            case 4096:
                return 13;
            case 8192:
                return 14;
            case 16384:
                return 15;
            case 32768:
                return 16;
            case 65536:
                return 17;
            case 131072:
                return 18;
            case 262144:
                return 19;
            case 524288:
                return 20;
            default:
                return -1;
        }
    }
}
