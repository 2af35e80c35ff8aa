/*
 * Screen where the user types one long text value for a food label, sees a live character count,
 * and on save has the trimmed text checked by the label API before it is returned as the result.
 * onCreate binds the views, attaches the text watcher and shows a zero count. onTitleSaveClicked
 * starts the validation request and keeps its subscription in subscriptionList. handleValidate
 * either turns a passing result into a one-element list for setResult or shows the returned
 * message. keyInfo, categtoryInfo and valueInfos are inherited state that save relies on, and
 * onDestroy cancels any requests still held.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input;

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
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelApiManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.RequestLifecycleHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelSubscriber;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.utils.text.TextWatcherAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;

import java.util.ArrayList;

import rx.Subscription;
import rx.internal.util.SubscriptionList;

/**
 * 标签：大段文字输入页
 */
public class FoodLabelLargeTextInputActivity extends FoodLabelInputActivity {

    /**
     * Opens this screen through its router path rather than by naming the class in an Intent.
     */
    public static void start(Context context) {
        // Each method here first asks the Robust PatchProxy whether a hot-fix patch is loaded for
        // it; if one is, the call is forwarded to the patch and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fb69e3c3c22ce838909a8a501980851c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fb69e3c3c22ce838909a8a501980851c", new Class[]{Context.class}, Void.TYPE);
        } else {
            Router.getInstance().build("/food/edit/label/input").open(context);
        }
    }

    /**
     * Hot-fix redirect read by every PatchProxy check in this class; while it is null, the normal
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_report_time)
    public EditText input;
    @BindView(R.id.lly_comment)
    public TextView count;
    /**
     * Collects validation subscriptions so onDestroy can cancel them together; it is created in
     * the constructor, so it exists before any save tap.
     */
    public SubscriptionList subscriptionList;

    public FoodLabelLargeTextInputActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0faf8dbd731e4183d321a0061c4bf7dc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0faf8dbd731e4183d321a0061c4bf7dc", new Class[0], Void.TYPE);
        } else {
            subscriptionList = new SubscriptionList();
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "725a46981d8d1a0ed2b24fcb555c6bd7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "725a46981d8d1a0ed2b24fcb555c6bd7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_label_input);

        // Binding has to follow setContentView because it looks views up in the layout just set;
        // input and count stay null until this runs.
        ButterKnife.bind(this);

        initInput();
        // Shows the starting zero count, since the watcher fires only on later edits.
        setCount(0);
    }

    @Override
    public boolean onTitleSaveClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a49988bef7c4c08c71629882ed548756", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a49988bef7c4c08c71629882ed548756", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The trimmed text is what gets validated and saved, so input made only of spaces counts
        // as empty.
        final String text = input.getText().toString().trim();
        // With no text or no label key nothing is sent, but true is still returned, as on every
        // path of this method.
        if (TextUtils.isEmpty(text) || keyInfo == null) {
            return true;
        }
        // The request is tied to the activity lifecycle, and through subscriptionList it is also
        // cancelled in onDestroy.
        Subscription subscription = FoodLabelApiManager.getInstance().validateLabelValue(keyInfo.labelName, text)
                .compose(RequestLifecycleHelper.bindLifecycle(this))
                .subscribe(new FoodLabelSubscriber<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onNext(String result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3ac5de94ec7006eb3b22e1b1498c404f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3ac5de94ec7006eb3b22e1b1498c404f", new Class[]{String.class}, Void.TYPE);
                        } else {
                            // Passes the captured trimmed text rather than the field's current
                            // content, so edits made during the request don't change what gets
                            // saved.
                            handleValidate(result, text);
                        }
                    }
                });
        subscriptionList.add(subscription);
        return true;
    }

    /**
     * errorMsg is the validation result: null or empty means the value passed. content is the
     * trimmed text that was checked.
     */
    public void handleValidate(String errorMsg, String content) {
        if (PatchProxy.isSupport(new Object[]{errorMsg, content}, this, changeQuickRedirect, false, "75a142d672be99b8b7d686bf35327131", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorMsg, content}, this, changeQuickRedirect, false, "75a142d672be99b8b7d686bf35327131", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(errorMsg)) {
            FoodLabelValueInfo info;
            // With no existing value, a new one is generated for the current category. Otherwise
            // the first existing value is edited in place, and any further entries are left out of
            // the result.
            if (valueInfos == null || valueInfos.isEmpty()) {
                info = keyInfo.generateValueInfo(categtoryInfo.id, content, 0L, true);
            } else {
                info = valueInfos.get(0);
                info.value = content;
            }
            // This local list shadows the inherited valueInfos field, so the field itself is not
            // replaced.
            ArrayList<FoodLabelValueInfo> valueInfos = new ArrayList<>();
            valueInfos.add(info);
            setResult(valueInfos);
        } else {
            // Shows a formatted message naming the label and the returned error; no result is set
            // on this path.
            showToast(getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.custom_label_verify_failed, keyInfo.labelName, errorMsg));
        }
    }

    private void initInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45f5b9d8d19d6b1c8cefdfb82a597919", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45f5b9d8d19d6b1c8cefdfb82a597919", new Class[0], Void.TYPE);
            return;
        }
        input.addTextChangedListener(new TextWatcherAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "3b487450cebb76561d7df2f97f56d4c9", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "3b487450cebb76561d7df2f97f56d4c9", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Counts the characters of the raw, untrimmed text: typing "  ab" shows 4, though
                // save would send "ab".
                int currentCount = 0;
                if (!TextUtils.isEmpty(s)) {
                    currentCount = s.length();
                }
                setCount(currentCount);
            }
        });
    }

    public void setCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "5e83d46042f11679a0571c9ebb05dd7e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "5e83d46042f11679a0571c9ebb05dd7e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The count is substituted into a format string resource.
            this.count.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_edit_label_input_count, count));
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2659a9088fcd91a9d16bd6d8bbe63c90", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2659a9088fcd91a9d16bd6d8bbe63c90", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Cancels validation calls still in flight, so their onNext can't reach handleValidate
        // after destroy.
        subscriptionList.unsubscribe();
    }
}
