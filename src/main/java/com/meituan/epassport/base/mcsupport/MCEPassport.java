/*
 * A facade that creates default adapters on first use and passes user-info, UTM-parameter and
 * WeChat-login calls on to them.
 */
package com.meituan.epassport.base.mcsupport;

import android.support.v4.app.FragmentActivity;

import java.util.Map;

public class MCEPassport implements IMCEPassport {
    /**
     * The field is public so a caller can set its own adapter before the first call; while it is
     * still null, a default AccountAdapter is created and kept.
     */
    public IAccountAdapter iAccountAdapter;

    public IRequiredParamsAdapter iRequiredParamsAdapter;

    @Override
    public boolean setUserInfo(Map<String, Object> map) {
        if (iAccountAdapter == null) {
            iAccountAdapter = new AccountAdapter();
        }
        return iAccountAdapter.setUserInfo(map);
    }

    @Override
    public Map<String, Object> getUtmParams() {
        if (iRequiredParamsAdapter == null) {
            iRequiredParamsAdapter = new RequiredParamsAdapter();
        }
        return iRequiredParamsAdapter.getParams();
    }

    @Override
    public void wechatAuthLogin(FragmentActivity activity, WxInfoCallback callback) {
        // A new adapter is built on each call instead of being cached in a field.
        IWxInfoAdapter iWxInfoAdapter = new WxInfoAdapter();
        iWxInfoAdapter.getWxInfo(activity,callback);
    }

}
