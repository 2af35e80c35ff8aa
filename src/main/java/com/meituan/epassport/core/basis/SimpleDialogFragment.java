package com.meituan.epassport.core.basis;

import com.meituan.epassport.EpassportException;

/**
 * Full-screen dialog of the older component screens: the same dialog as the base one, owned by
 * presenters of this package (core.basis.ViewControllerOwner, failures as
 * com.meituan.epassport.EpassportException).
 */
public abstract class SimpleDialogFragment<T, U> extends com.meituan.epassport.base.SimpleDialogFragment<T, U>
        implements ViewControllerOwner<T> {

    /**
     * A failure reported in the base exception type is handed on in this package's type, keeping
     * its cause and the message shown to the user.
     */
    @Override
    public void onPostFailure(com.meituan.epassport.base.error.EpassportException e) {
        onPostFailure(new EpassportException(e.getCause() != null ? e.getCause() : e, e.getShowMessage()));
    }
}
