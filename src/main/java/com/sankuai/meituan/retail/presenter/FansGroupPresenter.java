/*
 * Presents a group chat screen: it loads the group's state, fetches at-user counts, decides
 * whether to prompt for coupon settings, and turns a member picked on another screen into an
 * @-mention. Each request runs through a use case, and its result comes back on a lifecycle-bound
 * callback. That callback is either an inner observer or one of the helper classes in this
 * package, which reach the view through viewOf. The GroupChatView given to the constructor is the
 * shared state: the callbacks that update the screen read it, and every use case here is tagged
 * with its request tag. Most of the presenter's methods first ask PatchProxy whether a patch
 * replaces them; if so, they run the patch and skip their own body.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.GroupChatContract;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.domain.bean.IMFansGroupStateBean;
import com.sankuai.meituan.retail.domain.bean.ImAtUserBackData;
import com.sankuai.meituan.retail.domain.bean.RetailImChatListFansGroup;
import com.sankuai.meituan.retail.domain.usecase.FansGroupStateUseCase2;
import com.sankuai.meituan.retail.domain.usecase.ConsumeAtUserNumUseCase;
import com.sankuai.meituan.retail.domain.usecase.FansGroupStateUseCase;
import com.sankuai.meituan.retail.domain.usecase.ImGroupAtUserNumUseCase;
import com.sankuai.meituan.retail.im.manager.GroupQueryManager;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.session.center.ImConfigManager;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.IMClient;

import java.io.Serializable;
import java.util.Map;

/**
 * Callers must pass a non-null view. sendAtMessage and openGroupSettings read the view's lifecycle
 * owner directly, so they need the view to be set. loadGroupById, refreshGroupInfo and
 * handleActivityResult check for a null view first.
 */
public final class FansGroupPresenter implements GroupChatContract.GroupChatPresenter {

    /**
     * Receives the FansGroupStateUseCase result started by refreshGroupInfo and decides whether to
     * open the coupon-setting prompt. handleComplete does nothing, so this path never touches the
     * loading state.
     */
    public final class CouponObserver extends LifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
        public final void handleComplete() {
        }

        /**
         * Shows the prompt only when three things hold: the result carries a fansGroup whose
         * setDialog is true, the local store allows it, and the remote config does not switch it
         * off. The config gate defaults to on: a null config or a null engroupCouponDialog gives
         * true, and only show set to false gives false. For example, setDialog true, store true
         * and no config shows the dialog; the same with show false does not.
         */
        private void checkCouponDialog(@NonNull FansGroupStateUseCase.FansGroupResult fansGroupResult) {
            RetailImChatListFansGroup fansGroupConfig = ImConfigManager.getFansGroupConfig();
            boolean dialogEnabled = fansGroupConfig == null || fansGroupConfig.engroupCouponDialog == null || fansGroupConfig.engroupCouponDialog.show;
            // The fansGroup test comes first in the && chain, so a result without a fansGroup or
            // with setDialog false never reads the local store or the config flag.
            if (!(fansGroupResult.fansGroup == null || !fansGroupResult.fansGroup.setDialog) && FansGroupPresenter.this.shouldShowCouponDialog() && dialogEnabled) {
                FansGroupPresenter.this.showCouponDialog(FansGroupPresenter.this.view.getActivity());
            }
        }

