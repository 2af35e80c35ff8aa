/*
 * Typed access to one bean class in local storage, with ways to refresh it from the network and
 * watch it for changes. getBean reads through SpManager when AppEnv.isSamePackage() holds, and
 * otherwise from WaimaiSharedPreferences keyed by the class name. saveBean writes through
 * SpManager. sendRequest stores server responses through saveBean unless the caller supplies its
 * own subscriber. observe delivers the current bean at once, then again on the UI thread whenever
 * SpManager reports a change for beanClass.
 */
package com.sankuai.meituan.waimaib.account;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.user.base.BaseBean;

import java.util.Observer;

import rx.Observable;
import rx.functions.Action1;

public final class StoredBean<T extends BaseBean<T>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class whose stored instance this wrapper reads and observes; the constructor sets it
     * unless a patch takes over.
     */
    public Class<T> beanClass;

    /**
     * Created by the first observe call and reused afterwards; unobserve acts only when it exists.
     */
    @Nullable
    public Observer observer;

    static {
        Paladin.record(-5284782261616524927L);
    }

    public StoredBean(Class<T> beanClass) {
        if (PatchProxy.isSupport(new Object[]{beanClass}, this, changeQuickRedirect, false, "98223cc14e0200c3b4b4a22ccda984d0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{beanClass}, this, changeQuickRedirect, false, "98223cc14e0200c3b4b4a22ccda984d0");
        } else {
            this.beanClass = beanClass;
        }
    }

    public static <K> void saveBean(K bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, null, changeQuickRedirect, true, "391c8427325d30656e3cf25653b3e36c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bean}, null, changeQuickRedirect, true, "391c8427325d30656e3cf25653b3e36c");
            return;
        }
        // Only BaseBean instances are stored, passed on as JsonBean. Anything else, null included,
        // is ignored without error.
        if (bean instanceof BaseBean) {
            SpManager.clearObservers().save((JsonBean) bean);
        }
    }

    private Class<T> getBeanClass() {
        return beanClass;
    }

    public final T getBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db1027851adde7c149fceae30272c101", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db1027851adde7c149fceae30272c101");
        } else if (AppEnv.isSamePackage()) {
            return SpManager.clearObservers().load(beanClass);
        } else {
            return WaimaiSharedPreferences.getInstance().getBean(beanClass.getName(), beanClass, null);
        }
    }

    public static void sendRequest(String tag, Observable o, ResponseSubscriber<BaseResponse> responseSubscriber) {
        if (PatchProxy.isSupport(new Object[]{tag, o, responseSubscriber}, null, changeQuickRedirect, true, "3eb1e655853d6ee6469dd1a04e4f59f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, o, responseSubscriber}, null, changeQuickRedirect, true, "3eb1e655853d6ee6469dd1a04e4f59f0");
            return;
        }
        // A null subscriber is replaced by one that stores response.data through saveBean, so data
        // that isn't a BaseBean is dropped. When a subscriber is given, it handles the response
        // alone and nothing is saved here.
        WMNetwork.a(o, responseSubscriber != null ? responseSubscriber :
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse response) {
                        saveBean(response.data);
                    }
                }, tag);
    }

    public final void observe(@NonNull final Action1<T> action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "eecc181b328cc096476870675bf87558", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "eecc181b328cc096476870675bf87558");
            return;
        }
        // The action runs once right away, on the calling thread, with the bean as currently
        // stored, before any change is observed.
        action.call(getBean());
        // The observer is built once per StoredBean. A later observe with a different action
        // re-registers that same observer, which still runs the first action on changes; the new
        // action gets only its immediate call.
        if (observer == null) {
            observer = new Observer() {
                @Override
                public final void update(final java.util.Observable observable, final Object data) {
                    // Whatever thread sends the update, the reload and the action are posted to
                    // the UI thread. The bean is re-read there instead of being taken from data.
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                        @Override
                        public final void run() {
                            action.call(getBean());
                        }
                    });
                }
            };
        }
        // Registered again on every call, including repeats.
        SpManager.clearObservers().observe(beanClass, observer);

    }

    public final void unobserve() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ff91ce14400a04fa2fc7b30f54dd4e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ff91ce14400a04fa2fc7b30f54dd4e6");
            return;
        }
        // Nothing happens if observe was never called; otherwise the observer is passed with
        // beanClass to SpManager's observeList.
        if (observer != null) {
            SpManager.clearObservers().observeList(beanClass, observer);
        }
    }
}
