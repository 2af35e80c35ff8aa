/*
 * Runs the electronic business-license step of account recovery. The next button asks the
 * presenter for verification. A server error 2029 that carries QR-code data saves its sequence,
 * sets the pending flag and opens a mini program. When the fragment resumes, it polls for the
 * license with that sequence. Success submits the verification info, and error 2002 from the
 * submit moves the host to the next step. The host activity must implement
 * OnCustomerFindStepCallBack, which onAttach casts to.
 */
package com.meituan.epassport.manage.customerv2.verification.telicense;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.ElicenseQrCode;
import com.meituan.epassport.base.thirdparty.miniprogram.EPassportWXMiniProgramPresentDelegate;
import com.meituan.epassport.base.thirdparty.miniprogram.IEPassportWXMiniProgramPresenter;
import com.meituan.epassport.base.thirdparty.miniprogram.IEPassportWXMiniProgramView;
import com.meituan.epassport.base.ui.basedialog.BaseDialog;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customerv2.CustomerPointUtils;
import com.meituan.epassport.manage.customerv2.OnCustomerFindStepCallBack;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModelManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

public class FindAccountVerificationTelicenseFragment extends BaseFragment implements IFindAccountVerficationTelicenseView, IEPassportWXMiniProgramView {

    public TextView preBtn;
    public TextView nextBtn;
    public IFindAccountVerficationTelicensePresenter iPresenter;
    public IEPassportWXMiniProgramPresenter miniProgramPresenter;
    public OnCustomerFindStepCallBack stepListener;
    public BaseDialog dialog;
    /**
     * Taken from the QR-code data of a 2029 error. It is reused by getELicense polling, the
     * dialog's retry button and submitVerifiyInfo, so it must be set before any of them runs.
     */
    public String sequence;
    /**
     * Set to true only after the mini program is launched. It is cleared on other verify errors
     * and on license success, and it gates the polling in onResume.
     */
    public boolean isELicenseVerifiy = false;

    static {
        Paladin.record(-6456296954433962755L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both presenters are built before the view exists and report back through this fragment's
        // view interfaces.
        iPresenter = new FindAccountVerficationTelicensePresenter(this);
        miniProgramPresenter = new EPassportWXMiniProgramPresentDelegate(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.customer_find_account_verification_license_layout), container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement the callback,
        // so the later null checks cover only a detached state.
        stepListener = (OnCustomerFindStepCallBack) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
    }

    private void initView(View view) {
        preBtn = view.findViewById(R.id.pre_btn);
        nextBtn = view.findViewById(R.id.next_btn);
    }

    private void initListener() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap does not go back twice.
        RxView.clicks(preBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (stepListener != null) {
                        stepListener.onPrevious();
                    }
                });

