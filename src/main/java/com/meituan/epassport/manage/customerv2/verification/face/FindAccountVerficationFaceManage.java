/*
 * Runs face verification while recovering an account, between the screen (iView) and the network
 * presenter. Both evoke methods read the account id and find category from
 * FindAccountViewModelManager through iView's activity and ask the presenter for a verify request;
 * the legal-person variant also sends name and ID number. The presenter reports back through
 * onGetFaceFindVerifyFailed, where server error 2031 launches YodaConfirm with the exception's
 * request code, and Yoda's response triggers submitVerifiyInfo with the stored legal-person
 * fields. A submit failure with code 2002 is passed to iView as success. The legal-person fields
 * are shared between the evoke call and the later Yoda callback.
 */
package com.meituan.epassport.manage.customerv2.verification.face;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customerv2.CustomerPointUtils;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModelManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FindAccountVerficationFaceManage implements IFindAccountVerficationFaceView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3133932899643122983L);
    }

    /**
     * Supplies the activity and loading UI, and receives the final submit-success call.
     */
    public IFindAccountVerficationFaceManageView iView;

    /**
     * Written by the evoke methods and read later, inside the Yoda response callback, so they hold
     * the values of the most recent evoke call when the submit is sent.
     */
    public String legalPersonName;
    public String legalPersonIDNumber;
    /**
     * Built in init with this object as its view, so presenter results come back to the overrides
     * below.
     */
    public IFindAccountVerficationFacePresenter iPresenter;

    public FindAccountVerficationFaceManage(IFindAccountVerficationFaceManageView iView) {
        Object[] arrayOfObject = new Object[]{iView};
        ChangeQuickRedirect changeQuickRedirect = FindAccountVerficationFaceManage.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "142677dc34168f3aa304ee5772e04f57", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "142677dc34168f3aa304ee5772e04f57");
            return;
        }
        this.iView = iView;
        // iView is assigned before init because presenter callbacks reach getFragmentActivity
        // through it; if a patch is dispatched, init is skipped and iPresenter stays null.
        init();
    }

    private void init() {
        iPresenter = new FindAccountVerficationFacePresenter(this);

    }

    /**
     * 调起人脸验证
     */
    public void evokePersonFaceVerify() {
        Object[] arrayOfObject = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FindAccountVerficationFaceManage.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "2516fc91f087db9449964f73f9d98c36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "2516fc91f087db9449964f73f9d98c36");
            return;
        }
        // This path sends only the account id and find category. legalPersonName and
        // legalPersonIDNumber are cleared so the Yoda callback submits null for them.
        this.legalPersonName = null;
        this.legalPersonIDNumber = null;
        iPresenter.getFaceFindVerify(FindAccountViewModelManager.getAccountId(getFragmentActivity()), FindAccountViewModelManager.getFindCategory(getFragmentActivity()));
    }

    public void evokeLegalPersonFaceVerify(String legalPersonName, String legalPersonIDNumber) {
        Object[] arrayOfObject = new Object[]{legalPersonName, legalPersonIDNumber};
        ChangeQuickRedirect changeQuickRedirect = FindAccountVerficationFaceManage.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "60fd04fff2bd0c300c54d6ec3b21611a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "60fd04fff2bd0c300c54d6ec3b21611a");
            return;
        }
        // Stored first so the Yoda callback can send the same name and ID number with the submit
        // request.
        this.legalPersonName = legalPersonName;
        this.legalPersonIDNumber = legalPersonIDNumber;
        // Uses the four-argument overload, which puts the legal-person keys into the request map.
        iPresenter.getFaceFindVerify(FindAccountViewModelManager.getAccountId(getFragmentActivity()), FindAccountViewModelManager.getFindCategory(getFragmentActivity()), this.legalPersonName, this.legalPersonIDNumber);
    }

    @Override
    public void onGetFaceFindVerifyFailed(Throwable e) {
        Object[] arrayOfObject = new Object[]{e};
        ChangeQuickRedirect changeQuickRedirect = FindAccountVerficationFaceManage.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "6f7269f8bda9dc6db2fb1b5a2f061850", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "6f7269f8bda9dc6db2fb1b5a2f061850");
            return;
        }
        // Only ServerException is fully handled here. Any other failure shows a generic toast and
        // sends no tracking point.
        if (e instanceof ServerException) {
            ServerException serExection = (ServerException) e;
            // Error code 2031 starts Yoda face confirmation with the request code carried by the
            // exception; any other code shows the server's message.
            if (serExection.getErrorCode() == 2031) {
                // 人脸认证
                try {
                    YodaConfirm.getInstance(getFragmentActivity(), new YodaResponseListener() {
                        // Yoda's requestCode and responseMap are passed on as the submit request's
                        // requestCode and responseCode, together with the legal-person fields as
                        // they stand when the callback fires.
                        @Override
                        public void onYodaResponse(String requestCode, String responseMap) {
                            //此处需调用业务请求获取结果
                            iPresenter.submitVerifiyInfo(FindAccountViewModelManager.getAccountId(getFragmentActivity()), FindAccountViewModelManager.getFindCategory(getFragmentActivity()), legalPersonName, legalPersonIDNumber, requestCode, responseMap);
                        }

                        @Override
                        public void onCancel(String request) {
                            //用户点击后退，业务自行处理
                            ToastUtil.showCenterToast(getFragmentActivity(), "取消人脸验证");
                        }

                        @Override
                        public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                            //错误反馈
                            ToastUtil.showCenterToast(getFragmentActivity(), "人脸验证异常");
                        }
                    }).startConfirm(((ServerException) e).getRequestCode());
                } catch (Exception ignored) {
                    // Any exception thrown while getting the YodaConfirm instance or starting it
                    // ends here as a toast, so the tracking point below is still sent.
                    ToastUtil.showCenterToast(getFragmentActivity(), "人脸验证异常");
                }
            } else {
                ToastUtil.showCenterToast(getFragmentActivity(), serExection.getErrorMsg());
            }
            // Sent for every ServerException, both after launching Yoda and after the message
            // toast, passing the exception's code field.
            CustomerPointUtils.onMCBuriedPoint(getFragmentActivity(), "42252051", "c_merchant_040rjogi", "b_merchant_o25s5p8l_mc", serExection.code);
        } else {
            ToastUtil.showCenterToast(getFragmentActivity(), "人脸验证异常");
        }

    }


    /**
     * The activity is fetched from iView on each call rather than stored, so each call uses
     * whatever activity iView returns at that moment.
     */
    @Override
    public FragmentActivity getFragmentActivity() {
        return iView.getFragmentActivity();
    }

    @Override
    public void showLoading() {
        iView.showLoading();
    }

    @Override
    public void hideLoading() {
        iView.hideLoading();
    }

    /**
     * Called by the presenter's submit subscriber after it has already hidden loading.
     */
    @Override
    public void onSubmitVerifiyInfoFailed(Throwable e) {
        if (e instanceof ServerException) {
            ServerException serExection = (ServerException) e;
            // Error code 2002 from the submit call goes to the success callback instead of being
            // shown as an error. Failures that are not ServerException show a generic toast.
            if (serExection.getErrorCode() == 2002) {
                iView.onSubmitVerifiyInfoSuccess();
            } else {
                ToastUtil.showCenterToast(getFragmentActivity(), serExection.getErrorMsg());
            }
        } else {
            ToastUtil.showCenterToast(getFragmentActivity(), "人脸验证异常");
        }

    }

}
