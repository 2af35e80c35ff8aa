/*
 * Fills in session titles from contact records. A list of session UI models becomes a reactive
 * chain that extracts user ids, queries the repository for contacts, falls back to an empty result
 * on error, and writes a formatted name into each matching session. The helper classes receive
 * this resolver and call back into resolveDisplayName and setTitle. getUserId reads the same
 * extend field that UserIdCollector uses, so lookup and matching rest on one id.
 */
package com.sankuai.meituan.retail.session.function;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.im.api.CustomerNameFormatter;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class SessionTitleResolver implements Func1<List<IMSessionUIModel>, Observable<List<IMSessionUIModel>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared resolver built in the static block; the class has no instance fields, so one object
     * can serve every list.
     */
    public static final SessionTitleResolver INSTANCE;

    static {
        Paladin.record(908727311443092325L);
        INSTANCE = new SessionTitleResolver();
    }

    public SessionTitleResolver() {
    }

    @Override
    public final Observable<List<IMSessionUIModel>> call(List<IMSessionUIModel> list) {
        // A null input short-circuits to a single emission of an empty list, without reaching the
        // repository.
        if (list == null) {
            return Observable.just(new ArrayList());
        } else {
            return resolveTitlesUnchecked(list);
        }
    }

    private Observable<List<IMSessionUIModel>> resolveTitles(List<IMSessionUIModel> list) {
        if (list == null) {
            return Observable.just(new ArrayList());
        }
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6dd33b18d66af4c088241c4aa313f739", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6dd33b18d66af4c088241c4aa313f739");
        }
        // Same chain as resolveTitlesUnchecked, reached only after its own null guard.
        return Observable.just(list).map(new UserIdCollector(this)).flatMap(new ContactFetcher(this)).onErrorReturn(new EmptyContactFallback(this)).map(new ContactTitleApplier(this, list));
    }

    private Observable<List<IMSessionUIModel>> resolveTitlesUnchecked(List<IMSessionUIModel> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6dd33b18d66af4c088241c4aa313f739", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6dd33b18d66af4c088241c4aa313f739");
        }
        // Order matters: sessions map to ids, ids are swapped for the repository query,
        // onErrorReturn turns an error from either earlier step into an empty list, and the last
        // map writes names onto the original list. Because onErrorReturn sits before that last
        // map, an exception inside ContactTitleApplier still reaches the subscriber. The query
        // runs only once the caller subscribes.
        return Observable.just(list).map(new UserIdCollector(this)).flatMap(new ContactFetcher(this)).onErrorReturn(new EmptyContactFallback(this)).map(new ContactTitleApplier(this, list));
    }

    /**
     * Returns the formatted name when the contact's mobile equals the session's user_id, else
     * null. For example, mobile "42" against user_id "42" yields formatCustomerName(displayName,
     * "", avatarUrl), while an empty mobile never matches.
     */
    String resolveDisplayName(CustomerNameFormatter customerNameFormatter, IMSessionUIModel iMSessionUIModel) {
        boolean sameUser;
        Object[] objArr = {customerNameFormatter, iMSessionUIModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99be9e62ee4cf638b5f22be493699875", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99be9e62ee4cf638b5f22be493699875");
        }
        Object[] objArr2 = {customerNameFormatter, iMSessionUIModel};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1fb0742639aacb33da37ee44c691a148", 4611686018427387904L)) {
            sameUser = ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "1fb0742639aacb33da37ee44c691a148")).booleanValue();
        } else {
            // Same test as isSameUser, first checked through the same patch key as that method and
            // otherwise evaluated inline.
            sameUser = customerNameFormatter != null && !TextUtils.isEmpty(customerNameFormatter.mobile) && TextUtils.equals(customerNameFormatter.mobile, getUserId(iMSessionUIModel));
        }
        if (sameUser) {
            return CustomerNameFormatter.formatCustomerName(customerNameFormatter.displayName, "", customerNameFormatter.avatarUrl);
        }
        return null;
    }

    private boolean isSameUser(CustomerNameFormatter customerNameFormatter, IMSessionUIModel iMSessionUIModel) {
        Object[] objArr = {customerNameFormatter, iMSessionUIModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1fb0742639aacb33da37ee44c691a148", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1fb0742639aacb33da37ee44c691a148")).booleanValue();
        } else if (customerNameFormatter == null || TextUtils.isEmpty(customerNameFormatter.mobile) || !TextUtils.equals(customerNameFormatter.mobile, getUserId(iMSessionUIModel))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes only when the session and its UI info exist and the name is non-empty, so a null from
     * resolveDisplayName keeps the current title.
     */
    void setTitle(IMSessionUIModel iMSessionUIModel, String str) {
        Object[] objArr = {iMSessionUIModel, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73df37ec6159233256874b0f408d40a7", 4611686018427387904L)) {
            if (iMSessionUIModel == null || iMSessionUIModel.getUIInfo() == null || TextUtils.isEmpty(str)) {
                return;
            }
            iMSessionUIModel.getUIInfo().title = str;
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73df37ec6159233256874b0f408d40a7");
    }

    private String getUserId(IMSessionUIModel iMSessionUIModel) {
        Object[] objArr = {iMSessionUIModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29fe2581ad73bb7ea113cc7de6751428", 4611686018427387904L)) {
            // Returns null when base info or extend is missing, which makes every comparison
            // against this session fail.
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29fe2581ad73bb7ea113cc7de6751428");
        } else if (iMSessionUIModel == null || iMSessionUIModel.getBaseInfo() == null || iMSessionUIModel.getBaseInfo().getExtend() == null) {
            return null;
        } else {
            return iMSessionUIModel.getBaseInfo().getExtend().user_id;
        }
    }
}
