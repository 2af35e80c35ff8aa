/*
 * Default hook for name changes: the success and failure callbacks both do nothing and return
 * false, so a subclass overrides only the ones it needs.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;

/**
 * EPassport changeName 模块
 */
public class EPassportModifyNameHook {

    static {
        Paladin.record("b89a884f136cd06d6abad4e59b9bbc46");
    }

    public boolean changeSuccess(FragmentActivity activity) {
        return false;
    }

    public boolean changeFailed(FragmentActivity activity, Throwable throwable) {
        return false;
    }

}
