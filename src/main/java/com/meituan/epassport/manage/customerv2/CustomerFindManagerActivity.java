/*
 * Runs a multi-step account flow in one activity, with one fragment per step in a shared container
 * and a four-title step indicator above it. The caller's view model arrives as an intent extra and
 * is stored through FindAccountViewModelManager. Its work type then decides whether the flow uses
 * three fragments starting at the first one, or skips straight to verification with two. Fragments
 * drive navigation through the OnCustomerFindStepCallBack methods: onNext hides the current
 * fragment and shows the next one on the back stack. onPrevious, the title bar's left button and
 * the back key all go through goBack. currentStep indexes the fragment list and stepViewPos the
 * indicator, and both always move together, so their difference stays fixed for the whole flow.
 */
package com.meituan.epassport.manage.customerv2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.epassport.manage.StepViewV2;
import com.meituan.epassport.manage.customer.IBackPressed;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.epassport.manage.customerv2.bindphone.FindAccountBindPhoneFragment;
import com.meituan.epassport.manage.customerv2.findaccount.FindAccountManagerFragment;
import com.meituan.epassport.manage.customerv2.verification.FindAccountVerificationFragment;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModel;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModelManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class CustomerFindManagerActivity extends AppCompatActivity implements OnCustomerFindStepCallBack {

    public static final String TAG = "CustomerFindManagerActivity";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra key under which buildIntent stores the view model and parseArguments reads it back.
     */
    public static final String KEY_CUSTOMER_INFO = "customer_info";

    /**
     * Fragments in step order; filled once in initFragments and emptied by onFinish.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Index into fragments of the step on screen; goBack ignores the request when it falls outside
     * the list.
     */
    public int currentStep;
    public SimpleActionBar mActionBar;
    public StepViewV2 mStepView;
    public StepViewV2.StepAdapter mStepAdapter;
    public TextView tips;

    /**
     * Position shown by mStepView, equal to currentStep plus 1 for REBIND and FORGET_PASSWORD and
     * plus 0 otherwise, so those two work types start on the second title.
     */
    public int stepViewPos;

    static {
        Paladin.record(8791565202687070581L);
    }

    /**
     * Starts the flow with a fresh view model set to WorkType.NORMAL, which gives the full
     * three-fragment path.
     */
    public static Intent buildIntent(Context context) {
        // When the patch proxy reports support for this method, the call is handed to it and its
        // result returned instead of running the body below; the same guard opens many methods in
        // this class.
        if (PatchProxy.isSupport(new Object[]{context}, null,
                changeQuickRedirect, true, "187bb7ac65d17f30911a80a651962484", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, null,
                    changeQuickRedirect, true, "187bb7ac65d17f30911a80a651962484");
        }
        final FindAccountViewModel viewModel = new FindAccountViewModel();
        viewModel.setWorkType(WorkType.NORMAL);
        return buildIntent(context, viewModel);
    }

    public static Intent buildIntent(Context context, FindAccountViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{context, viewModel}, null,
                changeQuickRedirect, true, "d8a3ac2284fff924c58d70030c4268ba", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, viewModel}, null,
                    changeQuickRedirect, true, "d8a3ac2284fff924c58d70030c4268ba");
        }
        Intent intent = new Intent(context, CustomerFindManagerActivity.class);
        // parseArguments reads this back with getSerializableExtra under the same key.
        intent.putExtra(KEY_CUSTOMER_INFO, viewModel);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() only requests the close and does not return, so the rest of onCreate still runs
        // on a restored instance.
        if (savedInstanceState != null) {
            LogUtils.message(TAG, "epassport CustomerFindManagerActivity onCreate savedInstanceState != null");
            finish();
        }

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.customer_find_activity));
        // Must run before initFragments, which reads the work type from the view model stored
        // here.
        parseArguments();

        // Views are looked up before the init calls because setTitle and the helpers below
        // dereference these fields.
        mActionBar = (SimpleActionBar) findViewById(R.id.title_bar);
        mStepView = (StepViewV2) findViewById(R.id.step_view);
        tips = (TextView) findViewById(R.id.tv_tips);
        // 设置返回监听
        initBackListener();
        initView();
        // The adapter is set here before initFragments sets the indicator's starting position.
        initStepView();
        initFragments();
    }

    private void parseArguments() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "96c0797806ab5ddb6ee57f8d6091fd61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "96c0797806ab5ddb6ee57f8d6091fd61");
            return;
        }
        FindAccountViewModel accountViewModel = (FindAccountViewModel) getIntent()
                .getSerializableExtra(KEY_CUSTOMER_INFO);
        if (accountViewModel == null) {
            return;
        }
        // The model is stored keyed by this activity, so later lookups that pass the activity,
        // such as initFragments and CustomerPointUtils, can reach it; a missing extra leaves
        // nothing stored.
        FindAccountViewModelManager.setAccountViewModel(this, accountViewModel);
    }

    /**
     * Both setTitle overrides write to the action bar, not the window title, so they need
     * mActionBar to be assigned first.
     */
    @Override
    public void setTitle(int resId) {
        mActionBar.setTitle(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        mActionBar.setTitle(title);
    }

    /**
     * 初始化view
     */
    private void initView() {
        String customerTip = BizThemeManager.THEME.getmCustomerTipText();
        // TextUtils.isEmpty covers both null and empty, so a theme without its own tip falls back
        // to the built-in text.
        tips.setText(TextUtils.isEmpty(customerTip) ? "仅支持修改超级管理员账号" : customerTip);
    }

    /**
     * 设置返回按键监听
     */
    private void initBackListener() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "97102257d915e0f62f6d8d959b31c6cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "97102257d915e0f62f6d8d959b31c6cb");
            return;
        }
        // Goes through the setTitle override above, which is why this runs after the findViewById
        // calls in onCreate.
        setTitle("修改手机号");
        mActionBar.setLeftViewDrawable(ContextCompat.getDrawable(this,
                BizThemeManager.THEME.getBackButtonDrawableResId()));
        // Left button clicks take the same path as the back key and onPrevious.
        mActionBar.setLeftClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, CustomerFindManagerActivity.this,
                    changeQuickRedirect, false, "9078368ba1c57719b39cbd8b200de89b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, CustomerFindManagerActivity.this,
                        changeQuickRedirect, false, "9078368ba1c57719b39cbd8b200de89b");
                return;
            }
            goBack();
        });
    }

    private void initStepView() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "a0a16c346b1eb5ea4a69aa9072c9562a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "a0a16c346b1eb5ea4a69aa9072c9562a");
            return;
        }
        mStepAdapter = new StepViewV2.StepAdapter() {
            // Four titles for four indicator positions, while the flow has at most three
            // fragments; the fourth title is reached when onNext runs on the last fragment.
            private String[] titles = new String[]{"确认账号", "身份验证", "绑定新号码", "修改完成"};

            @Override
            public String getTitle(int position) {
                // Positions past the array yield null rather than throwing.
                return position < titles.length ? titles[position] : null;
            }

            @Override
            public int getCount() {
                return 4;
            }
        };
        mStepView.setAdapter(mStepAdapter);
    }

    private void initFragments() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "ddf4cee02e5a99d123b7a7382820a21f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "ddf4cee02e5a99d123b7a7382820a21f");
            return;
        }
        WorkType workType = FindAccountViewModelManager.getWorkType(this);
        // REBIND and FORGET_PASSWORD skip the first fragment and get verification then bind phone;
        // every other work type, including null, gets all three.
        if (workType == WorkType.REBIND || workType == WorkType.FORGET_PASSWORD) {
            fragments.add(new FindAccountVerificationFragment());
            fragments.add(new FindAccountBindPhoneFragment());
        } else {
            fragments.add(new FindAccountManagerFragment());
            fragments.add(new FindAccountVerificationFragment());
            fragments.add(new FindAccountBindPhoneFragment());
        }
        if (fragments.size() == 0) {
            finish();
            return;
        }
        // Only the first fragment is added up front and without addToBackStack, so the back stack
        // is empty on the first step and goBack finishes the activity there; later fragments are
        // added in onNext.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragments.get
                (0)).commitAllowingStateLoss();

        // Offsets the indicator to match the shorter list: for REBIND the first fragment is
        // verification, shown at position 1 ("身份验证").
        if (workType == WorkType.REBIND || workType == WorkType.FORGET_PASSWORD) {
            stepViewPos = 1;
        } else {
            stepViewPos = 0;
        }
        currentStep = 0;
        mStepView.setStepPosition(stepViewPos);
        // Tips end up visible at the start only in the three-fragment flow, where stepViewPos is
        // 0.
        isShowTips();
    }

    /**
     * 第一步的时候显示提示
     */
    private void isShowTips() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "4527a05fa4d4dfe5953939f44c0f40b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "4527a05fa4d4dfe5953939f44c0f40b4");
            return;
        }
        // Called after every change of stepViewPos, so the tip shows only on the first indicator
        // position and hides once the user moves on.
        if (stepViewPos == 0) {
            tips.setVisibility(View.VISIBLE);
        } else {
            tips.setVisibility(View.GONE);
        }
    }

    private void goBack() {
        // Also returns early after onFinish empties the list, or when onNext on the last fragment
        // has left currentStep equal to fragments.size().
        if (currentStep < 0 || currentStep >= fragments.size()) {
            // 如果Check不做的话，可能造成越界
            return;
        }
        // A fragment implementing IBackPressed is asked first; when doBack returns true it has
        // handled back itself and nothing else happens here.
        if (fragments.get(currentStep) instanceof IBackPressed &&
                ((IBackPressed) fragments.get(currentStep)).doBack()) {
            // 不需要消耗，直接结束
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // No back stack entries means the first fragment is on screen, so back leaves the
            // activity.
            finish();
        } else {
            try {
                // Popping undoes the last onNext transaction (its add, hide and show), so both
                // counters step down by one to stay in line with the fragment shown.
                getSupportFragmentManager().popBackStack();
                currentStep--;

                stepViewPos--;
                mStepView.setStepPosition(stepViewPos);
                isShowTips();
            } catch (NoSuchElementException e) {
                finish();
            }
        }
    }


    @Override
    public void onPrevious() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "d8f29fbe5af58d3ca77cab20745b39ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "d8f29fbe5af58d3ca77cab20745b39ef");
            return;
        }
        goBack();
    }

    @Override
    public void onNext() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "63a29d6853a7ea884a3190fa8fdf89e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "63a29d6853a7ea884a3190fa8fdf89e2");
            return;
        }
        // The fragment on screen is read before currentStep advances so it can be hidden below.
        Fragment showFragment = fragments.get(currentStep);
        currentStep++;

        // Indicator and tip move even when no next fragment exists: in the normal flow the third
        // onNext gives currentStep 3 and stepViewPos 3 ("修改完成"), and in REBIND the second gives
        // currentStep 2 and stepViewPos 3.
        stepViewPos++;
        mStepView.setStepPosition(stepViewPos);
        isShowTips();

        // Fragments switch only while currentStep is still a valid index.
        if (fragments.size() > currentStep) {
            Fragment frgNext = fragments.get(currentStep);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A fragment that is already added is only shown, so the same instance is never added
            // twice.
            if (!frgNext.isAdded()) {
                transaction.add(R.id.container, frgNext);
            }
            // addToBackStack lets goBack undo this step with popBackStack, and
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            transaction.hide(showFragment)
                    .show(frgNext)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }

    }

    @Override
    public void onFinish() {
        finish();
        // With the list empty, any later goBack returns at its bounds check.
        fragments.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through goBack and returns true to mark the event handled, so
        // goBack decides what back does at every step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Only logs; saved state is otherwise handled by the check in onCreate.
        super.onSaveInstanceState(outState, outPersistentState);
        LogUtils.message(TAG, "epassport CustomerFindManagerActivity onSaveInstanceState");
    }
}
