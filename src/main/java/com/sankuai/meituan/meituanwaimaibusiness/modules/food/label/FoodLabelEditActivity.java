/*
 * Drives a screen for editing the labels of one food item: a category row with up to three
 * suggested categories, a "request" label list, a foldable "pro" label list and a submit action.
 * onCreate binds views, builds animations, creates the presenter and only then runs initUI, which
 * returns early without a presenter. initUI registers LiveData observers on the presenter's view
 * model, and handleIntent passes the intent extras to presenter.initWithLabel; from then on,
 * view-model updates reach the observers, which show, hide and refill the views. The two label
 * adapters are built on first data and reused, while the two input dialogs are rebuilt on each
 * label update. Back and Up both go through a confirm dialog, and onDestroy unsubscribes, releases
 * and drops the presenter.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.contract.FoodLabelEditPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.contract.FoodLabelEditView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter.FoodLabelCategoryRecommendAdapter;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelSubscriber;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelInputDialog;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NumberParser;
import com.sankuai.wme.utils.TextViewDrawableUtils;

import java.util.ArrayList;

import rx.Subscription;

/**
 * Activity that also serves as the FoodLabelEditView handed to the presenter; getContext and
 * getActivity both return this instance, so the presenter works against the live activity.
 */
public class FoodLabelEditActivity extends BaseTitleBackActivity implements FoodLabelEditView {

    /**
     * Static hook checked by every PatchProxy.isSupport call in this class; when PatchProxy
     * reports support for a method, accessDispatch runs the replacement body and the original body
     * is skipped through the early return or the else branch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = FoodLabelEditActivity.class.getSimpleName();

    /**
     * Upper bound on the suggested categories kept by recommendCategoryInfoFiltration; with five
     * usable entries, only the first three reach the adapter.
     */
    private static final int MAX_RECOMMEND_SIZE = 3;
    /**
     * Length in milliseconds of the per-row slide-in built in initAnimation; with the controller
     * delay of 0.5, each row starts 0.5 × 250 = 125 ms after the one before it.
     */
    private static final long BASE_DURATION = 250L;

    /**
     * ButterKnife assigns these view fields during ButterKnife.bind in onCreate, so they cannot be
     * private and stay null until that call has run.
     */
    @BindView(R.id.iv_report_icon)
    public TextView tvCategoryAction;
    @BindView(R.id.tv_commit)
    public TextView tvCategoryTitle;
    @BindView(R.id.lly_status)
    public TextView tvSelectedCategory;
    @BindView(R.id.tv_bottom_tip)
    public LinearLayout llLabelCategory;//类目布局
    @BindView(R.id.tv_report_status_des)
    public TextView tvRequestTitle;
    @BindView(R.id.lly_type)
    public RecyclerView recyclerLabelsRequest;
    /**
     * Toggle for the pro label list; expandProLabels and foldProLabels swap its text and arrow
     * drawable to match the list's current visibility.
     */
    @BindView(R.id.tv_report_content)
    public TextView tvFold;
    @BindView(R.id.tv_report_type)
    public LinearLayout llLabelsPro;
    @BindView(R.id.rv_report_photo)
    public RecyclerView recyclerLabelsPro;
    @BindView(R.id.tv_report_detail)
    public LinearLayout llLabelsRequest;
    @BindView(R.id.tv_report_status)
    public RecyclerView recyclerRecommend;
    /**
     * Bound to the same view id that onCompleteClicked listens on.
     */
    @BindView(R.id.rv_photo)
    public TextView tvComplete;
    /**
     * Created in onCreate and set back to null in onDestroy; every use checks for null first, so
     * clicks or callbacks that arrive after destruction do nothing.
     */
    private FoodLabelEditPresenter presenter;
    /**
     * Built on the first refreshLabelsRequest call and then refilled with replaceItems, so the
     * RecyclerView keeps its single decoration and layout manager across updates.
     */
    private FoodLabelEditAdapter requestLabelAdapter;
    /**
     * Pro-list counterpart of requestLabelAdapter, built and reused the same way by
     * refreshLabelsPro.
     */
    private FoodLabelEditAdapter proLabelAdapter;

    /**
     * Slide-in and slide-out animations created once in initAnimation and shared by every call to
     * displayContainer.
     */
    private Animation mLayoutInAnim;
    private Animation mLayoutOutAnim;

    /**
     * Replaced each time the request label keys change; a row click in the request list opens it
     * at the clicked position.
     */
    private FoodLabelInputDialog mRequestDialog;
    /**
     * Replaced each time the recommended label keys change; a row click in the pro list opens it
     * at the clicked position.
     */
    private FoodLabelInputDialog mProDialog;
    /**
     * Holds the divider last added to recyclerRecommend so refreshRecCategory can remove it before
     * adding a new one; without this, each refresh would add another decoration and the divider
     * spacing would grow.
     */
    private DividerItemDecoration mRecDivider;

