/*
 * Activity that edits a dish's category and label values, acting as a thin view over a presenter
 * and its FoodLabelEditViewModel. onCreate binds the views, builds the presenter, subscribes to
 * the view model's LiveData streams and event subject, and then passes the intent extras to
 * presenter.init. From then on the observers redraw four areas: the recommended root categories,
 * the selected category path, the required label list and the recommended ("pro") label list, each
 * tapped item opening a FoodLabelInputDialog. Category taps, popup selections and save are all
 * forwarded to the presenter. Every callback checks presenter for null because onDestroy clears
 * it.
 */
package com.sankuai.wme.label;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.AlertDialog2.AlertDialogBuilder;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.LinearSpaceItemDecoration;
import com.sankuai.wme.label.adapter.FoodLabelCategoryRecommendAdapter;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.api.LabelVerifySubscriber;
import com.sankuai.wme.label.widget.FoodLabelInputDialog;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.text.NumberTextUtil;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;

/**
 * Implements FoodLabelEditContract.View and holds no label data of its own beyond what it passes
 * into adapters and dialogs; the view model owned by the presenter is the single source that every
 * refresh reads from.
 */
public class FoodLabelEditActivity extends BaseTitleBackSaveActivity implements FoodLabelEditContract.View {

    /**
     * Tag for the LogUtils messages written when a callback finds the presenter already gone or a
     * list empty.
     */
    private static final String TAG = FoodLabelEditActivity.class.getSimpleName();
    /**
     * Handed to every PatchProxy guard in this class; it is public and static so it can be
     * assigned from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("483f9564df156aed53d676d92e6a4d2a");
    }

    public FoodLabelEditActivity() {
        // When PatchProxy reports a replacement for this method, the call is routed to it and the
        // body is skipped; every method below starts with the same guard, so a replacement must do
        // all of that method's work itself.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81960b3b6c1fe7bd99d0023638720fb5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81960b3b6c1fe7bd99d0023638720fb5");
        } else {
            // The presenter stays null until onCreate and is set back to null in onDestroy, which
            // is why each callback tests it before use.
            this.presenter = null;
        }
    }

    /**
     * Upper bound on how many recommended categories recommendCategoryInfoFiltration keeps,
     * counted after blank and excluded names are dropped.
     */
    private static final int MAX_RECOMMEND_SIZE = 3;
    /**
     * Shared timing in milliseconds: the per-item layout animation length and the delay before
     * expandProLabels scrolls the page.
     */
    private static final long BASE_DURATION = 250;
    private FoodLabelEditContract.Presenter presenter;
    /**
     * Created on the first refreshLabelsRequest and only updated afterwards, so its RecyclerView
     * gets its layout manager and divider exactly once.
     */
    private FoodLabelEditAdapter requestLabelAdapter;
    private FoodLabelEditAdapter proLabelAdapter;
    /**
     * Replaced with a new dialog each time the required label keys change; item taps in the
     * required list open it at the tapped position.
     */
    private FoodLabelInputDialog mRequestDialog;
    private FoodLabelInputDialog mProDialog;
    /**
     * Remembers the divider currently attached to recyclerRecommend so refreshRecCategory can
     * remove it before adding a fresh one.
     */
    private LinearSpaceItemDecoration mRecDivider;
    @BindView(R.id.recycler_labels_request)
    public RecyclerView recyclerLabelsRequest;
    @BindView(R.id.recycler_labels_pro)
    public RecyclerView recyclerLabelsPro;
    @BindView(R.id.tv_request_title)
    public TextView tvRequestTitle;
    @BindView(R.id.ll_labels_request)
    public LinearLayout llLabelsRequest;
    @BindView(R.id.ll_labels_pro)
    public LinearLayout llLabelsPro;
    @BindView(R.id.recyclerRecommend)
    public RecyclerView recyclerRecommend;

    @BindView(R.id.tvCategoryAction)
    public TextView tvCategoryAction;

    @BindView(R.id.tvFold)
    public TextView tvFold;

    @BindView(R.id.scroller)
    public ScrollView scroller;

    @BindView(R.id.tvSelectedCategory)
    public TextView tvSelectedCategory;

    @BindView(R.id.tvProTip)
    public TextView tvProTip;

    /**
     * Slide-in and slide-out animations loaded once and shared by every container passed to
     * displayContainer.
     */
    private Animation mLayoutInAnim;
    private Animation mLayoutOutAnim;

