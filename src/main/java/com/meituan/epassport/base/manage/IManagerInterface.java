package com.meituan.epassport.base.manage;

import android.app.Activity;
import android.content.Context;

import com.meituan.epassport.base.SimpleDialogFragment;

/**
 * What the account management module offers the base module, which does not depend on it: set
 * through ManagerHelper.setManagerInterface.
 */
public interface IManagerInterface {

    Class<? extends Activity> getBindPhoneActivityClass();

    Class<? extends SimpleDialogFragment> getWeakPasswordFragmentClass();

    Class<? extends SimpleDialogFragment> getSensitiveModifyFragmentClass();

    void forgetPassword(Context context, int sceneCode);
}
