/*
 * Fetches the contact details for one order and reshapes them for the order screen. In
 * createObservable, a PrivacyInfoParams carrying the order id and phone type becomes a
 * getPrivacyInfo call on CycleBuyService. transform boxes the reply's GetPrivateInformation in a
 * ValueBox. buildPreMaker then copies that object into a RetailPreMaker: the recipient phone, its
 * display form and the list of bound privacy phones. The private fetchPrivacyInfo and
 * toPrivacyInfoResult do the same work as the two overrides with typed signatures. A null request
 * or a null information object gives null back rather than an error.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.orderapi.retail.RetailPreMaker;

import java.util.ArrayList;

import rx.Observable;

public final class PrivacyInfoUseCase extends UseCaseWithResponse {
    /**
     * These are the values for PrivacyInfoParams.phoneType; the default there is
     * TYPE_PRIVACY_PHONE.
     */
    public static final int TYPE_PRIVACY_NUMBER = 2;
    public static final int TYPE_PRIVACY_PHONE = 1;
    /**
     * Checked by PatchProxy.isSupport at the start of each method in this class to decide whether
     * the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8859955718429620743L);
    }

    public static final class PrivacyInfoParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Sent unchanged as the first service argument. Nothing checks that it was set, so an
         * untouched params object sends 0.
         */
        public long orderId;
        /**
         * 1 equals TYPE_PRIVACY_PHONE; set it to TYPE_PRIVACY_NUMBER (2) to ask for the other
         * kind.
         */
        public int phoneType = 1;
    }

    public PrivacyInfoUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f6e7aa641ec1be935c6b0ad3bcc8ff1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f6e7aa641ec1be935c6b0ad3bcc8ff1");
        }
    }

    @Nullable
    private Observable<BaseResponse<GetPrivateInformation>> fetchPrivacyInfo(@Nullable PrivacyInfoParams privacyInfoParams) {
        Object[] objArr = {privacyInfoParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f2a8f3652044ec942d0ceb84f319d52", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f2a8f3652044ec942d0ceb84f319d52");
        }
        if (privacyInfoParams == null) {
            return null;
        }
        // The privacy lookup goes through the same CycleBuyService interface that serves cycle-buy
        // orders.
        return WMNetwork.getService(CycleBuyService.class).getPrivacyInfo(privacyInfoParams.orderId, privacyInfoParams.phoneType);
    }

    @Nullable
    private ValueBox<GetPrivateInformation> toPrivacyInfoResult(@NonNull BaseResponse<GetPrivateInformation> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4f5fcad2c568e5f41c7849fa83917a5", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4f5fcad2c568e5f41c7849fa83917a5");
        }
        // The box is always created, even when the reply's data is null.
        return new ValueBox<>(baseResponse.data);
    }

    @Override
    @Nullable
    public Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast fails with ClassCastException for other request types. null passes it and is
        // turned into a null Observable below.
        PrivacyInfoParams privacyInfoParams = (PrivacyInfoParams) request2;
        Object[] objArr = {privacyInfoParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f2a8f3652044ec942d0ceb84f319d52", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f2a8f3652044ec942d0ceb84f319d52");
        } else if (privacyInfoParams == null) {
            return null;
        } else {
            // orderId and phoneType are sent in that order, with no range check on either.
            return WMNetwork.getService(CycleBuyService.class).getPrivacyInfo(privacyInfoParams.orderId, privacyInfoParams.phoneType);
        }
    }

    @Override
    @Nullable
    public BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4f5fcad2c568e5f41c7849fa83917a5", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4f5fcad2c568e5f41c7849fa83917a5");
        }
        // The ValueBox may hold null when the reply carries no data; buildPreMaker accepts that
        // null and returns null for it.
        return new ValueBox<>(baseResponse.data);
    }

    /**
     * A public helper for callers that hold the unboxed result. It works only on the object it is
     * given and makes no server call.
     */
    @Nullable
    public final RetailPreMaker buildPreMaker(@Nullable GetPrivateInformation getPrivateInformation) {
        Object[] objArr = {getPrivateInformation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09048d95a1c2c4bfe34166246c477484", 4611686018427387904L)) {
            return (RetailPreMaker) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09048d95a1c2c4bfe34166246c477484");
        } else if (getPrivateInformation == null) {
            return null;
        } else {
            RetailPreMaker retailPreMaker = new RetailPreMaker();
            // Both the raw recipient phone and its display string are copied unchanged.
            retailPreMaker.setPreMakerPhone(getPrivateInformation.recipient_phone);
            retailPreMaker.setPreMakerPhoneShow(getPrivateInformation.phoneShow);
            // The list is always set on the result, so a missing bound list still yields an empty
            // list rather than null.
            ArrayList arrayList = new ArrayList();
            if (getPrivateInformation.bindedPrivacyPhoneList != null) {
                // Keeps the order the reply gives. For example, two bound entries become two
                // PrivacyPhone items in the same positions, each carrying its own number and
                // display form.
                for (PrivacyInfo privacyInfo : getPrivateInformation.bindedPrivacyPhoneList) {
                    RetailPreMaker.PrivacyPhone privacyPhone = new RetailPreMaker.PrivacyPhone();
                    privacyPhone.privacyPhone = privacyInfo.privacyPhone;
                    privacyPhone.privacyPhoneShow = privacyInfo.privacyPhoneShow;
                    arrayList.add(privacyPhone);
                }
            }
            retailPreMaker.setPreMakerBackupPrivacyPhone(arrayList);
            return retailPreMaker;
        }
    }
}
