/*
 * Shows one order's delivery evaluation, or lets the user submit one when none exists. onCreate
 * reads the Order from the intent extras and queries the evaluation. A response with code 1 causes
 * one order reload and a repeat query, and a successful query leads to initData. initData loads
 * the reason labels from local persistence, syncing them from the server first when none are
 * stored, attaches the rating and label listeners, and picks the read-only or editable layout from
 * hasComment. A submit sends the grade, the chosen reason indices and the remark; a grade under 3
 * needs at least one reason.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.bean.delivery.LogisticsComment;
import com.sankuai.wme.order.today.logistic.LogisticsEvaluation;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.SyncReasonsApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.LogisticsApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.flowlayout.ChooseItem;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout.MutilChooseFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sankuai.wme.utils.text.MaxLengthTextWatcher;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;

public class LogisticsCommentActivity extends BaseTitleBackActivity {

    /**
     * When the PatchProxy check in a method finds a redirect here, the call goes to
     * PatchProxy.accessDispatch and the method's own body is skipped. Each anonymous listener
     * keeps its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final float DEFAULT_RATING_DATA = 3.0f;
    /**
     * Upper bound on the free-text remark. It is enforced by the MaxLengthTextWatcher that
     * initData attaches to mAdditionalComment.
     */
    private static final int COMMENT_MAX_LENTH = 140;
    @InjectView(R.id.txt_comment_bottom)
    public TextView mTxtComment;
    @InjectView(R.id.txt_comment_rating)
    public TextView mTxtCommentRating;
    @InjectView(R.id.rb_logistic_comment)
    public RatingBar mRbLogisticComment;
    @InjectView(R.id.txt_comment_promot)
    public TextView mTxtCommentPromot;
    @InjectView(R.id.edit_comment_addtional)
    public EditText mAdditionalComment;
    @InjectView(R.id.txt_comment_addtional)
    public TextView mTxtAddtionalComment;
    @InjectView(R.id.ll_logistics_comment_container)
    public MutilChooseFlowLayout mLogisticsCommentContainer;
    /**
     * Set to true only when the lookup returns a parsed evaluation. initData uses it to choose the
     * read-only layout and to preselect and lock the reason labels.
     */
    private boolean hasComment;
    /**
     * Starts true and is cleared on the first code-1 response, so the order is reloaded at most
     * once per activity. A later code-1 response goes to the default handling.
     */
    private boolean canReloaderOrder;
    public Order mOrder;
    /**
     * Indices of the selected reason labels, in selection order. addLogisticsComment sends them as
     * strings in a JSON array. initData replaces it with a new empty list.
     */
    public ArrayList<Integer> mSelectList;
    /**
     * One ChooseItem per stored reason; initCancelReasonLables rebuilds it.
     */
    public ArrayList<ChooseItem> mLabels;
    /**
     * Holds the evaluation from the lookup or from a successful submit. displayLogisticsComment
     * reads its grade and remark from here, and the label build reads its structureds.
     */
    private LogisticsComment mLogisticsComment;

    public LogisticsCommentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "640e187cd793ebe7d0d856525c80b157", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "640e187cd793ebe7d0d856525c80b157", new Class[0], Void.TYPE);
        } else {
            this.hasComment = false;
            this.canReloaderOrder = true;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "a0ca4c74031035d3774b575e477522b7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "a0ca4c74031035d3774b575e477522b7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.inject binds the @InjectView fields from it.
        // The order must be read before getLogisticComment, which does nothing while mOrder is
        // null.
        setContentView(R.layout.activity_logistics_comment);
        ButterKnife.inject(this);
        processIntentExtra();
        getLogisticComment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "2774f9789c75ae45e82250c083878b2b", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "2774f9789c75ae45e82250c083878b2b", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so processIntentExtra reads its order.
        // The evaluation is not queried again here, so the screen keeps its current content.
        setIntent(intent);
        processIntentExtra();
    }

    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9262724784738ba5072c11b60be1d9b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9262724784738ba5072c11b60be1d9b4", new Class[0], Void.TYPE);
            return;
        }
        Bundle extras = getIntent().getExtras();
        // With no extras, mOrder keeps its previous value, which is null on first creation. A
        // missing "order" key yields null from getSerializable.
        if (extras != null) {
            this.mOrder = (Order) extras.getSerializable("order");
        }
    }

    private void getLogisticComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "677e0affa1bb51fc0cb0201327e17ada", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "677e0affa1bb51fc0cb0201327e17ada", new Class[0], Void.TYPE);
        } else if (this.mOrder != null) {
            // Example: with orderLogistics null, the request carries -1 as the dispatch id. When
            // orderLogistics is present, its dispatchOrderId is unboxed and so must be non-null.
            long dispatchOrderId = this.mOrder.orderLogistics == null ? -1L : this.mOrder.orderLogistics.dispatchOrderId.longValue();
            long viewId = this.mOrder.view_id;
            showProgress(getString(R.string.loading));
            LogisticsApi.searchEvaluation(getNetWorkTag(), new CommonNetListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(final Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "76269083805e309686b19e21ef27672d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "76269083805e309686b19e21ef27672d", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    super.onSuccess(obj);
                    LogisticsCommentActivity.this.hideProgress();
                    // This view-mode title is set on every success, even when parsing yields null.
                    // initData then replaces it with the edit title if no evaluation was found.
                    LogisticsCommentActivity.this.setTitle("查看评价");
                    // The response text is parsed as JSON into LogisticsComment. A null result
                    // leaves hasComment false, so initData shows the edit layout.
                    LogisticsComment logisticsComment = new Gson().fromJson(obj.toString(), LogisticsComment.class);
                    if (logisticsComment != null) {
                        LogisticsCommentActivity.this.mLogisticsComment = logisticsComment;
                        LogisticsCommentActivity.this.hasComment = true;
                    }
                    LogisticsCommentActivity.this.initData();
                }

                @Override
                public void onResponse(final Object obj) {
                    if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "aae2f9003699e43662e00ba25a9225d7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        // code 1: reload the order once and query again
                        if (((JSONObject) obj).optInt("code", -1) == 1 && LogisticsCommentActivity.this.canReloaderOrder) {
                            LogisticsCommentActivity.this.hideProgress();
                            LogisticsCommentActivity.this.canReloaderOrder = false;
                            LogisticsCommentActivity.this.refreshOrder();
                            return;
                        }
                        super.onResponse(obj);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "aae2f9003699e43662e00ba25a9225d7", new Class[]{Object.class}, Void.TYPE);
                }

                @Override
                public void onError(final VolleyError volleyError) {
                    if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "490480cb3579507895bbe97608a76835", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "490480cb3579507895bbe97608a76835", new Class[]{VolleyError.class}, Void.TYPE);
                        return;
                    }
                    // initData is not called on this path, so the rating bar and labels get no
                    // listeners and neither layout is chosen.
                    LogisticsCommentActivity.this.hideProgress();
                    super.onError(volleyError);
                }
            }, viewId, Long.valueOf(dispatchOrderId));
        }
    }

    private void refreshOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ab8852c0cb51b658ca56434b660d9cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ab8852c0cb51b658ca56434b660d9cf", new Class[0], Void.TYPE);
            return;
        }
        // Reached only from the code-1 path, where mOrder is non-null. On error the screen is built
        // with the current state; the progress indicator has already been hidden by then.
        OrderApi.getOrderDetail(getNetWorkTag(), this, this.mOrder.view_id, new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onError(VolleyError volleyError) {
                // hasComment is still false at this point on the code-1 path, so initData shows
                // the edit layout.
                LogisticsCommentActivity.this.initData();
            }

            @Override
            public final void onSuccess(Object obj) {
                if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2e1948e710d6a4a8624dc76c653fa62e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    if (obj instanceof Order) {
                        LogisticsCommentActivity.this.mOrder = (Order) obj;
                        // The lookup repeats with the reloaded ids. initData runs once that
                        // lookup succeeds.
                        LogisticsCommentActivity.this.getLogisticComment();
                        return;
                    }
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2e1948e710d6a4a8624dc76c653fa62e", new Class[]{Object.class}, Void.TYPE);
            }
        });
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0dcb217af05e40de89039c2c259de4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0dcb217af05e40de89039c2c259de4e", new Class[0], Void.TYPE);
        } else {
            super.onStart();
        }
    }

    /**
     * Builds the reason labels and listeners, then chooses view or edit layout. It runs once,
     * after the lookup succeeds or the order reload fails. It resets mSelectList and attaches the
     * length watcher.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b732c3b4f3eede8761faf2662ed77bee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b732c3b4f3eede8761faf2662ed77bee", new Class[0], Void.TYPE);
            return;
        }
        // The view-mode title from the lookup stays only when an evaluation was found.
        if (!this.hasComment) {
            getSupportActionBar().setTitle("评价配送");
        }
        // A reason's position in this list is its index. That index is the value sent in
        // structureds and the value matched against a stored evaluation.
        ArrayList<LogisticsEvaluation> arrayList = (ArrayList) PersistenceManager.getInstance().queryAll(LogisticsEvaluation.class);
        // A fresh list on each call drops selections from any earlier build. The label listeners
        // below reach this list through the field.
        this.mSelectList = new ArrayList<>();
        // With nothing stored, labels are added only after the sync finishes. The listeners and
        // the layout below are set up at once, so the rating bar responds before any labels
        // appear.
        if (arrayList.size() == 0) {
            showProgress("正在获取数据...");
            SyncReasonsApi.syncReasons(getNetWorkTag(), this, new SyncReasonsApi.SyncReasonListener(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(final JsonResponse<JSONObject> jsonResponse) {
                    if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "8cabddf92de7417df66f302bc30af79b", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "8cabddf92de7417df66f302bc30af79b", new Class[]{JsonResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onSuccess(jsonResponse);
                    LogisticsCommentActivity.this.hideProgress();
                    // Re-reading the store picks up what the sync wrote. If it is still empty, no
                    // labels are added and no message is shown.
                    ArrayList<LogisticsEvaluation> arrayList2 = (ArrayList) PersistenceManager.getInstance().queryAll(LogisticsEvaluation.class);
                    if (arrayList2 != null && arrayList2.size() > 0) {
                        LogisticsCommentActivity.this.initCancelReasonLables(arrayList2);
                    }
                }

                @Override
                public void onError(final VolleyError volleyError) {
                    if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "417564c69658630ffa4e7b7e27a56a02", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "417564c69658630ffa4e7b7e27a56a02", new Class[]{VolleyError.class}, Void.TYPE);
                        return;
                    }
                    super.onError(volleyError);
                    // On failure no labels are added; the rest of the screen set up in initData
                    // stays in place.
                    LogisticsCommentActivity.this.hideProgress();
                }
            });
        } else {
            initCancelReasonLables(arrayList);
        }
        this.mRbLogisticComment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
                if (PatchProxy.isSupport(new Object[]{ratingBar, Float.valueOf(f), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5efb03d028df5df51c481cdf4572b989", 4611686018427387904L, new Class[]{RatingBar.class, Float.TYPE, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{ratingBar, Float.valueOf(f), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5efb03d028df5df51c481cdf4572b989", new Class[]{RatingBar.class, Float.TYPE, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // This runs on every change, including the setRating call in
                // displayLogisticsComment, because this listener is attached before that call.
                EventTracker.trackEvent("30000091", "click_delivery_comment_rate", "submit");
                // Example: a rating of 3.0 or more hides the reasons and the prompt and clears the
                // label selection. A rating of 2.5 shows the reasons again and leaves the prompt
                // as it was.
                if (f >= 3.0f) {
                    LogisticsCommentActivity.this.mLogisticsCommentContainer.setVisibility(View.GONE);
                    LogisticsCommentActivity.this.mTxtCommentPromot.setVisibility(View.GONE);
                    LogisticsCommentActivity.this.mLogisticsCommentContainer.clearSelection();
                    return;
                }
                LogisticsCommentActivity.this.mLogisticsCommentContainer.setVisibility(View.VISIBLE);
            }
        });
        this.mLogisticsCommentContainer.setOnItemMutilChooseListener(new MutilChooseFlowLayout.OnItemMutilChooseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemSelected(final LabelTextView labelTextView, final int i) {
                if (PatchProxy.isSupport(new Object[]{labelTextView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "faab3d1110601ba288b5316660a3e20f", 4611686018427387904L, new Class[]{LabelTextView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{labelTextView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "faab3d1110601ba288b5316660a3e20f", new Class[]{LabelTextView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                LogisticsCommentActivity.this.mSelectList.add(Integer.valueOf(i));
                if (LogisticsCommentActivity.this.mSelectList.size() > 0) {
                    // Any selection hides the prompt that a submit with no reasons shows.
                    LogisticsCommentActivity.this.mTxtCommentPromot.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onItemUnselected(final LabelTextView labelTextView, final int i) {
                if (PatchProxy.isSupport(new Object[]{labelTextView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "64a75ffc1e25bdb405fa901e77353e51", 4611686018427387904L, new Class[]{LabelTextView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{labelTextView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "64a75ffc1e25bdb405fa901e77353e51", new Class[]{LabelTextView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Integer.valueOf makes this remove(Object), which drops the matching index value,
                // not the element at position i. The prompt returns when the last selection goes.
                LogisticsCommentActivity.this.mSelectList.remove(Integer.valueOf(i));
                if (LogisticsCommentActivity.this.mSelectList.size() == 0) {
                    LogisticsCommentActivity.this.mTxtCommentPromot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onAllCleared() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1938409268dd83d4a409431c7e85e40", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1938409268dd83d4a409431c7e85e40", new Class[0], Void.TYPE);
                } else {
                    // Only the list is emptied; the prompt's visibility is left unchanged.
                    LogisticsCommentActivity.this.mSelectList.clear();
                }
            }
        });
        // The layout is chosen after the listeners are attached, so setRating in
        // displayLogisticsComment reaches the rating listener.
        if (this.hasComment) {
            displayLogisticsComment();
        } else {
            editLogisticsComment();
        }
        this.mAdditionalComment.addTextChangedListener(new MaxLengthTextWatcher(COMMENT_MAX_LENTH, this.mAdditionalComment));
    }

    /**
     * Adds one label per reason, with the list index i as its id. In view mode a label starts
     * selected when the stored evaluation's structureds contains i, and it is made unclickable.
     * Example: structureds [0, 2] with three reasons selects the first and third labels.
     */
    public void initCancelReasonLables(ArrayList<LogisticsEvaluation> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "aa81eb1e0fe317bc2bb34e89e7572783", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "aa81eb1e0fe317bc2bb34e89e7572783", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        this.mLabels = new ArrayList<>();
        // One style object is shared by every label added in this call.
        LabelStyle createFlowItem = createFlowItem();
        for (int i = 0; i < arrayList.size(); i++) {
            ChooseItem chooseItem = !this.hasComment ? new ChooseItem(arrayList.get(i).getReason(), false, i) : new ChooseItem(arrayList.get(i).getReason(), this.mLogisticsComment.getStructureds().contains(Integer.valueOf(i)), i);
            this.mLabels.add(chooseItem);
            LabelTextView labelView = this.mLogisticsCommentContainer.addLabel(chooseItem, createFlowItem);
            if (this.hasComment) {
                labelView.setClickable(false);
            }
        }
    }

    public LabelStyle createFlowItem() {
        LabelStyle build;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1754c2d2ffb5dd12cca49feb993f1085", 4611686018427387904L, new Class[0], LabelStyle.class)) {
            return (LabelStyle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1754c2d2ffb5dd12cca49feb993f1085", new Class[0], LabelStyle.class);
        }
        // TypedValue.applyDimension with unit 1 converts dp to pixels, giving 4dp horizontal and
        // 8dp vertical margins. At density 2.0 these become 8 and 16 px, and the int cast
        // truncates any fraction.
        int applyDimension = (int) TypedValue.applyDimension(1, 4.0f, getResources().getDisplayMetrics());
        int applyDimension2 = (int) TypedValue.applyDimension(1, 8.0f, getResources().getDisplayMetrics());
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        LabelStyle.Builder builder = new LabelStyle.Builder(this);
        builder.colorMode = 1;
        builder.textColorRes = R.color.lable_logistics_comment_tag_text_color;
        builder.textSize = dimensionPixelSize;
        builder.backgroundRes = R.drawable.bg_label_logistics_comment_tag_selector;
        builder.marginVertical = applyDimension2;
        builder.marginHorizontal = applyDimension;
        build = builder.build();
        return build;
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bae8a5133ffa3936956078ea12c9117", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bae8a5133ffa3936956078ea12c9117", new Class[0], Void.TYPE);
        } else {
            super.onStop();
        }
    }

    @OnClick({R.id.txt_comment_bottom})
    public void addLogisticsComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01e450d816639d915b6ee4d2013cef92", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01e450d816639d915b6ee4d2013cef92", new Class[0], Void.TYPE);
            return;
        }
        // Requires mOrder to be non-null. Without logistics data, -1 is sent as the dispatch id,
        // as in the lookup.
        HashMap hashMap = new HashMap();
        hashMap.put("wmOrderId", String.valueOf(this.mOrder.view_id));
        hashMap.put("dispatchOrderId", Long.toString(this.mOrder.orderLogistics == null ? -1L : this.mOrder.orderLogistics.dispatchOrderId.longValue()));
        // A rating of 0 sends nothing and shows a toast instead. The rating is truncated: 2.5 is
        // sent as grade 2 and, being under 3, needs at least one reason. 3.5 is sent as grade 3
        // with no structureds.
        if (this.mRbLogisticComment.getRating() > 0.0f) {
            hashMap.put("grade", Integer.toString((int) this.mRbLogisticComment.getRating()));
            if (this.mRbLogisticComment.getRating() < 3.0f && this.mSelectList.size() > 0) {
                JSONArray jSONArray = new JSONArray();
                for (Integer integer : this.mSelectList) {
                    jSONArray.put(Integer.toString(integer.intValue()));
                }
                hashMap.put("structureds", jSONArray.toString());
            } else if (this.mRbLogisticComment.getRating() < 3.0f && this.mSelectList.size() == 0) {
                // The prompt is shown and nothing is sent. Selecting a label hides the prompt
                // again.
                this.mTxtCommentPromot.setVisibility(View.VISIBLE);
                return;
            }
            // The remark is added to the request only when it is non-empty.
            if (!StringUtils.isEmpty(this.mAdditionalComment.getText().toString())) {
                hashMap.put("personal", this.mAdditionalComment.getText().toString());
            }
            LogisticsApi.addEvaluation(getNetWorkTag(), hashMap, new CommonNetListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(final Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "58bd3c2158ef411519c2f063c6f98c2f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "58bd3c2158ef411519c2f063c6f98c2f", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    super.onSuccess(obj);
                    // If the response parses to null, the screen does not change and no result
                    // code is set.
                    LogisticsComment logisticsComment = new Gson().fromJson(obj.toString(), LogisticsComment.class);
                    if (logisticsComment != null) {
                        LogisticsCommentActivity.this.mLogisticsComment = logisticsComment;
                        // View mode hides the remark field and the submit text and locks the
                        // rating bar, showing the returned grade and remark.
                        LogisticsCommentActivity.this.displayLogisticsComment();
                        Toast.makeText(LogisticsCommentActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
                        // -1 is Activity.RESULT_OK. The screen stays open in view mode.
                        LogisticsCommentActivity.this.setResult(-1);
                    }
                }

                @Override
                public void onError(final VolleyError volleyError) {
                    if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "4870140b56fea280b2f0648c6c488b0d", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "4870140b56fea280b2f0648c6c488b0d", new Class[]{VolleyError.class}, Void.TYPE);
                        return;
                    }
                    super.onError(volleyError);
                    // A failed submit also reports RESULT_OK and closes the screen.
                    LogisticsCommentActivity.this.setResult(-1);
                    LogisticsCommentActivity.this.finish();
                }
            });
            return;
        }
        Toast.makeText(this, "您还没有给出评分", Toast.LENGTH_SHORT).show();
    }

    private void displayLogisticsComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa1a7d25886ba35a0c4ed39e7f2b1072", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa1a7d25886ba35a0c4ed39e7f2b1072", new Class[0], Void.TYPE);
            return;
        }
        // The keyboard is hidden with the remark field's window token before that field is removed
        // from view.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(this.mAdditionalComment.getWindowToken(), 0);
        }
        this.mAdditionalComment.setVisibility(View.GONE);
        this.mTxtComment.setVisibility(View.GONE);
        this.mRbLogisticComment.setIsIndicator(true);
        // setRating goes through the rating listener from initData. A grade of 3 or more hides and
        // clears the reasons; a lower grade shows them.
        this.mRbLogisticComment.setRating(this.mLogisticsComment.getGrade());
        // The read-only remark is shown only when a remark exists; otherwise it keeps its current
        // visibility.
        if (!StringUtils.isEmpty(this.mLogisticsComment.getPersonal())) {
            this.mTxtAddtionalComment.setVisibility(View.VISIBLE);
            this.mTxtAddtionalComment.setText(this.mLogisticsComment.getPersonal());
        }
    }

    private void editLogisticsComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a368eb0fca62f08c55a935c234a8378", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a368eb0fca62f08c55a935c234a8378", new Class[0], Void.TYPE);
            return;
        }
        // Edit mode shows the remark input and the submit text and hides the read-only remark
        // text.
        this.mAdditionalComment.setVisibility(View.VISIBLE);
        this.mTxtComment.setVisibility(View.VISIBLE);
        this.mTxtAddtionalComment.setVisibility(View.GONE);
    }
}
