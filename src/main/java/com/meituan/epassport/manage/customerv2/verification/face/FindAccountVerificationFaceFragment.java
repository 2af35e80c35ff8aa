/*
 * Collects a legal person's ID number and name and starts face verification with them through a
 * FindAccountVerficationFaceManage that is given this fragment as its view. onAttach stores the
 * host activity as the step callback, onCreate builds the manager, and onViewCreated binds the
 * views, prefills the name and wires the buttons. Clicking next reads both inputs, rejects either
 * being empty with a toast, and otherwise hands them to the manager. When
 * onSubmitVerifiyInfoSuccess is called, the host is told to advance and the back stack is popped.
 */
package com.meituan.epassport.manage.customerv2.verification.face;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customerv2.CustomerPointUtils;
import com.meituan.epassport.manage.customerv2.OnCustomerFindStepCallBack;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModelManager;
import com.meituan.epassport.manage.customerv2.weight.LegalPersonNameView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

public class FindAccountVerificationFaceFragment extends BaseFragment implements IFindAccountVerficationFaceManageView {
    public CustomerFormEditText cardNum;
    public LegalPersonNameView legalPersonNameView;

    public TextView preBtn;
    public TextView nextBtn;
    public OnCustomerFindStepCallBack stepListener;

    public FindAccountVerficationFaceManage findAccountVerficationFaceManage;
    public String legalPersonIDNumber;
    public String legalPersonName;

    static {
        Paladin.record(-545707406162887567L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so it is ready before the click handlers
        // set up in onViewCreated can call it.
        findAccountVerficationFaceManage = new FindAccountVerficationFaceManage(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.customer_find_account_verification_face_layout), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // OnCustomerFindStepCallBack. onAttach runs before onCreate, so the listener is set before
        // any click can reach it.
        stepListener = (OnCustomerFindStepCallBack) context;
    }

    private void initView(View view) {
        cardNum = (CustomerFormEditText) view.findViewById(R.id.person_id_card_edit);
        legalPersonNameView = (LegalPersonNameView) view.findViewById(R.id.legal_person_name);
        preBtn = (TextView) view.findViewById(R.id.pre_btn);
        nextBtn = (TextView) view.findViewById(R.id.next_btn);

        // The name is prefilled from shared view-model state looked up through the host activity.
        // The activity is non-null here because the fragment is attached while its view is
        // created.
        legalPersonNameView.setName(FindAccountViewModelManager.getLegalPersonName(getFragmentActivity()));
    }

    private void initListener() {
        // throttleFirst lets the first click through and drops the rest for one second. For
        // example, taps at 0 ms and 400 ms call onPrevious once.
        RxView.clicks(preBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe((v) -> {
            if (stepListener != null) {
                stepListener.onPrevious();
            }
        });

        RxView.clicks(nextBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe((v) -> {
            // Both values are read at click time and kept in fields, so they always reflect the
            // inputs at the moment of the last accepted click.
            legalPersonIDNumber = cardNum.getText();
            legalPersonName = legalPersonNameView.getName();

            // If either value is empty, a centered toast is shown and no verification is started.
            if (TextUtils.isEmpty(legalPersonIDNumber) || TextUtils.isEmpty(legalPersonName)) {
                ToastUtil.showCenterToast(getContext(), getString(R.string.find_account_legal_person_error));
                return;
            }

            findAccountVerficationFaceManage.evokeLegalPersonFaceVerify(legalPersonName, legalPersonIDNumber);
        });

        // Enables the next button only when both inputs have text
        StateObservable.assemble()
            .appendTextView(legalPersonNameView.getEditText())
            .appendTextView(cardNum.getEditText())
            .subscribe(nextBtn);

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
    public void onSubmitVerifiyInfoSuccess() {
        // The flow only advances when a listener is attached. After onNext, the top back-stack
        // entry is popped, but only if state is not yet saved, because popping after
        // onSaveInstanceState throws IllegalStateException.
        if (stepListener != null) {
            stepListener.onNext();

            if (!getFragmentManager().isStateSaved()) {
                getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the view event is recorded again each time the fragment
        // becomes visible, such as on returning from the background.
        CustomerPointUtils.onMVBuriedPoint(getFragmentActivity(),
            "c_merchant_040rjogi",
            "c_merchant_040rjogi",
            "b_merchant_d0r738za_mv");
    }
}
