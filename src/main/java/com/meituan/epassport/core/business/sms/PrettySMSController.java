/*
 * Concrete SMS controller for a layout with a phone field, an international-code label, a country
 * dropdown with an arrow icon and a countdown "get code" button. onCreate, called from the base
 * constructor, binds these views, wires the button and builds the country popup. Choosing a
 * country writes its numeric code into the label, and showing or hiding the popup flips the arrow
 * icon. Tapping the button parses the label and, if the phone passes a simple check, calls
 * performClick. startTicker runs the button's countdown, and finishing the countdown enables the
 * button again.
 */
package com.meituan.epassport.core.business.sms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.List;

public class PrettySMSController extends AbsSMSController {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText phoneNumber;
    private TextView editText;
    private CountdownButton countDownButton;
    private ImageView imageView;
    private ViewGroup registerParent;
    private ViewGroup registerCountryGroup;

    private PopupListWindowManager popupListWindowManager;

    static {
        b.a("d083eb37fe5e196a154abfd142687790");
    }

    public PrettySMSController(ViewControllerOwner<SendSmsResult> owner, View view) {
        // The base constructor has already run onCreate and generateSMSPresenter before the patch
        // check below, so that check cannot replace them.
        super(owner, view);
        if (PatchProxy.isSupport(new Object[]{owner, view}, this, changeQuickRedirect, false, "e9dc5fc2d21d0a24aa3c315e06e24e7e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{owner, view}, this, changeQuickRedirect, false, "e9dc5fc2d21d0a24aa3c315e06e24e7e");
            return;
        }
    }


    @Override
    public void generateSMSPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7f947b12878bd748d8b42ad9aa1b0c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7f947b12878bd748d8b42ad9aa1b0c7");
            return;
        }
        // The presenter is built by the factory for the current owner.
        sendSMSPresenter = LoginPresenterFactory.produceSendSMSPresenter(owner);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "045b8aa09eaea0230befebc8db153073", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "045b8aa09eaea0230befebc8db153073");
            return;
        }
        phoneNumber = root.findViewById(R.id.phone_number);
        editText = root.findViewById(R.id.international_code);
        countDownButton = root.findViewById(R.id.button_getCode);
        imageView = root.findViewById(R.id.inter_code_arrow);
        registerParent = root.findViewById(R.id.mobile_container);
        registerCountryGroup = root.findViewById(R.id.inter_code_container);
        // Views must be bound before these two calls, which use countDownButton, registerParent,
        // imageView and editText.
        initViewAction();
        initPopupWindow();
        // This listener is set even when initPopupWindow returned early.
        registerCountryGroup.setOnClickListener((view) -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "76a1fad313864e5c4dc7d299bc647a86", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "76a1fad313864e5c4dc7d299bc647a86");
                return;
            }
            popupListWindowManager.showListPopupWindow(true);
        });
    }

    private void initPopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c92d748e2add87d9ccd1e50904a5d53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c92d748e2add87d9ccd1e50904a5d53");
            return;
        }
        // The popup needs the owner's activity, so without an owner no popup is built.
        if (owner == null)
            return;
        popupListWindowManager = new PopupListWindowManager<>(owner.getActivity());
        // The list items are built from the country entries in BizConstants.COUNTRY_ARRAY.
        List<PopupListAdapter.ItemModel> list = PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), false);
        PopupListWindowManager.PopWindowListener popWindowListener = new PopupListWindowManager.PopWindowListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onShowing() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf754b44bc66af5ff9d18972dfd03b1e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf754b44bc66af5ff9d18972dfd03b1e");
                    return;
                }
                // The arrow points up while the list is open and points down again in onDismiss.
                imageView.setImageResource(b.a(R.drawable.biz_ic_arrow_up));
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel itemModel) {
                if (PatchProxy.isSupport(new Object[]{itemModel}, this, changeQuickRedirect, false, "83c6c38177b6f75cf01852d79244e800", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{itemModel}, this, changeQuickRedirect, false, "83c6c38177b6f75cf01852d79244e800");
                    return;
                }
                // A null selection leaves the current code unchanged.
                if (itemModel == null)
                    return;
                // The label holds the code that the button handler later parses after dropping its
                // first character.
                editText.setText(BizConstants.toNumber(itemModel.getText()));
            }

            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e924278b71c015b143cfffd44c42ffc4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e924278b71c015b143cfffd44c42ffc4");
                    return;
                }
                imageView.setImageResource(b.a(R.drawable.biz_ic_arrow_down));
            }
        };
        popupListWindowManager.setPopWindowListener(popWindowListener);
        // The popup is anchored to the mobile container and uses poplist_item for each row.
        popupListWindowManager.initSelf(registerParent, list, b.a(R.layout.poplist_item));
    }

    @Override
    public void startTicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e364a573ff812538809c3b6b6b95a0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e364a573ff812538809c3b6b6b95a0c");
            return;
        }
        // Only the visible countdown starts here; performClick does not call this, so the caller
        // decides when the countdown begins.
        countDownButton.startTicker();
    }

    private void initViewAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2a1107d12497e83b0b81561749be42d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2a1107d12497e83b0b81561749be42d");
            return;
        }
        // When the countdown ends, the button becomes clickable again.
        countDownButton.setCompletionListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7450049ad2d41917ab0a915afdc04fca", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7450049ad2d41917ab0a915afdc04fca");
                return;
            }
            countDownButton.setButtonEnabled();
        });
        countDownButton.setEnabled(true);
        countDownButton.setOnClickListener((view) -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b7392bde4072f6682f542a83705038a7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b7392bde4072f6682f542a83705038a7");
                return;
            }
            // The first character of the label is dropped, so a label of "+86" gives "86", which
            // parses to 86 below; a label that is empty or not numeric after the first character
            // makes substring or Integer.valueOf throw.
            String country = editText.getText().toString().substring(1);
            // If the phone fails the check, the tap does nothing and no request is sent.
            if (ViewUtils.isSimplePhoneNumber(phoneNumber)) {
                performClick(Integer.valueOf(country), phoneNumber.getText().toString());
            }
        });
    }

}
