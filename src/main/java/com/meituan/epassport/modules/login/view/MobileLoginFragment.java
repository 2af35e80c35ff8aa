/*
 * Phone-number-and-SMS-code login screen as a fragment view. onCreate reads the button text and
 * behavior mark from the arguments, and onViewCreated creates the presenter, binds the views and
 * then wires RxBinding streams. Text changes of the phone, region code and code fields decide when
 * the send-code and login buttons are enabled. Button clicks take the latest combined input as a
 * RetrieveInfo or MobileLoginInfo and pass it to the presenter, or to an outside login listener.
 * The presenter calls back through smsAlreadySend, countdown and saveAccountInfo, and a
 * country-code popup exists only when the theme shows region codes.
 */
package com.meituan.epassport.modules.login.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.modules.login.MobileLoginContract;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.presenter.MobileLoginPresenter;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;

public class MobileLoginFragment extends BaseLoginFragment implements MobileLoginContract.View {

	/**
	 * Set from the "loginBtnTxt" argument in onCreate; when null, initView falls back to the
	 * biz_account_login string.
	 */
	private String mLoginBtnTxt;
    /**
     * Read from the "Behavior" argument with a default of 0; the sign-up row and the warning text
     * are shown only when it is 0.
     */
    private int behaviorMark;
    /**
     * Read from the theme in the constructor, so the theme must be set up before the fragment is
     * created; a later theme change does not affect an existing instance.
     */
    private boolean showWaimaiSignUpTxt;

    public MobileLoginFragment() {
        showWaimaiSignUpTxt = BizThemeManager.THEME.isShowWaimaiSignUpTxt();
    }

    /**
     * Stores only the button text, so onCreate leaves behaviorMark at its default of 0.
     */
    public static MobileLoginFragment newInstance(String loginBtnTxt) {
        MobileLoginFragment fragment = new MobileLoginFragment();
        Bundle args = new Bundle();
        args.putString("loginBtnTxt", loginBtnTxt);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is put on the field, not in the Bundle, so a fragment rebuilt from its
     * arguments alone has a null listener, and login then goes to the presenter.
     */
    public static MobileLoginFragment newInstance(String loginBtnTxt, EPassportSDK.LoginBtnClickListener loginBtnClickListener,
                                                  int behaviorMark) {
        MobileLoginFragment fragment = new MobileLoginFragment();
        Bundle args = new Bundle();
        args.putString("loginBtnTxt", loginBtnTxt);
        args.putInt("Behavior", behaviorMark);
        fragment.setArguments(args);
        fragment.mLoginBtnClickListener = loginBtnClickListener;
        return fragment;
    }

    @Override
    public int getBehaviorMark() {
        return behaviorMark;
    }

    /**
     * A value set before onCreate is overwritten when arguments exist, and the mark is read only
     * while the view is built, so a change after onViewCreated alters no visibility.
     */
    @Override
    public void setBehaviorMark(int behaviorMark) {
        this.behaviorMark = behaviorMark;
    }

	/**
	 * hide SoftKeyBoard
	 */
	public void hideSoftKeyBoard() {
		AccountUtils.hideSoftInput(getActivity(), mTvMsgCode);
	}
    private ViewGroup mVGRegionCode;
    private ViewGroup mVGPhone;
    private ViewGroup mVGMsgCode;
    private ImageView mIvCountryArrow;
    private TextView mTvCountryLeft;
    private TextView mTvPhoneLeft;
    private TextView mTvMsgCodeLeft;
    private TextView mTvCountryCode;
    private AutoCompleteTextView mTvPhone;
    private AutoCompleteTextView mTvMsgCode;
    private ImageView mIvClearPhone;
    private ImageView mIvClearMsgCode;
    private Button mBtnSentMsgCode;
    private Button mMobileLoginBtn;
    private ListPopupWindow mCountryListPopup;
    private PopupListAdapter mCountryListAdapter;
    private TextView mMobileLoginWarningTv;
    private TextView mWaimaiSignUpTv;
    private ImageView mWaimaiSignUpIcon;
    /**
     * Created lazily by createPresenter; a presenter set earlier through onCreatePresenterHook is
     * kept, because createPresenter builds one only when this is null.
     */
    private MobileLoginContract.Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	if (getArguments() != null) {
        	mLoginBtnTxt = getArguments().getString("loginBtnTxt");
            behaviorMark = getArguments().getInt("Behavior", 0);
		}
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.biz_mobile_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before initEvent, whose subscriptions call it, and initView
        // must run first because every stream binds to the views it looks up.
        mPresenter = createPresenter();
        initView(view);
        initEvent();
    }

