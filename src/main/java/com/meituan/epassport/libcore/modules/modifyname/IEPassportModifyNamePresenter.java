/*
 * Presenter contract for renaming, which adds a changeName request to the base presenter
 * lifecycle.
 */
package com.meituan.epassport.libcore.modules.modifyname;

import com.meituan.epassport.base.IBasePresenter;

public interface IEPassportModifyNamePresenter extends IBasePresenter {

    void changeName(String modifyName);
}
