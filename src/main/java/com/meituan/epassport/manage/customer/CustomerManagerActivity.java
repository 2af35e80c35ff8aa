/*
 * Runs a multi-step flow for recovering or rebinding a manager account, with one fragment per step
 * hosted in one container. An intent built by buildIntent carries a CustomerViewModel, which
 * parseArguments stores in CustomerViewModelManager; later steps read and update it there.
 * onCreate picks the first step: in REBIND mode a submit request runs first, and its result or
 * error code chooses the step. Later steps are pushed through onNext, and currentStepList tracks
 * them as a stack whose head is the visible step. goBack pops both the fragment back stack and
 * that list together.
 */
package com.meituan.epassport.manage.customer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.find.byid.FindManagerAccountFragment;
import com.meituan.epassport.manage.customer.operator.OperatorAuthenticationFragment;
import com.meituan.epassport.manage.customer.qualification.SubmitQualificationFragment;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModel;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModelManager;
import com.meituan.epassport.manage.network.ManagerApiService;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.NoSuchElementException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerManagerActivity extends AppCompatActivity implements OnCustomerStepCallBack {

    static {
        Paladin.record(4912150799824770867L);
    }

    /**
     * Intent extra key under which buildIntent stores the view model and parseArguments reads it
     * back.
     */
    public static final String KEY_CUSTOMER_INFO = "customer_info";
    /**
     * Step fragments keyed by the string names that onNext, fragmentBeginTransaction and goBack
     * use. Each step has a single instance, so returning to a step shows the same fragment again.
     */
    public final ArrayMap<String, Fragment> fragments = new ArrayMap<>();
    public SimpleActionBar actionBar;
    /**
     * Name of the visible step, which is a key into fragments; it is null before the first step
     * and after onFinish.
     */
    public String currentStep;
    public ProgressDialog mProgressDialog;
    /**
     * Step history with the newest step at the head. For example, starting at Find gives [Find];
     * onNext("OperatorAuthenticationFragment") gives [Operator, Find]; one goBack returns it to
     * [Find].
     */
    public LinkedList<String> currentStepList = new LinkedList<>();

    /**
     * Uses WorkType.NORMAL, so initBeginTransaction opens FindManagerAccountFragment without a
     * network call.
     */
    public static Intent buildIntent(Context context) {
        CustomerViewModel customerViewModel = new CustomerViewModel();
        customerViewModel.setWorkType(WorkType.NORMAL);
        return buildIntent(context, customerViewModel);
    }

    public static Intent buildIntent(Context context, CustomerViewModel viewModel) {
        Intent intent = new Intent(context, CustomerManagerActivity.class);
        intent.putExtra(KEY_CUSTOMER_INFO, viewModel);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restored instances are closed right away, because the step state lives only in fields
        // and the view-model manager and is not saved in the bundle.
        super.onCreate(savedInstanceState);
        //禁止页面异常重启，直接退出
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // The window feature has to be requested before setContentView, or Android throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.customer_activity));
        // Must run before initBeginTransaction, which reads work type, account and codes from
        // CustomerViewModelManager.
        parseArguments();
        // actionBar stays null until this line, so setTitle and initBackListener only work after
        // it.
        actionBar = findViewById(R.id.title_bar);
        initDialog();
        initBackListener();
        initFragments();
        initBeginTransaction();
    }

    private void parseArguments() {
        CustomerViewModel viewModel = (CustomerViewModel) getIntent().getSerializableExtra(KEY_CUSTOMER_INFO);
        if (viewModel == null) {
            return;
        }
        CustomerViewModelManager.setAccountViewModel(this, viewModel);
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        // Titles go to the custom action bar, because the window title feature was removed in
        // onCreate.
        actionBar.setTitle(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        fragments.put("FindManagerAccountFragment", new FindManagerAccountFragment());
        fragments.put("OperatorAuthenticationFragment", new OperatorAuthenticationFragment());
        fragments.put("SubmitQualificationFragment",
                new SubmitQualificationFragment());
        fragments.put("CheckingFragment", new CheckingFragment());
        if (fragments.size() == 0) {
            finish();
            return;
        }
    }

    /***
     * 页面初始化
     * 重新绑定时先提交信息，成功进入审核页，否则按错误码进入运营人员认证或资质提交页；其余情况进入找回管理员账号页
     **/
    private void initBeginTransaction() {
        // The REBIND case submits the stored info at once and lets the server's answer choose the
        // first step.
        if (CustomerViewModelManager.getWorkType(this) == WorkType.REBIND) {
            showProgress(true);
            Map<String, Object> param = new HashMap<>();
            param.put("accountId", CustomerViewModelManager.getAccountId(this));
            param.put("requestCode", CustomerViewModelManager.getRequestCode(this));
            param.put("responseCode", CustomerViewModelManager.getResponseCode(this));
            // The check type is sent as a string, while resetPassword below is sent as a boolean
            // false.
            param.put("customerType", String.valueOf(CustomerViewModelManager.getCheckType(this)));
            param.put("resetPassword", false);
            ManagerApiService.getInstance().infoSubmit(param)
                    .compose(RxTransformer.handleResumeResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        showProgress(false);
                        fragmentBeginTransaction("CheckingFragment");
                    }, e -> {
                        // Errors other than ServerException hide the dialog and close the activity.
                        showProgress(false);

                        if (e instanceof ServerException) {
                            ServerException exception = (ServerException) e;
                            if (exception.getExceptionData() != null) {
                                // Saves the phone and verify request code from the error so that
                                // the next step can use them.
                                CustomerViewModelManager.setPhone(this, exception.getExceptionData().getMobile());
                                if (exception.getExceptionData().getNeedVerity() != null) {
                                    CustomerViewModelManager.setRequestCode(this,
                                            exception.getExceptionData().getNeedVerity().getVerifyRequestCode());
                                }
                            }
                            // Code 1070 leads to operator authentication and 1069 to qualification
                            // submission. Any other server error shows its message and closes the
                            // activity.
                            if (exception.code == 1070) {
                                fragmentBeginTransaction("OperatorAuthenticationFragment");
                            } else if (exception.code == 1069) {
                                fragmentBeginTransaction("SubmitQualificationFragment");
                            } else {
                                ToastUtil.showCenterToast(this, exception.getErrorMsg());
                                finish();
                            }
                        } else {
                            finish();
                        }
                    });
        } else {
            fragmentBeginTransaction("FindManagerAccountFragment");
        }
    }

    /**
     * fragment跳转
     */
    private void fragmentBeginTransaction(String className) {
        // This commits synchronously and skips the back stack, so the first step leaves the
        // back-stack count at 0; goBack relies on that to finish the activity from the first step.
        // The list is empty here, so add puts the step at the head.
        getSupportFragmentManager().beginTransaction().
                add(R.id.container, fragments.get(className)).commitNowAllowingStateLoss();
        currentStep = className;
        currentStepList.add(currentStep);
    }

    private void initBackListener() {
        actionBar.setLeftViewDrawable(ContextCompat.getDrawable(this, BizThemeManager.THEME.getBackButtonDrawableResId()));
        actionBar.setLeftClickListener(view -> goBack());
    }

    /**
     * 初始化网络请求时的loading
     */
    private void initDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        // The loading dialog can be dismissed with the back key but not by touching outside it.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(getString(R.string.epassport_dialog_loading));
    }

    public synchronized void showProgress(boolean show) {
        // Skipped while the activity is finishing, because showing a dialog for a dying window can
        // fail.
        if (isFinishing()) {
            return;
        }
        if (show && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        } else if (!show && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onPrevious() {
        goBack();
    }

    @Override
    public void verifyInformation(Throwable throwable) {
        // The cast requires callers to pass a ServerException; any other Throwable throws
        // ClassCastException here.
        ServerException exception = (ServerException) throwable;
        if (exception.getExceptionData() != null) {
            CustomerViewModelManager.setPhone(this, exception.getExceptionData().getMobile());
            if (exception.getExceptionData().getNeedVerity() != null) {
                CustomerViewModelManager.setRequestCode(this,
                        exception.getExceptionData().getNeedVerity().getVerifyRequestCode());
            }
        }
        // Uses the same code mapping as the REBIND error path, but moves forward through onNext so
        // back returns to the current step. On other codes it only shows a toast and keeps the
        // activity open.
        if (exception.code == 1070) {
            onNext("OperatorAuthenticationFragment");
        } else if (exception.code == 1069) {
            onNext("SubmitQualificationFragment");
        } else {
            ToastUtil.showCenterToast(this, exception.getErrorMsg());
        }
    }

    @Override
    public void onNext(String className) {
        Fragment currentFragment = fragments.get(currentStep);
        Fragment targetFragment = fragments.get(className);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The target fragment is added only the first time; after that it is just shown again, so
        // its state is kept.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.container, targetFragment);
        }
        currentStep = className;
        // The new step goes to the head, matching the back-stack entry committed below.
        currentStepList.addFirst(currentStep);
        // Hiding the current step and recording the change on the back stack lets popBackStack
        // undo the hide/show pair.
        transaction.hide(currentFragment).show(targetFragment).addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed before finish because showProgress ignores calls once finishing
        // has begun.
        showProgress(false);
        finish();
        currentStep = null;
        fragments.clear();
        currentStepList.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // The back key is always consumed, so goBack alone decides between popping a step and
            // finishing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // A step fragment that returns true from doBack has handled back itself, and nothing else
        // happens.
        if (fragments.get(currentStep) instanceof IBackPressed) {
            boolean isEvent = ((IBackPressed) fragments.get(currentStep)).doBack();
            if (isEvent) {
                return;
            }
        }
        // A count of 0 means only the first step is showing (see fragmentBeginTransaction), so
        // back closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            try {
                getSupportFragmentManager().popBackStack();
                // The head is dropped to match the popped entry, and the new head becomes the
                // current step. If the list runs empty, getFirst or removeFirst throws
                // NoSuchElementException, and the activity finishes.
                currentStepList.removeFirst();
                currentStep = currentStepList.getFirst();
            } catch (NoSuchElementException e) {
                finish();
            }
        }
    }
}
