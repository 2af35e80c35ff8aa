/*
 * Default callbacks for adding a related account. Both methods ignore their argument and return
 * false, and EPassportSdkPlugins hands out an instance of this base class whenever no subclass has
 * been registered.
 */
package com.meituan.epassport.base.plugins.callbacks;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 添加关联用户的回调
 */
public class EPassportAddRelatedAccountHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1323454903839827634L);
    }

    /**
     * 添加关联用户成功后回调
     */
    public boolean onSuccess(TokenBaseModel model) {
        return false;
    }

    /**
     * 添加关联用户失败后的回调
     */
    public boolean onFailure(Throwable e) {
        return false;
    }

}
