/*
 * Lets the user enter or edit one custom label as a name and a value, then sends it back to the
 * calling screen. onCreate binds the views and copies any prefilled name and value from the
 * launching intent into two text fields; a delete action is shown only when something was
 * prefilled. Save checks that both fields are non-empty and verifies the pair through LabelApi. An
 * empty verification result returns the trimmed pair with RESULT_OK, and any other result is shown
 * as a toast. Delete returns result code 2 with no data, and onDestroy releases the pending
 * verification subscription.
 */
package com.sankuai.wme.label.input;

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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.ActivityHost;
import com.sankuai.wme.label.BaseTitleBackSaveActivity;
import com.sankuai.wme.label.ComposeTransformers;
import com.sankuai.wme.label.LabelApi;
import com.sankuai.wme.label.api.LabelVerifySubscriber;

import rx.Subscription;

/**
 * Implements ActivityHost by returning itself from getActivity and getContext, which is what
 * allows this activity to be passed to ComposeTransformers.bindToHost during save.
 */
public class FoodLabelCustomActivity extends BaseTitleBackSaveActivity implements ActivityHost {
    /**
     * Every PatchProxy.isSupport check in this class reads this field, and each method runs its
     * own body only when isSupport reports no replacement for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_value)
    public EditText edValue;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;

    /**
     * Holds the verification request started by the most recent save, so onDestroy can unsubscribe
     * it and a late result cannot reach callback or showToast after the screen is gone.
     */
    private Subscription subscription;
    /**
     * These hold the prefilled name and value from the launching intent. Each stays null when its
     * key is absent, and initView treats null the same as empty.
     */
    private String mName;
    private String mValue;

