/*
 * Drives the product-title input of a dynamic product edit form: it binds label, hint, error and
 * audit views, creates a ProductTitleController, and reacts to focus, typing, keyboard and touch
 * events on the title EditText. Debounced text goes to searchTitle, which asks the controller to
 * search once the trimmed title has two or more characters; results come in through
 * showSearchResult and are shown in a SearchSuggestPopup. Separately, a Handler runs
 * DelayedSuggestionTask 500 ms after the last edit to request a category suggestion.
 * keyboardHeight, kept by KeyboardHeightListener, gates both popups, which open only while the
 * keyboard is up, the field is focused and the activity is alive.
 */
package com.sankuai.meituan.retail.framework.component;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.api.response.TitleSearchResponse;
import com.sankuai.meituan.retail.audit.AuditBeforeChangeView;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.bean.TitleSearchRequestValue;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.InputWatcher;
import com.sankuai.meituan.retail.common.util.KeyboardUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.model.ProductNameConfig;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.ProductTitleController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.ProductNameTipPopup;
import com.sankuai.meituan.retail.framework.component.normal.SearchSuggestPopup;
import com.sankuai.meituan.retail.framework.component.normal.SpuActivityAdapter;
import com.sankuai.meituan.retail.framework.model.ProductTitleAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.quality.QualityAlertView;
import com.sankuai.meituan.retail.model.ActivityField;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.TextRowController;
import com.sankuai.search.SearchTextDebouncer;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Extends DynamicAttrComponent2; the controller, rootView, activity, auditCallback and
 * rejectReasonBubble fields used throughout are not declared here and come from the base class,
 * alongside the view fields bound below.
 */