        RxView.clicks(nextBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The account id and find category are read from the activity-scoped view
                    // model each time, not cached in the fragment.
                    iPresenter.getTelicenseFindVerify(FindAccountViewModelManager.getAccountId(getFragmentActivity()),
                            FindAccountViewModelManager.getFindCategory(getFragmentActivity()));
                    CustomerPointUtils.onMCBuriedPoint(getFragmentActivity(),
                            "42252051",
                            "c_merchant_040rjogi",
                            "b_merchant_3vm40atx_mc");
                });
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onSubmitVerifiyInfoFailed(Throwable throwable) {
        // Throwables that are not ServerException are ignored without any message.
        if (throwable instanceof ServerException) {
            ServerException exception = ((ServerException) throwable);
            // Error code 2002 on submit is the path forward. The host advances and this fragment
            // is popped, but only when a step listener is attached; otherwise nothing happens.
            if (exception.getErrorCode() == 2002) {
                if (stepListener != null) {
                    stepListener.onNext();
                    getFragmentManager().popBackStack();
                }
            } else {
                ToastUtil.showCenterToast(getContext(), exception.getErrorMsg());
            }
        }
    }

    @Override
    public void onGetTelicenseFindVerifyFailed(Throwable throwable) {
        if (throwable instanceof ServerException) {
            ServerException exception = ((ServerException) throwable);
            // Only a 2029 error with non-null QR-code data starts the mini-program round. Every
            // other case clears the flag and shows the server message.
            if (exception.getErrorCode() == 2029) {
                ElicenseQrCode elicenseQrCode = exception.getExceptionData().getElicenseQrCode();
                if (elicenseQrCode != null) {
                    sequence = elicenseQrCode.getSequence();
                    isELicenseVerifiy = true;
                    // The mini-program id and QR string come from the same server payload as the
                    // saved sequence; the trailing 0 is passed as is.
                    miniProgramPresenter.opeanWXMiniProgram(elicenseQrCode.getMiniProgramId(), elicenseQrCode.getQrCodeStr(), 0);
                } else {
                    isELicenseVerifiy = false;
                    ToastUtil.showCenterToast(getContext(), exception.getErrorMsg());
                }
            } else {
                isELicenseVerifiy = false;
                ToastUtil.showCenterToast(getContext(), exception.getErrorMsg());
            }
        }

    }

    @Override
    public void onGetELicenseSuccess() {
        // The flag is cleared before submitting, so a later onResume does not poll for the license
        // again.
        isELicenseVerifiy = false;
        iPresenter.submitVerifiyInfo(FindAccountViewModelManager.getAccountId(getFragmentActivity()),
                FindAccountViewModelManager.getFindCategory(getFragmentActivity()),
                sequence);
    }

    @Override
    public void onGetELicenseFailed(Throwable throwable) {
        if (throwable instanceof ServerException) {
            ServerException exception = ((ServerException) throwable);
            // For error 2051, any existing dialog is dismissed and dropped first, so at most one
            // prompt is showing. Other errors just show the server message.
            if (exception.getErrorCode() == 2051) {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                    dialog = null;
                }

                dialog = new BaseDialog.Builder<>()
                        .title("未获取电子营业执照信息")
                        .content("请确认电子营业执照是否已授权，如未授权，请先进行授权操作")
                        .contentGravity(Gravity.CENTER_HORIZONTAL)
                        .addButton("取消", 0, new BaseDialog.OnButtonClickListener() {
                            // The first button has an empty handler, so it only closes the dialog
                            // as the base dialog allows.
                            @Override
                            public void onButtonClick(BaseDialog dialog) {

                            }
                        })
                        .addButton("我已授权", 0, new BaseDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(BaseDialog dialog) {
                                // Retries the license fetch with the stored sequence rather than
                                // starting a new verification.
                                iPresenter.getELicense(sequence);
                            }
                        })
                        .addButton("去授权", 1, new BaseDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(BaseDialog dialog) {
                                // Restarts verification from the beginning. This can lead to
                                // another 2029 round with a new sequence and a new mini-program
                                // launch.
                                iPresenter.getTelicenseFindVerify(FindAccountViewModelManager.getAccountId(getFragmentActivity()),
                                        FindAccountViewModelManager.getFindCategory(getFragmentActivity()));
                                CustomerPointUtils.onMCBuriedPoint(getFragmentActivity(),
                                        "42252051",
                                        "c_merchant_040rjogi",
                                        "b_merchant_3vm40atx_mc");
                            }
                        })
                        .build();
                // The dialog is shown on the host activity, which must still be attached when this
                // failure callback runs.
                dialog.show(getFragmentActivity());

            } else {
                ToastUtil.showCenterToast(getContext(), exception.getErrorMsg());
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The exposure point is reported on each onStart, so returning from the mini program
        // reports it again.
        CustomerPointUtils.onMVBuriedPoint(getFragmentActivity(), "c_merchant_040rjogi", "c_merchant_040rjogi", "b_merchant_d9iijej7_mv");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions must hold: a sequence exists and a mini-program round is pending. The
        // failure callback does not reset the flag, so each resume after a failed fetch polls
        // again with the same sequence.
        if (!TextUtils.isEmpty(sequence) && isELicenseVerifiy) {
            iPresenter.getELicense(sequence);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the mini-program presenter when the fragment is destroyed, after the base class
        // cleanup.
        miniProgramPresenter.onDestroy();
    }
}
