/*
 * View contract that receives the rename outcome: a success signal, or the throwable behind a
 * failure.
 */
package com.meituan.epassport.libcore.modules.modifyname;

import com.meituan.epassport.base.ui.IView;

public interface IEPassportModifyNameView extends IView {
    void changeFailed(Throwable throwable);

    void changeSuccess();
}
