/*
 * Sends a request that changes group membership for one named group and routes the reply through
 * GroupAccountUpdaterCallback. onRequest casts the request to UpdateGroupAccountRequest and builds
 * a callback that points back at this updater. It then sends the service's updateGropuAccountList
 * call with the request's groupName, tagged with the updater's tag. On success the reply reaches
 * the presenter callback as UpdatedGroupAccounts, holding the in-group and out-of-group lists. On
 * error it arrives as onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.IMGroupItem;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.List;

/**
 * 更改群中的账号信息
 */
public final class GroupAccountUpdater extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-6883475220458450563L);
    }

    /**
     * 更改账户列表，让服务端更改对应群的内容
     */
    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The cast comes first. A request of another type throws ClassCastException, while null
        // passes the cast and is stopped by the check below.
        UpdateGroupAccountRequest updateGroupAccountRequest = (UpdateGroupAccountRequest) request;
        Object[] objArr = {updateGroupAccountRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch for this method replaces the whole body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b2da5653e3bf33caa111318718555f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b2da5653e3bf33caa111318718555f3");
        } else if (updateGroupAccountRequest != null) {
            IMRepository iMRepository = IMRepository.getInstance();
            GroupAccountUpdaterCallback groupAccountUpdaterCallback = new GroupAccountUpdaterCallback(this);
            // Only groupName is sent, and a null name is passed to the service call unchanged.
            String str = updateGroupAccountRequest.groupName;
            String str2 = this.tag;
            Object[] objArr2 = {groupAccountUpdaterCallback, str, str2};
            ChangeQuickRedirect changeQuickRedirect3 = IMRepository.changeQuickRedirect;
            // The repository's patch hook gets the callback, the group name and the tag. When it
            // is patched, the repository sends the request and WMNetwork is not called here.
            if (PatchProxy.isSupport(objArr2, iMRepository, changeQuickRedirect3, false, "fa5f0f10daefa2cec9af624cb9bfdd43", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, iMRepository, changeQuickRedirect3, false, "fa5f0f10daefa2cec9af624cb9bfdd43");
            } else {
                // For example, a request built with a group name sends that name as
                // updateGropuAccountList's argument, and the reply goes to
                // groupAccountUpdaterCallback rather than being returned.
                WMNetwork.request(WMNetwork.getService(IMService.class).updateGropuAccountList(str), groupAccountUpdaterCallback, str2);
            }
        }
    }

    /**
     * 构造函数
     */
    public GroupAccountUpdater(String tag) {
        // The superclass keeps the tag that each update request is sent with.
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f72c38ace2f41625565d6b21d1c0b1d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f72c38ace2f41625565d6b21d1c0b1d");
            return;
        }
    }

    /**
     * 更改账户列表，让服务端更改对应群的内容
     */
    private void updateGroupAccount(@Nullable UpdateGroupAccountRequest updateGroupAccountRequest) {
        // Takes the same steps as onRequest, but its typed parameter means no cast can fail; a
        // null request likewise sends nothing.
        Object[] objArr = {updateGroupAccountRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b2da5653e3bf33caa111318718555f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b2da5653e3bf33caa111318718555f3");
        } else if (updateGroupAccountRequest == null) {
        } else {
            IMRepository iMRepository = IMRepository.getInstance();
            GroupAccountUpdaterCallback groupAccountUpdaterCallback = new GroupAccountUpdaterCallback(this);
            String str = updateGroupAccountRequest.groupName;
            String str2 = this.tag;
            Object[] objArr2 = {groupAccountUpdaterCallback, str, str2};
            ChangeQuickRedirect changeQuickRedirect3 = IMRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, iMRepository, changeQuickRedirect3, false, "fa5f0f10daefa2cec9af624cb9bfdd43", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, iMRepository, changeQuickRedirect3, false, "fa5f0f10daefa2cec9af624cb9bfdd43");
            } else {
                WMNetwork.request(WMNetwork.getService(IMService.class).updateGropuAccountList(str), groupAccountUpdaterCallback, str2);
            }
        }
    }

    /**
     * Request object for onRequest; groupName is the only value it carries to the service.
     */
    public static final class UpdateGroupAccountRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 需要加群的群名称
         */
        public String groupName;

        /**
         * Stores the name as given, with no check for null or empty.
         */
        public UpdateGroupAccountRequest(String str) {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4642d297114fcd114c46814cb06d9f6e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4642d297114fcd114c46814cb06d9f6e");
                return;
            }
            this.groupName = str;
        }
    }

    /**
     * 获得更改后的账户列表数据
     */
    public static final class UpdatedGroupAccounts implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 新的成员信息
         */
        public List<IMGroupItem> inGroupList;
        /**
         * Companion to inGroupList, filled from the response's outGroupList.
         */
        public List<IMGroupItem> outGroupList;

        /**
         * Unlike the other constructors here, it has no patch hook and simply stores both list
         * references without copying.
         */
        public UpdatedGroupAccounts(List<IMGroupItem> list, List<IMGroupItem> list2) {
            this.inGroupList = list;
            this.outGroupList = list2;
        }
    }
}
