/*
 * Screen where the user types an order number and submits it for verification. onViewCreated runs
 * setup in a fixed order. initViews looks up the views and builds the clickable tip. bindListeners
 * attaches the text watcher and the shared click listener. requestTradeNumber then fetches info,
 * whose reply may open the keyboard. Editing the input toggles the clear view and verify button.
 * Tapping verify runs submitOrder, whose reply handler restores the button. The separate listener
 * classes reach private fields through the static accessors at the end.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.util.CommonUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.widget.drawable.BorderDrawable;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class TradeNumberFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Visible only while the input has text. Tapping it clears the input, and the text watcher
     * then hides it again.
     */
    private View clearInputView;
    private BaseEditText inputEditText;
    private BaseButton verifyButton;
    /**
     * Option keys mapped to display text. updateParams fills it, and showOptions turns each entry
     * into one row of the sheet.
     */
    private ArrayMap<String, String> orderParams;
    /**
     * Key of the chosen option. updateParams sets it to the first key of the map it receives, and
     * a row tap in showOptions replaces it.
     */
    private String selectedKey;
    /**
     * Created on the first showOptions call and reused afterwards. Later changes to orderParams
     * therefore do not alter its rows.
     */
    private BottomSheetDialog optionDialog;
    /**
     * Holds the tip text with its clickable tail; it is set in initViews.
     */
    private TextView tipView;
    private View.OnClickListener clickListener;


    public TradeNumberFragment() {
        // If PatchProxy supports the constructor, dispatch replaces the body. orderParams and
        // clickListener are then not created here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "8535a73d99306eb0ee9b15a8fc4917d5", 6917529027641081856L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8535a73d99306eb0ee9b15a8fc4917d5", new Class[0], Void.TYPE);
            return;
        }
        // Initial capacity 8; the map grows if more options arrive.
        this.orderParams = new ArrayMap<>(8);
        // shared by the verify button and the clear-input view
        this.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[] {v}, this, changeQuickRedirect, false, "a9401ad8dfa6505da375a3e062ba5f30", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a9401ad8dfa6505da375a3e062ba5f30", new Class[]{View.class}, Void.TYPE);
                } else if (v.getId() == verifyButton.getId()) {
                    submitOrder();
                } else if (v.getId() == clearInputView.getId()) {
                    // Clearing fires the text watcher, which hides the clear view and disables
                    // verify, as for a manual delete.
                    inputEditText.setText("");
                }
            }
        };
    }

    @Override
    public final int getFragmentType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 0;
    }

    @Override
    public final int getRequestCode() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 90;
    }

    @Override
    public final String getPageId() {
        Exist.mark(Exist.check() ? 1 : 0);
        return "c_ju1938mx";
    }

    @Override
    public final void release() {
    }

    @Override
    public final void clearInputIfNeeded(boolean clear) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(clear ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false,
                "c6944e99f960107401a735c220b80cce", 4611686018427387904L,
                new Class[]{Boolean.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(clear ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false,
                    "c6944e99f960107401a735c220b80cce", new Class[]{Boolean.TYPE},
                    Void.TYPE);
            return;
        }
        // false leaves the input untouched. true empties it through setText, so the watcher reacts
        // as it does to a user deletion.
        if (clear) {
            this.inputEditText.setText("");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The layout is inflated with attachToRoot false, because a fragment's returned view is
        // attached by the fragment framework.
        return PatchProxy.isSupport(
                new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect,
                false, "1247e4b9918c29439af56c3e6ceeec1a", 4611686018427387904L,
                new Class[]{LayoutInflater.class,
                        ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(
                new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, "1247e4b9918c29439af56c3e6ceeec1a",
                new Class[]{LayoutInflater.class,
                        ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(
                R.layout.yoda_fragment_tradenumber, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect,
                false, "cf6f0a35233c6a971fa4d4420335c91b", 4611686018427387904L,
                new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy
                    .accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect,
                            false, "cf6f0a35233c6a971fa4d4420335c91b", new Class[]{View.class, Bundle.class},
                            Void.TYPE);
            return;
        }
        // The order matters. initViews must run first, because bindListeners dereferences the view
        // fields it sets. The fetch reply also relies on those fields, since it opens the keyboard
        // on the input.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindListeners();
        requestTradeNumber();
        // Tapping the choose-other-type view removes focus from the input. The event id is handed
        // to bindClick together with that action.
        bindClick(view, R.id.yoda_tradeNumber_choose_other_type, "b_eidl1in8", this::clearInputFocus);
    }

    private void requestTradeNumber() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "4c2c30b8c9d2110ad7b5936c7e58453d", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4c2c30b8c9d2110ad7b5936c7e58453d", new Class[0], Void.TYPE);
            return;
        }
        // No parameters are sent; the reply is handled by TradeNumberFragment$3.
        fetchInfo(null, new TradeNumberFragment$3(this));
    }

    private void updateParams(Map<String, String> params) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false,
                "669d84181f73339e41b82c111d102daf", 4611686018427387904L, new Class[]{Map.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false,
                    "669d84181f73339e41b82c111d102daf", new Class[]{Map.class},
                    Void.TYPE);
        } else {
            // A null or empty map is ignored, keeping the previous options and selection.
            // Otherwise the options are replaced wholesale. For example, passing {a=Order A,
            // b=Order B} discards the old entries and selects whichever key the passed map yields
            // first.
            if (params != null && params.size() > 0) {
                this.orderParams.clear();
                this.orderParams.putAll(params);
                // the first entry becomes the selected one
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                if (iterator.hasNext()) {
                    this.selectedKey = iterator.next().getKey();
                }
            }
        }
    }

    private void bindListeners() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "1dc0b8b9ca273d62a4226dfebd296a51", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1dc0b8b9ca273d62a4226dfebd296a51", new Class[0], Void.TYPE);
            return;
        }
        // One listener instance serves both the verify button and the clear view. The watcher only
        // reacts to later edits, so the initial state of both views comes from the layout.
        this.verifyButton.setOnClickListener(this.clickListener);
        this.inputEditText.addTextChangedListener(new TradeNumberFragment$1(this));
        this.clearInputView.setOnClickListener(this.clickListener);
    }

    private void submitOrder() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ae06bbbe43f5c71ce650b8f060dc9009", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ae06bbbe43f5c71ce650b8f060dc9009", new Class[0], Void.TYPE);
            return;
        }
        // The button is disabled before the request so repeated taps can't submit twice.
        // TradeNumberFragment$4 enables it again on result, navigate and cancel; on error it stays
        // off until a number is entered again. A plain response leaves it disabled.
        showProgress();
        applyVerifyEnabled(false);
        // The typed text is sent exactly as entered under orderId, and channel is always "0". No
        // trimming or length check happens here.
        Map<String, String> request = new HashMap<>();
        request.put("orderId", inputEditText.getText().toString());
        request.put("channel", "0");

        // The request's outcome reaches TradeNumberFragment$4, which hides progress and decides
        // whether the button comes back on.
        verify(request, new TradeNumberFragment$4(this));

    }

    private void applyVerifyEnabled(boolean enabled) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect,
                false,
                "ddb4d32210252cb89caa884bee7a117c", 4611686018427387904L,
                new Class[]{Boolean.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect,
                    false, "ddb4d32210252cb89caa884bee7a117c",
                    new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Every change to the verify button's enabled state goes through here, including the
            // static setVerifyEnabled calls from the listener classes.
            setButtonEnabled(verifyButton, enabled);
        }
    }

    private void showOptions() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "71214455f77f99e0d3fc447e0cdfff52", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "71214455f77f99e0d3fc447e0cdfff52", new Class[0], Void.TYPE);
            return;
        }
        // With no options nothing is shown, so an empty sheet never appears.
        if (this.orderParams.size() == 0) {
            return;
        }
        // Rows are built only when the dialog is first created. Later calls just show the same
        // dialog again.
        if (this.optionDialog == null) {
            FragmentActivity activity = getActivity();
            this.optionDialog = new BottomSheetDialog(activity);
            this.optionDialog.setCancelable(true);
            LinearLayout optionsContainer = new LinearLayout(activity);
            optionsContainer.setOrientation(LinearLayout.VERTICAL);
            // Each row gets 22 dp side padding and 10 dp vertical padding, converted to pixels and
            // truncated to int. The container pads only its bottom edge.
            int paddingHoriz = (int) CommonUtils.dp2px(22.0F);
            int paddingVert = (int) CommonUtils.dp2px(10.0F);
            optionsContainer.setPadding(0, 0, 0, paddingVert);
            for (Map.Entry<String, String> param : this.orderParams.entrySet()) {
                AppCompatTextView option = new AppCompatTextView(activity);
                option.setPadding(paddingHoriz, paddingVert, paddingHoriz, paddingVert);
                final String key = param.getKey();
                String uiContent = param.getValue();
                option.setText(uiContent);
                option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // key is captured separately for each row, so a tap selects the entry that row
                // displays.
                option.setOnClickListener(v -> selectOption(key, v));
                optionsContainer.addView(option);
            }
            this.optionDialog.setContentView(optionsContainer);
        }
        this.optionDialog.show();
    }

    private static void doNothing() {
    }

    private void selectOption(String key, View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{key, view}, this, changeQuickRedirect, false,
                "08e2ce9b830e69be9c025175608b414e", 4611686018427387904L,
                new Class[]{String.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, view}, this, changeQuickRedirect, false,
                    "08e2ce9b830e69be9c025175608b414e", new Class[]{String.class, View.class},
                    Void.TYPE);
            return;
        }
        // optionDialog is non-null here, because only the rows built inside it call this method.
        // The dialog is dismissed before the new key is stored.
        this.optionDialog.dismiss();
        this.selectedKey = key;
    }

    private void clearInputFocus() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "da392cca158009e89f83ca727f1844ff", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "da392cca158009e89f83ca727f1844ff", new Class[0], Void.TYPE);
            return;
        }
        final BaseEditText editText = this.inputEditText;
        if (editText != null) {
            // The null check covers calls made before initViews has set the field.
            editText.clearFocus();
        }
    }

    private void updateTipText() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f198df9309de8f07a4e35f1a5af0b47b", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f198df9309de8f07a4e35f1a5af0b47b", new Class[0], Void.TYPE);
            return;
        }
        // start and end mark where the second string sits in the joined text. For example, a
        // 10-character first string and a 6-character second give the range 10 to 16, so only the
        // second part is clickable and colored.
        String content = getResources().getString(R.string.yoda_tradeNumber_tips);
        int start = content.length();
        content += getResources().getString(R.string.yoda_tradeNumber_tips2);
        int end = content.length();

        SpannableString value = new SpannableString(content);
        // Both spans cover the same range: the click handler from TradeNumberFragment$5 and the
        // configured primary color. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside them.
        value.setSpan(new TradeNumberFragment$5(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        value.setSpan(
                new ForegroundColorSpan(UiConfig.getInstance().getPrimaryColor()),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        tipView.setText(value);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        tipView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void initViews(View contentView) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false,
                "2f7a9bffad2bb730a26c13ca4f5fc05f", 4611686018427387904L, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, false,
                    "2f7a9bffad2bb730a26c13ca4f5fc05f", new Class[]{View.class},
                    Void.TYPE);
            return;
        }
        KeyboardUtils.setupTitle((TextView) contentView.findViewById(R.id.yoda_tradeNumber_title));
        BorderDrawable drawable = new BorderDrawable().color(Color.parseColor("#BFBFBF")).radius(8.0F)
                .strokeWidth(1.0F).build();
        int size = (int) CommonUtils.dp2px(12.0F);
        drawable.setBounds(0, 0, size, size);

        this.inputEditText = (BaseEditText) contentView.findViewById(R.id.yoda_tradeNumber_editText);
        // The input and the verify button are each bound to their own statistics event id.
        bindStatistics(this.inputEditText, "b_ns1fq6zs");
        this.clearInputView = contentView.findViewById(R.id.yoda_tradeNumber_clearInput);
        this.verifyButton = (BaseButton) contentView.findViewById(R.id.yoda_tradeNumber_verify_btn);
        bindStatistics(this.verifyButton, "b_2zo66yoa");
        tipView = (TextView) contentView.findViewById(R.id.yoda_tradeNumber_tip);

        // Runs last, because it writes into tipView, which is looked up just above.
        updateTipText();
    }

    /**
     * The listener classes are separate from the fragment, so they read its private clear view
     * through this accessor.
     */
    public static View getClearInputView(TradeNumberFragment fragment) {
        Exist.mark(Exist.check() ? 1 : 0);
        return fragment.clearInputView;
    }

    /**
     * Lets the listener classes change the verify button through applyVerifyEnabled, keeping one
     * path for every enable or disable.
     */
    public static void setVerifyEnabled(TradeNumberFragment fragment, boolean enabled) {
        fragment.applyVerifyEnabled(enabled);
    }

    /**
     * Gives the reply handlers the input field, which they use to open the keyboard or clear the
     * text.
     */
    public static BaseEditText getInputEditText(TradeNumberFragment fragment) {
        Exist.mark(Exist.check() ? 1 : 0);
        return fragment.inputEditText;
    }
}
