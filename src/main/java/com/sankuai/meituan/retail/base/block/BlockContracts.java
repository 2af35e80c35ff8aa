/*
 * Declares the two halves of a block's view–presenter pair. BlockView<T> takes a loading state, a
 * non-null entity or an int error reason, and exposes its tag and host activity. BlockPresenter
 * offers a single confirm action.
 */
package com.sankuai.meituan.retail.base.block;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;

public class BlockContracts {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5164935077096982148L);
    }

    public interface BlockView<T> {
        String getBlockTag();
        FragmentActivity getHostActivity();
        void hideLoading();
        void showLoading();
        void onDataReady(@NonNull T entity);
        void onLoadError(int reason);
    }

    public interface BlockPresenter extends MarkerInterface {
        void confirm();
    }
}