    private void initBottomWarning(TextView loginWarning) {
        // Both the theme flag and a behavior mark of 0 are needed; otherwise the sign-up text and
        // icon are hidden and the warning keeps its layout parameters.
        if (showWaimaiSignUpTxt && behaviorMark == 0) {
            mWaimaiSignUpTv.setVisibility(View.VISIBLE);
            mWaimaiSignUpIcon.setVisibility(View.VISIBLE);
            mWaimaiSignUpTv.setOnClickListener(this::onWaimaiSignUpClick);
            // Copying the current parameters keeps the warning's width and height, then pins it to
            // the right edge with a 16dp margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(loginWarning.getLayoutParams());
            layoutParams.rightMargin = dip2Px(16f);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            loginWarning.setLayoutParams(layoutParams);
        } else {
            mWaimaiSignUpTv.setVisibility(View.GONE);
            mWaimaiSignUpIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 点击外卖商家注册
     *
     * @param view the clicked view
     */
    final void onWaimaiSignUpClick(View view) {
        EpassportPlugins.getInstance().getEpassportMobileLoginHook().onWaimaiSignUpClickHook(getActivity());
    }

    /**
     * Rounds half up for positive values: 16dp at density 2.75 gives 44.0 + 0.5 = 44.5, cast to
     * 44; at density 1.5 it gives 24.5, cast to 24.
     */
    private int dip2Px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sets the presenter directly; a value set here before onViewCreated survives, since
     * createPresenter returns an existing presenter unchanged.
     */
    private MobileLoginFragment onCreatePresenterHook(MobileLoginContract.Presenter presenter) {
        mPresenter = presenter;
        return this;
    }

    public MobileLoginContract.Presenter createPresenter() {
        if (null == mPresenter) {
            mPresenter = new MobileLoginPresenter(this, SchedulerProvider.getInstance());
        }
        return mPresenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the presenter's work is unsubscribed on pause; the view streams wired in initEvent
        // stay subscribed.
        mPresenter.unSubscribe();
    }

    private void initEvent() {
        Observable<CharSequence> phoneObservable = RxTextView.textChanges(mTvPhone);
        Observable<CharSequence> regionCodeObservable = RxTextView.textChanges(mTvCountryCode);
        Observable<CharSequence> msgCodeObservable = RxTextView.textChanges(mTvMsgCode);

        // Enter on the code field clicks the send-code button only while it is enabled; returning
        // false lets the key event continue to normal handling.
        mTvMsgCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                        && mBtnSentMsgCode.isEnabled()) {
                    mBtnSentMsgCode.performClick();
                }
                return false;
            }
        });
        Observable<Boolean> onPhoneFocusedObservable = RxView.focusChanges(mTvPhone);
        Observable<Boolean> onMsgCodeFocusedObservable = RxView.focusChanges(mTvMsgCode);
        // Each clear icon is driven by its field's text and focus streams, and a click on it
        // clears that same field.
        ObservableUtil.handleClearBtn(mIvClearPhone, phoneObservable, onPhoneFocusedObservable);
        ObservableUtil.handleClearBtn(mIvClearMsgCode, msgCodeObservable, onMsgCodeFocusedObservable);

        ObservableUtil.handleClearBtnClick(mIvClearPhone, mTvPhone);
        ObservableUtil.handleClearBtnClick(mIvClearMsgCode, mTvMsgCode);

        initCountryCodePopupWindow();

        List<Observable<Boolean>> buttonObserables = new ArrayList<>();
        // The send-code button is enabled only for a non-empty number that passes isMobileSimple
        // while the button text equals biz_retrieve_code. smsAlreadySend and countdown change that
        // text, so typing during a countdown cannot enable it again; the check runs only on phone
        // text changes.
        buttonObserables.add(phoneObservable.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence sequence) {
                return !TextUtils.isEmpty(sequence) && RegularUtils.isMobileSimple(sequence.toString()) && TextUtils.equals(mBtnSentMsgCode.getText(), getString(R.string.biz_retrieve_code));
            }
        }));

        // With a single source in the list, combineLatest just forwards each boolean as args[0].
        Observable.combineLatest(buttonObserables, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                return (Boolean) args[0];
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mBtnSentMsgCode.setEnabled(aBoolean);
            }
        });


        // The region code stream is included so that a new country choice also emits a new
        // RetrieveInfo, though the intercode is read from the view itself rather than from
        // args[1].
        List<Observable<CharSequence>> sendMsgInfos = new ArrayList<>();
        sendMsgInfos.add(phoneObservable);
        sendMsgInfos.add(regionCodeObservable);
        Observable<RetrieveInfo> sendMsgObservables = Observable.combineLatest(sendMsgInfos, new FuncN<RetrieveInfo>() {
            @Override
            public RetrieveInfo call(Object... args) {
                RetrieveInfo info = new RetrieveInfo();
                info.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
                info.setMobile(args[0].toString());
                info.setIntercode(AccountUtils.getI18nCode(mTvCountryCode.getText().toString()));
                return info;
            }
        });
        // withLatestFrom pairs each click with the most recent RetrieveInfo;
        // RxTextView.textChanges emits the current text on subscribe, so one is ready before the
        // first click. Infos with an empty mobile are dropped.
        RxView.clicks(mBtnSentMsgCode)
                .share()
                .withLatestFrom(sendMsgObservables, new Func2<Void, RetrieveInfo, RetrieveInfo>() {
                    @Override
                    public RetrieveInfo call(Void aVoid, RetrieveInfo retrieveInfo) {
                        return retrieveInfo;
                    }
                })
                .filter(new Func1<RetrieveInfo, Boolean>() {
                    @Override
                    public Boolean call(RetrieveInfo info) {
                        return !TextUtils.isEmpty(info.getMobile());
                    }
                })
                .subscribe(new Action1<RetrieveInfo>() {
                    @Override
                    public void call(RetrieveInfo info) {
                        mPresenter.sendRetrieveCode(info);
                    }
                });


        // Rebuilt on each phone or code change; interCode is set only when the theme shows region
        // codes and is left unset otherwise.
        Observable<MobileLoginInfo> loginObservables = Observable.combineLatest(phoneObservable, msgCodeObservable, new Func2<CharSequence, CharSequence, MobileLoginInfo>() {
            @Override
            public MobileLoginInfo call(CharSequence phone, CharSequence msgCode) {
                MobileLoginInfo info = new MobileLoginInfo();
                if (BizThemeManager.THEME.isShowRegionCode()) {
                    info.setInterCode(AccountUtils.getI18nCode(mTvCountryCode.getText().toString()));
                }
                info.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
                info.setMobile(phone.toString());
                info.setSmsCode(msgCode.toString());
                return info;
            }
        });


        // The login button needs only non-empty phone and code text, with no number format check,
        // unlike the send-code button.
        Observable.combineLatest(
                phoneObservable.map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence sequence) {
                        return !TextUtils.isEmpty(sequence);
                    }
                }),
                msgCodeObservable.map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence sequence) {
                        return !TextUtils.isEmpty(sequence);
                    }
                }),
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean phoneObs, Boolean msgCodeObs) {
                        return phoneObs && msgCodeObs;
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hadFullInfo) {
                mMobileLoginBtn.setEnabled(hadFullInfo);
            }
        });

        RxView.clicks(mMobileLoginBtn)
                .share()
                .withLatestFrom(loginObservables, new Func2<Void, MobileLoginInfo, MobileLoginInfo>() {
                    @Override
                    public MobileLoginInfo call(Void aVoid, MobileLoginInfo mobileLoginInfo) {
                        return mobileLoginInfo;
                    }
                })
                .filter(new Func1<MobileLoginInfo, Boolean>() {
                    @Override
                    public Boolean call(MobileLoginInfo info) {
                        // Checks the live view texts rather than the info, and also requires a
                        // country code when region codes are shown, so a click with any required
                        // field empty does nothing.
                        if (BizThemeManager.THEME.isShowRegionCode()) {
                            return !(TextUtils.isEmpty(mTvCountryCode.getText())
                                    || TextUtils.isEmpty(mTvPhone.getText())
                                    || TextUtils.isEmpty(mTvMsgCode.getText()));
                        } else {
                            return !(TextUtils.isEmpty(mTvPhone.getText()) || TextUtils.isEmpty(mTvMsgCode.getText()));
                        }
                    }
                })
                .subscribe(new Action1<MobileLoginInfo>() {
                    @Override
                    public void call(MobileLoginInfo info) {
                        // The keyboard is hidden and the click recorded first; an outside
                        // listener, when set, takes the login in place of the presenter.
                        hideSoftKeyBoard();
                        StatUtil.onClick("40629608", "c_zh5uep1k", "b_ne4kyo73");
                        if (mLoginBtnClickListener != null) {
                            mLoginBtnClickListener.onMobileLoginClick(info);
                        } else {
                            mPresenter.doLoginWithMobile(info);
                        }
                    }
                });

        // A click on the warning text goes to forgetAccOrPwd from the base class.
        RxView.clicks(mMobileLoginWarningTv).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                forgetAccOrPwd();
            }
        });
    }

    private void initCountryCodePopupWindow() {
        // When region codes are hidden, the adapter and popup stay null, which is why
        // showCountryListPopupWindow and dismissPopupWindow check for null.
        if (BizThemeManager.THEME.isShowRegionCode()) {
            mCountryListAdapter = new PopupListAdapter(getActivity(), PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), true));
            mCountryListPopup = new ListPopupWindow(getActivity());
            mCountryListPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
            // ColorDrawable(0) is fully transparent, so the popup draws no background of its own.
            mCountryListPopup.setBackgroundDrawable(new ColorDrawable(0));
            mCountryListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvCountryArrow.setImageResource(R.drawable.biz_ic_arrow_down);
                }
            });
            // Modal, so touches outside dismiss the popup; the dismiss listener then turns the
            // arrow back down.
            mCountryListPopup.setModal(true);
            mCountryListPopup.setAnchorView(mVGRegionCode);
            mCountryListPopup.setAdapter(mCountryListAdapter);

            RxView.clicks(mTvCountryCode).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    showCountryListPopupWindow();
                }
            });

            // Unlike a click on the code text, a click on the arrow rebuilds the adapter data from
            // COUNTRY_ARRAY before showing, which also discards the current selection marks.
            RxView.clicks(mIvCountryArrow).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    mCountryListAdapter.setData(PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), true));
                    showCountryListPopupWindow();
                }
            });
        }
    }

    private void showCountryListPopupWindow() {
        // Does nothing while the popup is already showing.
        if (mCountryListPopup != null && !mCountryListPopup.isShowing()) {
            if (!AccountUtils.isSoftKeyboardShown(getActivity())) {
                mCountryListPopup.show();
                mIvCountryArrow.setImageResource(R.drawable.biz_ic_arrow_up);
                ListView popupListView = mCountryListPopup.getListView();
                if (popupListView != null) {
                    // The listener subscribes to the list view each time the popup is shown, since
                    // the list view is obtained only after show().
                    RxAdapterView.itemClicks(popupListView).subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer selectPos) {
                            List<PopupListAdapter.ItemModel> list = mCountryListAdapter.getData();
                            // Clears the first selected item before marking the clicked one, so at
                            // most one item stays selected when marks start that way.
                            for (int i = 0, len = list.size(); i < len; ++i) {
                                PopupListAdapter.ItemModel item = list.get(i);
                                if (item.isSelected()) {
                                    item.setSelected(false);
                                    break;
                                }
                            }
                            PopupListAdapter.ItemModel itemModel = (PopupListAdapter.ItemModel) mCountryListAdapter.getItem(selectPos);
                            itemModel.setSelected(true);
                            // Writing the code into the text view fires regionCodeObservable, so
                            // the next send-code click uses the new intercode; dismissing the
                            // popup then restores the down arrow.
                            mTvCountryCode.setText(itemModel.getText());
                            mCountryListAdapter.notifyDataSetChanged();
                            mCountryListPopup.dismiss();
                        }
                    });
                }
            } else {
                // the keyboard is hidden first; the popup is shown on a later click
                AccountUtils.hideSoftInput(getActivity());
            }
        }
    }

    /**
     * Safe to call when no popup was created, since region codes may be hidden.
     */
    public void dismissPopupWindow() {
        if (mCountryListPopup != null && mCountryListPopup.isShowing()) {
            mCountryListPopup.dismiss();
        }
    }

    private void initView(View view) {
        mVGRegionCode = (ViewGroup) view.findViewById(R.id.biz_container_country);
        // The region row is hidden unless the theme shows region codes; the login filter and
        // MobileLoginInfo follow the same flag.
        mVGRegionCode.setVisibility(BizThemeManager.THEME.isShowRegionCode() ? View.VISIBLE : View.GONE);
        mVGPhone = (ViewGroup) view.findViewById(R.id.biz_container_phone);
        mVGMsgCode = (ViewGroup) view.findViewById(R.id.biz_container_msgcode);
        mIvCountryArrow = (ImageView) view.findViewById(R.id.biz_ic_country_code_arrow);
        mTvCountryLeft = (TextView) view.findViewById(R.id.biz_tv_country_code_left);
        mTvPhoneLeft = (TextView) view.findViewById(R.id.biz_tv_phone_left);
        mTvMsgCodeLeft = (TextView) view.findViewById(R.id.biz_tv_msgcode_left);
        mTvCountryCode = (TextView) view.findViewById(R.id.biz_tv_country_code);
        mTvPhone = (AutoCompleteTextView) view.findViewById(R.id.biz_tv_phone);
        mTvMsgCode = (AutoCompleteTextView) view.findViewById(R.id.biz_tv_msgcode);
        mIvClearPhone = (ImageView) view.findViewById(R.id.biz_ic_clear_phone);
        mIvClearMsgCode = (ImageView) view.findViewById(R.id.biz_ic_clear_msgcode);
        mBtnSentMsgCode = (Button) view.findViewById(R.id.biz_btn_getCode);
        mMobileLoginBtn = (Button) view.findViewById(R.id.biz_login_btn_mobile);
        mMobileLoginBtn.setText(mLoginBtnTxt != null ? mLoginBtnTxt : getString(R.string.biz_account_login));
        mMobileLoginBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        mMobileLoginWarningTv = (TextView) view.findViewById(R.id.biz_mobile_login_warning_tv);
        mWaimaiSignUpTv = (TextView) view.findViewById(R.id.biz_waimai_sign_up_tv);
        mWaimaiSignUpIcon = (ImageView) view.findViewById(R.id.biz_waimai_icon);
        mWaimaiSignUpTv.setTextColor(BizThemeManager.THEME.getThemeColor());
        initBottomWarning(mMobileLoginWarningTv);
        // Visibility is set after initBottomWarning, which changes only the warning's position,
        // and again requires a behavior mark of 0.
        mMobileLoginWarningTv.setVisibility(BizThemeManager.THEME.isShowLoginWarningTxt() && behaviorMark == 0 ? View.VISIBLE : View.GONE);
        mMobileLoginWarningTv.setTextColor(BizThemeManager.THEME.getThemeColor());
    }

    @Override
    public void smsAlreadySend() {
        // Disabled, and its text is no longer biz_retrieve_code, so edits to the phone number keep
        // it disabled until countdown reaches 0.
        mBtnSentMsgCode.setText(R.string.biz_retrieve_code_send);
        mBtnSentMsgCode.setEnabled(false);
    }

    @Override
    public void countdown(int sec) {
        // For sec = 30 the text becomes "30s后重试"; at 0 it is reset to biz_retrieve_code and
        // enabled again, which lets the phone check enable it once more.
        mBtnSentMsgCode.setText(String.format(Locale.getDefault(), "%ds后重试", sec));
        if (sec == 0) {
            mBtnSentMsgCode.setText(R.string.biz_retrieve_code);
            mBtnSentMsgCode.setEnabled(true);
        }
    }

    @Override
    public void saveAccountInfo(User user) {
        // Persists the user through BizPersistUtil with this fragment's context, so the fragment
        // must still be attached when the presenter calls it.
        BizPersistUtil.saveAccountInfo(getContext(), user);
    }

    /**
     * Needs the view to exist, since mMobileLoginBtn is set in initView; mLoginBtnTxt is
     * unchanged, so a rebuilt view goes back to the argument text.
     */
    public void setLoginBtnTxt(String loginBtnTxt) {
        mMobileLoginBtn.setText(loginBtnTxt);
    }
}
