/*
 * Drives the phone-number SMS login form. onCreate binds the code label, phone field, phone row,
 * arrow icon and countdown button from root, wires the three listener classes, and builds a popup
 * list of country codes anchored to the phone row. A tap on get-code parses the selected code and
 * the typed number and hands both to the inherited performClick. The owner reports a successful
 * send through startTicker, which starts the countdown, and onCompletionReset enables the button
 * again when the countdown ends. The view fields are null until onCreate runs, so the click
 * handlers depend on it running first.
 */
package com.meituan.epassport.core.business.sms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.core.view.InputClearText;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.List;

/**
 * 手机快捷登录
 */
public class WaiMaiSMSLoginController extends AbsSMSController {
    /**
     * PatchProxy.isSupport consults this hook at each method entry. A replacement it reports runs
     * instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shows the selected country code. The popup's onItemClick rewrites it, and onGetCodeClick
     * parses it.
     */
    private TextView mInterCodeTV;
    /**
     * Phone input row, used as the anchor for the country-code popup.
     */
    private View mPhoneDiv;
    private InputClearText mPhoneICT;
    /**
     * Arrow beside the code label. It points up while the popup shows and down once it closes.
     */
    private ImageView mArrowImageView;
    private CountdownButton mCountdownButton;
    /**
     * Stays null if initPopupWindow finds no owner.
     */
    private PopupListWindowManager mPopupListWindowManager;

    static {
        PaladinResolver.register("834965b39547ec7de61476bbec80cc54");
    }

    /**
     * Java requires super to come first, so the parent constructor runs before the dispatch check.
     * A dispatched call skips only the empty remainder.
     */
    public WaiMaiSMSLoginController(ViewControllerOwner<SendSmsResult> owner, View root) {
        super(owner, root);
        Object[] objArr = {owner, root};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3add0eaaa6563be93f1bb2e0ceaeb877", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3add0eaaa6563be93f1bb2e0ceaeb877");
            return;
        }
    }

    @Override
    public void generateSMSPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2807ce13a2139aea51362948723b557b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2807ce13a2139aea51362948723b557b");
            return;
        }
        // Fills the inherited sendSMSPresenter with a presenter built for the same owner that
        // receives this controller's callbacks.
        sendSMSPresenter = LoginPresenterFactory.produceSendSMSPresenter(owner);
    }

    /**
     * Static factory that matches calling the constructor, apart from the dispatch check.
     */
    public static WaiMaiSMSLoginController of(ViewControllerOwner<SendSmsResult> owner, View root) {
        Object[] objArr = {owner, root};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b75135cbe133bbba622b95c912ba193", 4611686018427387904L)) {
            return (WaiMaiSMSLoginController) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b75135cbe133bbba622b95c912ba193");
        }
        return new WaiMaiSMSLoginController(owner, root);
    }

    @Override
    public void startTicker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e9c5ff8cfdb663713c2c9d680542348", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e9c5ff8cfdb663713c2c9d680542348");
            return;
        }
        // The null check covers calls that arrive before onCreate has looked up the button.
        if (mCountdownButton != null) {
            mCountdownButton.startTicker();
        }
    }

    private void initPopupWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7393f14f84399f3735930f07f8b82658", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7393f14f84399f3735930f07f8b82658");
            return;
        }
        // With no owner there is no activity to host the popup, so the manager stays null.
        // onInterCodeClick dereferences the manager, so it needs this method to have got past this
        // check.
        if (owner == null) {
            return;
        }
        mPopupListWindowManager = new PopupListWindowManager<>(owner.getActivity());
        // Each entry of BizConstants.COUNTRY_ARRAY becomes one popup row model.
        List<PopupListAdapter.ItemModel> list = PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), false);
        mPopupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onShowing() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed60c548c81ffbb66664bfed5cd8867c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed60c548c81ffbb66664bfed5cd8867c");
                    return;
                }
                mArrowImageView.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_up));
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel model) {
                Object[] objArr = {model};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70bea9f38ee11e7e590eef9cc0944dfc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70bea9f38ee11e7e590eef9cc0944dfc");
                    return;
                }
                if (model == null) {
                    return;
                }
                // Writes the chosen entry, converted by BizConstants.toNumber, into the label.
                // onGetCodeClick later drops the label's first character and parses the rest.
                mInterCodeTV.setText(BizConstants.toNumber(model.getText()));
            }

            @Override
            public void onDismiss() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b72d6cc35a8cbb4310c315ccc33e2e9d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b72d6cc35a8cbb4310c315ccc33e2e9d");
                    return;
                }
                mArrowImageView.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_down));
            }
        });
        // Binds the rows to the phone row as anchor, using the item layout resolved through
        // PaladinResolver. This needs mPhoneDiv, so it has to run after the view lookups in
        // onCreate.
        mPopupListWindowManager.initSelf(mPhoneDiv, list, PaladinResolver.resolve(R.layout.poplist_item));
    }

    @Override
    public void onCreate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb7a67bb01a15f68573766b6000a875a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb7a67bb01a15f68573766b6000a875a");
            return;
        }
        mInterCodeTV = (TextView) root.findViewById(R.id.international_code_tv);
        mPhoneICT = (InputClearText) root.findViewById(R.id.phone_number);
        mPhoneDiv = root.findViewById(R.id.phone_line);
        mArrowImageView = (ImageView) root.findViewById(R.id.international_code_arrow);
        mCountdownButton = (CountdownButton) root.findViewById(R.id.button_getCode);
        // The button starts enabled. After a successful send startTicker begins the countdown, and
        // onCompletionReset enables the button again at the end.
        mCountdownButton.setEnabled(true);
        mCountdownButton.setCompletionListener(WaiMaiSMSLoginCompletionListener.create(this));
        mCountdownButton.setOnClickListener(WaiMaiSMSLoginGetCodeListener.create(this));

        // Runs after the lookups because the popup is anchored to mPhoneDiv and its callbacks
        // touch mArrowImageView and mInterCodeTV.
        initPopupWindow();

        // The label becomes tappable only after the popup manager has been built.
        mInterCodeTV.setOnClickListener(WaiMaiSMSLoginInterCodeListener.create(this));
    }

    final void onCompletionReset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c6122ade9c5ac2df394a7bdd507be2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c6122ade9c5ac2df394a7bdd507be2b");
            return;
        }
        mCountdownButton.setButtonEnabled();
    }

    final void onGetCodeClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ef6ccf90cf9ef2e82a1a4260b6d55bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ef6ccf90cf9ef2e82a1a4260b6d55bb");
            return;
        }
        // substring(1) drops the label's first character and parses the rest, so a label reading
        // "+86" gives 86. An empty or non-numeric remainder makes parseInt throw
        // NumberFormatException. The phone text is passed exactly as typed.
        performClick(
                Integer.parseInt(mInterCodeTV.getText().toString().substring(1)),
                mPhoneICT.getText().toString());
    }

    final void onInterCodeClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47156b7304609d231ba30cfdef5d1db6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47156b7304609d231ba30cfdef5d1db6");
            return;
        }
        mPopupListWindowManager.showListPopupWindow(true);
    }

}