        /**
         * super(lifecycle) runs before the patch check, and there is no return after the dispatch,
         * so the callback is bound to the lifecycle owner whether or not a patch runs.
         */
        public CouponObserver(@NonNull android.arch.lifecycle.LifecycleOwner lifecycle) {
            super(lifecycle);
            Object[] objArr = {FansGroupPresenter.this, lifecycle};
            ChangeQuickRedirect changeQuickRedirect = CouponObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0e33f08061e87ac5e9ee17f1056f042a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0e33f08061e87ac5e9ee17f1056f042a");
            }
        }

        @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
        public final void handleResult(@NonNull Object obj) {
            // The cast expects the FansGroupResult produced by the FansGroupStateUseCase that
            // refreshGroupInfo runs. Unlike the other observers, this handler has no patch check.
            checkCouponDialog((FansGroupStateUseCase.FansGroupResult)obj);
        }
    }

    /**
     * Receives FansGroupStateUseCase2 results from loadGroupById. handleComplete also
     * dismisses loading, so a status that only sets the title leaves dismissal to handleComplete.
     */
    public final class FansGroupObserver extends LifecycleCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
        public final void handleComplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = FansGroupObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ea0a8fd50551ddd634e3be863983db5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ea0a8fd50551ddd634e3be863983db5");
                return;
            }
            FansGroupPresenter.this.view.dismissLoading();
        }

        public FansGroupObserver(@NonNull android.arch.lifecycle.LifecycleOwner lifecycle) {
            super(lifecycle);
            Object[] objArr = {FansGroupPresenter.this, lifecycle};
            ChangeQuickRedirect changeQuickRedirect = FansGroupObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "49de85efe0ca185714d8a7ee6f0f47cb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "49de85efe0ca185714d8a7ee6f0f47cb");
            }
        }

        @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
        public final void handleResult(@NonNull Object obj) {
            // The cast happens before the patch check, so a patched handler receives the
            // already-cast result in objArr.
            FansGroupStateUseCase2.FansGroupStateResult result = (FansGroupStateUseCase2.FansGroupStateResult) obj;
            Object[] objArr = {result};
            ChangeQuickRedirect changeQuickRedirect = FansGroupObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e1e57a39fac00d2a2745586a864d220", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e1e57a39fac00d2a2745586a864d220");
                return;
            }
            IMFansGroupStateBean iMFansGroupStateBean = result.state;
            // A statusType of 1 only dismisses loading. Any other value, for example 0 or 2, puts
            // alertMsg in the title instead.
            if (iMFansGroupStateBean.statusType == 1) {
                FansGroupPresenter.this.view.dismissLoading();
            } else {
                FansGroupPresenter.this.view.showTitle(iMFansGroupStateBean.alertMsg);
            }
        }

        private void handleFansGroupState(@NonNull FansGroupStateUseCase2.FansGroupStateResult result) {
            Object[] objArr = {result};
            ChangeQuickRedirect changeQuickRedirect = FansGroupObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e1e57a39fac00d2a2745586a864d220", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e1e57a39fac00d2a2745586a864d220");
                return;
            }
            IMFansGroupStateBean iMFansGroupStateBean = result.state;
            if (iMFansGroupStateBean.statusType == 1) {
                FansGroupPresenter.this.view.dismissLoading();
            } else {
                FansGroupPresenter.this.view.showTitle(iMFansGroupStateBean.alertMsg);
            }
        }

    }

    static {
        Paladin.record(3402987464432984344L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The screen this presenter drives. The helper callbacks read it through viewOf and skip their
     * update when it is null.
     */
    public GroupChatContract.GroupChatView view;
    /**
     * Created once and reused for every loadGroupById call, with a new FansGroupObserver attached
     * each time.
     */
    public FansGroupStateUseCase2 fansGroupUseCase;
    /**
     * Run by sendAtMessage; its result's atUserNum is what the view shows.
     */
    public ImGroupAtUserNumUseCase couponUseCase;
    /**
     * Run by openGroupSettings; its result's data field is shown through the same showAtUserNum
     * call.
     */
    public ConsumeAtUserNumUseCase groupInfoUseCase;

    /**
     * All three use cases share the view's request tag, read once here. If a patch takes over the
     * constructor, the early return leaves view and all three use cases null.
     */
    public FansGroupPresenter(@NonNull GroupChatContract.GroupChatView groupChatView) {
        Object[] objArr = {groupChatView};
        ChangeQuickRedirect changeQuickRedirect = FansGroupPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c8ba4a44c2cbe8d97644b7ab7fc89e7e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c8ba4a44c2cbe8d97644b7ab7fc89e7e");
            return;
        }
        this.view = groupChatView;
        this.fansGroupUseCase = new FansGroupStateUseCase2(groupChatView.getRequestTag());
        this.couponUseCase = new ImGroupAtUserNumUseCase(groupChatView.getRequestTag());
        this.groupInfoUseCase = new ConsumeAtUserNumUseCase(groupChatView.getRequestTag());
    }

    /**
     * Does nothing for a null view or a groupId of zero or below, so only positive ids reach the
     * use case.
     */
    @Override // com.sankuai.meituan.retail.GroupChatContract.GroupChatPresenter
    public final void loadGroupById(long groupId) {
        Object[] objArr = {new Long(groupId)};
        ChangeQuickRedirect changeQuickRedirect = FansGroupPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "da4f7c10983918b5593129bd52f91e18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "da4f7c10983918b5593129bd52f91e18");
        } else if (this.view == null || groupId <= 0) {
        } else {
            // RetailIMManager.init() runs on every call, before the uid is read from IMClient.
            RetailIMManager.init();
            long uid = IMClient.getInstance().getUid();
            // A uid of zero or below ends the call with no request and no view update.
            if (uid <= 0) {
                return;
            }
            // PresenterManager attaches the shared use case with FansGroupStateParams built from
            // (uid, groupId). The result is delivered to a new FansGroupObserver tied to the
            // view's lifecycle owner.
            PresenterManager.getInstance().attach(this.fansGroupUseCase, new FansGroupStateUseCase2.FansGroupStateParams(uid, groupId), new FansGroupObserver(this.view.getLifecycleOwner()));
        }
    }

    @Override // com.sankuai.meituan.retail.GroupChatContract.GroupChatPresenter
    public final void refreshGroupInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FansGroupPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a1c5000318575e2e448f0eda740ce6c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a1c5000318575e2e448f0eda740ce6c7");
        } else if (this.view == null) {
        } else {
            // A fresh FansGroupStateUseCase is built on each call, not taken from a field, and is
            // attached without params. Its result reaches CouponObserver, which can only open the
            // coupon prompt.
            PresenterManager.getInstance().attach(new FansGroupStateUseCase(this.view.getRequestTag()), new CouponObserver(this.view.getLifecycleOwner()));
        }
    }

    @Override // com.sankuai.meituan.retail.GroupChatContract.GroupChatPresenter
    public final void sendAtMessage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FansGroupPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d1e714741cebe6c6170babae6229bc4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d1e714741cebe6c6170babae6229bc4b");
        } else {
            // Runs couponUseCase with an empty request, and GroupCouponObserver puts the returned
            // atUserNum on the view. The view's lifecycle owner is read here, so the view must be
            // set.
            this.couponUseCase.execute(new EmptyRequest(), new GroupCouponObserver(this, this.view.getLifecycleOwner()));
        }
    }

    @Override // com.sankuai.meituan.retail.GroupChatContract.GroupChatPresenter
    public final void openGroupSettings() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FansGroupPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b25f19c62e52c5bd5a3b5074ea1590bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b25f19c62e52c5bd5a3b5074ea1590bb");
        } else {
            // Runs groupInfoUseCase with an empty request, and GroupInfoObserver shows the
            // result's data field. Like sendAtMessage, this ends in showAtUserNum and reads the
            // view's lifecycle owner without a null check.
            this.groupInfoUseCase.execute(new EmptyRequest(), new GroupInfoObserver(this, this.view.getLifecycleOwner()));
        }
    }

    /**
     * Static accessor that lets the top-level callbacks in this package read the private view. It
     * returns null when the presenter holds no view.
     */
    public static GroupChatContract.GroupChatView viewOf(FansGroupPresenter fansGroupPresenter) {
        return fansGroupPresenter.getView();
    }

    /**
     * Forwards to the private showCouponDialog so code outside this class can open the prompt with
     * a given Context.
     */
    public static void showCouponDialogFor(FansGroupPresenter fansGroupPresenter, Context context) {
        fansGroupPresenter.showCouponDialog(context);
    }

    private GroupChatContract.GroupChatView getView() {
        return this.view;
    }

    /**
     * Records the current time in the store returned by getLocalSPForPoi before the dialog
     * appears, so the time is saved even if the user never taps a button.
     */
    private void showCouponDialog(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = FansGroupPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "19febf7f5c1653a3b85065f4a63f95d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "19febf7f5c1653a3b85065f4a63f95d6");
            return;
        }
        RetailInfoHelper.getLocalSPForPoi().setShowCouponSettingDialogTime(System.currentTimeMillis()).apply();
        // The negative button 稍后 (Later) only closes the dialog. The positive button 去设置 (Go to
        // settings) closes it and opens a fixed router page; see the two listener classes.
        new MessageDialog.MessageDialogBuilder(context).setTitle(TextResources.getString(R.string.retail_im_coupon_prompt_dialog_title)).setContent(TextResources.getString(R.string.retail_im_coupon_prompt_dialog_msg)).setNegativeButton("稍后", new LaterClickListener(this)).setPositiveButton("去设置", new GoSettingsClickListener(this)).dialog.show();
    }

    /**
     * When a patch is present it supplies the boolean. Otherwise the answer comes from
     * isShouldShowCouponSettingDialog, read through the same getLocalSPForPoi accessor that
     * showCouponDialog writes through.
     */
    private boolean shouldShowCouponDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FansGroupPresenter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "812868fbfcc987cf1becc0a085d5bb46", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "812868fbfcc987cf1becc0a085d5bb46")).booleanValue() : RetailInfoHelper.getLocalSPForPoi().isShouldShowCouponSettingDialog();
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 136 with RESULT_OK (-1) and a non-null intent is handled; any other
        // result returns with no effect.
        if (requestCode == 136 && resultCode == -1 && intent != null) {
            Object[] objArr = {intent};
            ChangeQuickRedirect changeQuickRedirect = FansGroupPresenter.changeQuickRedirect;
            // The patch check sits inside the request filter, so a patch only ever sees results
            // that passed it.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "146d57191acce66d841dd6a021c6d366", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "146d57191acce66d841dd6a021c6d366");
                return;
            }
            // The picked member comes back under the resultData extra. If that extra is missing or
            // not a Map, data stays null and nothing is shown.
            Serializable serializableExtra = intent.getSerializableExtra("resultData");
            ImAtUserBackData data = null;
            if (serializableExtra instanceof Map) {
                // xmId and roleType are parsed from toString(). A missing key
                // (NullPointerException) or non-numeric text (NumberFormatException) lands in the
                // catch and is only logged; a bad xmId leaves data null. nickName, bizId and
                // profilePhoto must be Strings, or their casts fail the same way.
                try {
                    Map map = (Map)serializableExtra;
                    long xmId = Long.parseLong(map.get("xmId").toString());
                    data = new ImAtUserBackData();
                    data.xmId = xmId;
                    data.nickName = (String)map.get("nickName");
                    data.bizId = (String)map.get("bizId");
                    data.profilePhoto = (String)map.get("profilePhoto");
                    // If roleType fails to parse, data has already been built with xmId and the
                    // String fields. It still reaches the view below, with roleType unset.
                    data.roleType = Integer.parseInt(map.get("roleType").toString());
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
            }
            // A null view drops the result even when parsing succeeded.
            if (data != null && this.view != null) {
                // an xmId of -1 selects all group members
                if (data.xmId == -1) {
                    // The member list is queried for the view's session id. MembersCallback later
                    // turns the reply into one mention covering every non-administrator uid, and
                    // only if a view is still held.
                    GroupQueryManager.getInstance().queryGroupMembers(this.view.getSessionId(), false, new MembersCallback(this));
                } else {
                    // Shows the single picked member by xmId and nickName. bizId, profilePhoto and
                    // roleType are parsed but not passed on here.
                    this.view.showUserInfo(data.xmId, data.nickName);
                }
            }
        }
    }

    private void handleAtUserResult(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect = FansGroupPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "146d57191acce66d841dd6a021c6d366", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "146d57191acce66d841dd6a021c6d366");
            return;
        }
        Serializable serializableExtra = intent.getSerializableExtra("resultData");
        ImAtUserBackData data = null;
        if (serializableExtra instanceof Map) {
            try {
                Map map = (Map)serializableExtra;
                data = new ImAtUserBackData();
                data.xmId = Long.parseLong(map.get("xmId").toString());
                data.nickName = (String)map.get("nickName");
                data.bizId = (String)map.get("bizId");
                data.profilePhoto = (String)map.get("profilePhoto");
                data.roleType = Integer.parseInt(map.get("roleType").toString());
            } catch (Exception e) {
                LogUtil.printException(e);
            }
        }
        if (data != null && this.view != null) {
            if (data.xmId == -1) {
                GroupQueryManager.getInstance().queryGroupMembers(this.view.getSessionId(), false, new MembersCallback(this));
            } else {
                this.view.showUserInfo(data.xmId, data.nickName);
            }
        }
    }
}