    static {
        PaladinResolver.register("397ff392eb218a0cdff84aac778117ae");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, (Object)this, changeQuickRedirect, false, "8c090765155f5348f41b0d34b448c830", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, (Object)this, changeQuickRedirect, false, "8c090765155f5348f41b0d34b448c830");
        } else {
            // ButterKnife.bind must run before initView, which writes to the bound fields.
            // handleIntent must also run first, so that mName and mValue are set when the fields
            // are filled.
            super.onCreate(savedInstanceState);
            setContentView(PaladinResolver.resolve(R.layout.activity_food_label_custom_activtiy));
            ButterKnife.bind((Activity)this);
            this.handleIntent(this.getIntent());
            this.initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9cb35b67ceba80f042ffad8ef07c43d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9cb35b67ceba80f042ffad8ef07c43d");
        } else {
            // A null or empty prefill clears the field; otherwise the stored text is shown.
            if (TextUtils.isEmpty(this.mName)) {
                this.edName.setText("");
            } else {
                this.edName.setText(this.mName);
            }

            if (TextUtils.isEmpty(this.mValue)) {
                this.edValue.setText("");
            } else {
                this.edValue.setText(this.mValue);
            }

            // The delete action appears only when at least one of name or value was prefilled. For
            // example, name "Spicy" with no value still shows it, while a fresh entry hides it.
            if (TextUtils.isEmpty(this.mName) && TextUtils.isEmpty(this.mValue)) {
                this.tvDelete.setVisibility(View.GONE);
            } else {
                this.tvDelete.setVisibility(View.VISIBLE);
            }

            // When either field gains focus, the cursor moves to the end of its text, so typing
            // continues after any prefilled content.
            this.edName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{view, new Byte((byte)(hasFocus?1:0))}, this, changeQuickRedirect, false, "7a3e1d3a82c357fe00d75d873ab95cc7", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Byte((byte)(hasFocus?1:0))}, this, changeQuickRedirect, false, "7a3e1d3a82c357fe00d75d873ab95cc7");
                    } else if (hasFocus) {
                        FoodLabelCustomActivity.this.edName.setSelection(FoodLabelCustomActivity.this.edName.getText().length());
                    }
                }
            });
            this.edValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{view, new Byte((byte)(hasFocus?1:0))}, this, changeQuickRedirect, false, "0c576081bbe891d009f3428058927c2b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Byte((byte)(hasFocus?1:0))}, this, changeQuickRedirect, false, "0c576081bbe891d009f3428058927c2b");
                    } else if (hasFocus) {
                        FoodLabelCustomActivity.this.edValue.setSelection(FoodLabelCustomActivity.this.edValue.getText().length());
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_delete})
    public void onDeleteClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e79717475cad78fac383bc01ab117ca7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e79717475cad78fac383bc01ab117ca7");
        } else {
            // result code 2 tells the caller to remove the custom label
            this.setResult(2);
            this.finish();
        }
    }

    @Override
    public boolean onTitleSaveClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e5d3ed9f3ab9ad896aeba7c06eb1608", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e5d3ed9f3ab9ad896aeba7c06eb1608");
        } else {
            // Both fields must be non-empty before a request is sent, and the verifier receives
            // the text exactly as typed.
            final String name = this.edName.getText().toString();
            final String value = this.edValue.getText().toString();
            if (!name.isEmpty() && !value.isEmpty()) {
                // Each save tap starts a new verification request. The request is bound to this
                // screen through ComposeTransformers.bindToHost, and its subscription is kept for
                // onDestroy.
                this.subscription = LabelApi.getInstance().verifyCustomLabel(name, value).compose(ComposeTransformers.bindToHost(this)).subscribe(new LabelVerifySubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // An empty verifier result means the pair was accepted. Any other result
                        // is inserted with the name into the custom_label_verify_failed text and
                        // shown as a toast, and the screen stays open so the user can correct the
                        // entry.
                        String result = (String) o;
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ddc24856c043b2950d580763790a5fb3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ddc24856c043b2950d580763790a5fb3");
                        } else if (TextUtils.isEmpty(result)) {
                            FoodLabelCustomActivity.this.callback(name, value);
                        } else {
                            FoodLabelCustomActivity.this.showToast(FoodLabelCustomActivity.this.getString(R.string.custom_label_verify_failed, new Object[]{name, result}));
                        }
                    }

                    private void handleVerifyResult(String result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ddc24856c043b2950d580763790a5fb3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ddc24856c043b2950d580763790a5fb3");
                        } else if (TextUtils.isEmpty(result)) {
                            FoodLabelCustomActivity.this.callback(name, value);
                        } else {
                            FoodLabelCustomActivity.this.showToast(FoodLabelCustomActivity.this.getString(R.string.custom_label_verify_failed, new Object[]{name, result}));
                        }
                    }
                });
                // true is returned both when a request starts and when input is rejected. On the
                // save path, the screen closes only from callback, once verification succeeds.
                return true;
            } else {
                // If either field is empty, the food_label_custom_tip1 hint is shown and no
                // request is made.
                this.showToast(this.getString(R.string.food_label_custom_tip1));
                return true;
            }
        }
    }

    /**
     * Returns the label by adding trimmed copies of both strings to the launching intent and
     * finishing with RESULT_OK (-1); for example, " Spicy " comes back as "Spicy". Because
     * getIntent is reused, any other extras the caller passed in also travel back, and key_name
     * and key_value are overwritten with the new values.
     */
    public void callback(String name, String value) {
        if (PatchProxy.isSupport(new Object[]{name, value}, this, changeQuickRedirect, false, "dec6079e046f145eca14c0d03af805d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, value}, this, changeQuickRedirect, false, "dec6079e046f145eca14c0d03af805d8");
        } else {
            Intent result = this.getIntent();
            result.putExtra("key_name", name.trim());
            result.putExtra("key_value", value.trim());
            this.setResult(-1, result);
            this.finish();
        }
    }

    /**
     * Reads key_name and key_value from the extras. A null intent, missing or empty extras, or an
     * absent key leaves the matching field null.
     */
    private void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "1bf0037dd23f934894002611c8fc60a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "1bf0037dd23f934894002611c8fc60a5");
        } else if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null && !data.isEmpty()) {
                if (data.containsKey("key_name")) {
                    this.mName = data.getString("key_name");
                }

                if (data.containsKey("key_value")) {
                    this.mValue = data.getString("key_value");
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b526e9588e251f784868e64527b920b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b526e9588e251f784868e64527b920b");
        } else {
            super.onDestroy();
            // The null check covers a screen that is closed without any save attempt, where no
            // subscription was ever created.
            if (this.subscription != null) {
                this.subscription.unsubscribe();
            }

        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
