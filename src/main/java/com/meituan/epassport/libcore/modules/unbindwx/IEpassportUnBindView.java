/*
 * Callbacks the unbind presenter calls on the main thread, after hiding loading.
 */
package com.meituan.epassport.libcore.modules.unbindwx;

import com.meituan.epassport.base.ui.IView;

public interface IEpassportUnBindView extends IView {

    public void onWXUnBindSuccess();

    public void onWXUnBindFail(Throwable t);
}
