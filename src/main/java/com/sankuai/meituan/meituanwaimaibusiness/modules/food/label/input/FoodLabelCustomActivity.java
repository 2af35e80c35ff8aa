/*
 * Lets the user enter or edit a custom label as a name/value pair and returns it to the caller.
 * onCreate binds the views and reads any earlier name and value from the launching intent into
 * mName and mValue. initView then fills the two fields and shows the delete control only when
 * something was passed in. Saving checks that both fields are non-empty and asks
 * FoodLabelApiManager to verify the pair; an empty server response hands the trimmed pair back
 * through callback, while the delete control returns result code 2 instead. The pending
 * verification is held in subscription so that onDestroy can cancel it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackSaveActivity;
import com.sankuai.wme.label.ActivityHost;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelApiManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.RequestLifecycleHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelSubscriber;
import com.sankuai.meituan.shell.R;

import rx.Subscription;

/**
 * 自定义标签输入
 */
public class FoodLabelCustomActivity extends BaseTitleBackSaveActivity
        implements ActivityHost {
    /**
     * Every method first asks PatchProxy.isSupport whether a redirect is installed for it, and if
     * so runs PatchProxy.accessDispatch in place of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_title_reason)
    public EditText edName;
    @BindView(R.id.et_reason_des)
    public EditText edValue;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;

    /**
     * Earlier label name and value taken from the intent extras; both stay null when the caller
     * sent none, which initView reads as nothing to delete.
     */
    private String mName;
    private String mValue;

    /**
     * The in-flight verify request started by onTitleSaveClicked; only the latest is held, so a
     * second save overwrites the reference to the first.
     */
    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b10a7cfcd245a00e84b33feda474ef11", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b10a7cfcd245a00e84b33feda474ef11", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_label_custom_activtiy);
            // Binding must come after setContentView so the annotated views exist, and before
            // initView, which writes to them.
            ButterKnife.bind(this);

            // handleIntent has to fill mName and mValue before initView reads them.
            handleIntent(getIntent());
            initView();
        }
    }

    public FoodLabelCustomActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19cecd42eb453fca549472718511b10a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19cecd42eb453fca549472718511b10a", new Class[0], Void.TYPE);
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "019ff11476627d8904bb6ce6cfeb113b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "019ff11476627d8904bb6ce6cfeb113b", new Class[0], Void.TYPE);
        } else {
            // A null and an empty name both end up as an empty field.
            if (TextUtils.isEmpty(mName))
                edName.setText("");
            else
                edName.setText(mName);

            if (TextUtils.isEmpty(mValue))
                edValue.setText("");
            else
                edValue.setText(mValue);

            // Either value alone is enough to show the delete control; for example, a name with no
            // value still shows it, while two missing extras hide it.
            if (TextUtils.isEmpty(mName) && TextUtils.isEmpty(mValue))
                tvDelete.setVisibility(View.GONE);
            else
                tvDelete.setVisibility(View.VISIBLE);

            // 定位光标到末尾
            edName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cce85be9e537367f8b0291ab6f297f35", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cce85be9e537367f8b0291ab6f297f35", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    // With a prefilled 5-character name this calls setSelection(5), just after the
                    // last character; an empty field gives setSelection(0).
                    if (hasFocus) {
                        edName.setSelection(edName.getText().length());
                    }
                }
            });
            // 定位光标到末尾
            edValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View v, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a679a1b2b1fdb84e284dad0da5d8c5a8", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a679a1b2b1fdb84e284dad0da5d8c5a8", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    if (hasFocus) {
                        edValue.setSelection(edValue.getText().length());
                    }
                }
            });
        }
    }

    @OnClick(R.id.tv_delete)
    public void onDeleteClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2113ae341f3967817ae8959c6bbe718b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2113ae341f3967817ae8959c6bbe718b", new Class[0], Void.TYPE);
        } else {
            // Result code 2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller can
            // tell a delete request from a save or a back press; no extras are attached.
            setResult(2);
            finish();
        }
    }

    @Override
    public boolean onTitleSaveClicked() {
        // Unless a patched dispatch supplies a value, result stays true whether the fields were
        // rejected or sent for verification; the screen closes only later, from callback.
        boolean result = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b6c6338295637f7c13917c277bf5e9a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            result = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b6c6338295637f7c13917c277bf5e9a", new Class[0], Boolean.TYPE);
        } else {
            // Emptiness is checked on the raw text, so input made only of spaces passes this check
            // and is trimmed only in callback.
            final String name = edName.getText().toString();
            final String value = edValue.getText().toString();

            if (name.isEmpty() || value.isEmpty()) {
                showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_custom_tip1));
            } else {
                // Verification is asynchronous: this method returns before onNext runs, and the
                // subscription is kept so that onDestroy can cancel a response that arrives after
                // the screen is gone.
                subscription = FoodLabelApiManager.getInstance().verifyCustomLabel(name, value)
                        .compose(RequestLifecycleHelper.bindLifecycle(this))
                        .subscribe(new FoodLabelSubscriber<String>() {
                            @Override
                            public final void onNext(String response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "88c29a83e14ad6e060532dbf24c48a26", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "88c29a83e14ad6e060532dbf24c48a26", new Class[]{String.class}, Void.TYPE);
                                    return;
                                }
                                // 空响应表示校验通过
                                if (TextUtils.isEmpty(response)) {
                                    callback(name, value);
                                } else {
                                    // A non-empty response goes together with the name into the
                                    // failure string, and the screen stays open so the user can
                                    // try again.
                                    showToast(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.custom_label_verify_failed, name, response));
                                }
                            }
                        });
            }
        }
        return result;
    }

    /**
     * Writes the pair into the launching intent itself, so the new trimmed key_name and key_value
     * replace any the caller sent, and every other extra the caller passed comes back unchanged.
     */
    public void callback(String name, String value) {
        if (PatchProxy.isSupport(new Object[]{name, value}, this, changeQuickRedirect, false, "9d80a75b49b250315b826ad4977a8334", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, value}, this, changeQuickRedirect, false, "9d80a75b49b250315b826ad4977a8334", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            Intent intent = getIntent();

            intent.putExtra("key_name", name.trim());
            intent.putExtra("key_value", value.trim());

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Reads key_name and key_value only when the intent carries a non-empty extras bundle; a
     * missing key leaves its field null.
     */
    private void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "a8211573223dbbbcb3a36e44260202db", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "a8211573223dbbbcb3a36e44260202db", new Class[]{Intent.class}, Void.TYPE);
        } else if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (!bundle.isEmpty()) {
                    if (bundle.containsKey("key_name")) {
                        mName = bundle.getString("key_name");
                    }
                    if (bundle.containsKey("key_value")) {
                        mValue = bundle.getString("key_value");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "469f1b02a7300b6dfb29054dff211ac8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "469f1b02a7300b6dfb29054dff211ac8", new Class[0], Void.TYPE);
            return;
        }
        // Cancelling here keeps a verify response that arrives after destruction from reaching
        // onNext, which would otherwise call showToast or finish on a destroyed activity.
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * The activity itself serves as the ActivityHost, and it is what
     * RequestLifecycleHelper.bindLifecycle(this) receives.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
