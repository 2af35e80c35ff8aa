/*
 * Drives a two-page screen that moves an account from its current phone number to a new one. Page
 * one verifies an SMS code sent to the existing number passed in the launching Intent; page two
 * takes a new number with a region code picked from a popup and verifies a code sent there. Text,
 * focus and click streams from RxBinding, wired once in subscribeEvent, enable buttons and forward
 * requests to a RebindPhoneContract.Presenter, which reports back through View callbacks such as
 * oldCountDown or verifyOldSmsSuccess. pagerPosition tells the commit handler which page to
 * verify, and it moves from 0 to 1 only in showNextPager. Most methods, including the anonymous
 * callbacks, first ask PatchProxy for a registered replacement and dispatch to it instead of
 * running their own body.
 */
package com.meituan.epassport.modules.bindphone.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.dialog.BindResumeDialog;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.modules.bindphone.RebindPhoneContract;
import com.meituan.epassport.modules.bindphone.presenter.RebindPhonePresenter;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.CountDownHandler;
import com.meituan.epassport.utils.EpassportPrint;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class RebindPhoneActivity extends BaseActivity implements RebindPhoneContract.View {
    /**
     * Static redirect slot consulted by the PatchProxy checks of this class's own methods; each
     * anonymous class below declares its own field of the same name, so its checks look there
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is loaded, before any instance exists; the string is passed
        // through exactly as given.
        PaladinResolver.register("7452cb7cda9fb80c24aa7e514aecc301");
    }

    /**
     * Holds the pages in order; showNextPager calls showNext once to move from the old-phone page
     * to the new-phone page.
     */
    private ViewFlipper mMFlipper;

    private StepView mStepView;

    /**
     * Arrow beside the region-code label; it points up while the country popup is open and is set
     * back down by the popup's dismiss listener.
     */
    private ImageView mCodeArrow;
    /**
     * Clickable region-code label: it anchors the country popup, shows the chosen item's text, and
     * its text goes through AccountUtils.getI18nCode whenever a code for the new number is
     * requested or verified.
     */
    private TextView mHeadCode;

    /**
     * The old phone field is prefilled from the Intent in the form "+code number", so the handlers
     * drop everything up to the first space before validating it.
     */
    private EditText mOldPhoneEdit, mOldMsgEdit;
    private Button mOldCaptchaBtn;

    private ImageView mOldClearOne, mOldClearTwo;

    /**
     * New-page inputs; the number here is validated exactly as typed, with no prefix to strip.
     */
    private EditText mNewPhoneEdit, mNewMsgEdit;
    private Button mNewCaptchaBtn;

    private ImageView mNewClearOne, mNewClearTwo;

    private Button mCommitBtn;

    /**
     * Built once in initPopupWindow and reused on every open; its adapter holds the selected flags
     * that the item-click handler updates.
     */
    private ListPopupWindow mCountryListPopup;
    private PopupListAdapter mCountryListAdapter;

    /**
     * Set in findViews from the Intent, defaulting to 86 when the extra is absent; if getIntent
     * returns null they stay 0 and null. These values, not the edited field text, are sent when
     * the old code is requested or verified.
     */
    private int mInterCode;
    private String mPhoneNum;

    /**
     * Created in onCreate before subscribeEvent, because the click handlers bound there call it.
     */
    private RebindPhoneContract.Presenter mPresenter;

    /* *
        0: 第一页
        1：绑定手机页面
     */
    private int pagerPosition;

    /**
     * Set only by showBindDialogFragment; until then publishBindObservable hands out an empty
     * stream.
     */
    protected BindResumeDialog mBindResumeDialog;

    /**
     * Assigns 0 only when no patch redirect handles construction; otherwise the PatchProxy branch
     * returns first.
     */
    public RebindPhoneActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "659daf3cace67ad12180c7bdbc592d49", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "659daf3cace67ad12180c7bdbc592d49");
            return;
        }
        pagerPosition = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a5c18d0d4d014d9ef637046fc1fa5a7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a5c18d0d4d014d9ef637046fc1fa5a7e");
            return;
        }
        super.onCreate(savedInstanceState);

        initContentView(PaladinResolver.resolve(R.layout.biz_rebind_activity), true);
        showBackButton();
        setBackButtonImage(BizThemeManager.THEME.getBackButtonDrawable());
        setToolbarTitle(R.string.biz_rebind_phone);

        // Must exist before subscribeEvent, whose click handlers call into it.
        mPresenter = createPresenter();

        // Order matters: findViews fills the fields that initViews needs (mHeadCode anchors the
        // popup, mStepView receives its adapter), and subscribeEvent binds streams to those same
        // views.
        findViews();
        initViews();
        subscribeEvent();
        // RxBinding textChanges emits the current text as soon as it is subscribed, so
        // subscribeEvent may already have enabled the commit button; calling stepPosition
        // afterwards forces it disabled and sets the first page's label.
        stepPosition(pagerPosition);
        // Takes whatever back-pressed callback AccountGlobal holds at creation time.
        setBackPressedCallback(AccountGlobal.INSTANCE.getBackPressedCallback());
    }

    /**
     * Factory used from onCreate; it gives the presenter this view and the shared
     * SchedulerProvider instance.
     */
    public RebindPhoneContract.Presenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de5bcc7569beaac26afa899e90a006e0", 4611686018427387904L)) {
            return (RebindPhoneContract.Presenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de5bcc7569beaac26afa899e90a006e0");
        } else {
            return new RebindPhonePresenter(this, SchedulerProvider.getInstance());
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2babbfb364ec67301c9c14912c7ea378", 4611686018427387904L)) {
            super.onPause();
            // Releases the presenter's subscriptions each time the activity pauses.
            mPresenter.unSubscribe();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2babbfb364ec67301c9c14912c7ea378");
        }
    }

    private void findViews() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4faa64f9b2cfe9828fd8ea0760e4dc98", 4611686018427387904L)) {
            mStepView = findViewById(R.id.step_header);

            mMFlipper = findViewById(R.id.mFlipper);
            mOldPhoneEdit = findViewById(R.id.old_phone_edit);
            mOldMsgEdit = findViewById(R.id.old_msg_edit);
            mOldCaptchaBtn = findViewById(R.id.old_captcha_btn);

            // Example: extras INTER_CODE 852 and PHONE_NUM "91234567" give the text "+852
            // 91234567"; a missing INTER_CODE gives "+86 ..." and a missing number gives "+86
            // null" through string concatenation.
            Intent intent = getIntent();
            if (intent != null) {
                mInterCode = intent.getIntExtra(BizConstants.INTER_CODE, 86);
                mPhoneNum = intent.getStringExtra(BizConstants.PHONE_NUM);
                mOldPhoneEdit.setText("+" + mInterCode + " " + mPhoneNum);
            }

            mOldClearOne = findViewById(R.id.old_clear_one);
            mOldClearTwo = findViewById(R.id.old_clear_two);

            // The theme decides whether the region-code row is shown; View.GONE also removes the
            // space it would take.
            findViewById(R.id.inter_code_layout).setVisibility(BizThemeManager.THEME.isShowRegionCode() ? View.VISIBLE : View.GONE);
            mCodeArrow = findViewById(R.id.code_arrow);
            mHeadCode = findViewById(R.id.head_code);
            mNewPhoneEdit = findViewById(R.id.new_phone_edit);
            mNewMsgEdit = findViewById(R.id.new_msg_edit);
            mNewCaptchaBtn = findViewById(R.id.new_captcha_btn);

            mNewClearOne = findViewById(R.id.new_clear_one);
            mNewClearTwo = findViewById(R.id.new_clear_two);

            mCommitBtn = findViewById(R.id.commit_btn);
            mCommitBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4faa64f9b2cfe9828fd8ea0760e4dc98");
        }
    }

    private void initViews() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acf2c19dcef65ddebacc91fc21ca2c8f", 4611686018427387904L)) {
            // The popup must exist before any tap on mHeadCode, since showPopupWindow does nothing
            // while mCountryListPopup is null.
            initPopupWindow();
            // Two steps: positions 0 and 1 take their titles from the string array, and any
            // position from 2 upward gets null.
            mStepView.setAdapter(new StepView.StepAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public int[] titles = {R.string.check_previous_phone, R.string.bind_new_phone};

                @Override
                public String getTitle(int pos) {
                    if (PatchProxy.isSupport(new Object[]{pos}, this, changeQuickRedirect, false, "7eb532c053d7bf13c1c590ac59fe199a", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[]{pos}, this, changeQuickRedirect, false, "7eb532c053d7bf13c1c590ac59fe199a");
                    } else {
                        if (pos < titles.length) {
                            return getString(titles[pos]);
                        }
                        return null;
                    }
                }

                @Override
                public int getCount() {
                    // Fixed at two, matching the titles array.
                    return 2;
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acf2c19dcef65ddebacc91fc21ca2c8f");
        }
    }


    private void subscribeEvent() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48300d13077c683fd8b61fb6c8638c91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48300d13077c683fd8b61fb6c8638c91");
            return;
        }


        // Each subscription to these plain textChanges streams adds its own listener and receives
        // the current text at once; the new-phone stream below is shared instead.
        Observable<CharSequence> phoneChange = RxTextView.textChanges(mOldPhoneEdit);
        Observable<CharSequence> msgChange = RxTextView.textChanges(mOldMsgEdit);

        Observable<Boolean> phoneChangeHasFocus = RxView.focusChanges(mOldPhoneEdit);
        Observable<Boolean> msgChangeHasFocus = RxView.focusChanges(mOldMsgEdit);

        // Each clear icon is given its field's text and focus streams for its display, and
        // handleClearBtnClick ties the icon to its field.
        ObservableUtil.handleClearBtn(mOldClearOne, phoneChange, phoneChangeHasFocus);
        ObservableUtil.handleClearBtn(mOldClearTwo, msgChange, msgChangeHasFocus);

        ObservableUtil.handleClearBtnClick(mOldClearOne, mOldPhoneEdit);
        ObservableUtil.handleClearBtnClick(mOldClearTwo, mOldMsgEdit);

        phoneChange.map(new Func1<CharSequence, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(CharSequence text) {
                if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "9f4ba8e1a6e9940b2228827a1b7c94ff", 4611686018427387904L))
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "9f4ba8e1a6e9940b2228827a1b7c94ff");
                else {
                    String str = text.toString();
                    // Skips the "+code " prefix: for "+86 13800000000" indexOf gives 3, so the
                    // substring starts at 4 and yields "13800000000"; with no space indexOf is -1
                    // and the whole text is checked.
                    String phoneStr = str.substring(str.indexOf(" ") + 1);
                    return RegularUtils.isMobileSimple(phoneStr);
                }
            }
        })
                .subscribe(new Action1<Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Boolean adapterChange) {
                        if (PatchProxy.isSupport(new Object[]{adapterChange}, this, changeQuickRedirect, false, "1077f6e988567ac4b5ef0daa29991df5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{adapterChange}, this, changeQuickRedirect, false, "1077f6e988567ac4b5ef0daa29991df5");
                        } else {
                            EpassportPrint.e("J", "mOldCaptchaBtn::enable=" + adapterChange);
                            // Re-run on every edit, so the old captcha button follows the number's
                            // validity; oldSmsAlreadySend and oldCountDown also set this button,
                            // and the latest call wins.
                            mOldCaptchaBtn.setEnabled(adapterChange);
                        }
                    }
                });


        // combineLatest emits only once both fields have produced a value, which happens at
        // subscription since textChanges starts with the current text; the result is true only
        // when both fields are non-empty and the number after the prefix passes the check.
        Observable.combineLatest(phoneChange, msgChange, new Func2<CharSequence, CharSequence, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(CharSequence primary, CharSequence msg) {
                if (PatchProxy.isSupport(new Object[]{primary, msg}, this, changeQuickRedirect, false, "34e681db937f6e1fb918e8708964870f", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{primary, msg}, this, changeQuickRedirect, false, "34e681db937f6e1fb918e8708964870f");
                } else {
                    String str = primary.toString();
                    String phoneStr = str.substring(str.indexOf(" ") + 1);

                    EpassportPrint.e("J", "phoneNum=" + primary + ",phoneStr=" + phoneStr);

                    return !TextUtils.isEmpty(primary) && !TextUtils.isEmpty(msg) && RegularUtils.isMobileSimple(phoneStr);
                }
            }

        })
                .subscribe(new Action1<Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Boolean adapterChange) {
                        if (PatchProxy.isSupport(new Object[]{adapterChange}, this, changeQuickRedirect, false, "a93edc426b740b0597f9898be528def4", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{adapterChange}, this, changeQuickRedirect, false, "a93edc426b740b0597f9898be528def4");
                        } else {
                            EpassportPrint.e("J", "mCommitBtn::enable=" + adapterChange);
                            mCommitBtn.setEnabled(adapterChange);
                        }
                    }
                });

        RxView.clicks(mOldCaptchaBtn).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "d788079af799424b99de2d29bc22435e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "d788079af799424b99de2d29bc22435e");
                } else {
                    // Sends the number and region code taken from the Intent, not the field text,
                    // so editing the old phone field only affects button enablement; false marks
                    // this as the old-number request.
                    mPresenter.sendSmsCode(mPhoneNum, "" + mInterCode, false);
                }
            }
        });

        // share() lets the clear-icon, captcha and commit subscribers below use one text listener
        // on the new phone field, kept connected while any of them remains subscribed.
        Observable<CharSequence> newPhone = RxTextView.textChanges(mNewPhoneEdit).share();
        Observable<CharSequence> newMsgChange = RxTextView.textChanges(mNewMsgEdit);

        Observable<Boolean> newPhoneHasFocus = RxView.focusChanges(mNewPhoneEdit);
        Observable<Boolean> newMsgHasFocus = RxView.focusChanges(mNewMsgEdit);

        ObservableUtil.handleClearBtn(mNewClearOne, newPhone, newPhoneHasFocus);
        ObservableUtil.handleClearBtn(mNewClearTwo, newMsgChange, newMsgHasFocus);

        ObservableUtil.handleClearBtnClick(mNewClearOne, mNewPhoneEdit);
        ObservableUtil.handleClearBtnClick(mNewClearTwo, mNewMsgEdit);

        // Tapping the region label opens the country list.
        RxView.clicks(mHeadCode).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "de73e937af7d295fc6e4833106740ff4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "de73e937af7d295fc6e4833106740ff4");
                } else {
                    showPopupWindow();
                }
            }
        });

        newPhone.map(new Func1<CharSequence, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(CharSequence primary) {
                if (PatchProxy.isSupport(new Object[]{primary}, this, changeQuickRedirect, false, "a5e17d4f531e68d08ec90f74e3aa0922", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{primary}, this, changeQuickRedirect, false, "a5e17d4f531e68d08ec90f74e3aa0922");
                } else {
                    // Also requires the captcha button to show the plain retrieve-code text, so
                    // while a countdown label such as the seconds text is showing, further typing
                    // cannot re-enable the button.
                    return RegularUtils.isMobileSimple(primary.toString())
                            && TextUtils.equals(mNewCaptchaBtn.getText(), getString(R.string.biz_retrieve_code));
                }
            }
        }).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Boolean adapterChange) {
                if (PatchProxy.isSupport(new Object[]{adapterChange}, this, changeQuickRedirect, false, "1cffd42bb1eef27aec7d1deb4617f583", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{adapterChange}, this, changeQuickRedirect, false, "1cffd42bb1eef27aec7d1deb4617f583");
                } else {
                    mNewCaptchaBtn.setEnabled(adapterChange);
                }
            }
        });

        // The old-page pair above also sets mCommitBtn, so the latest text change on either page
        // decides its enabled state; here the new number is checked as typed, without prefix
        // stripping.
        Observable.combineLatest(newPhone, newMsgChange, new Func2<CharSequence, CharSequence, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call(CharSequence phone, CharSequence msg) {
                if (PatchProxy.isSupport(new Object[]{phone, msg}, this, changeQuickRedirect, false, "afd5aa69ec5f87121de8ede873c6ddbe", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{phone, msg}, this, changeQuickRedirect, false, "afd5aa69ec5f87121de8ede873c6ddbe");
                } else {
                    return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(msg)
                            && RegularUtils.isMobileSimple(phone.toString());
                }
            }
        }).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Boolean adapterChange) {
                if (PatchProxy.isSupport(new Object[]{adapterChange}, this, changeQuickRedirect, false, "0ed58fc5584cf34c4376c420fc4d5e6f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{adapterChange}, this, changeQuickRedirect, false, "0ed58fc5584cf34c4376c420fc4d5e6f");
                } else {
                    mCommitBtn.setEnabled(adapterChange);
                }
            }
        });

        RxView.clicks(mNewCaptchaBtn).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "e58fac2b6524ad6dbdbbb5cc6b3798a8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "e58fac2b6524ad6dbdbbb5cc6b3798a8");
                } else {
                    // true marks the new-number request; the region code comes from
                    // AccountUtils.getI18nCode applied to the label's current text.
                    mPresenter.sendSmsCode(mNewPhoneEdit.getText().toString(), "" + AccountUtils.getI18nCode(mHeadCode.getText().toString()), true);
                }
            }
        });

        RxView.clicks(mCommitBtn).subscribe(new Action1<Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Void aVoid) {
                if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "64b3d209d9996555a04139a2a8fb6900", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "64b3d209d9996555a04139a2a8fb6900");
                } else {
                    // Puts the new captcha button back to its retrieve-code text and enables it
                    // before any verification, so its countdown label ends on each commit tap.
                    countDownReset();
                    // pagerPosition picks which page's code and number are verified; values other
                    // than 0 and 1 verify nothing.
                    if (pagerPosition == 0) {
                        // Old page: the code comes from the field, while the number and region
                        // code come from the Intent values, with false for the old number.
                        mPresenter.verifySmsCode(mOldMsgEdit.getText().toString(), mPhoneNum, "" + mInterCode, false);
                    } else if (pagerPosition == 1) {
                        mPresenter.verifySmsCode(mNewMsgEdit.getText().toString(), mNewPhoneEdit.getText().toString(),
                                "" + AccountUtils.getI18nCode(mHeadCode.getText().toString()), true);
                    }
                }
            }
        });

    }

    /**
     * Returns the new captcha button to the exact text the newPhone check in subscribeEvent
     * compares against, so typing can enable it again.
     */
    private void countDownReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f02da636a96871c7bdb66a23f62f1d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f02da636a96871c7bdb66a23f62f1d9");
        } else {
            mNewCaptchaBtn.setText(R.string.biz_retrieve_code);
            mNewCaptchaBtn.setEnabled(true);
        }
    }

    private void initPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "482d2d1c184a219d48fd014bb4f9a5b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "482d2d1c184a219d48fd014bb4f9a5b1");
        } else {
            // Modal popup anchored under the region label with a transparent background, so the
            // popup frame itself draws no backdrop.
            mCountryListPopup = new ListPopupWindow(this);
            mCountryListPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            mCountryListPopup.setAnchorView(mHeadCode);
            mCountryListPopup.setModal(true);

            // Any dismissal, including the one after an item pick, turns the arrow back down to
            // undo the up arrow set in showPopupWindow.
            mCountryListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7031b1cac477390b174ee08d306393a0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7031b1cac477390b174ee08d306393a0");
                    } else {
                        mCodeArrow.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_down));
                    }
                }
            });


            // Country entries come from BizConstants.COUNTRY_ARRAY, passed through
            // PopupListAdapter.transform with its flag set to true.
            mCountryListAdapter = new PopupListAdapter(this, PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), true));

            mCountryListPopup.setAdapter(mCountryListAdapter);
        }

    }

    public void showPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67447cc9940e661f6b7132d35086cd3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67447cc9940e661f6b7132d35086cd3d");
        } else {
            // Does nothing if the popup is missing or already open; the arrow flips up only when
            // it actually opens.
            if (mCountryListPopup != null && !mCountryListPopup.isShowing()) {
                mCountryListPopup.show();
                mCodeArrow.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_up));

                // The list view is fetched after show(), and item clicks are bound to it here;
                // each opening binds a new subscription to the list view it returns.
                ListView listView = mCountryListPopup.getListView();
                if (listView != null) {
                    RxAdapterView.itemClicks(listView).subscribe(new Action1<Integer>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void call(Integer integer) {
                            if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "ab5651ae79fef6eeeec6ec452ca3c748", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "ab5651ae79fef6eeeec6ec452ca3c748");
                            } else {
                                // Clears the first item found selected, then marks the clicked
                                // position; with one prior selection, one item stays selected.
                                List<PopupListAdapter.ItemModel> itemModels = (List<PopupListAdapter.ItemModel>) mCountryListAdapter.getData();
                                for (PopupListAdapter.ItemModel item : itemModels) {
                                    if (item.isSelected()) {
                                        item.setSelected(false);
                                        break;
                                    }
                                }

                                PopupListAdapter.ItemModel item = (PopupListAdapter.ItemModel) mCountryListAdapter.getItem(integer);
                                item.setSelected(true);
                                // The label now shows the picked item's text, which later feeds
                                // getI18nCode for the new number.
                                mHeadCode.setText(item.getText());
                                mCountryListAdapter.notifyDataSetChanged();

                                // Dismissing triggers the listener set in initPopupWindow, which
                                // restores the down arrow.
                                mCountryListPopup.dismiss();
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * Called after the old code is verified: moves pagerPosition from 0 to 1 once; later calls
     * leave the page as it is but still set the commit label.
     */
    private void showNextPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4c57a1d0deec54cfe5ec62edb7e4cd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4c57a1d0deec54cfe5ec62edb7e4cd2");
        } else {
            if (pagerPosition < 1) {
                pagerPosition++;
                stepPosition(pagerPosition);
                // The new captcha button starts disabled on the new page until the newPhone check
                // enables it.
                mNewCaptchaBtn.setEnabled(false);
                mMFlipper.showNext();
            }
            // Runs after stepPosition, so on page 1 the commit label ends as the complete string
            // rather than the sign-up string stepPosition set.
            mCommitBtn.setText(getString(R.string.complete));
        }
    }

    /**
     * Updates the step header, disables commit until the input checks enable it again, and labels
     * it per page; positions other than 0 and 1 keep the current label.
     */
    private void stepPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "c9dc723676250d7dee48e7fd3f6fafcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "c9dc723676250d7dee48e7fd3f6fafcf");
        } else {
            mStepView.setStepPosition(position);
            mCommitBtn.setEnabled(false);

            if (position == 0) {
                mCommitBtn.setText(R.string.biz_next_step);
            } else if (position == 1) {
                mCommitBtn.setText(R.string.biz_sign_up);
            }
        }
    }

    @Override
    public void oldSmsAlreadySend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27aa705331622006b37555b593df0e31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27aa705331622006b37555b593df0e31");
        } else {
            // Shows the sent label and blocks repeated requests until oldCountDown reaches 0.
            mOldCaptchaBtn.setText(R.string.biz_retrieve_code_send);
            mOldCaptchaBtn.setEnabled(false);
        }
    }

    @Override
    public void oldCountDown(Integer countDown) {
        if (PatchProxy.isSupport(new Object[]{countDown}, this, changeQuickRedirect, false, "89e66d06012d95ccf45a3f1869d2fb13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{countDown}, this, changeQuickRedirect, false, "89e66d06012d95ccf45a3f1869d2fb13");
        } else {
            // Called by the presenter with the remaining seconds: the text shows e.g. 59 followed
            // by the retry suffix, and at 0 it is replaced by the retrieve-code text and the
            // button is re-enabled.
            mOldCaptchaBtn.setText(String.format(Locale.getDefault(), "%ds后重试", countDown));
            if (countDown == 0) {
                mOldCaptchaBtn.setText(R.string.biz_retrieve_code);
                mOldCaptchaBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void newSmsAlreadySend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f4aaedc5632c516f8b600af605ad9a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f4aaedc5632c516f8b600af605ad9a2");
        } else {
            mNewCaptchaBtn.setText(R.string.biz_retrieve_code_send);
            mNewCaptchaBtn.setEnabled(false);
        }
    }

    @Override
    public void newCountDown(Integer countDown) {
        if (PatchProxy.isSupport(new Object[]{countDown}, this, changeQuickRedirect, false, "b938f85bc775887447b4e84a780b7cfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{countDown}, this, changeQuickRedirect, false, "b938f85bc775887447b4e84a780b7cfa");
        } else {
            // Same countdown handling as oldCountDown but for the new-number button; reaching 0
            // restores the idle text that the newPhone check looks for.
            mNewCaptchaBtn.setText(String.format(Locale.getDefault(), "%ds后重试", countDown));
            if (countDown == 0) {
                mNewCaptchaBtn.setText(R.string.biz_retrieve_code);
                mNewCaptchaBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "622dae99be3573f175526abd72b52477", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "622dae99be3573f175526abd72b52477");
        } else {
            ToastUtil.show(this, msg);
        }
    }


    /**
     * The right button dismisses the dialog and then finishes the activity; the left button does
     * nothing.
     */
    public void showSuccessDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d08a952326dfb3e56c90e5769cac6a08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d08a952326dfb3e56c90e5769cac6a08");
        } else {
            new SimpleDialogFragment.Builder()
                    .setContent("注册正常")
                    .setRightBtnText("我知道了")
                    .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onLeftBtnClick(View view, DialogFragment dialog) {

                        }

                        @Override
                        public void onRightBtnClick(View view, DialogFragment dialog) {
                            if (PatchProxy.isSupport(new Object[]{view, dialog}, this, changeQuickRedirect, false, "2b5ac2689073c9a935940f224e95f4aa", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{view, dialog}, this, changeQuickRedirect, false, "2b5ac2689073c9a935940f224e95f4aa");
                            } else {
                                dialog.dismiss();
                                finish();
                            }
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "showSuccessDialog");
        }
    }

    @Override
    public Observable<Void> publishBindObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23aa4d41b43ff215de185a86e2912805", 4611686018427387904L)) {
            return (Observable<Void>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23aa4d41b43ff215de185a86e2912805");
        } else {
            // Before showBindDialogFragment runs there is no dialog, so callers get a stream that
            // completes at once with no items; afterwards they get that dialog's stream.
            return mBindResumeDialog == null ? Observable.empty() : mBindResumeDialog.publishObservable();
        }
    }

    @Override
    public void showBindDialogFragment(String phone) {
        if (PatchProxy.isSupport(new Object[]{phone}, this, changeQuickRedirect, false, "9489b5c18a9bf86ae06866a3b7133fcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{phone}, this, changeQuickRedirect, false, "9489b5c18a9bf86ae06866a3b7133fcd");
        } else {
            // Each call replaces the field with a fresh dialog, so publishBindObservable then
            // refers to the latest one.
            mBindResumeDialog = new BindResumeDialog();

            Bundle bundle = new Bundle();
            // The phone text goes to the dialog under the key content.
            bundle.putString("content", phone);

            mBindResumeDialog.setArguments(bundle);

            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, where a plain commit would throw; such a transaction can be lost if the
            // activity is later restored.
            getSupportFragmentManager().beginTransaction().add(mBindResumeDialog, "resumeDialog").commitAllowingStateLoss();
        }
    }


    @Override
    public void verifyOldSmsSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11e448a43799fda7e4b1812ea5b41f14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11e448a43799fda7e4b1812ea5b41f14");
        } else {
            // Stops the shared CountDownHandler before switching pages, then showNextPager moves
            // to the new-number page.
            ToastUtil.show(this, getString(R.string.biz_mobile_verify_success));
            CountDownHandler.getInstance().stop();
            showNextPager();
        }
    }

    @Override
    public void verifyNewSmsSuccess(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "135b9363f37d4166df32b103df2f74e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "135b9363f37d4166df32b103df2f74e9");
        } else {
            // A globally registered callback takes over on success with the stored bind data and
            // the result, and this activity does not finish itself; only when there is no callback
            // does it toast and finish.
            EPassportSDK.IBindPhoneCallback callback = AccountGlobal.INSTANCE.getBindPhoneCallback();
            if (callback != null) {
                callback.onBindPhoneSuccess(this, AccountGlobal.INSTANCE.getBindPhoneData(), result);
            } else {
                ToastUtil.show(this, getString(R.string.bind_success));
                finish();
            }
        }
    }

    @Override
    public void verifyNewSmsFailure(Throwable err) {
        if (PatchProxy.isSupport(new Object[]{err}, this, changeQuickRedirect, false, "401681f2864d4a1c6a2437740e4bdedd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{err}, this, changeQuickRedirect, false, "401681f2864d4a1c6a2437740e4bdedd");
        } else {
            // Failures go only to a registered callback; without one this method shows nothing.
            EPassportSDK.IBindPhoneCallback callback = AccountGlobal.INSTANCE.getBindPhoneCallback();
            if (callback != null) {
                callback.onBindPhoneFailure(this, err);
            }
        }

    }
}
