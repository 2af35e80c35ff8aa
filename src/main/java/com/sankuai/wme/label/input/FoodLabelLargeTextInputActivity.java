/*
 * Lets the user type a free-text label value, shows a live character count, and on save asks the
 * label service to verify the trimmed text before returning it. onCreate inflates the layout,
 * binds the input and count views, installs a text watcher and shows a count of 0. After that,
 * each edit refreshes the count through setCount. onTitleSaveClicked starts a verification
 * request, and its subscriber passes the returned string to handleValidate, which either reports a
 * one-element value list through setResult or shows a failure toast. Every request subscription is
 * kept in subscriptionList so onDestroy can cancel pending ones.
 */
package com.sankuai.wme.label.input;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.label.ComposeTransformers;
import com.sankuai.wme.label.LabelApi;
import com.sankuai.wme.label.api.LabelVerifySubscriber;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

import rx.Subscription;
import rx.internal.util.SubscriptionList;

public class FoodLabelLargeTextInputActivity extends FoodLabelInputActivity {

    /**
     * Each method below first asks PatchProxy whether a replacement is registered for its
     * signature; when it is, the call goes to accessDispatch and the method's own body does not
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.input)
    public EditText input;
    @BindView(R.id.count)
    public TextView count;
    /**
     * Collects the verification subscriptions from every save tap; it is created in the
     * constructor and unsubscribed in onDestroy, so pending requests are cancelled once the screen
     * is destroyed.
     */
    public SubscriptionList subscriptionList;

    static {
        com.meituan.android.paladin.b.a("68ed0dc82248a4a19f561819f5c12884");
    }

    public FoodLabelLargeTextInputActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f955f115734705f9994aded6bfe45211", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f955f115734705f9994aded6bfe45211");
            return;
        }
        subscriptionList = new SubscriptionList();
    }

    /**
     * Opens this screen through the router path rather than an explicit Intent; no extras are
     * attached here.
     */
    public static void start(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1e9bb9a82050c0d111fa91b5bd56fdd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1e9bb9a82050c0d111fa91b5bd56fdd5");
        } else {
            Router.getInstance().build("/food/edit/label/input").navigate(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9f7e08cedf0346a7df349fdeb05e3e03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9f7e08cedf0346a7df349fdeb05e3e03");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.meituan.android.paladin.b.a(R.layout.activity_food_label_input));
        // Binding must follow setContentView, because it looks up input and count in the inflated
        // layout; initInput and setCount below need both views to be non-null.
        ButterKnife.bind(this);

        initInput();
        // Shows the count for the empty field at start, since the watcher only fires on later
        // edits.
        setCount(0);
    }

    @Override
    public boolean onTitleSaveClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a6cf55e88edd3a2198d4a292d583805", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a6cf55e88edd3a2198d4a292d583805");
        }
        // Leading and trailing spaces are trimmed, so input of only spaces counts as empty; empty
        // input or a null keyInfo returns true without sending any request.
        final String value = input.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        if (keyInfo == null) {
            return true;
        }
        // Verifies the value against the label named by keyInfo, applying the activity transformer
        // before subscribing; onNext hands the received string to handleValidate, which treats it
        // as the error message.
        Subscription subscription = LabelApi.getInstance().verifyLabel(keyInfo.labelName, value)
                .compose(ComposeTransformers.forActivity(this))
                .subscribe(new LabelVerifySubscriber<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onNext(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "e0fa2d28e4f39ca7d1407c7c45146691", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "e0fa2d28e4f39ca7d1407c7c45146691");
                        } else {
                            handleValidate(s, value);
                        }
                    }

                    private void handleValidateResult(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "e0fa2d28e4f39ca7d1407c7c45146691", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "e0fa2d28e4f39ca7d1407c7c45146691");
                            return;
                        }
                        handleValidate(s, value);
                    }
                });
        subscriptionList.add(subscription);
        return true;
    }

    /**
     * An empty or null errorString means the value passed. With no existing values, a new one is
     * built from keyInfo for the category id with 0L and true; otherwise the first existing value
     * is changed in place and any later ones are left out of the result. For example, existing
     * values [A, B] and input "x" make A.value "x" and the result [A]. A non-empty errorString
     * instead shows a toast with the label name and the error, and no result is set.
     */
    public void handleValidate(String errorString, String value) {
        if (PatchProxy.isSupport(new Object[]{errorString, value}, this, changeQuickRedirect, false, "7aa88f861f8cec6a07f5240d88c7f6f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorString, value}, this, changeQuickRedirect, false, "7aa88f861f8cec6a07f5240d88c7f6f5");
            return;
        }
        if (TextUtils.isEmpty(errorString)) {
            FoodLabelValueInfo valueInfo;
            if (valueInfos == null || valueInfos.isEmpty()) {
                valueInfo = keyInfo.generateValueInfo(categtoryInfo.id, value, 0L, true);
            } else {
                valueInfo = valueInfos.get(0);
                valueInfo.value = value;
            }
            // This local list shadows the field valueInfos; the field itself is not replaced here.
            ArrayList<FoodLabelValueInfo> valueInfos = new ArrayList<>();
            valueInfos.add(valueInfo);
            setResult(valueInfos);
        } else {
            showToast(getResources().getString(R.string.custom_label_verify_failed, keyInfo.labelName, errorString));
        }
    }

    private void initInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9151fb4ee119b176858d000664f8e5f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9151fb4ee119b176858d000664f8e5f2");
            return;
        }
        input.addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "d77df4f4e5144b4135114295197c7fad", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "d77df4f4e5144b4135114295197c7fad");
                    return;
                }
                // TextUtils.isEmpty also covers a null Editable, giving 0; otherwise the raw
                // length counts spaces, so "  ab " shows 5 while only "ab" would be saved.
                int cnt = TextUtils.isEmpty(s) ? 0 : s.length();
                setCount(cnt);
            }
        });
    }

    public void setCount(int cnt) {
        if (PatchProxy.isSupport(new Object[]{cnt}, this, changeQuickRedirect, false, "ae3d26cf02d902b1ea0d8830bc150b83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cnt}, this, changeQuickRedirect, false, "ae3d26cf02d902b1ea0d8830bc150b83");
            return;
        }
        // The count is formatted into a string resource, so the resource's pattern decides the
        // displayed text.
        count.setText(getString(R.string.food_edit_label_input_count, cnt));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc229d5954dae3f1ef730db931bc6b9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc229d5954dae3f1ef730db931bc6b9e");
            return;
        }
        super.onDestroy();
        // Cancels every request added in onTitleSaveClicked, including ones still waiting for a
        // reply.
        subscriptionList.unsubscribe();
    }
}
