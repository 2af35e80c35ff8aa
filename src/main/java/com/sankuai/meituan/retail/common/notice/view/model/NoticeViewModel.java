/*
 * Passes page notices between screens through one ViewModel that holds three LiveData channels:
 * full notice lists, tip notices and the current page id. Senders call the static sendNotice,
 * sendTipNotice or postPageId helpers. Each helper finds the shared instance for an activity or
 * fragment with getViewModel and posts a value object that carries a page id. Observers get the
 * same channel from the lazy getters, so senders and observers must resolve the same owner to
 * meet. An activity-scoped instance and a fragment-scoped instance are separate objects.
 */
package com.sankuai.meituan.retail.common.notice.view.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class NoticeViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three fields stay null until their getters are first called, so code that reads them
     * directly can see null; go through the getters.
     */
    public MutableLiveData<NoticeLiveData> noticeLiveData;
    public MutableLiveData<TipNoticeLiveData> tipNoticeLiveData;
    public MutableLiveData<Integer> pageIdLiveData;

    static {
        Paladin.record(3100186587850174882L);
    }

    public final MutableLiveData<Integer> getPageIdLiveData() {
        // When a Robust patch is registered for this method, PatchProxy.isSupport returns true and
        // the patched result is returned instead of running the body below; the same guard opens
        // every method here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ff1648d3d0a35039a091e442c3859cb", 4611686018427387904L)) {
            return (MutableLiveData<Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ff1648d3d0a35039a091e442c3859cb");
        }
        // Each holder is created on first request and reused afterwards, so every poster and
        // observer of this instance shares one object.
        if (this.pageIdLiveData == null) {
            this.pageIdLiveData = new MutableLiveData<>();
        }
        return this.pageIdLiveData;
    }

    public final MutableLiveData<TipNoticeLiveData> getTipNoticeLiveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e437b246b2eb2a0a9ebda934959711c4", 4611686018427387904L)) {
            return (MutableLiveData<TipNoticeLiveData>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e437b246b2eb2a0a9ebda934959711c4");
        }
        if (this.tipNoticeLiveData == null) {
            this.tipNoticeLiveData = new MutableLiveData<>();
        }
        return this.tipNoticeLiveData;
    }

    public final MutableLiveData<NoticeLiveData> getNoticeLiveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e030f3584a584dc124fc195d222e7f8", 4611686018427387904L)) {
            return (MutableLiveData<NoticeLiveData>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e030f3584a584dc124fc195d222e7f8");
        }
        if (this.noticeLiveData == null) {
            this.noticeLiveData = new MutableLiveData<>();
        }
        return this.noticeLiveData;
    }

    /**
     * Value posted on the tip channel; pageId lets an observer ignore tips meant for another page,
     * and tips may be null.
     */
    public static class TipNoticeLiveData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public List<NoticeBean.NoticeItem> tips;
        public int pageId;

        public TipNoticeLiveData(@org.jetbrains.annotations.Nullable List<NoticeBean.NoticeItem> tips, int pageId) {
            if (PatchProxy.isSupport(new Object[]{tips, new Integer(pageId)}, this, changeQuickRedirect, false, "86ea06f68d569ce2f071564e1d74c2b2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{tips, new Integer(pageId)}, this, changeQuickRedirect, false, "86ea06f68d569ce2f071564e1d74c2b2");
            } else {
                this.tips = tips;
                this.pageId = pageId;
            }
        }
    }

    public static void sendTipNotice(FragmentActivity activity, List<NoticeBean.NoticeItem> tips, int pageId) {
        if (PatchProxy.isSupport(new Object[]{activity, tips, new Integer(pageId)}, null, changeQuickRedirect, true, "cb43d10ca6d1688e4902aca6c78fe387", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, tips, new Integer(pageId)}, null, changeQuickRedirect, true, "cb43d10ca6d1688e4902aca6c78fe387");
        } else {
            // A null or finishing activity makes the call a silent no-op, so nothing is posted to
            // a screen that is going away.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // postValue may be called from any thread and delivers on the main thread; if several
            // posts arrive before delivery, observers see only the last one.
            getViewModel(activity).getTipNoticeLiveData().postValue(new TipNoticeLiveData(tips, pageId));
        }
    }

    /**
     * Unlike the activity overload, this one has no null or finishing check, and
     * ViewModelProviders.of throws if the fragment is not attached; the value reaches only
     * observers of the fragment-scoped instance.
     */
    public static void sendTipNotice(Fragment fragment, List<NoticeBean.NoticeItem> tips, int pageId) {
        if (PatchProxy.isSupport(new Object[]{fragment, tips, new Integer(pageId)}, null, changeQuickRedirect, true, "1139d4d566311b230f0255759a314c79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, tips, new Integer(pageId)}, null, changeQuickRedirect, true, "1139d4d566311b230f0255759a314c79");
        } else {
            getViewModel(fragment).getTipNoticeLiveData().postValue(new TipNoticeLiveData(tips, pageId));
        }
    }

    /**
     * Takes pageId before the list, the reverse of sendTipNotice, so check argument order when
     * switching between them.
     */
    public static void sendNotice(FragmentActivity activity, int pageId, List<NoticeBean.NoticeItem> noticeItems) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(pageId), noticeItems}, null, changeQuickRedirect, true, "f4c61f665cc772a63be51853397bae30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(pageId), noticeItems}, null, changeQuickRedirect, true, "f4c61f665cc772a63be51853397bae30");
        } else {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            getViewModel(activity).getNoticeLiveData().postValue(new NoticeLiveData(pageId, noticeItems));
        }
    }

    public static void sendNotice(Fragment fragment, int pageId, List<NoticeBean.NoticeItem> noticeItems) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(pageId), noticeItems}, null, changeQuickRedirect, true, "635dd64b08db8e8403c8579d60d44e5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, new Integer(pageId), noticeItems}, null, changeQuickRedirect, true, "635dd64b08db8e8403c8579d60d44e5a");
        } else {
            // Posts to the fragment's own ViewModel, so observers registered against the host
            // activity do not receive it.
            getViewModel(fragment).getNoticeLiveData().postValue(new NoticeLiveData(pageId, noticeItems));
        }
    }

    /**
     * Only an activity overload exists, so page ids are always shared at activity scope.
     */
    public static void postPageId(FragmentActivity activity, int pageId) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(pageId)}, null, changeQuickRedirect, true, "e9a668de2b1697d1a74ab1eb97af07fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(pageId)}, null, changeQuickRedirect, true, "e9a668de2b1697d1a74ab1eb97af07fd");
        } else {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            getViewModel(activity).getPageIdLiveData().postValue(pageId);
        }
    }

    public static NoticeViewModel getViewModel(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "2a7c79e5bc76b2336a2a41b74ed67a44", 4611686018427387904L)) {
            return (NoticeViewModel) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "2a7c79e5bc76b2336a2a41b74ed67a44");
        }
        // Returns the instance held by the activity's ViewModelStore; it is created on first call
        // and then reused, including across configuration changes, until the activity finishes.
        return ViewModelProviders.of(activity).get(NoticeViewModel.class);
    }

    public static NoticeViewModel getViewModel(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "0b1ae565a6f99c0732bf5eb0291d19b9", 4611686018427387904L)) {
            return (NoticeViewModel) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "0b1ae565a6f99c0732bf5eb0291d19b9");
        }
        // Scoped to the fragment's own store, so for the same host this returns a different object
        // than the activity overload.
        return ViewModelProviders.of(fragment).get(NoticeViewModel.class);
    }


    /**
     * Value posted on the notice channel, pairing the target page id with the notices to show
     * there.
     */
    public static class NoticeLiveData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pageId;//页面ID
        public List<NoticeBean.NoticeItem> noticeItems;

        public NoticeLiveData(int pageId, List<NoticeBean.NoticeItem> noticeItems) {
            if (PatchProxy.isSupport(new Object[]{new Integer(pageId), noticeItems}, this, changeQuickRedirect, false, "6f4c147e370222bcd86c6745322fd3c4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(pageId), noticeItems}, this, changeQuickRedirect, false, "6f4c147e370222bcd86c6745322fd3c4");
            } else {
                this.pageId = pageId;
                this.noticeItems = noticeItems;
            }
        }

        @Override
        public String toString() {
            return "NoticeLiveData{" +
                    "pageId=" + pageId +
                    ", noticeItems=" + noticeItems +
                    '}';
        }
    }
}
