/*
 * Base for notice loaders. onResult is the entry point from the NoticeCallback side, and
 * subclasses supply load, which gets the code together with the current listener. listener is a
 * public field, so callers assign it directly before codes arrive. stop does nothing here;
 * PollingLoader overrides it to end its polling.
 */
package com.sankuai.meituan.retail.common.notice.framework.loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.notice.framework.NoticeCallback;
import com.sankuai.meituan.retail.common.notice.framework.NoticeCallback.ValueCallback2;

/**
 * Turns a notice code from NoticeCallback into a load call whose results go to listener.
 * Nothing loads until listener is set.
 */
public abstract class BaseNoticeLoader<T> implements NoticeCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null makes onResult drop incoming codes. The field is passed into load as an argument, so a
     * subclass can wrap that argument without replacing the field.
     */
    public ValueCallback2<T> listener;

    @Override
    public void onResult(Integer noticeCode) {
        Object[] objArr = {noticeCode};
        ChangeQuickRedirect changeQuickRedirect = BaseNoticeLoader.changeQuickRedirect;
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped. The same guard opens most methods in these loader classes.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "774fe49a7df9180b5677c8af82501b4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "774fe49a7df9180b5677c8af82501b4f");
            return;
        }
        if (!hasListener()) {
            return;
        }
        load(noticeCode, listener);
    }

    public abstract void load(Integer noticeCode, ValueCallback2<T> callback);

    private void setListener(ValueCallback2<T> listener) {
        this.listener = listener;
    }

    private ValueCallback2<T> getListener() {
        return listener;
    }

    public void stop() {
    }

    private boolean hasListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseNoticeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c31cef8ba1a9f456bd506efe7281cd75", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c31cef8ba1a9f456bd506efe7281cd75");
        }
        return listener != null;
    }

}