public class ProductTitleDynamicView extends DynamicAttrComponent2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Quiet period after the last text change before DelayedSuggestionTask runs; each change
     * cancels and re-posts the task, so typing faster than once every 500 ms yields a single
     * suggestCategory call for the final text.
     */
    public static final long SEARCH_DELAY_MS = 500L;

    static {
        Paladin.record(5056050130469069064L);
    }

    /**
     * Last keyboard height reported by KeyboardHeightListener, reset to 0 when the keyboard hides;
     * both the name tip and the search popup refuse to open while it is 0.
     */
    public int keyboardHeight;
    @BindView(R.layout.retail_activity_goods_selector)
    public TextView errorHint;
    @BindView(R.layout.commonui_action_bar_search_box)
    public View auditRejectReason;
    @BindView(R.layout.pxe_cell_text)
    public EditText editText;
    @BindView(2131496535)
    public ConstraintLayout mClActivityTip;
    @BindView(R.layout.retail_product_im_general_product_item)
    public ItemLeftTitleView labelLayout;
    @BindView(R.layout.mach_assistant_bundle_manager_download_item)
    public ConstraintLayout mRoot;
    @BindView(2131498047)
    public TextView mTvActivityNum;
    @BindView(2131498377)
    public TextView mTvViewDetail;
    public @BindView(2131496223)
    TextView rejectReason;
    /**
     * Created lazily by showSearchResult and reused afterwards; its hasSelected flag is read and
     * cleared by the debounced text handler in onViewCreated.
     */
    public SearchSuggestPopup titleSearchPopup;
    /**
     * Typed alias of controller, assigned in searchTitle; the suggestion listener and
     * updateQualityCheck read the controller through this field.
     */
    public ProductTitleController productTitleController;
    public QualityAlertView qualityChecker;
    /**
     * Whether the next debounced text change should trigger a search; set on focus gain, cleared
     * on focus loss and when a suggestion pick is detected, and set again after every debounced
     * change, so only the single change caused by a pick is skipped.
     */
    public boolean hasUserInput;
    /**
     * Created on the first isNotFromEdit call that gets past its checks and reused afterwards, so
     * it keeps the first name config entry read at that moment.
     */
    public ProductNameTipPopup nameConfigPopup;
    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouch, used to measure how far a later move has
     * dragged vertically.
     */
    public float touchStartY;

    // 输入抖动延迟请求
    public Handler handler;
    /**
     * One shared task instance, so removeCallbacks in beforeTextChanged cancels exactly the run
     * that postDelayed queued; its pendingTitle holds the latest text.
     */
    public DelayedSuggestionTask suggestionTask;

    /**
     * Sets up the helpers the other methods rely on; the Handler is built without a Looper
     * argument, so it posts to the Looper of the thread that constructs this component.
     */
    public ProductTitleDynamicView() {
        // When PatchProxy reports a replacement for this call, the call is dispatched to it and
        // the rest of the body is skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aec59744693ee938a0624bc2c66cbcc2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aec59744693ee938a0624bc2c66cbcc2");
            return;
        }
        qualityChecker = new QualityAlertView();
        hasUserInput = false;
        touchStartY = 0.0F;
        handler = new Handler();
        suggestionTask = new DelayedSuggestionTask();
    }

    /**
     * Runnable posted with SEARCH_DELAY_MS delay; it reads pendingTitle when it runs, so it always
     * sends the most recently captured text.
     */
    private final class DelayedSuggestionTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String pendingTitle;

        private DelayedSuggestionTask() {
            if (PatchProxy.isSupport(new Object[]{ProductTitleDynamicView.this}, this, changeQuickRedirect, false, "5df52d46561d8b4341f15866c82ed71c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ProductTitleDynamicView.this}, this, changeQuickRedirect, false, "5df52d46561d8b4341f15866c82ed71c");
                return;
            }
            // Starts empty, so a run before any text change sends nothing.
            pendingTitle = "";
        }

        private String getPendingTitle() {
            return pendingTitle;
        }

        private void setPendingTitle(String title) {
            this.pendingTitle = title;
        }

        @Override
        public final void run() {
            // controller is null before createController runs and also when the bean had no key;
            // instanceof is false for null, so the task then does nothing.
            if (!(controller instanceof ProductTitleController)) {
                return;
            }

            // Empty text, such as after the field is cleared, is not sent; the text is passed
            // untrimmed, so a title of only spaces is not empty and still triggers a request.
            if (!TextUtils.isEmpty(pendingTitle)) {
                ((ProductTitleController) controller).suggestCategory(pendingTitle);
            }
        }
    }

    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean bean) {
        // The cast comes before the null check; a null bean casts without error and then returns
        // null below.
        ProductTitleAttrBean attrBean = (ProductTitleAttrBean) bean;
        if (PatchProxy.isSupport(new Object[]{attrBean}, this, changeQuickRedirect, false,
                "ca9a8a94644a3e7727ac295d7fd3bbcb", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy
                    .accessDispatch(new Object[]{attrBean}, this, changeQuickRedirect, false,
                            "ca9a8a94644a3e7727ac295d7fd3bbcb");
        }
        if (attrBean == null || attrBean.key == null) {
            return null;
        }
        // Every non-null key, productTitle or any other, yields a ProductTitleController bound to
        // this view.
        switch (attrBean.key) {
            case "productTitle":
            default:
                return new ProductTitleController(this);
        }
    }

    @Override
    public final void bindView(View contentView, DynamicAttrBean attrBean) {
        ProductTitleAttrBean bean = (ProductTitleAttrBean) attrBean;
        if (PatchProxy.isSupport(new Object[]{contentView, bean}, this, changeQuickRedirect, false,
                "099eba73f4185e6f80a540687a0d48ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentView, bean}, this, changeQuickRedirect,
                    false, "099eba73f4185e6f80a540687a0d48ce");
            return;
        }
        // The base bindView runs before the null check, so it also sees a null bean.
        super.bindView(contentView, bean);
        if (bean == null) {
            return;
        }
        // Loading state follows bean.visibility; the required star set from isRequired here is
        // later replaced by onVisibilityChanged.
        setLoading(bean.visibility);
        labelLayout.setLabelText(TextResources.getString(R.string.retail_product_title_name));
        editText.setHint(TextResources.getString(R.string.retail_product_title_hint));
        labelLayout.setShowStar(bean.isRequired);
        // The error text is loaded but kept hidden; setTipText is the method that toggles
        // errorHint visibility, showing it only for non-empty text.
        errorHint.setVisibility(View.GONE);
        errorHint.setText(bean.error);

        // Each bind builds a new TextRowController around the audit reject views.
        rejectReasonBubble = new TextRowController(auditRejectReason, rejectReason);
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isVisible ? 1 : 0))}, this,
                changeQuickRedirect, false, "0128de0bfec3f595e8de65a6d4d58186", 4611686018427387904L)) {
            PatchProxy
                    .accessDispatch(new Object[]{new Byte((byte) (isVisible ? 1 : 0))}, this,
                            changeQuickRedirect, false, "0128de0bfec3f595e8de65a6d4d58186");
            return;
        }
        super.onVisibilityChanged(isVisible);
        // The star mirrors visibility, replacing the isRequired value applied in bindView.
        labelLayout.setShowStar(isVisible);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                changeQuickRedirect, false, "7604b8f13424988812dba120bbc23230", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                    changeQuickRedirect, false, "7604b8f13424988812dba120bbc23230");
            return;
        }
        // Only forwards to the base class; no title-specific handling of results happens here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onViewCreated(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, "dff2869d5ab3df2a68bb10bcb6e8d37c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, false, "dff2869d5ab3df2a68bb10bcb6e8d37c");
            return;
        }
        super.onViewCreated(contentView);
        // Registers this component through addTouchListener on the product activity, so
        // getProductActivity must be non-null at this point or the call throws.
        getProductActivity().addTouchListener(this);
        qualityChecker.bindViews(contentView);

        // 审核修改前后变化的View绑定
        auditCallback = AuditViewFactory.bindLastChangeView(this, null, rootView, editText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText == null) {
                    return;
                }

                String auditSrc = ((AuditBeforeChangeView) auditCallback).getContent();
                if (auditSrc == null) {
                    auditSrc = "";
                }
                editText.setText(auditSrc);
                if (getProductActivity() != null) {
                    getProductActivity().requestRecommendWeight();
                    getProductActivity().requestRecommendAttr();
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the IME action unconsumed, so the EditText's default
                // action handling still runs.
                return false;
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus gain makes the following typing count as user input and records edit start
                // timing before any text arrives.
                if (hasFocus) {
                    refreshFlutterView();
                    hasUserInput = true;
                    // 调起键盘，记录时间
                    markSuppressNextChange();
                } else {
                    // Focus loss ends the edit session: timing is recorded, both popups close, the
                    // quality alert refreshes and recommendations are requested for the final
                    // title.
                    hasUserInput = false;
                    recordEditDuration();
                    // 光标失焦时收起提示浮层
                    dismissNameConfigPopup();
                    dismissTitleSearchResult();

                    updateNormalQualityAlert();
                    if (getProductActivity() != null) {
                        getProductActivity().requestRecommendWeight();
                        getProductActivity().requestRecommendAttr();
                    }
                }
            }
        });

        // The first action receives each text the debouncer emits for the field; the second logs
        // stream errors by their message.
        SearchTextDebouncer.debounceTextChanges(editText, new Action1() {
            @Override
            public void call(Object text) {
                CharSequence title = (CharSequence) text;
                // A pick from the popup changes the text; that change arrives here with
                // hasSelected set, so it is treated as non-user input and the popups close instead
                // of reopening with a search for the picked title.
                if (titleSearchPopup != null && titleSearchPopup.hasSelected) {
                    // 推荐选项时因为标题输入变化导致搜索，不弹出推荐词，再次输入恢复正常输入时弹出推荐词
                    hasUserInput = false;
                    titleSearchPopup.hasSelected = false;
                }
                if (hasUserInput) {
                    searchTitle();
                } else {
                    dismissNameConfigPopup();
                    dismissTitleSearchResult();
                }
                // Set after every emission so the next change counts as typing again; for example
                // picking a suggestion is skipped, then typing one more character searches.
                hasUserInput = true;
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                Throwable throwable = (Throwable) o;
                if (throwable != null)
                    AppLogger.logError(throwable.getMessage());
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });

        // Logs a click, then, when field 1 of the edit activity has activities, shows a dialog
        // listing them.
        mTvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("spu_id",controller.getEditActivity().getProductId());
                params.put("op_res", 0);
                AnalyticsHelper
                        .createBuilder("c_rysx78qa", "b_ixvoza_online_e_mixabwbe_mc")
                        .addParams(params)
                        .sendClick();
                if (controller != null && controller.getEditActivity() != null &&
                        controller.getEditActivity().getActivityField(1) != null &&
                        !CollectionUtil.isEmpty(controller.getEditActivity().getActivityField(1).getActivityList())) {
                    List<SpuActivityInfo> typeConfig = controller.getEditActivity().
                            getActivityField(1).getActivityList();
                    if(!CollectionUtil.isEmpty(typeConfig)){
                        AnalyticsHelper
                                .createBuilder("c_rysx78qa", "b_ixvoza_online_e_pod4mrrr_mv")
                                .addParams(params)
                                .sendView();
                        View view = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_product_spu_activity_dialog), null);
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        TextView tvTip = view.findViewById(R.id.retail_product_activity_dialog_tip);
                        // The tip is formatted with the list size, so three activities give a
                        // count of 3.
                        tvTip.setText(TextResources.getFormattedString(R.string.retail_product_dialog_modify_tip, typeConfig.size()));
                        SpuActivityAdapter activityAdapter = new SpuActivityAdapter(activity);
                        RecyclerView rcvActivity = view.findViewById(R.id.retail_product_activity_list);
                        rcvActivity.setLayoutManager(new LinearLayoutManager(activity));
                        DefaultMultiTypeAdapter spuActivityAdapter = new DefaultMultiTypeAdapter();
                        spuActivityAdapter.setItems(typeConfig);
                        spuActivityAdapter.registerViewType(SpuActivityInfo.class,activityAdapter);
                        rcvActivity.setAdapter(spuActivityAdapter);
                        // With three or more rows the list gets a fixed 250 dp height instead of
                        // its inflated height; with one or two rows it keeps the inflated size.
                        if(rcvActivity.getAdapter().getItemCount() >= 3){
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rcvActivity.getLayoutParams();
                            layoutParams.height = DisplayUtil2.dpToPx(250.0F);
                            rcvActivity.setLayoutParams(layoutParams);
                        }
                        // The activity context is wrapped in the RooDesign theme for the dialog;
                        // its positive button only logs a click and dismisses.
                        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity,
                                R.style.Theme_RooDesign))
                                .setView(view)
                                .setPositiveButton(R.string.retail_product_category_click,(dialog,which)-> {
                                    AnalyticsHelper
                                            .createBuilder("c_rysx78qa", "b_ixvoza_online_e_gsm8zwfn_mc")
                                            .addParams(params)
                                            .sendClick();
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
    }


    /**
     * Runs on focus gain: starts the edit timer, marks operation start on the shared
     * OceanAcrossPageUtil instance and logs a click with the current time and that instance's page
     * ids and page types.
     */
    private void markSuppressNextChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1016def8e589415a5d8bb5929efc5666", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1016def8e589415a5d8bb5929efc5666");
        } else {
            markEditStart();
            //填写商品记录时间
            OceanAcrossPageUtil.getInstance().markOperateStart();
            AnalyticsHelper
                    .createBuilder("c_rqzhovbq", "b_ixvoza_online_e_l1dhmyag_mc")
                    .addParam("select_time", System.currentTimeMillis())
                    .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                    .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes()).sendClick();
        }
    }

    // 滚动到标题输入框所在位置
    private void isFoldedClosed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94671b7c4772ae6198952d3fa0597b86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94671b7c4772ae6198952d3fa0597b86");
        } else {
            try {
                View view = rootView;
                // Sums the top offset of each view from rootView up to the ScrollView's direct
                // child, giving rootView's y inside the scroll content; e.g. rootView at top 40 in
                // a section at top 300 inside that child scrolls to 340.
                int scrollHeight = 0;
                while (view.getParent() != null && !(view.getParent() instanceof ScrollView)) {
                    scrollHeight += view.getTop();
                    view = (View) view.getParent();
                }
                // If the walk ended at a view with no parent, there is no enclosing ScrollView and
                // nothing scrolls.
                if (view.getParent() instanceof ScrollView) {
                    ((ScrollView) view.getParent()).smoothScrollTo(0, scrollHeight);
                }
            } catch (Exception e) {
                // Any exception, such as a ClassCastException when the walk reaches a parent that
                // is not a View, is logged and the scroll is skipped.
                AppLogger.logThrowable(e);
            }
        }
    }

    private void updateNormalQualityAlert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5860b40b2d48f56cc5f51e55fa4c685", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5860b40b2d48f56cc5f51e55fa4c685");
            return;
        }
        // Skipped when there is no activity or it is finishing, so alert data is not refreshed
        // during teardown.
        RetailDynamicProductActivity activity = getProductActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.updateNormalQualityAlertData();
        }
    }

    /**
     * Compares against the trimmed current text and calls setText only on a difference, avoiding
     * text-change callbacks when nothing changed; e.g. field "Milk " and title "Milk" match and
     * nothing is set, while title "Milk " differs from "Milk" and is set.
     */
    public final void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "fddf8496db03edecee1a5344e425c336", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "fddf8496db03edecee1a5344e425c336");
        } else {
            //取出原来的标题
            String oldTitle = getTitleText();
            //判断是否相同，不同则设置为新值
            if (!oldTitle.equals(title)) {
                editText.setText(title);
            }
        }
    }


    /**
     * Never returns null: the trimmed field text, or an empty string when the EditText or its text
     * is missing.
     */
    public final String getTitleText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8470402388fdfb14061dd58aaf4b2d6f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8470402388fdfb14061dd58aaf4b2d6f");
        } else {
            if (editText != null && editText.getText() != null && editText.getText().toString() != null) {
                return editText.getText().toString().trim();
            }
            return "";
        }
    }

    /**
     * True when the edit activity's current mode is 2, and also when the controller or edit
     * activity is missing; isNotFromEdit uses it to choose the page id for its view event.
     */
    private boolean getActivityKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de69d9e3d2f821bc91ca0af31c7e0500", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de69d9e3d2f821bc91ca0af31c7e0500");
        }
        if (controller != null && controller.getEditActivity() != null) {
            return controller.getEditActivity().getCurrentMode() == 2;
        } else {
            return true;
        }

    }

    /**
     * 标题输入框有焦点时展示商品名称配置提示浮层
     **/
    public final void isNotFromEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f97f29814f889bc8f315b237602e8ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f97f29814f889bc8f315b237602e8ef");
            return;
        }
        if (!editText.hasFocus()) {
            return;
        }

        RetailPoiInfo poiInfo = RestaurantManager.getRetailPoiInfo();
        // The same view event is logged under one of two page ids depending on getActivityKey.
        if (getActivityKey()) {
            AnalyticsHelper
                    .createBuilder("c_rysx78qa", "b_ixvoza_online_e_mm8h1hob_mv")
                    .addParam("poi_id", poiInfo.getRetailPoiId())
                    .sendView();
        } else {
            AnalyticsHelper
                    .createBuilder("c_rqzhovbq", "b_ixvoza_online_e_mm8h1hob_mv")
                    .addParam("poi_id", poiInfo.getRetailPoiId())
                    .sendView();
        }

        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        // An empty name config list closes any open tip popup rather than showing one.
        if (CollectionUtils2.isEmpty(localSP.getProductNameConfigListV2())) {
            dismissNameConfigPopup();
        } else {
            // While the keyboard is hidden the tip is not shown; when it opens,
            // KeyboardHeightListener calls searchTitle, which comes back here for titles shorter
            // than two characters.
            if (keyboardHeight == 0) {
                return;
            }
            if (nameConfigPopup == null) {
                nameConfigPopup = new ProductNameTipPopup(
                        rootView.getContext(),
                        editText,
                        localSP.getProductNameConfigListV2().get(0));
            }
            // 获取浮层显示的位置
            Rect frame = new Rect();
            controller.getEditActivity().getWindow().getDecorView().
                    getWindowVisibleDisplayFrame(frame);
            int[] locationO = new int[2];
            rootView.getLocationInWindow(locationO);

            // 页面已结束时不再弹出浮层
            if (getProductActivity() == null || getProductActivity().isFinishing() ||
                    getProductActivity().isDestroyed()) {
                return;
            }
            nameConfigPopup.show();

        }
    }


    /**
     * 关闭商品名称配置提示浮层
     */
    public final void dismissNameConfigPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7aef391342e4f647398e89fc3ae1007f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7aef391342e4f647398e89fc3ae1007f");
            return;
        }
        // No-op until the popup has been created.
        if (nameConfigPopup == null) {
            return;
        }
        nameConfigPopup.dismiss();
    }

    //关闭标题搜索结果浮层
    public final void dismissTitleSearchResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d171f85a9366ec0eb9573daeed39784", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d171f85a9366ec0eb9573daeed39784");
            return;
        }
        if (titleSearchPopup == null) {
            return;
        }
        titleSearchPopup.dismiss();
    }

    //请求搜索接口，并将结果在PopupWindow中展示出来
    private void searchTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45590adfef9f71ca5a6bc9389d298dc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45590adfef9f71ca5a6bc9389d298dc4");
            return;
        }
        // Returns early without a controller or focus, so keyboard and debounced events arriving
        // after focus loss do nothing.
        if (controller == null) {
            return;
        }
        if (!editText.hasFocus()) {
            return;
        }
        if (controller instanceof ProductTitleController) {
            productTitleController = (ProductTitleController) controller;
        }

        // Scrolls the title field into view within its ScrollView before results or tips appear.
        isFoldedClosed();

        // The length is measured on trimmed text, so " a " counts as one character and shows the
        // name tip, while "ab" goes to the controller's searchTitle.
        String currentTitle = getTitleText();
        //长度大于等于两个字符可搜索，长度为空或者1都不搜索
        if (currentTitle.length() >= 2) {
            //已填写商品记录时间
            if (OceanAcrossPageUtil.getInstance().operateStartTime == 0L) {
                // Starts operation timing only if focus gain has not already done so.
                OceanAcrossPageUtil.getInstance().markOperateStart();
            }
            AnalyticsHelper
                    .createBuilder("c_rqzhovbq", "b_ixvoza_online_e_h9dy28gt_mc")
                    .addParam("query", currentTitle)
                    .addParam("select_time", System.currentTimeMillis()).sendClick();
            productTitleController.searchTitle(currentTitle);
        } else {
            // Short titles close stale search results and fall back to the name config tip.
            dismissTitleSearchResult();
            isNotFromEdit();
        }
    }

    //在PopupWindow中展示搜索结果
    public void showSearchResult(TitleSearchRequestValue requestValue, TitleSearchResponse response, Runnable logTask) {
        if (PatchProxy.isSupport(new Object[]{requestValue, response, logTask}, this, changeQuickRedirect, false, "910d2b8712efe3ff641206084c8033b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestValue, response, logTask}, this, changeQuickRedirect, false, "910d2b8712efe3ff641206084c8033b8");
            return;
        }
        // Results that arrive after focus has moved away, or without a request value, are dropped.
        if (!editText.hasFocus()) {
            return;
        }
        if (requestValue == null) {
            return;
        }

        // A null response, or one with neither titles nor products, closes the popup instead.
        if (response != null && (response.hasTitles() || response.hasProducts())) {
            if (getProductActivity() == null || getProductActivity().isFinishing() ||
                    getProductActivity().isDestroyed()) {
                return;
            }
            // Results are ignored while the keyboard is hidden, like the name tip.
            if (keyboardHeight == 0) {
                return;
            }
            //以防弹层对象为空
            if (titleSearchPopup == null) {
                // The listener and the logTask of the first call are kept in the popup and reused
                // for all later results.
                titleSearchPopup = new SearchSuggestPopup(
                        controller.getEditActivity(),
                        new TitleSuggestionSelectListener(this),
                        logTask);
            }

            // 获取浮层显示的位置
            View v = controller.getEditActivity().getWindow().getDecorView();
            Rect frame = new Rect();
            v.getWindowVisibleDisplayFrame(frame);
            int[] locationO = new int[2];
            rootView.getLocationInWindow(locationO);
            int rootTop = locationO[0];
            int rootBottom = locationO[1];
            int bottom = ExFoodViewUtils.getMeasuredHeightOf(rootView);

            SearchSuggestPopup popup = titleSearchPopup.setKeyword(editText.getText().toString());
            popup.response = response;
            // locationO[1] is rootView's y in the window and getMeasuredHeightOf gives its height,
            // so the sum is the y of its lower edge; e.g. y 400 and height 120 anchor the popup
            // top at 520, with its bottom at the bottom of the window's visible frame.
            popup.anchorTop = rootBottom + bottom;
            popup.anchorBottom = frame.bottom;
            // The activity's edit mode is passed to show together with the request value.
            popup.show(editText, requestValue, getProductActivity().isEditMode());

        } else {
            dismissTitleSearchResult();
        }
    }




    //自定义可以给推荐词添加点击事件的类
    static class TitleSuggestionSelectListener implements SearchSuggestPopup.OnTitleSelectListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductTitleDynamicView owner;

        TitleSuggestionSelectListener(ProductTitleDynamicView owner) {
            this.owner = owner;
        }

        @Override
        public void onSelect(String pickedTitle) {
            if (PatchProxy.isSupport(new Object[]{pickedTitle}, this, changeQuickRedirect, false, "545f0e0cc965c095440ef23dbafb4df0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{pickedTitle}, this, changeQuickRedirect, false, "545f0e0cc965c095440ef23dbafb4df0");
                return;
            }
            owner.productTitleController.saveSuggestedTitle(pickedTitle);
            // setTitle writes the picked title only if it differs from the trimmed current text.
            owner.setTitle(pickedTitle);
        }
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "307fd439067f9376bd21019ecf22d194", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "307fd439067f9376bd21019ecf22d194");
        }
        return Paladin.trace(R.layout.retail_product_dynamic_producttitle_layout_new);
    }

    /**
     * 质量检查弹浮层
     *
     * @param isTitleChanged 标题是否改变
     * @param keyword        名称关键字
     * @return true-标题质量有问题，需要展示弹出层; false-无问题, 不展示
     */
    public boolean updateQualityCheck(boolean isTitleChanged, String keyword) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isTitleChanged ? 1 : 0)), keyword}, this, changeQuickRedirect, false, "10e1cf77c9769b78f3e120ab10df6ebc", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isTitleChanged ? 1 : 0)), keyword}, this, changeQuickRedirect, false, "10e1cf77c9769b78f3e120ab10df6ebc");
        }
        //返回值表示标题质量是否存在问题
        boolean titleQualityHasProblem = isTitleChanged
                && !TextUtils.equals(getTitleText(), productTitleController.getSuggestedTitle())
                && !TextUtils.equals(getTitleText(), productTitleController.getAuditOriginTitle());
        // A problem needs a changed title that matches neither the controller's suggested title
        // nor its audit origin title; e.g. a title changed to "Fresh milk" while the suggested
        // title is "Fresh milk" gives false, and the checker is shown with an empty keyword.
        qualityChecker.show(titleQualityHasProblem, !titleQualityHasProblem ? "" : keyword);
        return titleQualityHasProblem;
    }

    @Override
    public final void onBindFinished() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad506bca3790cb164fc692db8c471ec0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad506bca3790cb164fc692db8c471ec0");
            return;
        }
        // Runs once binding is done: starts keyboard height tracking, then adds the watcher that
        // schedules delayed category suggestions.
        setupKeyboardListener(editText);
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // 当输入框发生变化时，移除之前的推荐类目任务，最大可能输入的时候不做推荐
                    handler.removeCallbacks(suggestionTask);
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // A null editable keeps the previous pending title, which is still posted.
                    if (editable != null) suggestionTask.setPendingTitle(editable.toString());
                    //与Handler配合使用，定义输入框输入停止后的任务
                    handler.postDelayed(suggestionTask, SEARCH_DELAY_MS);
                }
            });
        }
    }

    /**
     * Each call creates a new InputWatcher on the view that reports to a KeyboardHeightListener
     * for this component.
     */
    private void setupKeyboardListener(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "89f1983ae8332038800e5534a9c9e808", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "89f1983ae8332038800e5534a9c9e808");
        } else {
            InputWatcher watcher = new InputWatcher(view);
            watcher.watch(new KeyboardHeightListener(this));
        }
    }

    /**
     * Shows errorHint only for non-empty text; null or empty text hides it.
     */
    private void setTipText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "e2c053eda4f5fbfe3e64bb4c45d5f35e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "e2c053eda4f5fbfe3e64bb4c45d5f35e");
        } else {
            errorHint.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            errorHint.setText(text);
        }
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        return new View[]{editText};
    }

    @Override
    public final int[] getDividerMargins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ee523daa6f82e41c165dbaffc4e4754", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ee523daa6f82e41c165dbaffc4e4754");
        }
        // Only the first margin is non-zero: 112 dp converted to pixels for the current display.
        return new int[]{DisplayUtil2.dpToPx(112.0F), 0, 0, 0};
    }

    @Override
    public final boolean onInterceptTouch(View rootView, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{rootView, event}, this, changeQuickRedirect, false, "020eef69423c0e99d5d975dd746b5d77", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{rootView, event}, this, changeQuickRedirect, false, "020eef69423c0e99d5d975dd746b5d77");
        }
        // Never consumes the event, since it always returns false; it only hides the keyboard once
        // a move is 20 px or more vertically from the down point while the title is focused, e.g.
        // down at 100 and move at 125.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                final float y = event.getY();
                if (editText.hasFocus() && (Math.abs(y - touchStartY) >= 20.0F)) {
                    KeyboardUtils.hideKeyboardIfAccepting(getProductActivity(), editText);
                }
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public final int getDefaultValue() {
        return 1;
    }

    /**
     * Shows the modify tip when field 1 of the edit activity has a non-empty activity list, using
     * the first ActivityField with id 1 from getActivityField(); otherwise hides all three tip
     * views.
     */
    public final void updateActivityTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd97059717d62a90ebd5100534af9a82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd97059717d62a90ebd5100534af9a82");
            return;
        }
        if (controller != null && controller.getEditActivity() != null &&
                controller.getEditActivity().getActivityField(1) != null &&
                !CollectionUtil.isEmpty(controller.getEditActivity().getActivityField(1).getActivityList())) {
            for (ActivityField field : controller.getEditActivity().getActivityField()) {
                if (field.getFieldId() != 1) {
                    continue;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("spu_id",controller.getEditActivity().getProductId());
                params.put("op_res", 0);
                AnalyticsHelper
                        .createBuilder("c_rysx78qa", "b_ixvoza_online_e_yj8vw37c_mv")
                        .addParams(params)
                        .sendView();
                // The count comes from getActivityNum, not from the list size that the detail
                // dialog shows.
                mTvActivityNum.setText(TextResources.getFormattedString(R.string.retail_product_modify_tip, field.getActivityNum()));
                mClActivityTip.setVisibility(View.VISIBLE);
                mTvActivityNum.setVisibility(View.VISIBLE);
                mTvViewDetail.setVisibility(View.VISIBLE);
                // Only the first field with id 1 is logged and shown.
                break;
            }
        } else {
            mClActivityTip.setVisibility(View.GONE);
            mTvActivityNum.setVisibility(View.GONE);
            mTvViewDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps keyboardHeight in step with the soft keyboard and reacts when it opens or closes.
     */
    private static class KeyboardHeightListener implements InputWatcher.KeyboardListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ProductTitleDynamicView owner;

        KeyboardHeightListener(ProductTitleDynamicView owner) {
            this.owner = owner;
        }

        @Override
        public void onKeyboardShown(int height) {
            owner.keyboardHeight = height;
            // An opening keyboard retries searchTitle, so a popup skipped while keyboardHeight was
            // 0 can now appear.
            owner.searchTitle();
        }

        @Override
        public void onKeyboardHidden() {
            // Zero blocks new popups; if the field still has focus, recommendations are requested
            // now, because hiding the keyboard does not trigger the focus-loss path.
            owner.keyboardHeight = 0;
            if (owner.editText.hasFocus()) {
                if (owner.getProductActivity() != null) {
                    owner.getProductActivity().requestRecommendWeight();
                    owner.getProductActivity().requestRecommendAttr();
                }
            }
        }
    }
}