    /**
     * The presenter is left null here because the activity has no views or context to offer until
     * onCreate.
     */
    public FoodLabelEditActivity() {
        // When a replacement is registered, PatchProxy runs it in place of this body and the
        // method returns at once.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65eaa203aaf56f62ed8e643c37db8254", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65eaa203aaf56f62ed8e643c37db8254", new Class[0], Void.TYPE);
            return;
        }
        presenter = null;
    }

    /**
     * Initialization order matters: views must be bound before initAnimation touches the
     * RecyclerViews, and the presenter must exist before initUI and handleIntent, since both skip
     * their work when it is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0130f75427c377f4231b7a9017a1f726", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0130f75427c377f4231b7a9017a1f726", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_label_edit);
        ButterKnife.bind(this);
        // Sets layout animations on the bound RecyclerViews and loads the shared animations that
        // displayContainer needs later.
        initAnimation();

        presenter = new FoodLabelEditPresenterImpl(this);
        initUI();
        // The intent is read last, so the observers are already registered when
        // presenter.initWithLabel first fills the view model.
        handleIntent(getIntent());
    }

    /**
     * Subscribes the screen to the presenter's view model. The four LiveData observers are tied to
     * this activity's lifecycle, so they deliver only while it is active and are removed on
     * destroy. The rx input subscription is added to the view model's subscriptions, and onDestroy
     * unsubscribes them. The method ends by setting the starting state: a highlighted request
     * title, a hidden suggestion list and both label containers hidden.
     */
    @SuppressWarnings("unchecked")
    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdcb10544721d33d08a1d17fa8c80b43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdcb10544721d33d08a1d17fa8c80b43", new Class[0], Void.TYPE);
            return;
        }
        if (presenter == null) {
            LogUtils.error(TAG, "initUI: presenter == null");
            return;
        }

        FoodLabelEditViewModel model = presenter.getViewModel();
        // The suggested-category list is shown only while it has entries; null or empty hides it
        // with a fade.
        model.getCategories().observe(this, new Observer<ArrayList<FoodCategoryInfo>>() {
            @Override
            public void onChanged(@Nullable ArrayList<FoodCategoryInfo> categoryInfos) {
                if (PatchProxy.isSupport(new Object[]{categoryInfos}, this, changeQuickRedirect, false, "cfb6ffb3c0726d9bf57c920eada58c8b", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{categoryInfos}, this, changeQuickRedirect, false, "cfb6ffb3c0726d9bf57c920eada58c8b", new Class[]{ArrayList.class}, Void.TYPE);
                    return;
                }
                if (categoryInfos == null || categoryInfos.isEmpty()) {
                    displayRecCategory(View.GONE);
                } else {
                    displayRecCategory(View.VISIBLE);
                    refreshRecCategory(categoryInfos);
                }
            }
        });
        // A non-empty value here is treated as the chosen category path: the suggestions are
        // hidden and the names are joined with " > ", so entries named A and B show as "A > B". An
        // empty value falls back to the current suggestions.
        model.getRecommendedCategories().observe(this, new Observer<ArrayList<FoodCategoryInfo>>() {
            @Override
            public void onChanged(@Nullable ArrayList<FoodCategoryInfo> categoryInfos) {
                if (PatchProxy.isSupport(new Object[]{categoryInfos}, this, changeQuickRedirect, false, "e3b72610e4eeeb08a3eaa331eb9c11fc", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{categoryInfos}, this, changeQuickRedirect, false, "e3b72610e4eeeb08a3eaa331eb9c11fc", new Class[]{ArrayList.class}, Void.TYPE);
                    return;
                }
                if (categoryInfos != null && !categoryInfos.isEmpty()) {
                    displayRecCategory(View.GONE);
                    ArrayList<String> categoryNames = new ArrayList<>(categoryInfos.size());
                    for (FoodCategoryInfo categoryInfo : categoryInfos) {
                        categoryNames.add(categoryInfo.name);
                    }
                    onCategorySelected(TextUtils.join(" > ", categoryNames));

                } else {
                    // Nothing is chosen, so the suggestions come back from the categories
                    // LiveData, but only if that value also has entries.
                    if (presenter == null) {
                        LogUtils.error(TAG, "Selected categoryInfo changed! But presenter == null");
                        return;
                    }
                    FoodLabelEditViewModel viewModel = presenter.getViewModel();
                    ArrayList<FoodCategoryInfo> recCategoryInfos = viewModel.getCategories().getValue();
                    if (recCategoryInfos == null || recCategoryInfos.isEmpty()) {
                        displayRecCategory(View.GONE);
                        LogUtils.debug(TAG, "Selected categoryInfo changed! But selectedCategoryInfos is empty && recCategoryInfos is empty");
                    } else {
                        displayRecCategory(View.VISIBLE);
                        refreshRecCategory(recCategoryInfos);
                    }
                }
            }
        });

        // Shows the request section only while label keys exist. The dialog is rebuilt before the
        // list is refilled, so a row click always finds a dialog for the new data.
        model.getLabelKeys().observe(this, new Observer<ArrayList<FoodLabelKeyInfo>>() {
            @Override
            public void onChanged(@Nullable ArrayList<FoodLabelKeyInfo> foodLabelKeyInfos) {
                if (PatchProxy.isSupport(new Object[]{foodLabelKeyInfos}, this, changeQuickRedirect, false, "b447bd3432fa062d18b559cdc80b4aa0", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{foodLabelKeyInfos}, this, changeQuickRedirect, false, "b447bd3432fa062d18b559cdc80b4aa0", new Class[]{ArrayList.class}, Void.TYPE);
                    return;
                }
                if (foodLabelKeyInfos == null || foodLabelKeyInfos.isEmpty()) {
                    displayLabelsRequest(View.GONE);
                } else {
                    displayLabelsRequest(View.VISIBLE);
                    refreshRequestDialog(foodLabelKeyInfos);
                    refreshLabelsRequest(foodLabelKeyInfos);
                }
            }
        });

        /**
         * 推荐标签更新
         */
        model.getRecommendedLabelKeys().observe(this, new Observer<ArrayList<FoodLabelKeyInfo>>() {
            // An empty or null list hides the pro section. Otherwise the section is shown, the
            // list starts folded, and the dialog and adapter are refreshed from the new keys.
            @Override
            public void onChanged(@Nullable ArrayList<FoodLabelKeyInfo> foodLabelKeyInfos) {
                if (PatchProxy.isSupport(new Object[]{foodLabelKeyInfos}, this, changeQuickRedirect, false, "61951be7943191602c13c81cb3fcc62b", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{foodLabelKeyInfos}, this, changeQuickRedirect, false, "61951be7943191602c13c81cb3fcc62b", new Class[]{ArrayList.class}, Void.TYPE);
                    return;
                }
                if (foodLabelKeyInfos == null || foodLabelKeyInfos.isEmpty()) {
                    displayLabelsPro(View.GONE);
                } else {
                    displayLabelsPro(View.VISIBLE);
                    foldProLabels();
                    refreshProDialogs(foodLabelKeyInfos);
                    refreshLabelsPro(foodLabelKeyInfos);
                }

            }
        });
        /**
         * 监听对话框输入
         */
        Subscription subscription = model.getInputEvents().asObservable().subscribe(new FoodLabelSubscriber<String>() {
            // Runs once per input event from the label dialogs and pushes the current values of
            // both label LiveData lists back into their adapters, so the rows are rebound after
            // each input. Empty lists are skipped, which leaves an adapter unchanged.
            @Override
            public void onNext(String tag) {
                if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "2a7639ab351f910f0b3d270c92626022", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "2a7639ab351f910f0b3d270c92626022", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                if (presenter != null) {
                    // This local shadows the outer model but reads the same presenter's view
                    // model, fetched again in case the presenter has changed.
                    FoodLabelEditViewModel model = presenter.getViewModel();
                    ArrayList<FoodLabelKeyInfo> recommendedLabelKeys = model.getRecommendedLabelKeys().getValue();
                    if (!CollectionUtils.isEmpty(recommendedLabelKeys)) {
                        refreshLabelsPro(recommendedLabelKeys);
                    }

                    ArrayList<FoodLabelKeyInfo> labelNameSpacing = model.getLabelKeys().getValue();
                    if (!CollectionUtils.isEmpty(labelNameSpacing)) {
                        refreshLabelsRequest(labelNameSpacing);
                    }
                }

            }
        });

        // Kept with the view model's other subscriptions so that onDestroy can unsubscribe them
        // all together.
        model.getSubscriptions().add(subscription);

        highLightRequestTitle();
        // The suggestion list and both label containers start hidden; the observers reveal them
        // only when data arrives.
        displayRecCategory(View.GONE);
        hideTemplate();
    }

    /**
     * Dismisses any request dialog that is still showing before its data goes stale, then creates
     * a new one when keys exist. With an empty list, the old reference stays in place, already
     * dismissed if it was showing.
     */
    private void refreshRequestDialog(ArrayList<FoodLabelKeyInfo> foodLabelKeyInfos) {
        if (PatchProxy.isSupport(new Object[]{foodLabelKeyInfos}, this, changeQuickRedirect, false, "cf48a0f5c6302a6dee6ecc9347bbf4cb", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelKeyInfos}, this, changeQuickRedirect, false, "cf48a0f5c6302a6dee6ecc9347bbf4cb", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        if (mRequestDialog != null && mRequestDialog.isShowing()) {
            mRequestDialog.dismiss();
        }

        if (!CollectionUtils.isEmpty(foodLabelKeyInfos)) {
            mRequestDialog = new FoodLabelInputDialog(this, true);

        }
    }

    /**
     * Same dismiss-then-replace step as refreshRequestDialog, but for the pro dialog, created with
     * false as its second argument.
     */
    private void refreshProDialogs(ArrayList<FoodLabelKeyInfo> foodLabelKeyInfos) {
        if (PatchProxy.isSupport(new Object[]{foodLabelKeyInfos}, this, changeQuickRedirect, false, "d2b934ac1d488fe7df332dcf3ea65634", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelKeyInfos}, this, changeQuickRedirect, false, "d2b934ac1d488fe7df332dcf3ea65634", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        if (mProDialog != null && mProDialog.isShowing()) {
            mProDialog.dismiss();
        }

        if (!CollectionUtils.isEmpty(foodLabelKeyInfos)) {
            mProDialog = new FoodLabelInputDialog(this, false);
        }
    }

    /**
     * Builds the request-section title as a SpannableString from NumberParser.highlight, given the
     * title text, a mark text and a colour, then sets it on the title view.
     */
    private void highLightRequestTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2adc4676c886c3233b2cf227d42f7fa4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2adc4676c886c3233b2cf227d42f7fa4", new Class[0], Void.TYPE);
            return;
        }
        SpannableString highLightText = NumberParser.highlight(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_group_title_request), getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_group_title_mark),
                getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.food_label_color_mark));

        tvRequestTitle.setText(highLightText);
    }

    /**
     * Needs the bound views, because it attaches one LayoutAnimationController to all three
     * RecyclerViews. That controller staggers rows by half of the 250 ms slide. The two container
     * animations it loads are the ones displayContainer reuses.
     */
    private void initAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85df51461ee6538ce83bbf7695627200", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85df51461ee6538ce83bbf7695627200", new Class[0], Void.TYPE);
            return;
        }
        mLayoutInAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        mLayoutOutAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        animation.setDuration(BASE_DURATION);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setDelay(0.5f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        recyclerRecommend.setLayoutAnimation(controller);
        recyclerLabelsRequest.setLayoutAnimation(controller);
        recyclerLabelsPro.setLayoutAnimation(controller);
    }

    /**
     * A null intent or missing extras returns before the title is set or the presenter is started,
     * which leaves the default action-bar title and an empty view model.
     */
    private void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "043dd119612aefccbd206b7ac3ecc3d7", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "043dd119612aefccbd206b7ac3ecc3d7", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        String spuName = null;
        String spuId = null;
        FoodLabelInfo foodLabelInfo = null;
        Bundle extras = intent.getExtras();
        // getString with a default yields "" when the key maps to null; when the key is absent,
        // spuName stays null. initTitle treats both cases the same way.
        if (extras.containsKey("spuName")) {
            spuName = extras.getString("spuName", "");
        }
        if (extras.containsKey("spuId")) {
            spuId = extras.getString("spuId");
        }
        if (extras.containsKey("label_info")) {
            foodLabelInfo = extras.getParcelable("label_info");
        }

        initTitle(spuName);

        if (presenter != null) {
            // Hands the item name, id and any existing label data to the presenter, whose
            // view-model updates then reach the observers registered in initUI.
            presenter.initWithLabel(spuName, spuId, foodLabelInfo);
        }
    }

    /**
     * A non-empty name is formatted into the titled string resource; null or "" falls back to the
     * generic title.
     */
    private void initTitle(String spuName) {
        if (PatchProxy.isSupport(new Object[]{spuName}, this, changeQuickRedirect, false, "24bf1449c45647ef8481c0027164f69c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuName}, this, changeQuickRedirect, false, "24bf1449c45647ef8481c0027164f69c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        String actionBarTitle = !TextUtils.isEmpty(spuName)
                ? getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_edit_label_input_title, spuName)
                : getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_edit_label_input);
        setActionBarTitle(actionBarTitle);
    }

    /**
     * Never calls super, so the system Back key never closes the screen directly; the screen
     * closes only through the confirm dialog's positive button.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fac9ba208034ec79649f0f64bc50b05a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fac9ba208034ec79649f0f64bc50b05a", new Class[0], Void.TYPE);
        } else {
            saveConfirmDialog();
        }
    }

    /**
     * The Up arrow goes through the same confirm dialog as Back and returns true to consume the
     * event; any other item is passed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "922e49ce79ddccfa379281eae1b9caf0", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            // A replacement body's result is unboxed and returned in place of the original logic.
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "922e49ce79ddccfa379281eae1b9caf0", new Class[]{MenuItem.class}, Boolean.TYPE);
        }
        if (item.getItemId() == android.R.id.home) {
            saveConfirmDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the user to confirm leaving: the positive button calls finish() without saving anything
     * here, and the negative button only dismisses the dialog and keeps the user on the screen.
     */
    private void saveConfirmDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "899939e3ebbe51d5ad92e4a8bf6c9439", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "899939e3ebbe51d5ad92e4a8bf6c9439", new Class[0], Void.TYPE);
            return;
        }
        new CommonDialog.Builder(this)
                .setMessage(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_edit_back_confirm)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setPositiveButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_exit_dialog_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "9f211e40cbf9734715a28a0d81e82140", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "9f211e40cbf9734715a28a0d81e82140", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        finish();
                    }
                }).setNegativeButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_edit_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "8409ca769fe7857ced65831d55b8ce3e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "8409ca769fe7857ced65831d55b8ce3e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                dialog.dismiss();
            }
        }).create()
                .show();
    }

    /**
     * Opens the category picker through the presenter; nothing happens if the presenter is already
     * gone.
     */
    @OnClick(R.id.tv_bottom_tip)
    public void onLlLabelCategoryClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98cfd8fff5fad29e1176d4868988e05c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98cfd8fff5fad29e1176d4868988e05c", new Class[0], Void.TYPE);
            return;
        }
        if (presenter != null) {
            presenter.showCategoryPicker();
        }

    }

    /**
     * Combines the shared slide from displayContainer with a fade on recyclerRecommend. When
     * showing, the view is made visible before the fade-in starts so the fade can be seen; when
     * hiding, the fade-out is started before the visibility change.
     */
    private void displayRecCategory(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dfe3b250e96d0f453339efdc0375f976", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dfe3b250e96d0f453339efdc0375f976", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        displayContainer(recyclerRecommend, i);
        if (i == View.VISIBLE) {
            recyclerRecommend.setVisibility(i);
            recyclerRecommend.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        } else {
            recyclerRecommend.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            recyclerRecommend.setVisibility(i);
        }
    }

    /**
     * Shows or hides the request label container using the shared slide animations.
     */
    private void displayLabelsRequest(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "a5fcff157364e3227e6838c2ecb3e18e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "a5fcff157364e3227e6838c2ecb3e18e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        displayContainer(llLabelsRequest, i);
    }

    /**
     * Shows or hides the pro label container using the shared slide animations.
     */
    private void displayLabelsPro(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "803bf27f0ecadce19c43bcd5934e6685", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "803bf27f0ecadce19c43bcd5934e6685", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            displayContainer(llLabelsPro, i);
        }
    }

    /**
     * Requires initAnimation to have run so the shared animations exist. Showing sets the
     * visibility first so the slide-in plays on a visible view; hiding starts the slide-out and
     * then applies the visibility.
     */
    private void displayContainer(@NonNull ViewGroup container, int visibility) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(visibility)}, this, changeQuickRedirect, false, "5bb979517c071df2f1df6ca3ac649163", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(visibility)}, this, changeQuickRedirect, false, "5bb979517c071df2f1df6ca3ac649163", new Class[]{ViewGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (visibility == View.VISIBLE) {
            container.setVisibility(visibility);
            container.startAnimation(mLayoutInAnim);
        } else {
            container.startAnimation(mLayoutOutAnim);
            container.setVisibility(visibility);
        }
    }


    /**
     * Renders the chosen category path. An empty path restores the prompt text and makes the path
     * view INVISIBLE, so it keeps its layout space; a non-empty path clears the prompt, shows the
     * path and hides the suggestions.
     */
    public void onCategorySelected(String categories) {
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, "23a93f1c35438b1ebcf2c8f903342d5f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, "23a93f1c35438b1ebcf2c8f903342d5f", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(categories)) {
            tvCategoryAction.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_action_select);
            tvSelectedCategory.setVisibility(View.INVISIBLE);
        } else {
            displayRecCategory(View.GONE);
            tvCategoryAction.setText("");
            tvSelectedCategory.setVisibility(View.VISIBLE);
            tvSelectedCategory.setText(categories);
        }
    }

    /**
     * Rebuilds the suggestion list from scratch on each call: a new adapter whose clicks go to
     * presenter.selectCategory, a new layout manager and a divider that replaces the previous one.
     * The filtered categories are handed to the adapter last.
     */
    private void refreshRecCategory(@NonNull ArrayList<FoodCategoryInfo> recCategoryInfos) {
        if (PatchProxy.isSupport(new Object[]{recCategoryInfos}, this, changeQuickRedirect, false, "326e6c05e8dbe070a7f4cecbc2c86b8f", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recCategoryInfos}, this, changeQuickRedirect, false, "326e6c05e8dbe070a7f4cecbc2c86b8f", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        FoodLabelCategoryRecommendAdapter adapter = new FoodLabelCategoryRecommendAdapter(this);
        adapter.setItemClickListener(new FoodLabelCategoryRecommendAdapter.ItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, @NonNull FoodCategoryInfo categoryInfo) {
                if (PatchProxy.isSupport(new Object[]{view, categoryInfo}, this, changeQuickRedirect, false, "eae3c9e4e4ac2d28dac586c90d6fdb71", 4611686018427387904L, new Class[]{View.class, FoodCategoryInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, categoryInfo}, this, changeQuickRedirect, false, "eae3c9e4e4ac2d28dac586c90d6fdb71", new Class[]{View.class, FoodCategoryInfo.class}, Void.TYPE);
                    return;
                }
                if (presenter == null) {
                    LogUtils.error(TAG, "Selected categoryInfo changed! But presenter == null");
                    return;
                }
                presenter.selectCategory(categoryInfo);
            }
        });
        recyclerRecommend.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = getLinearLayoutManager();
        recyclerRecommend.setLayoutManager(linearLayoutManager);

        // Omits the divider below the last row: with three rows, positions 0 and 1 get normal
        // offsets and position 2 gets an empty rect.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation()) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "6e040289206c899ec87abebab0c0d788", 4611686018427387904L, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "6e040289206c899ec87abebab0c0d788", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                } else {
                    int position = parent.getChildAdapterPosition(view);
                    int itemCount = parent.getAdapter().getItemCount();
                    if (position == itemCount - 1) {
                        outRect.setEmpty();
                    } else {
                        super.getItemOffsets(outRect, view, parent, state);
                    }
                }
            }
        };

        Drawable divider = TextViewDrawableUtils.getDrawable(getContext(), com.sankuai.meituan.meituanwaimaibusiness.R.drawable.settings_divider);
        dividerItemDecoration.setDrawable(divider);
        // Removes the divider from the previous refresh, since addItemDecoration would otherwise
        // stack another one on each call.
        if (mRecDivider != null) {
            recyclerRecommend.removeItemDecoration(mRecDivider);
        }
        mRecDivider = dividerItemDecoration;
        recyclerRecommend.addItemDecoration(dividerItemDecoration);

        adapter.setCategories(recommendCategoryInfoFiltration(recCategoryInfos));
    }

    /**
     * Walks the list in order, skipping entries whose name is empty or contains the "extra" string
     * resource, and stops once MAX_RECOMMEND_SIZE entries are kept. For names [a, "", b, c, d],
     * the result is [a, b, c]; if no name qualifies, the result is an empty list.
     */
    private ArrayList<FoodCategoryInfo> recommendCategoryInfoFiltration(ArrayList<FoodCategoryInfo> recCategoryInfos) {
        if (PatchProxy.isSupport(new Object[]{recCategoryInfos}, this, changeQuickRedirect, false, "c5a85798b7f1c798cd59f826b46f7e8c", 4611686018427387904L, new Class[]{ArrayList.class}, ArrayList.class)) {
            return (ArrayList<FoodCategoryInfo>) PatchProxy.accessDispatch(new Object[]{recCategoryInfos}, this, changeQuickRedirect, false, "c5a85798b7f1c798cd59f826b46f7e8c", new Class[]{ArrayList.class}, ArrayList.class);
        }
        ArrayList<FoodCategoryInfo> processedInfos = new ArrayList<>(MAX_RECOMMEND_SIZE);
        for (FoodCategoryInfo info : recCategoryInfos) {
            if (!TextUtils.isEmpty(info.name) && !info.name.contains(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.extra))) {
                processedInfos.add(info);
                if (processedInfos.size() >= MAX_RECOMMEND_SIZE) {
                    return processedInfos;
                }
            }
        }
        return processedInfos;
    }

    /**
     * Hides both label containers with the slide-out animation.
     */
    public void hideTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49288fc9c7915c37459d1318434dcc92", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49288fc9c7915c37459d1318434dcc92", new Class[0], Void.TYPE);
            return;
        }
        displayLabelsPro(View.GONE);
        displayLabelsRequest(View.GONE);
    }

    /**
     * Shows both label containers with the slide-in animation.
     */
    private void showTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4caa447e1ceecb13d1f334481d65cf8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4caa447e1ceecb13d1f334481d65cf8", new Class[0], Void.TYPE);
            return;
        }
        displayLabelsPro(View.VISIBLE);
        displayLabelsRequest(View.VISIBLE);
    }

    /**
     * The first call builds the adapter, its click listener, a layout manager and a single
     * divider; later calls only replace the adapter's items, so decorations are never added twice.
     */
    private void refreshLabelsPro(@NonNull ArrayList<FoodLabelKeyInfo> recommendedLabelKeys) {
        if (PatchProxy.isSupport(new Object[]{recommendedLabelKeys}, this, changeQuickRedirect, false, "3f8c915bef43598e177b5024c94a66eb", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommendedLabelKeys}, this, changeQuickRedirect, false, "3f8c915bef43598e177b5024c94a66eb", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (proLabelAdapter == null) {
            proLabelAdapter = new FoodLabelEditAdapter(this, recommendedLabelKeys);
            proLabelAdapter.setListener(new FoodLabelEditAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, FoodLabelKeyInfo info) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position), info}, this, changeQuickRedirect, false, "aae24263e906754736adaa0e5330cd6d", 4611686018427387904L, new Class[]{Integer.TYPE, FoodLabelKeyInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position), info}, this, changeQuickRedirect, false, "aae24263e906754736adaa0e5330cd6d", new Class[]{Integer.TYPE, FoodLabelKeyInfo.class}, Void.TYPE);
                    } else if (mProDialog != null) {
                        mProDialog.showAtIndex(position);
                    }

                }
            });
            LinearLayoutManager linearLayoutManager = getLinearLayoutManager();
            DividerItemDecoration dividerItemDecoration = getLabelsItemDecoration(linearLayoutManager);
            recyclerLabelsPro.addItemDecoration(dividerItemDecoration);
            recyclerLabelsPro.setLayoutManager(linearLayoutManager);
            recyclerLabelsPro.setAdapter(proLabelAdapter);
        } else {
            proLabelAdapter.replaceItems(recommendedLabelKeys);
        }
    }

    /**
     * Works like refreshLabelsPro for the request list: setup happens once, then items are
     * replaced.
     */
    private void refreshLabelsRequest(@NonNull ArrayList<FoodLabelKeyInfo> labelNameSpacing) {
        if (PatchProxy.isSupport(new Object[]{labelNameSpacing}, this, changeQuickRedirect, false, "a5e0124ad0d64d670dd618d0b92dc7d4", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{labelNameSpacing}, this, changeQuickRedirect, false, "a5e0124ad0d64d670dd618d0b92dc7d4", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        if (requestLabelAdapter == null) {
            requestLabelAdapter = new FoodLabelEditAdapter(this, labelNameSpacing);
            requestLabelAdapter.setListener(new FoodLabelEditAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, FoodLabelKeyInfo info) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position), info}, this, changeQuickRedirect, false, "e4117c1a4f79f62a02bddff6e3580b3f", 4611686018427387904L, new Class[]{Integer.TYPE, FoodLabelKeyInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position), info}, this, changeQuickRedirect, false, "e4117c1a4f79f62a02bddff6e3580b3f", new Class[]{Integer.TYPE, FoodLabelKeyInfo.class}, Void.TYPE);
                    } else if (mRequestDialog != null) {
                        mRequestDialog.showAtIndex(position);
                    }

                }
            });

            LinearLayoutManager linearLayoutManager = getLinearLayoutManager();
            DividerItemDecoration dividerItemDecoration = getLabelsItemDecoration(linearLayoutManager);
            recyclerLabelsRequest.addItemDecoration(dividerItemDecoration);
            recyclerLabelsRequest.setLayoutManager(linearLayoutManager);
            recyclerLabelsRequest.setAdapter(requestLabelAdapter);
        } else {
            requestLabelAdapter.replaceItems(labelNameSpacing);
        }
    }

    /**
     * Builds a vertical divider that uses the settings_divider drawable and leaves no offset after
     * the last row, matching the rule used for the suggestion list.
     */
    @NonNull
    private DividerItemDecoration getLabelsItemDecoration(LinearLayoutManager linearLayoutManager) {
        if (PatchProxy.isSupport(new Object[]{linearLayoutManager}, this, changeQuickRedirect, false, "b89322dd0aa98539046814763dd63edc", 4611686018427387904L, new Class[]{LinearLayoutManager.class}, DividerItemDecoration.class)) {
            return (DividerItemDecoration) PatchProxy.accessDispatch(new Object[]{linearLayoutManager}, this, changeQuickRedirect, false, "b89322dd0aa98539046814763dd63edc", new Class[]{LinearLayoutManager.class}, DividerItemDecoration.class);
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation()) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "cddc85ba64587337ac7eb7426d66e3b0", 4611686018427387904L, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "cddc85ba64587337ac7eb7426d66e3b0", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                } else {
                    int position = parent.getChildAdapterPosition(view);
                    int itemCount = parent.getAdapter().getItemCount();
                    if (position == itemCount - 1) {
                        outRect.setEmpty();
                    } else {
                        super.getItemOffsets(outRect, view, parent, state);
                    }
                }
            }
        };

        Drawable divider = TextViewDrawableUtils.getDrawable(getContext(), com.sankuai.meituan.meituanwaimaibusiness.R.drawable.settings_divider);
        dividerItemDecoration.setDrawable(divider);
        return dividerItemDecoration;
    }

    /**
     * Returns a new vertical manager on each call, because a RecyclerView rejects a LayoutManager
     * that is already attached to another RecyclerView.
     */
    @NonNull
    private LinearLayoutManager getLinearLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bc7d466b66b66bff2eecff191699d8d", 4611686018427387904L, new Class[0], LinearLayoutManager.class)) {
            return (LinearLayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bc7d466b66b66bff2eecff191699d8d", new Class[0], LinearLayoutManager.class);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    /**
     * Submits through the presenter and passes this activity in; if the presenter has already been
     * released, the click does nothing.
     */
    @OnClick(R.id.rv_photo)
    public void onCompleteClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9ad117d27cad9cb1548907a29d594a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9ad117d27cad9cb1548907a29d594a7", new Class[0], Void.TYPE);
            return;
        }
        if (presenter != null) {
            presenter.submit(this);
        }
    }

    /**
     * Chooses fold or expand from the pro list's current visibility, so repeated clicks alternate
     * between the two.
     */
    @OnClick(R.id.tv_report_content)
    public void onFoldClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fbd06032faaaca481d3448ba1980ffe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fbd06032faaaca481d3448ba1980ffe", new Class[0], Void.TYPE);
        } else if (recyclerLabelsPro.getVisibility() == View.VISIBLE) {
            foldProLabels();
        } else {
            expandProLabels();
        }

    }

    /**
     * Makes the list visible before starting the 500 ms accelerating show animation, then switches
     * the toggle to its fold text and up arrow.
     */
    private void expandProLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed885523a20ec317f962913c26604349", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed885523a20ec317f962913c26604349", new Class[0], Void.TYPE);
        } else {
            Animation anim = AnimationUtils.loadAnimation(this, com.sankuai.meituan.meituanwaimaibusiness.R.anim.food_label_list_show_anim);
            anim.setDuration(500);
            anim.setInterpolator(new AccelerateInterpolator());
            recyclerLabelsPro.setVisibility(View.VISIBLE);
            recyclerLabelsPro.startAnimation(anim);
            tvFold.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_fold);
            TextViewDrawableUtils.setDrawables(tvFold, -1, -1, com.sankuai.meituan.meituanwaimaibusiness.R.drawable.food_label_fold_arrow_up, -1);
        }
    }

    /**
     * Starts the 500 ms hide animation, sets the list to GONE, and switches the toggle to its
     * expand text and down arrow; initUI relies on this to start the pro list folded.
     */
    private void foldProLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d131c4659e8fb1c5e08c34b88cb35e8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d131c4659e8fb1c5e08c34b88cb35e8e", new Class[0], Void.TYPE);
        } else {
            Animation anim = AnimationUtils.loadAnimation(this, com.sankuai.meituan.meituanwaimaibusiness.R.anim.food_label_list_hidden_anim);
            anim.setDuration(500);
            anim.setInterpolator(new AccelerateInterpolator());
            recyclerLabelsPro.startAnimation(anim);
            recyclerLabelsPro.setVisibility(View.GONE);
            tvFold.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_expand);
            TextViewDrawableUtils.setDrawables(tvFold, -1, -1, com.sankuai.meituan.meituanwaimaibusiness.R.drawable.food_label_fold_arrow_down, -1);
        }
    }

    /**
     * After super.onDestroy, unsubscribes the input stream, releases the presenter and clears the
     * field. Later clicks or callbacks then hit the null checks instead of a released presenter.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fa84b2dadb1768ea752add076693fb9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fa84b2dadb1768ea752add076693fb9", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.getViewModel().getSubscriptions().unsubscribe();
            presenter.release();
            presenter = null;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
