/*
 * Starts the request that fetches the account lists of all groups and routes the reply through
 * GroupAccountListCallback. onRequest takes a request that must be null or an EmptyRequest. It
 * creates a callback that points back at this loader and sends the service's loadGropuAccountList
 * call through WMNetwork along with the loader's tag. The reply reaches the presenter callback as
 * LoadedGroupAccounts on success, or as onComplete on error. The private setCallback repeats the
 * same sending steps.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.IMGroupItem;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.List;

/**
 * 获取所有群中的账号信息
 */
public final class GroupAccountListLoader extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-9185068705091826475L);
    }

    /**
     * 加载所有群中账号信息
     */
    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The cast runs before the patch check, so a non-null request of any other type throws
        // ClassCastException. A null request passes the cast, and the unpatched path never reads
        // it.
        Object[] objArr = {(EmptyRequest) request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is registered for this method, it runs instead and no request is sent here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8fc62fbc3c69284a4f98e4950cfc1a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8fc62fbc3c69284a4f98e4950cfc1a9");
        } else {
            IMRepository iMRepository = IMRepository.getInstance();
            // Each call builds a new callback bound to this loader, so every reply goes to
            // whatever callback the loader holds at that moment.
            GroupAccountListCallback groupAccountListCallback = new GroupAccountListCallback(this);
            String str = this.tag;
            Object[] objArr2 = {groupAccountListCallback, str};
            ChangeQuickRedirect changeQuickRedirect3 = IMRepository.changeQuickRedirect;
            // The repository's own patch hook is checked with the callback and tag. If it is
            // patched, the repository handles sending and WMNetwork is not called here.
            if (PatchProxy.isSupport(objArr2, iMRepository, changeQuickRedirect3, false, "8f9965399c8a8bdb65400304e035251a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, iMRepository, changeQuickRedirect3, false, "8f9965399c8a8bdb65400304e035251a");
            } else {
                // The tag goes with the request as its third argument. The result is delivered to
                // groupAccountListCallback rather than returned.
                WMNetwork.request(WMNetwork.getService(IMService.class).loadGropuAccountList(), groupAccountListCallback, str);
            }
        }
    }

    /**
     * 构造函数
     */
    public GroupAccountListLoader(String tag) {
        // The superclass stores the tag that onRequest later sends with each request.
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c3b8d6e30c004739d1cdcaf4819b083", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c3b8d6e30c004739d1cdcaf4819b083");
            return;
        }
    }

    /**
     * 加载所有群中账号信息
     */
    private void setCallback(@Nullable EmptyRequest request) {
        // Takes the same steps as onRequest, including the same patch check, but its typed
        // parameter means no cast is needed.
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8fc62fbc3c69284a4f98e4950cfc1a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8fc62fbc3c69284a4f98e4950cfc1a9");
            return;
        }
        IMRepository iMRepository = IMRepository.getInstance();
        GroupAccountListCallback groupAccountListCallback = new GroupAccountListCallback(this);
        String str = this.tag;
        Object[] objArr2 = {groupAccountListCallback, str};
        ChangeQuickRedirect changeQuickRedirect3 = IMRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, iMRepository, changeQuickRedirect3, false, "8f9965399c8a8bdb65400304e035251a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, iMRepository, changeQuickRedirect3, false, "8f9965399c8a8bdb65400304e035251a");
        } else {
            WMNetwork.request(WMNetwork.getService(IMService.class).loadGropuAccountList(), groupAccountListCallback, str);
        }
    }

    /**
     * 加载群成功的回调
     */
    public static final class LoadedGroupAccounts implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 在组信息
         */
        public List<IMGroupItem> inGroupList;
        /**
         * 不在组中的信息
         */
        public List<IMGroupItem> outGroupList;


        /**
         * Stores both list references as given, without copying, so later changes to the response
         * lists show here too.
         */
        public LoadedGroupAccounts(List<IMGroupItem> list, List<IMGroupItem> list2) {
            Object[] objArr = {list, list2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dec8a1c69f3fed8c0a6c9d5159a93b8d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dec8a1c69f3fed8c0a6c9d5159a93b8d");
                return;
            }
            this.inGroupList = list;
            this.outGroupList = list2;
        }
    }
}
