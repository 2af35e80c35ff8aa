/*
 * Plain holder with public fields for a share outcome: status, channel id, feedback data from the
 * share interface, error code, password, share type and the formPoster flag. It has no methods, so
 * callers read and write the fields directly.
 */
package com.sankuai.android.share.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;

@Keep
public class SelectShareData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public OnShareListener.ShareStatus status;
    public int channelId;
    public ShareExtData shareExtData; //分享接口协议反馈结构
    public Constant.ErrorCode errorCode;
    public String password;
    public IShareBase.ShareType shareType;
    public boolean formPoster;

    static {
            Paladin.record(7457429904597801536L);
        }
}
