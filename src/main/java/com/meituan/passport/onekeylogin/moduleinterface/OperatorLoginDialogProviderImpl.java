/*
 * Shows the one-key operator login dialog fragment with arguments taken from a string map, and
 * later hides it by looking it up under the same fragment tag. The security phone is returned only
 * when operator login is supported. Both dialog methods ignore a null activity. They report any
 * exception instead of throwing it.
 */
package com.meituan.passport.onekeylogin.moduleinterface;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.api.OperatorLoginDialogProvider;
import com.meituan.passport.onekeylogin.OperatorLoginCenter;
import com.meituan.passport.onekeylogin.OperatorLoginUtil;
import com.meituan.passport.onekeylogin.dialog.OperatorLoginDialogCenter;
import com.meituan.passport.onekeylogin.dialog.OperatorLoginDialogFragment;
import com.meituan.passport.utils.CollectionUtils2;
import com.meituan.passport.utils.LogUtils3;

import java.util.Map;

public class OperatorLoginDialogProviderImpl implements OperatorLoginDialogProvider {
    static {
        Paladin.record(441855127832297771L);
    }

    @Override
    public String getChinaMobileSecurityPhone() {
        // When operator login is not supported the caller gets an empty string rather than the
        // center's value.
        if (OperatorLoginCenter.INSTANCE.supportOperatorLogin()) {
            return OperatorLoginCenter.INSTANCE.getChinaMobileSecurityPhone();
        }
        return "";
    }

    @Override
    public void showOperatorLoginDialog(FragmentActivity activity, Map<String, String> map) {
        if (activity != null) {
            try {
                OperatorLoginDialogFragment operatorLoginDialogFragment = new OperatorLoginDialogFragment();
                // When the map is empty the fragment is still shown, but with no arguments at all.
                if (!CollectionUtils2.isEmpty(map)) {
                    Bundle bundle = new Bundle();
                    String cate_page = map.get("cate_page");
                    String type = map.get("type");
                    String securityPhone = map.get("phone_no");
                    String operatorType = map.get("operatorType");
                    // A non-empty phone_no is stored in the dialog center and saved as the masked
                    // mobile; otherwise nothing stored earlier is changed.
                    if (!TextUtils.isEmpty(securityPhone)) {
                        OperatorLoginDialogCenter.INSTANCE.setSecurityPhone(securityPhone);
                        OperatorLoginUtil.getInstance(activity).saveMaskedMobile(securityPhone);
                    }
                    // Keys missing from the map go into the bundle as null strings.
                    bundle.putString("cate_page", cate_page);
                    bundle.putString("type", type);
                    bundle.putString("operatorType", operatorType);
                    operatorLoginDialogFragment.setArguments(bundle);

                    LogUtils3.log("OperatorLoginDialogProviderImpl.showOperatorLoginDialog", "cid = " + cate_page, "type = " + type);
                }
                // The tag must match the one hideOperatorLoginDialog looks up.
                operatorLoginDialogFragment.show(activity.getSupportFragmentManager(), "OperatorLoginDialogFragment");
            } catch (Exception e) {
                LogUtils3.reportException(e);
            }
        }
    }

    @Override
    public void hideOperatorLoginDialog(FragmentActivity activity) {
        if (activity != null) {
            try {
                Fragment dialogFragment = activity.getSupportFragmentManager().findFragmentByTag("OperatorLoginDialogFragment");
                if (dialogFragment instanceof OperatorLoginDialogFragment) {
                    OperatorLoginDialogFragment operatorLoginDialogFragment = (OperatorLoginDialogFragment) dialogFragment;
                    // Dialog.hide keeps the fragment and dialog alive rather than dismissing them,
                    // so the dialog can be shown again; an invisible fragment or a missing dialog
                    // is left as it is.
                    if (operatorLoginDialogFragment.isVisible()) {
                        if (operatorLoginDialogFragment.getDialog() != null) {
                            operatorLoginDialogFragment.getDialog().hide();
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils3.reportException(e);
            }
        }
    }
}