    @Override
    public int getMenuLayoutId() {
        // Menu resource the base title-bar activity inflates for this screen.
        return R.menu.menu_complete;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // A patched replacement here also skips super.onCreate, so it must perform the whole setup
        // below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d2c1988bc1c1f73ddcb460d616a06ce9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d2c1988bc1c1f73ddcb460d616a06ce9");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.meituan.android.paladin.b.a(R.layout.activity_food_label_edit));
        // Must follow setContentView, because the bound views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        // Needs the bound RecyclerViews and must also precede any displayContainer call, which
        // starts mLayoutInAnim or mLayoutOutAnim.
        initAnimation();
        // The presenter must exist before initUI, which returns early and registers no observers
        // when it is null.
        presenter = new FoodLabelEditPresenter(this);
        initUI();
        // Runs after initUI so the event subscription is already in place when presenter.init
        // starts filling the view model.
        handleIntent(getIntent());
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1293c3cde1ab75516f32af1c659d576e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1293c3cde1ab75516f32af1c659d576e");
        } else {
            super.onResume();
            // Reports a page view on every resume, so returning to the screen from another
            // activity counts again.
            com.sankuai.wme.ocean.OceanBuilder.create(this, "c_waimai_e_kv2xhd7p", "b_waimai_e_xtyd4edr_mv").build().reportView();
        }
    }

    /**
     * 保存
     */
    @Override
    public boolean onTitleSaveClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b5355efa95de8c5e46f5668a62ed2c0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b5355efa95de8c5e46f5668a62ed2c0");
        }
        // The save result is left to the presenter; returning true marks the title click as
        // handled whether or not a presenter remains.
        if (presenter != null) {
            presenter.save(this);
        }
        return true;
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f5ed96e40e6319d5323db2b6680ae38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f5ed96e40e6319d5323db2b6680ae38");
            return;
        }
        // Without a presenter there is no view model to observe, so the screen keeps only its
        // static layout.
        if (presenter == null) {
            LogUtils.error(TAG, "initUI: presenter == null");
            return;
        }
        FoodLabelEditViewModel viewModel = presenter.getViewModel();
        // Root categories feed the recommendation list; an empty or null list hides it, any other
        // list is redrawn through refreshRecCategory.
        viewModel.getRootCategories().observe(this, new Observer<ArrayList<FoodCategoryInfo>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            private void applyChange(@Nullable final ArrayList<FoodCategoryInfo> recCategoryInfos) {
                if (PatchProxy.isSupport(new Object[]{recCategoryInfos}, this, changeQuickRedirect, false, "60ce731809e53d81dd76705b5b4060b0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{recCategoryInfos}, this, changeQuickRedirect, false, "60ce731809e53d81dd76705b5b4060b0");
                    return;
                }
                if (recCategoryInfos == null || recCategoryInfos.isEmpty()) {
                    displayRecCategory(View.GONE);
                    return;
                }
                displayRecCategory(View.VISIBLE);
                refreshRecCategory(recCategoryInfos);
            }

            @Override
            public final void onChanged(@Nullable ArrayList<FoodCategoryInfo> recCategoryInfos) {
                if (PatchProxy.isSupport(new Object[]{recCategoryInfos}, this, changeQuickRedirect, false, "60ce731809e53d81dd76705b5b4060b0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{recCategoryInfos}, this, changeQuickRedirect, false, "60ce731809e53d81dd76705b5b4060b0");
                    return;
                }
                // Null and empty are treated alike, so clearing the root list in the view model
                // always hides the recommendation row.
                if (recCategoryInfos == null || recCategoryInfos.isEmpty()) {
                    displayRecCategory(View.GONE);
                    return;
                }
                displayRecCategory(View.VISIBLE);
                refreshRecCategory(recCategoryInfos);
            }
        });

        // The selected category path takes priority over recommendations: once a selection exists
        // the recommendations are hidden, and only when it is cleared are the root categories
        // shown again.
        viewModel.getSubCategories().observe(this, new Observer<ArrayList<FoodCategoryInfo>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            private void applyChange(@Nullable final ArrayList<FoodCategoryInfo> selectedCategoryInfos) {
                if (PatchProxy.isSupport(new Object[]{selectedCategoryInfos}, this, changeQuickRedirect, false, "afb4669fa34d286c16f67032911d4367", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{selectedCategoryInfos}, this, changeQuickRedirect, false, "afb4669fa34d286c16f67032911d4367");
                    return;
                }
                if (selectedCategoryInfos != null && !selectedCategoryInfos.isEmpty()) {
                    displayRecCategory(View.GONE);
                    ArrayList<String> categoryNames = new ArrayList<>(selectedCategoryInfos.size());
                    for (FoodCategoryInfo categoryInfo : selectedCategoryInfos) {
                        categoryNames.add(categoryInfo.name);
                    }
                    onCategorySelected(TextUtils.join(">", categoryNames));
                    return;
                }
                if (presenter == null) {
                    LogUtils.error(TAG, "Selected categoryInfo changed! But presenter == null");
                    return;
                }
                ArrayList<FoodCategoryInfo> rootCategoryInfos = presenter.getViewModel().getRootCategories().getValue();
                if (rootCategoryInfos == null || rootCategoryInfos.isEmpty()) {
                    displayRecCategory(View.GONE);
                    LogUtils.info(TAG, "Selected categoryInfo changed! But selectedCategoryInfos is empty && recCategoryInfos is empty");
                } else {
                    displayRecCategory(View.VISIBLE);
                    refreshRecCategory(rootCategoryInfos);
                }
            }

            @Override
            public final void onChanged(@Nullable ArrayList<FoodCategoryInfo> selectedCategoryInfos) {
                if (PatchProxy.isSupport(new Object[]{selectedCategoryInfos}, this, changeQuickRedirect, false, "afb4669fa34d286c16f67032911d4367", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{selectedCategoryInfos}, this, changeQuickRedirect, false, "afb4669fa34d286c16f67032911d4367");
                    return;
                }
                // A non-empty selection is rendered as its names joined with ">"; for example a
                // path of "Drinks" then "Tea" becomes "Drinks>Tea".
                if (selectedCategoryInfos != null && !selectedCategoryInfos.isEmpty()) {
                    displayRecCategory(View.GONE);
                    ArrayList<String> categoryNames = new ArrayList<>(selectedCategoryInfos.size());
                    for (FoodCategoryInfo categoryInfo : selectedCategoryInfos) {
                        categoryNames.add(categoryInfo.name);
                    }
                    onCategorySelected(TextUtils.join(">", categoryNames));
                    return;
                }
                if (presenter == null) {
                    LogUtils.error(TAG, "Selected categoryInfo changed! But presenter == null");
                    return;
                }
                // Falls back to the current root list read straight from the view model, because
                // this observer only receives the selected path.
                ArrayList<FoodCategoryInfo> rootCategoryInfos = presenter.getViewModel().getRootCategories().getValue();
                if (rootCategoryInfos == null || rootCategoryInfos.isEmpty()) {
                    displayRecCategory(View.GONE);
                    LogUtils.info(TAG, "Selected categoryInfo changed! But selectedCategoryInfos is empty && recCategoryInfos is empty");
                } else {
                    displayRecCategory(View.VISIBLE);
                    refreshRecCategory(rootCategoryInfos);
                }
            }
        });
        // Required label keys drive the first label section; the dialog is rebuilt before the list
        // so taps on the new rows open the new dialog.
        viewModel.getLabelKeys().observe(this, new Observer<ArrayList<FoodLabelKeyInfo>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            private void applyChange(@Nullable final ArrayList<FoodLabelKeyInfo> labelKeys) {
                if (PatchProxy.isSupport(new Object[]{labelKeys}, this, changeQuickRedirect, false, "5edd88205fb92645fc424fba7fb545ca", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{labelKeys}, this, changeQuickRedirect, false, "5edd88205fb92645fc424fba7fb545ca");
                    return;
                }
                if (labelKeys == null || labelKeys.isEmpty()) {
                    displayLabelsRequest(View.GONE);
                    return;
                }
                displayLabelsRequest(View.VISIBLE);
                refreshRequestDialog(labelKeys);
                refreshLabelsRequest(labelKeys);
            }

            @Override
            public final void onChanged(@Nullable ArrayList<FoodLabelKeyInfo> labelKeys) {
                if (PatchProxy.isSupport(new Object[]{labelKeys}, this, changeQuickRedirect, false, "5edd88205fb92645fc424fba7fb545ca", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{labelKeys}, this, changeQuickRedirect, false, "5edd88205fb92645fc424fba7fb545ca");
                    return;
                }
                if (labelKeys == null || labelKeys.isEmpty()) {
                    displayLabelsRequest(View.GONE);
                    return;
                }
                // Shows the section before filling it so the slide-in animation plays while the
                // rows are bound.
                displayLabelsRequest(View.VISIBLE);
                refreshRequestDialog(labelKeys);
                refreshLabelsRequest(labelKeys);
            }
        });

        // Recommended label keys drive the second section, which is folded every time new keys
        // arrive so only the summary tip is shown until the user expands it.
        viewModel.getRecommendedLabelKeys().observe(this, new Observer<ArrayList<FoodLabelKeyInfo>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            private void applyChange(@Nullable final ArrayList<FoodLabelKeyInfo> labelKeys) {
                if (PatchProxy.isSupport(new Object[]{labelKeys}, this, changeQuickRedirect, false, "6ba785d8cd3c83578f43f2ee747b21f3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{labelKeys}, this, changeQuickRedirect, false, "6ba785d8cd3c83578f43f2ee747b21f3");
                    return;
                }
                if (labelKeys == null || labelKeys.isEmpty()) {
                    displayLabelsPro(View.GONE);
                    return;
                }
                displayLabelsPro(View.VISIBLE);
                foldProLabels();
                refreshProDialogs(labelKeys);
                refreshLabelsPro(labelKeys);
            }

            @Override
            public final void onChanged(@Nullable ArrayList<FoodLabelKeyInfo> labelKeys) {
                if (PatchProxy.isSupport(new Object[]{labelKeys}, this, changeQuickRedirect, false, "6ba785d8cd3c83578f43f2ee747b21f3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{labelKeys}, this, changeQuickRedirect, false, "6ba785d8cd3c83578f43f2ee747b21f3");
                    return;
                }
                if (labelKeys == null || labelKeys.isEmpty()) {
                    displayLabelsPro(View.GONE);
                    return;
                }
                displayLabelsPro(View.VISIBLE);
                // Folding first also resets the toggle text and arrow and makes the tip visible
                // before refreshLabelsPro sets the tip text.
                foldProLabels();
                refreshProDialogs(labelKeys);
                refreshLabelsPro(labelKeys);
            }
        });


        // A new grouped-values map opens the recommendation popup; the map, null included, is
        // passed through unchanged.
        viewModel.getGroupedLabelValues().observe(this, new Observer<HashMap<String, ArrayList<FoodLabelValueInfo>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            private void applyChange(@Nullable final HashMap<String, ArrayList<FoodLabelValueInfo>> recommends) {
                if (PatchProxy.isSupport(new Object[]{recommends}, this, changeQuickRedirect, false, "471d163ea9b01422943e7c281f991ddb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{recommends}, this, changeQuickRedirect, false, "471d163ea9b01422943e7c281f991ddb");
                    return;
                }
                showRecommendPopup(recommends);
            }

            @Override
            public final void onChanged(@Nullable HashMap<String, ArrayList<FoodLabelValueInfo>> recommends) {
                if (PatchProxy.isSupport(new Object[]{recommends}, this, changeQuickRedirect, false, "471d163ea9b01422943e7c281f991ddb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{recommends}, this, changeQuickRedirect, false, "471d163ea9b01422943e7c281f991ddb");
                    return;
                }
                showRecommendPopup(recommends);
            }
        });

        // 监听公共事件
        Subscription subscription = viewModel.getEventSubject()
                .toObservable()
                .subscribe(new LabelVerifySubscriber<String>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    private void applyChange(final String event) {
                        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e1e715b5725a280e645de9589114e94e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e1e715b5725a280e645de9589114e94e");
                            return;
                        }
                        if (presenter == null) {
                            return;
                        }
                        // 通知到recommendedLabelKeys，刷新到labelsPro
                        FoodLabelEditViewModel model = presenter.getViewModel();
                        ArrayList<FoodLabelKeyInfo> recommendedLabelKeys = model.getRecommendedLabelKeys().getValue();
                        if (!CollectionUtils.isEmpty(recommendedLabelKeys)) {
                            refreshLabelsPro(recommendedLabelKeys);
                        }
                        ArrayList<FoodLabelKeyInfo> labelKeys = model.getLabelKeys().getValue();
                        if (!CollectionUtils.isEmpty(labelKeys)) {
                            refreshLabelsRequest(labelKeys);
                        }
                    }

                    @Override
                    public final void onNext(String event) {
                        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e1e715b5725a280e645de9589114e94e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e1e715b5725a280e645de9589114e94e");
                            return;
                        }
                        // Any event, whatever its string, causes both label lists to be redrawn
                        // from the view model's current values; the event content is ignored.
                        if (presenter == null) {
                            return;
                        }
                        // 通知到recommendedLabelKeys，刷新到labelsPro
                        FoodLabelEditViewModel model = presenter.getViewModel();
                        // Empty or null lists are skipped here instead of hiding their sections,
                        // so an event never collapses a section the LiveData observers made
                        // visible.
                        ArrayList<FoodLabelKeyInfo> recommendedLabelKeys = model.getRecommendedLabelKeys().getValue();
                        if (!CollectionUtils.isEmpty(recommendedLabelKeys)) {
                            refreshLabelsPro(recommendedLabelKeys);
                        }
                        ArrayList<FoodLabelKeyInfo> labelKeys = model.getLabelKeys().getValue();
                        if (!CollectionUtils.isEmpty(labelKeys)) {
                            refreshLabelsRequest(labelKeys);
                        }
                    }
                });
        // Collected with the view model's other subscriptions so onDestroy can unsubscribe them
        // all in one call.
        viewModel.getSubscriptions().add(subscription);

        // Static setup that needs no view model data.
        highLightRequestTitle();

        // Starts hidden; LiveData observers only deliver values once the activity is started, so
        // these hide calls always run before the first observed value.
        displayRecCategory(android.view.View.GONE);

        // Both label sections start hidden and are revealed only by the label key observers when a
        // non-empty list arrives.
        hideTemplate();
    }

    /**
     * Opens the recommendation popup for the given grouped values and wires its selection back to
     * the presenter.
     */
    private void showRecommendPopup(final HashMap<String, ArrayList<FoodLabelValueInfo>> recommends) {
        if (PatchProxy.isSupport(new Object[]{recommends}, this, changeQuickRedirect, false, "8f0314446a1f6e2c0a3a7bb51e29228a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recommends}, this, changeQuickRedirect, false, "8f0314446a1f6e2c0a3a7bb51e29228a");
            return;
        }
        FoodLabelRecommendPopup.show(this, recommends, new RecommendCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSelected(RecommendStateView stateView) {
                if (PatchProxy.isSupport(new Object[]{stateView}, this, changeQuickRedirect, false, "9a7941929a59f1aa8fae4a550304df36", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{stateView}, this, changeQuickRedirect, false, "9a7941929a59f1aa8fae4a550304df36");
                    return;
                }
                // The click is reported before the presenter check, so it is counted even after
                // the presenter has been destroyed.
                com.sankuai.wme.ocean.OceanBuilder.create(FoodLabelEditActivity.this.getActivity(), "c_waimai_e_kv2xhd7p", "b_waimai_e_zyt19xwl_mc").build().reportClick();
                if (presenter == null) {
                    return;
                }
                // The recommendations are applied before the event is posted, so the refresh
                // triggered by that event already reads the updated label values.
                presenter.applyRecommends(recommends);
                stateView.dismiss();
                // Posting to the event subject reaches the subscriber set up in initUI, which
                // redraws both label lists.
                presenter.getViewModel().getEventSubject().post("");
            }
        });
    }

    /**
     * Dismisses any showing required-label dialog and builds a new one for the new key list; with
     * an empty list the old, dismissed dialog object is kept.
     */
    private void refreshRequestDialog(final ArrayList<FoodLabelKeyInfo> labelKeys) {
        if (PatchProxy.isSupport(new Object[]{labelKeys}, this, changeQuickRedirect, false, "bc6cfbadab5887cc6c1664422a65a920", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{labelKeys}, this, changeQuickRedirect, false, "bc6cfbadab5887cc6c1664422a65a920");
            return;
        }
        // Dismissing before replacing the reference means no visible dialog is left without a
        // field pointing to it.
        if (mRequestDialog != null && mRequestDialog.isShowing()) {
            mRequestDialog.dismiss();
        }
        if (!CollectionUtils.isEmpty(labelKeys)) {
            mRequestDialog = new FoodLabelInputDialog(FoodLabelEditActivity.this, true);
        }
    }

    /**
     * Same replacement steps as refreshRequestDialog but for the recommended list, constructing
     * the dialog with false instead of true.
     */
    private void refreshProDialogs(final ArrayList<FoodLabelKeyInfo> labelKeys) {
        if (PatchProxy.isSupport(new Object[]{labelKeys}, this, changeQuickRedirect, false, "203cf49432fca84d04504a0aff8df8d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{labelKeys}, this, changeQuickRedirect, false, "203cf49432fca84d04504a0aff8df8d2");
            return;
        }
        if (mProDialog != null && mProDialog.isShowing()) {
            mProDialog.dismiss();
        }
        if (!CollectionUtils.isEmpty(labelKeys)) {
            mProDialog = new FoodLabelInputDialog(FoodLabelEditActivity.this, false);
        }
    }

    private void highLightRequestTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "022d8e930bc95c10d475e3723108525d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "022d8e930bc95c10d475e3723108525d");
            return;
        }
        // Highlights the mark string inside the required-section title using the mark colour, so
        // the title shows the marker in a different colour.
        SpannableString titleSp = NumberTextUtil.highlight(getString(R.string.food_label_group_title_request),
                getString(R.string.food_label_group_title_mark),
                getResources().getColor(R.color.food_label_color_mark));

        tvRequestTitle.setText(titleSp);
    }

    /**
     * Builds the animations used by the visibility helpers and the staggered row animation for the
     * three lists.
     */
    private void initAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdab2ca21b005ce34c0a61b26d1884b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdab2ca21b005ce34c0a61b26d1884b3");
            return;
        }
        mLayoutInAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);

        mLayoutOutAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

        //Tween animation
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        // Each row's slide-in lasts BASE_DURATION, 250 ms.
        animation.setDuration(BASE_DURATION);
        LayoutAnimationController controller = new LayoutAnimationController(animation); //2.创建控制器
        // The delay is a fraction of the animation length, so each row starts 0.5 × 250 = 125 ms
        // after the one before it.
        controller.setDelay(0.5f); //3.控制器设置动画延迟时间
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL); //4.设置动画执行顺序
        // One controller instance is shared by all three RecyclerViews.
        recyclerRecommend.setLayoutAnimation(controller); //5.把控制器传递给RecyclerView
        recyclerLabelsRequest.setLayoutAnimation(controller); //5.把控制器传递给RecyclerView
        recyclerLabelsPro.setLayoutAnimation(controller); //5.把控制器传递给RecyclerView
    }

    /**
     * Reads the dish name, dish id and existing label info from the extras and hands them to the
     * presenter; without extras the presenter is never initialised and the title keeps its
     * default.
     */
    private void handleIntent(final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "6c9ae54f1cb964e29d4a8995003ebd54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "6c9ae54f1cb964e29d4a8995003ebd54");
            return;
        }
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // Absent key gives null, while a key present with a null value gives "" because of the
        // default; initTitle treats both as empty.
        String spuName = extras.containsKey("spuName") ? extras.getString("spuName", "") : null;
        String spuId = extras.containsKey("spuId") ? extras.getString("spuId") : null;
        // Cast from the parcelable stored under label_info; any other parcelable type under that
        // key would fail this cast.
        FoodLabelInfo foodLabelInfo = extras.containsKey("label_info") ?
                (FoodLabelInfo) extras.getParcelable("label_info") : null;

        // The title is set before the presenter check so it still shows the dish name when no
        // presenter exists.
        initTitle(spuName);

        if (presenter == null) {
            return;
        }
        presenter.init(spuName, spuId, foodLabelInfo);
    }

    private void initTitle(final String spuName) {
        if (PatchProxy.isSupport(new Object[]{spuName}, this, changeQuickRedirect, false, "ec6774977e6c8070f5fd4dd2939f394c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuName}, this, changeQuickRedirect, false, "ec6774977e6c8070f5fd4dd2939f394c");
            return;
        }
        // A non-empty name fills the formatted title string; null or "" uses the generic title
        // instead.
        setActionBarTitle(!TextUtils.isEmpty(spuName) ?
                getString(R.string.food_edit_label_input_title, spuName) :
                getString(R.string.food_edit_label_input));
    }

    /**
     * 物理返回
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29a92ae194a2a7fa16779343aa8230d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29a92ae194a2a7fa16779343aa8230d2");
        } else {
            // Back never reaches super.onBackPressed; the screen closes only through the confirm
            // dialog's exit button.
            saveConfirmDialog();
        }
    }

    /**
     * 标题返回点击
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "77f0fefee21a15aba0c8fd07d672dafc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "77f0fefee21a15aba0c8fd07d672dafc");
        }
        switch (item.getItemId()) {
            // The toolbar up arrow is routed to the same confirm dialog as the hardware back key;
            // other items go to the base class.
            case android.R.id.home:
                saveConfirmDialog();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveConfirmDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76b478fc9c65339708d059cc4f84c147", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76b478fc9c65339708d059cc4f84c147");
            return;
        }
        // Asks for confirmation before leaving, since unsaved edits are dropped when the activity
        // finishes.
        new AlertDialogBuilder(this)
                .setMessage(R.string.food_label_edit_back_confirm)
                .setCancelable(true)
                .setMessageGravity(Gravity.CENTER)
                .setNegativeButton(R.string.food_exit_dialog_title,
                        new DialogInterface.OnClickListener() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(final DialogInterface dialog, final int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "71fc67dd3c51fc7f3abe0b4e4fbbf04f", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "71fc67dd3c51fc7f3abe0b4e4fbbf04f");
                                    return;
                                }
                                // Exit button finishes the activity without saving.
                                finish();
                            }
                        })
                .setPositiveButton(R.string.food_edit_continue, new DialogInterface.OnClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "cca53cc22d78faf144e7c3cea98d1c70", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "cca53cc22d78faf144e7c3cea98d1c70");
                            return;
                        }
                        // Continue button only closes the dialog and leaves the edits in place.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    @OnClick(R.id.ll_label_category)
    public void onLlLabelCategoryClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dabd7ab29c1b81dd0f12b9ac69f9007b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dabd7ab29c1b81dd0f12b9ac69f9007b");
            return;
        }
        // Category choice is handled by the presenter; the result comes back through the
        // sub-categories observer.
        if (presenter != null) {
            presenter.onCategoryClicked();
        }

    }

    @Override
    public void reportCostTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57b344507949704d9923793d3f85dbd9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57b344507949704d9923793d3f85dbd9");
            return;
        }
        // Sends the timing values collected by the base class as a click event for this page.
        HashMap<String, Object> map = getCostTime();
        com.sankuai.wme.ocean.OceanBuilder.create(this, "c_waimai_e_kv2xhd7p", "b_waimai_e_xtyd4edr_mc").setValues(map).build().reportClick();
    }

    /**
     * 设置分类推荐可见性
     *
     * @param visibility 可见性
     */
    private void displayRecCategory(final int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "5ebfe6e59abadf0905cf79804b63ae0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "5ebfe6e59abadf0905cf79804b63ae0a");
            return;
        }
        // Slides the recommendation list in or out, then also sets its visibility directly and
        // starts a fade animation on the same view.
        displayContainer(recyclerRecommend, visibility);
        // When showing, visibility is set before animating so the animation has a visible view to
        // run on; when hiding, the animation starts first and visibility is set after.
        if (visibility == View.VISIBLE) {
            recyclerRecommend.setVisibility(visibility);
            recyclerRecommend.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        } else {
            recyclerRecommend.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            recyclerRecommend.setVisibility(visibility);
        }
    }

    private void displayLabelsRequest(final int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "e0447dc5952a20afe611a9187c88da89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "e0447dc5952a20afe611a9187c88da89");
            return;
        }
        displayContainer(llLabelsRequest, visibility);
    }

    private void displayLabelsPro(final int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "e2406833f6887b4f0f2cf8e8d449cfe2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "e2406833f6887b4f0f2cf8e8d449cfe2");
            return;
        }
        displayContainer(llLabelsPro, visibility);
    }

    /**
     * Shows or hides a container with the shared slide animations; only VISIBLE counts as showing,
     * so GONE and INVISIBLE both take the hide path.
     */
    private void displayContainer(@NonNull final ViewGroup container, final int visibility) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(visibility)}, this, changeQuickRedirect, false, "1dfa9878759a035447819ef7811a87f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(visibility)}, this, changeQuickRedirect, false, "1dfa9878759a035447819ef7811a87f5");
            return;
        }
        if (visibility == View.VISIBLE) {
            container.setVisibility(visibility);
            container.startAnimation(mLayoutInAnim);
        } else {
            // Starting the slide-out before setting visibility is the order that lets the exit
            // animation begin on the still-visible container.
            container.startAnimation(mLayoutOutAnim);
            container.setVisibility(visibility);
        }
    }

    /**
     * Switches the category row between the prompt and the selected path text.
     */
    public void onCategorySelected(final String selected) {
        if (PatchProxy.isSupport(new Object[]{selected}, this, changeQuickRedirect, false, "55351c50db671a6f54afadca2e383ce4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selected}, this, changeQuickRedirect, false, "55351c50db671a6f54afadca2e383ce4");
            return;
        }
        // Empty text brings back the prompt; the selected text becomes INVISIBLE instead of GONE,
        // so the row keeps its layout space.
        if (TextUtils.isEmpty(selected)) {
            tvCategoryAction.setVisibility(android.view.View.VISIBLE);
            tvSelectedCategory.setVisibility(android.view.View.INVISIBLE);
        } else {
            // A selected category also hides the recommendation list.
            displayRecCategory(android.view.View.GONE);
            tvCategoryAction.setVisibility(android.view.View.GONE);
            tvSelectedCategory.setVisibility(android.view.View.VISIBLE);
            tvSelectedCategory.setText(selected);
        }
    }

    /**
     * Rebuilds the recommendation list from scratch each time: a new adapter, a new layout manager
     * and a new divider.
     */
    private void refreshRecCategory(@NonNull final ArrayList<FoodCategoryInfo> recCategoryInfos) {
        if (PatchProxy.isSupport(new Object[]{recCategoryInfos}, this, changeQuickRedirect, false, "e479d109c7059ea7bd01bfe935d860b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recCategoryInfos}, this, changeQuickRedirect, false, "e479d109c7059ea7bd01bfe935d860b4");
            return;
        }
        // Item taps hand the chosen category to the presenter, whose selection then flows back
        // through the sub-categories observer.
        FoodLabelCategoryRecommendAdapter adapter = new FoodLabelCategoryRecommendAdapter(this);
        adapter.setOnItemClickListener(new FoodLabelCategoryRecommendAdapter.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(@NonNull final android.view.View view,
                                          @NonNull FoodCategoryInfo recCategoryInfo) {
                if (PatchProxy.isSupport(new Object[]{view, recCategoryInfo}, this, changeQuickRedirect, false, "57f7e955fa6de511431a18a33da784b1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, recCategoryInfo}, this, changeQuickRedirect, false, "57f7e955fa6de511431a18a33da784b1");
                    return;
                }
                if (presenter == null) {
                    LogUtils.error(TAG, "Selected categoryInfo changed! But presenter == null");
                    return;
                }
                presenter.selectCategory(recCategoryInfo);
            }
        });
        recyclerRecommend.setAdapter(adapter);
        LinearLayoutManager recyclerLayoutManager = getLinearLayoutManager();
        recyclerRecommend.setLayoutManager(recyclerLayoutManager);
        // Removing the old divider first keeps exactly one decoration on the list; adding without
        // removing would stack spacing on every refresh.
        if (mRecDivider != null) {
            recyclerRecommend.removeItemDecoration(mRecDivider);
        }
        mRecDivider = getLabelsItemDecoration();
        recyclerRecommend.addItemDecoration(mRecDivider);
        // Only the filtered, capped list is shown, never the raw one.
        adapter.setData(recommendCategoryInfoFiltration(recCategoryInfos));
    }

    /**
     * Copies categories in order, skipping blank names and names containing the R.string.extra
     * text, and stops at MAX_RECOMMEND_SIZE; for example [A, "", B, C, D] gives [A, B, C].
     */
    private ArrayList<FoodCategoryInfo> recommendCategoryInfoFiltration(final ArrayList<FoodCategoryInfo>
                                                                                rawRecommends) {
        if (PatchProxy.isSupport(new Object[]{rawRecommends}, this, changeQuickRedirect, false, "68468c70d0e43a35b6267860303bf12f", 4611686018427387904L)) {
            return (ArrayList<FoodCategoryInfo>) PatchProxy.accessDispatch(new Object[]{rawRecommends}, this, changeQuickRedirect, false, "68468c70d0e43a35b6267860303bf12f");
        }
        ArrayList<FoodCategoryInfo> recommends = new ArrayList<>(MAX_RECOMMEND_SIZE);
        for (FoodCategoryInfo rawRecommend : rawRecommends) {
            // The excluded text is read from resources on each iteration, so it follows the
            // current locale.
            if (TextUtils.isEmpty(rawRecommend.name) || rawRecommend.name.contains(getString(R.string.extra))) {
                continue;
            }
            recommends.add(rawRecommend);
            // Returns as soon as the third entry is added, so later entries are never inspected.
            if (recommends.size() >= MAX_RECOMMEND_SIZE) {
                return recommends;
            }
        }
        return recommends;
    }

    /**
     * Hides both label sections together; initUI calls this so they stay hidden until keys arrive.
     */
    public void hideTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6e16d3bb9106c7aafe8b2a11e1732fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6e16d3bb9106c7aafe8b2a11e1732fa");
            return;
        }
        displayLabelsPro(android.view.View.GONE);
        displayLabelsRequest(android.view.View.GONE);
    }

    private void showTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1c9ddf22f7b78d2fcebbadb17108bf6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1c9ddf22f7b78d2fcebbadb17108bf6");
            return;
        }
        displayLabelsPro(android.view.View.VISIBLE);
        displayLabelsRequest(android.view.View.VISIBLE);
    }

    /**
     * 刷新自定义属性 -> 用来透出
     */
    private void refreshLabelsPro(@NonNull final ArrayList<FoodLabelKeyInfo> proLabelInfos) {
        if (PatchProxy.isSupport(new Object[]{proLabelInfos}, this, changeQuickRedirect, false, "c8bc46c34e7673a85d01a2babb3df6c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{proLabelInfos}, this, changeQuickRedirect, false, "c8bc46c34e7673a85d01a2babb3df6c5");
            return;
        }
        // The adapter is made once; later calls only replace its data, so the listener, layout
        // manager and divider are attached only on the first call.
        if (proLabelAdapter == null) {
            proLabelAdapter = new FoodLabelEditAdapter(this, proLabelInfos);
            proLabelAdapter.setListener(new FoodLabelEditAdapter.ItemClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(final int position, final FoodLabelKeyInfo labelKey) {
                    if (PatchProxy.isSupport(new Object[]{position, labelKey}, this, changeQuickRedirect, false, "9c8dee56ccd3f78ef6150c361a73cf26", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{position, labelKey}, this, changeQuickRedirect, false, "9c8dee56ccd3f78ef6150c361a73cf26");
                        return;
                    }
                    // Opens the recommended-label dialog at the tapped row; if no dialog has been
                    // built yet the tap does nothing.
                    if (mProDialog != null) {
                        mProDialog.showAtIndex(position);
                    }
                }
            });

            LinearLayoutManager recyclerLayoutManager = getLinearLayoutManager();
            // The divider is added only in this first-time branch, so repeated refreshes do not
            // add more dividers.
            recyclerLabelsPro.addItemDecoration(getLabelsItemDecoration());
            recyclerLabelsPro.setLayoutManager(recyclerLayoutManager);
            recyclerLabelsPro.setAdapter(proLabelAdapter);
        } else {
            proLabelAdapter.updateData(proLabelInfos);
        }
        // The tip under the folded list is recomputed on every refresh, including updateData
        // refreshes.
        tvProTip.setText(getProTipText(proLabelInfos));
    }

    private void refreshLabelsRequest(@NonNull final ArrayList<FoodLabelKeyInfo> requestLabelInfos) {
        if (PatchProxy.isSupport(new Object[]{requestLabelInfos}, this, changeQuickRedirect, false, "537af4ee02d6c88439965010386fdbf6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestLabelInfos}, this, changeQuickRedirect, false, "537af4ee02d6c88439965010386fdbf6");
            return;
        }
        // Same lazy create-then-update pattern as refreshLabelsPro, for the required list and
        // mRequestDialog, but without a tip text.
        if (requestLabelAdapter == null) {
            requestLabelAdapter = new FoodLabelEditAdapter(this, requestLabelInfos);
            requestLabelAdapter.setListener(new FoodLabelEditAdapter.ItemClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(final int position, final FoodLabelKeyInfo labelKey) {
                    if (PatchProxy.isSupport(new Object[]{position, labelKey}, this, changeQuickRedirect, false, "e4df3adb2510cb279d6fd137835301c9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{position, labelKey}, this, changeQuickRedirect, false, "e4df3adb2510cb279d6fd137835301c9");
                        return;
                    }
                    if (mRequestDialog != null) {
                        mRequestDialog.showAtIndex(position);
                    }
                }
            });

            LinearLayoutManager recyclerLayoutManager = getLinearLayoutManager();
            recyclerLabelsRequest.addItemDecoration(getLabelsItemDecoration());
            recyclerLabelsRequest.setLayoutManager(recyclerLayoutManager);
            recyclerLabelsRequest.setAdapter(requestLabelAdapter);
        } else {
            requestLabelAdapter.updateData(requestLabelInfos);
        }
    }

    /**
     * Builds the folded-list summary from the non-blank label names joined with a full-width comma
     * and ending in "等"; for example names A and B give "A，B等".
     */
    private String getProTipText(ArrayList<FoodLabelKeyInfo> labelKeys) {
        if (PatchProxy.isSupport(new Object[]{labelKeys}, this, changeQuickRedirect, false, "cb61c659188cc4a0e519dd133551d22b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{labelKeys}, this, changeQuickRedirect, false, "cb61c659188cc4a0e519dd133551d22b");
        }
        // A null or empty list gives "", while a list whose names are all blank still gives just
        // "等".
        if (CollectionUtils.isEmpty(labelKeys)) {
            return "";
        }
        ArrayList<String> labelNames = new ArrayList<>(labelKeys.size());
        for (FoodLabelKeyInfo labelKey : labelKeys) {
            if (labelKey != null && !TextUtils.isEmpty(labelKey.labelName)) {
                labelNames.add(labelKey.labelName);
            }
        }
        return TextUtils.join("，", labelNames) + "等";

    }

    @NonNull
    private LinearSpaceItemDecoration getLabelsItemDecoration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ca29ca0d6d9d8372e005a0f479139c5", 4611686018427387904L)) {
            return (LinearSpaceItemDecoration) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ca29ca0d6d9d8372e005a0f479139c5");
        }
        // Vertical spacing of 0.5 dp converted to pixels for the current screen density; the third
        // argument is passed as false.
        return new LinearSpaceItemDecoration(
                DensityUtils2.dp2px(0.5f), LinearLayoutManager.VERTICAL, false
        );
    }

    @NonNull
    private LinearLayoutManager getLinearLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19920b78d43bf7cc62d991b3a3e21d90", 4611686018427387904L)) {
            return (LinearLayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19920b78d43bf7cc62d991b3a3e21d90");
        }
        // Each RecyclerView gets its own vertical manager because a layout manager cannot be
        // shared between lists.
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return recyclerLayoutManager;
    }

    @OnClick(R.id.tvFold)
    public void onFoldClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a026de34e639b01f8933d30eb767ce1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a026de34e639b01f8933d30eb767ce1b");
            return;
        }
        // The list's own visibility is the fold state; no separate flag is kept.
        if (recyclerLabelsPro.getVisibility() == android.view.View.VISIBLE) {
            foldProLabels();
        } else {
            expandProLabels();
        }
    }

    private void expandProLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b99d29fdd713501001852895134d47b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b99d29fdd713501001852895134d47b8");
            return;
        }
        //加载布局显示动画
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.food_label_list_show_anim);
        // The 500 ms duration is set in code on the loaded animation, so the value in the
        // animation resource is not the one used.
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator());
        // Made visible before animating so the show animation can play.
        recyclerLabelsPro.setVisibility(android.view.View.VISIBLE);
        recyclerLabelsPro.startAnimation(anim);
        tvFold.setText(R.string.food_label_fold);
        tvProTip.setVisibility(View.GONE);
        ViewDrawableUtils.setDrawables(tvFold, -1, -1, com.meituan.android.paladin.b.a(R.drawable.category_arrow_up), -1);
        // Waits BASE_DURATION, 250 ms, so the list has begun laying out before the page scrolls.
        recyclerLabelsPro.postDelayed(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d6cbba2f04ae38888631a1ccfe9670d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d6cbba2f04ae38888631a1ccfe9670d");
                    return;
                }
                // Scrolls by 50 dp per recommended row, converted to pixels; four rows scroll 200
                // dp. The row count is read from proLabelAdapter, which refreshLabelsPro creates.
                if (scroller.isSmoothScrollingEnabled()) {
                    // 滚动到底部
                    scroller.smoothScrollBy(0, DensityUtils2.dp2px(proLabelAdapter.getItemCount() * 50));
                }
            }
        }, BASE_DURATION);

    }

    private void foldProLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89762f0f72207602ad0e81623142a370", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89762f0f72207602ad0e81623142a370");
            return;
        }
        //加载布局隐藏动画
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.food_label_list_hidden_anim);
        // Same 500 ms accelerating timing as expandProLabels, with the hide animation.
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator());
        recyclerLabelsPro.startAnimation(anim);
        // Visibility is set right after the animation starts, so the list is GONE from this point
        // on and the next onFoldClicked expands it.
        recyclerLabelsPro.setVisibility(android.view.View.GONE);
        tvFold.setText(R.string.food_label_expand);
        // The summary tip takes the list's place while folded and is hidden again by
        // expandProLabels.
        tvProTip.setVisibility(View.VISIBLE);
        ViewDrawableUtils.setDrawables(tvFold, -1, -1, com.meituan.android.paladin.b.a(R.drawable.category_arrow_down), -1);
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f4362a7dda98ff5d8c11e732502869c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f4362a7dda98ff5d8c11e732502869c");
            return;
        }
        // The base class is torn down first; the view model subscriptions and presenter are
        // released after.
        super.onDestroy();
        if (presenter != null) {
            FoodLabelEditViewModel vm = presenter.getViewModel();
            // Unsubscribes the event subject subscription added in initUI, so posted events no
            // longer reach this activity.
            vm.getSubscriptions().unsubscribe();
            presenter.destroy();
            // Clearing the reference turns any later callback that checks presenter into a no-op.
            presenter = null;
        }
    }

    @Override
    public Activity getActivity() {
        // Both contract getters return the activity itself, so the presenter uses it as both
        // Activity and Context.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

}
