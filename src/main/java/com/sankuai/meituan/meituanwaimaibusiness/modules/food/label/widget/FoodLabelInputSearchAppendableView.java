/*
 * Lets the user pick up to ten values for one searchable, appendable food label by tapping
 * recommendation chips, and mirrors the picks as removable chips in a second flow. A caller is
 * expected to call bindKeyInfo and then initData: bindKeyInfo seeds selectedValues from the view
 * model, and initData fetches the first recommendations, wires debounced editor input to fresh
 * searches and builds the selected chips. Each tap on a recommendation or selected chip updates
 * selectedValues, selectedViews and the matching recommendation style together. Candidate values
 * of the paired label (main versus secondary name) are checked so the same value cannot sit in
 * both. onChanged writes selectedValues back to the view model and reports the chosen, related and
 * blocked ids.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelEditViewModel;
import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelApiManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelTextFormatter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.RequestLifecycleHelper;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search.FoodLabelSearchItemRecView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search.FoodLabelSearchItemSelectedView;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.cell.event.EventSubject;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Inflates its own layout into itself and acts as the progress host for its requests, plus the
 * change callback invoked through the label input dialog.
 */
public class FoodLabelInputSearchAppendableView extends LinearLayout implements FoodLabelView, FoodLabelInputDialog.LabelChangeCallback {
    /**
     * Read by every PatchProxy.isSupport check in this class; when a check returns true the call
     * is handed to PatchProxy.accessDispatch and the method body below it does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "FoodLabelInputSearchAppendableView";

    /**
     * Upper bound for selectedValues, enforced both when seeding in bindKeyInfo and on every tap
     * in canAddItem.
     */
    private static final int MAX_SELECTED_COUNT = 10;
    /**
     * Caps only the initial recommendation list built in subscribeLabelValues; search results from
     * the editor are not trimmed by it.
     */
    private static final int MAX_RECOMMEND_COUNT = 10;
    private static final int MAX_SEARCH_RESULT_COUNT = 100;

    private FoodLabelEditViewModel viewModel;
    /**
     * Carries each editor text change into the debounced search pipeline set up in
     * subscribeRecommend.
     */
    private EventSubject<String> inputEvent = new EventSubject<>();
    /**
     * Set by bindKeyInfo; most methods dereference it without a null check, so initData must not
     * run before it is set.
     */
    private FoodLabelKeyInfo keyInfo;
    /**
     * Holds the text of the most recent search request, overwritten each time the switchMap starts
     * a new search.
     */
    private String inputText;
    /**
     * Computed once in init from the view model's recommended categories and sent with every
     * search and every generated value info.
     */
    private long labelGroupId;
    /**
     * The current picks and the single list written back by onChanged; every add or remove here is
     * paired with a matching change to selectedViews.
     */
    private ArrayList<FoodLabelValueInfo> selectedValues = new ArrayList<>();
    /**
     * Chips currently shown in flowSelectedItems, excluding the blank placeholder view, searched
     * by labelId to find a chip to remove.
     */
    private ArrayList<FoodLabelSearchItemSelectedView> selectedViews = new ArrayList<>();
    /**
     * Recommendation chips on screen, rebuilt whenever setRecommendItems runs so that deselecting
     * from the selected flow can restyle the matching recommendation.
     */
    private ArrayList<FoodLabelSearchItemRecView> recItemViews = new ArrayList<>();
    /**
     * Blocked and related ids only ever grow: every successful response adds its ids and nothing
     * clears them, so onChanged reports the union over the whole life of this view.
     */
    private HashSet<Long> blockedIds = new HashSet<>();
    private HashSet<Long> relatedIds = new HashSet<>();

    @BindView(R.id.biz_waimai_sign_up_tv) public InputRecommendView editor;//输入框
    @BindView(R.id.add_fragment) public FlowLayout flowRecommendItems;
    @BindView(R.id.biz_tv_keep_pwd_hint) public ScrollView scrollView;
    @BindView(R.id.biz_waimai_icon) public FlowLayout flowSelectedItems;
    @BindView(R.id.biz_account_login_warning_tv) public TextView tvRecTitle;//推荐分类、招牌（搜索结果）标题
    @BindView(com.sankuai.meituan.shell.R.id.tv_offline_amount) public TextView tvTitle;

    /**
     * A quarter of the screen height in pixels; the layout listener treats a bottom-edge change
     * larger than this as the soft keyboard opening or closing.
     */
    private int scrollThreshold;

    /**
     * Used when inflated from XML; both constructors run the same init.
     */
    public FoodLabelInputSearchAppendableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "62bcd010d2ea828967f88ce5fb13a55b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "62bcd010d2ea828967f88ce5fb13a55b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        init(context);
    }

    public FoodLabelInputSearchAppendableView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "479fd6bb576dee838ee87a1c796491f4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "479fd6bb576dee838ee87a1c796491f4", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "beae15c21eab9b4a8a6e8bf968bd1632", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "beae15c21eab9b4a8a6e8bf968bd1632", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The context is cast to Activity, so this view must be created with an Activity context
        // or the cast throws ClassCastException.
        viewModel = FoodLabelEditViewModel.obtain((Activity) context);
        labelGroupId = FoodLabelTextFormatter.getLabelGroupId((ArrayList)viewModel.getRecommendedCategories().getValue());
        // Example: on a 2000 px tall screen the threshold is 500 px.
        scrollThreshold = DensityUtils.getScreenHeight(context) / 4;//键盘弹起控制滚动的阈值：1/4 高

        // Attaching to this with attachToRoot true adds the inflated children directly, and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.food_label_input_serach_appendable_view, this, true);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "1ff40c6bfa16a0798c9093ac2d19b83d", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "1ff40c6bfa16a0798c9093ac2d19b83d", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Both bottoms must be nonzero so the first layout pass, where oldBottom is 0, is
                // ignored. Example with threshold 500: bottom dropping from 1800 to 1100 is a 700
                // px shrink and scrolls the editor up into view; a later change from 1100 back to
                // 1800 grows by 700 and scrolls back to the top.
                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > scrollThreshold) {
                    scrollEditorIntoView(true);//键盘弹起
                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > scrollThreshold) {
                    scrollEditorIntoView(false);//键盘收起
                }
            }
        });
        // Views are bound after the listener is registered; scrollEditorIntoView checks editor and
        // scrollView for null before using them.
        ButterKnife.bind(this, view);
    }

    /**
     * Replaces selectedValues with the view model's stored values for this key and returns this so
     * initData can be chained. Input is trimmed to the first ten, null entries are skipped, and a
     * value already present among the paired label's candidates is dropped and reported. Example:
     * twelve stored values give one overflow report and the first ten are examined; if one of them
     * matches a candidate by valueId and value text, nine are kept.
     */
    public final FoodLabelInputSearchAppendableView bindKeyInfo(@NonNull FoodLabelKeyInfo keyInfo) {
        if (PatchProxy.isSupport(new Object[]{keyInfo}, this, changeQuickRedirect, false, "d26c4684c95e0403b81852f838b7d670", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, FoodLabelInputSearchAppendableView.class)) {
            return (FoodLabelInputSearchAppendableView) PatchProxy.accessDispatch(new Object[]{keyInfo}, this, changeQuickRedirect, false, "d26c4684c95e0403b81852f838b7d670", new Class[]{FoodLabelKeyInfo.class}, FoodLabelInputSearchAppendableView.class);
        }
        this.keyInfo = keyInfo;

        selectedValues.clear();
        ArrayList<FoodLabelValueInfo> valueInfo = (ArrayList)viewModel.getLabelValues(keyInfo).getValue();
        if (!CollectionUtils.isEmpty(valueInfo)) {
            ArrayList<FoodLabelValueInfo> items = valueInfo;
            if (valueInfo.size() > MAX_SELECTED_COUNT) {
                LogUtils.w(TAG, "initDefaultSelectedItems! valueInfo.size() > max  size:" + valueInfo.size());
                // The full list, not the trimmed one, is attached to the report so the overflow
                // can be inspected.
                reportDataException(valueInfo, "overflow input data");
                items = new ArrayList<>(valueInfo.subList(0, MAX_SELECTED_COUNT));
            }

            for (FoodLabelValueInfo item : items) {
                if (item == null) {
                    LogUtils.e(TAG, "null selected item info at bindKeyInfo");
                    continue;
                }
                // containsValue looks at the paired label's values (via getCandidateValues), not
                // at selectedValues, so two equal entries in the input are both kept.
                if (!containsValue(item)) {
                    selectedValues.add(item);
                } else {
                    LogUtils.w(TAG, "[bindKeyInfo] selected info conflict with " + getSearchLabelName());
                    reportDataException(valueInfo, "conflict input data");
                }
            }
        }
        return this;
    }

    /**
     * Stores a log record holding the input type name, the view model's filter text, the offending
     * list serialised to JSON with Gson and a short reason string.
     */
    private void reportDataException(ArrayList<FoodLabelValueInfo> data, String exception) {
        if (PatchProxy.isSupport(new Object[]{data, exception}, this, changeQuickRedirect, false, "a8b2872fe3b367eb227bcea2ba3939ed", 4611686018427387904L, new Class[]{ArrayList.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, exception}, this, changeQuickRedirect, false, "a8b2872fe3b367eb227bcea2ba3939ed", new Class[]{ArrayList.class, String.class}, Void.TYPE);
            return;
        }
        SeedManager.getInstance().getSeedStore().savePmLog("50009916", "submit_dna_in_data_exception", "submit", new String[]{FoodLabelInputType.RADIO_APPENDABLE.getName(), viewModel.getFilterText(), new Gson().toJson(data), exception});
    }

    /**
     * The order matters only in that every step reads keyInfo; the two requests complete later and
     * asynchronously, while rebuildSelectedItems shows the seeded selection immediately.
     */
    public final FoodLabelInputSearchAppendableView initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86bed3f823440889e094abd5825851da", 4611686018427387904L, new Class[0], FoodLabelInputSearchAppendableView.class)) {
            return (FoodLabelInputSearchAppendableView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86bed3f823440889e094abd5825851da", new Class[0], FoodLabelInputSearchAppendableView.class);
        }
        updateTitle();
        subscribeRecommend();//编辑搜索事件
        subscribeLabelValues();//初始标签值
        rebuildSelectedItems();//已选项
        return this;
    }

    /**
     * Uses the label's own name as title unless it equals the main or secondary search name, in
     * which case the matching title string resource is shown instead.
     */
    private void updateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab46a857d4e570a84cbf2d7ad8285349", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab46a857d4e570a84cbf2d7ad8285349", new Class[0], Void.TYPE);
            return;
        }
        String mainName = getContext().getString(R.string.food_label_search_name_main);
        String subName = getContext().getString(R.string.food_label_search_name_secondary);

        String title = keyInfo.labelName;
        if (TextUtils.equals(keyInfo.labelName, mainName)) {
            title = getContext().getString(R.string.food_label_search_main_title);
        }
        if (TextUtils.equals(keyInfo.labelName, subName)) {
            title = getContext().getString(R.string.food_label_search_secondary_title);
        }

        tvTitle.setText(title);
    }

    /**
     * Each keystroke posts to inputEvent; after 100 ms with no new text the latest text starts a
     * search. switchMap unsubscribes from a search still in flight when a newer text arrives, so
     * only the newest response reaches the subscriber, and onBackpressureLatest keeps only the
     * newest pending text.
     */
    private void subscribeRecommend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2181193f8a2177dfa743bd1df98d329f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2181193f8a2177dfa743bd1df98d329f", new Class[0], Void.TYPE);
            return;
        }
        editor.setRecommendListener(new InputRecommendView.RecommendListener() {
            @Override
            public void textChanged(String text) {
                inputEvent.post(text);
            }
        });

        Subscription s = inputEvent.asObservable()
                .debounce(100, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .switchMap(new Func1<String, Observable<RecommendResult>>() {
                    @Override
                    public Observable<RecommendResult> call(final String input) {
                        // String.valueOf turns a null input into the text "null", so inputText
                        // itself is never null.
                        inputText = String.valueOf(input);

                        // Searches within this label id and the shared group id; the request is
                        // composed with bindProgress using this view, which implements
                        // showProgress and hideProgress.
                        return FoodLabelApiManager.getInstance().searchLabelValues(keyInfo.labelId, labelGroupId, inputText)
                                .compose(RequestLifecycleHelper.bindProgress(FoodLabelInputSearchAppendableView.this));}
                }).subscribe(new Action1<RecommendResult>() {
                    @Override
                    public void call(RecommendResult result) {
                        if (result == null) {
                            return;
                        }
                        // Signature items are placed before food items in the combined list.
                        ArrayList<FoodLabelKeyInfo> items = new ArrayList<>();
                        if (!CollectionUtils.isEmpty(result.brains)) {
                            items.addAll(result.brains);
                        }
                        if (!CollectionUtils.isEmpty(result.food)) {
                            items.addAll(result.food);
                        }
                        // When both lists are empty the current recommendations stay on screen and
                        // no ids are recorded.
                        if (!CollectionUtils.isEmpty(items)) {
                            blockedIds.addAll(result.blockedValueIds);
                            relatedIds.addAll(result.relatedValueIds);
                            setRecommendItems(items);
                        }
                    }
                });
        // The subscription is kept in the view model's subscription collection rather than by this
        // view.
        viewModel.getSubscriptions().add(s);
    }

    /**
     * Runs one search with the view model's search text to fill the initial recommendations.
     * Recently consumed keys are turned into value infos, merged with the values currently stored
     * for this key by FoodLabelTextFormatter.mergeValues, turned back into key infos and shown,
     * trimmed to at most ten. Example: a merged list of fourteen shows its first ten.
     */
    private void subscribeLabelValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7da9a59d9e1c185207416faaabcba0d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7da9a59d9e1c185207416faaabcba0d0", new Class[0], Void.TYPE);
            return;
        }
        Subscription s = FoodLabelApiManager.getInstance().searchLabelValues(keyInfo.labelId, labelGroupId, viewModel.getSearchText())
                .compose(RequestLifecycleHelper.bindProgress(this))
                .subscribe(new Action1<RecommendResult>() {
                    @Override
                    public void call(RecommendResult result) {
                        if (result != null) {
                            // A null list is replaced by an empty one so the loop below and the
                            // merge always receive a list.
                            if (result.recentConsumed == null) {
                                result.recentConsumed = new ArrayList<>();
                            }

                            ArrayList<FoodLabelValueInfo> currentValues = viewModel.getLabelValues(keyInfo).getValue();

                            // values are compared by valueId, so the key infos are turned into value infos first
                            ArrayList<FoodLabelValueInfo> valueInfo = new ArrayList<>();
                            for (FoodLabelKeyInfo kInfo : result.recentConsumed) {
                                valueInfo.add(kInfo.genCheckedValueInfo(labelGroupId, keyInfo));
                            }

                            ArrayList<FoodLabelValueInfo> data = FoodLabelTextFormatter.mergeValues(valueInfo, currentValues);
                            // After this line recentConsumed holds rebuilt key infos for the
                            // merged list, replacing the server's entries.
                            result.recentConsumed = toFakeKeyInfos(data);

                            blockedIds.addAll(result.blockedValueIds);
                            relatedIds.addAll(result.relatedValueIds);

                            // The null check here is redundant in effect, because toFakeKeyInfos
                            // always returns a new list.
                            if (result.recentConsumed != null && result.recentConsumed.size() > MAX_RECOMMEND_COUNT) {
                                setRecommendItems(new ArrayList<>(result.recentConsumed.subList(0, MAX_RECOMMEND_COUNT)));
                            } else {
                                setRecommendItems(result.recentConsumed);
                            }
                        }
                    }
                });
        viewModel.getSubscriptions().add(s);
    }

    /**
     * Replaces every recommendation chip with one per item, in list order. Each chip's initial
     * style follows isValueSelected, and its tap toggles the value: an unselected chip is added
     * only when canAddItem reports no blocker, and a selected chip is removed from both
     * selectedValues and the selected flow.
     */
    private void setRecommendItems(@NonNull ArrayList<FoodLabelKeyInfo> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "570f159c1fa3e22ffa909a530e581992", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "570f159c1fa3e22ffa909a530e581992", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        clearRecommendItems();
        for (FoodLabelKeyInfo info : items) {
            FoodLabelSearchItemRecView itemRec = new FoodLabelSearchItemRecView(getContext());
            itemRec.setItemData(info);
            itemRec.setActionCallback(new FoodLabelSearchItemRecView.ItemRecViewCallback() {
                @Override
                public void onItemClick(@NonNull FoodLabelSearchItemRecView view, @NonNull final FoodLabelKeyInfo data) {
                    if (!isValueSelected(data)) {
                        // canAddItem returns true to refuse, so this branch runs only when the
                        // item is allowed; a refusal shows its toast and leaves everything
                        // unchanged.
                        if (!canAddItem(data)) {
                            view.setSelectedStyle();//设置选中状态
                            addCheckedValue(data);//加入选中值列表
                            // The selected chip reuses the tapped key info, so a later lookup by
                            // labelId links it back to this recommendation.
                            FoodLabelSearchItemSelectedView selectedView = createSelectedItemView(data);//创建选中view
                            addSelectedItemView(selectedView);//加入选中显示列表
                        }
                    } else {//取消选择
                        view.setUnselectedStyle();// 清除选中状态
                        removeCheckedValue(data);
                        // May be null when no selected chip has this labelId;
                        // removeSelectedItemView ignores null.
                        FoodLabelSearchItemSelectedView selectedView = findSelectedView(data);//查找选中的view
                        removeSelectedItemView(selectedView);
                    }
                }
            });
            if (isValueSelected(info)) {
                itemRec.setSelectedStyle();
            } else {
                itemRec.setUnselectedStyle();
            }
            addRecItem(itemRec);
        }
    }

    /**
     * Clears the tracking list together with the flow so findRecItemView never returns a chip that
     * has left the screen.
     */
    private void clearRecommendItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a764e3668db79e9f3385e5f47cc5b3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a764e3668db79e9f3385e5f47cc5b3c", new Class[0], Void.TYPE);
            return;
        }
        recItemViews.clear();
        flowRecommendItems.removeAllViews();
    }

    /**
     * Null views are ignored; each chip gets fresh 2.5 dp margins from createItemLayoutParams.
     */
    private void addRecItem(FoodLabelSearchItemRecView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bcc210edf1d869f42274723311050c5f", 4611686018427387904L, new Class[]{FoodLabelSearchItemRecView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bcc210edf1d869f42274723311050c5f", new Class[]{FoodLabelSearchItemRecView.class}, Void.TYPE);
            return;
        }
        if (view != null) {
            recItemViews.add(view);
            flowRecommendItems.addView(view, createItemLayoutParams());
        }
    }

    /**
     * Converts the key info into a checked value info for this group and key and appends it; no
     * limit or duplicate check happens here, so callers check with canAddItem first.
     */
    private void addCheckedValue(FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "652bc6ad2b13335e6d7cc3b67060d7a9", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "652bc6ad2b13335e6d7cc3b67060d7a9", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        if (data != null) {
            FoodLabelValueInfo addItem = data.genCheckedValueInfo(labelGroupId, keyInfo);
            selectedValues.add(addItem);
        }
    }

    /**
     * Matches only by labelId against the recommendation chips on screen; returns null for null
     * input or when no chip matches.
     */
    private FoodLabelSearchItemRecView findRecItemView(FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "16a13546928d8e24d3c0d764d71b6400", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, FoodLabelSearchItemRecView.class)) {
            return (FoodLabelSearchItemRecView) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "16a13546928d8e24d3c0d764d71b6400", new Class[]{FoodLabelKeyInfo.class}, FoodLabelSearchItemRecView.class);
        }
        if (data == null) {
            return null;
        }

        if (!CollectionUtils.isEmpty(recItemViews)) {
            for (FoodLabelSearchItemRecView view : recItemViews) {
                FoodLabelKeyInfo d = view.getItemData();
                if (d != null && data.labelId == d.labelId) {
                    return view;
                }
            }
        }

        return null;
    }

    // Returns true when the item must not be added (null, limit reached or duplicated)
    private boolean canAddItem(FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "34e4974c17815527139b7d945797ed00", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "34e4974c17815527139b7d945797ed00", new Class[]{FoodLabelKeyInfo.class}, Boolean.TYPE);
        }
        if (data == null) {
            return true;
        }

        if (selectedValues.size() >= MAX_SELECTED_COUNT) {
            LogUtils.w(TAG, "add item oversize.");
            ToastUtils.showToast(getContext().getString(R.string.food_label_search_max_tip));
            return true;
        }

        FoodLabelValueInfo current = findCheckedValue(data);
        if (current != null) {
            LogUtils.w(TAG, "add item duplicated for self");
            ToastUtils.showToast(getContext().getString(R.string.food_label_search_duplicated_tip));
            return true;
        }

        FoodLabelValueInfo conflict = findDuplicateValue(data);
        if (conflict != null) {
            LogUtils.w(TAG, "add item duplicated with " + getSearchLabelName());
            ToastUtils.showToast(getContext().getString(R.string.food_label_input_search_duplicated_tip2, data.labelName));
            return true;
        }

        return false;
    }

    /**
     * A value counts as selected when a selected chip has its labelId, or when any selected
     * value's valueId equals that labelId; this second test ignores the name, unlike
     * findCheckedValue.
     */
    private boolean isValueSelected(FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5f29bb80a61a15bfeee17e4fd4c3f43a", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5f29bb80a61a15bfeee17e4fd4c3f43a", new Class[]{FoodLabelKeyInfo.class}, Boolean.TYPE);
        }
        if (data == null) {
            return false;
        }

        FoodLabelSearchItemSelectedView selectedView = findSelectedView(data);
        if (selectedView != null) {
            return true;
        }

        if (!CollectionUtils.isEmpty(selectedValues)) {
            for (FoodLabelValueInfo v : selectedValues) {
                if (v.valueId == data.labelId) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Linear scan of selectedViews by labelId; returns the first match or null.
     */
    private FoodLabelSearchItemSelectedView findSelectedView(FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6619e9ff9c4c351ce86745ec0e5d2983", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, FoodLabelSearchItemSelectedView.class)) {
            return (FoodLabelSearchItemSelectedView) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6619e9ff9c4c351ce86745ec0e5d2983", new Class[]{FoodLabelKeyInfo.class}, FoodLabelSearchItemSelectedView.class);
        }
        if (data == null) {
            return null;
        }

        if (!CollectionUtils.isEmpty(selectedViews)) {
            for (FoodLabelSearchItemSelectedView view : selectedViews) {
                FoodLabelKeyInfo d = view.getItemData();
                if (d != null && data.labelId == d.labelId) {
                    return view;
                }
            }
        }

        return null;
    }

    /**
     * The chip is added to the flow after any existing children, including the placeholder, and
     * tracked in selectedViews.
     */
    private void addSelectedItemView(FoodLabelSearchItemSelectedView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a8d91b70f5fc4d94616bd60ff2a85960", 4611686018427387904L, new Class[]{FoodLabelSearchItemSelectedView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a8d91b70f5fc4d94616bd60ff2a85960", new Class[]{FoodLabelSearchItemSelectedView.class}, Void.TYPE);
            return;
        }
        if (view != null) {
            flowSelectedItems.addView(view, createItemLayoutParams());
            selectedViews.add(view);
        }
    }

    /**
     * When the last chip goes, the flow is reset so it again holds only the blank placeholder.
     */
    private void removeSelectedItemView(FoodLabelSearchItemSelectedView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "18f15067b6fc44ae0453e739652b6b86", 4611686018427387904L, new Class[]{FoodLabelSearchItemSelectedView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "18f15067b6fc44ae0453e739652b6b86", new Class[]{FoodLabelSearchItemSelectedView.class}, Void.TYPE);
            return;
        }
        if (view != null) {
            flowSelectedItems.removeView(view);
            selectedViews.remove(view);
            if (selectedViews.isEmpty()) {
                resetSelectedItemsPlaceholder();
            }
        }
    }

    /**
     * Removes the value matching both labelId and name; if none matches, selectedValues is left
     * unchanged.
     */
    private void removeCheckedValue(@NonNull FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "807de9f938fec50ceab725846c492447", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "807de9f938fec50ceab725846c492447", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        FoodLabelValueInfo current = findCheckedValue(data);
        if (current != null) {
            selectedValues.remove(current);
        }
    }

    /**
     * Looks for data among the current picks, matching valueId to labelId and value text to
     * labelName.
     */
    private FoodLabelValueInfo findCheckedValue(FoodLabelKeyInfo data) {
        return PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ff1f6734a899f8b30df50b93719160ed", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, FoodLabelValueInfo.class) ? (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ff1f6734a899f8b30df50b93719160ed", new Class[]{FoodLabelKeyInfo.class}, FoodLabelValueInfo.class) : findMatchingValue(data, selectedValues);
    }

    /**
     * Looks for data among the paired label's values using the same rule as findCheckedValue.
     */
    private FoodLabelValueInfo findDuplicateValue(FoodLabelKeyInfo data) {
        return PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "65917df159c402aa2ce31706b52dbdf4", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, FoodLabelValueInfo.class) ? (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "65917df159c402aa2ce31706b52dbdf4", new Class[]{FoodLabelKeyInfo.class}, FoodLabelValueInfo.class) : findMatchingValue(data, getCandidateValues());
    }

    /**
     * Unlike findMatchingValue this compares two value infos: valueId with valueId and value text
     * with value text. A null candidate list or no match gives false.
     */
    private boolean containsValue(@NonNull FoodLabelValueInfo value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "dd81f47336fc85edd7dcfb51fd4922cc", 4611686018427387904L, new Class[]{FoodLabelValueInfo.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "dd81f47336fc85edd7dcfb51fd4922cc", new Class[]{FoodLabelValueInfo.class}, Boolean.TYPE);
        }
        ArrayList<FoodLabelValueInfo> list = getCandidateValues();
        if (!CollectionUtils.isEmpty(list)) {
            for (FoodLabelValueInfo item : list) {
                if (item == null) {
                    continue;
                }
                if (item.valueId == value.valueId && TextUtils.equals(item.value, value.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first non-null value whose valueId equals keyInfo.labelId and whose value text
     * equals keyInfo.labelName; a null key or empty list gives null.
     */
    private FoodLabelValueInfo findMatchingValue(FoodLabelKeyInfo keyInfo, ArrayList<FoodLabelValueInfo> list) {
        if (PatchProxy.isSupport(new Object[]{keyInfo, list}, this, changeQuickRedirect, false, "83a2c527185e24dbd7a135524f262ded", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class, ArrayList.class}, FoodLabelValueInfo.class)) {
            return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{keyInfo, list}, this, changeQuickRedirect, false, "83a2c527185e24dbd7a135524f262ded", new Class[]{FoodLabelKeyInfo.class, ArrayList.class}, FoodLabelValueInfo.class);
        }
        if (keyInfo == null) {
            return null;
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (FoodLabelValueInfo v : list) {
                if (v != null && v.valueId == keyInfo.labelId && TextUtils.equals(v.value, keyInfo.labelName)) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the selected flow from selectedValues: the values are converted to key infos before
     * the flow is cleared, then one chip is created per value in list order after the placeholder.
     */
    private void rebuildSelectedItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0310c421dba91beefe03ac17a7d1ca56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0310c421dba91beefe03ac17a7d1ca56", new Class[0], Void.TYPE);
            return;
        }
        if (keyInfo == null) {
            LogUtils.e(TAG, "keyInfo == null");
            return;
        }
        ArrayList<FoodLabelKeyInfo> checkedItems = toFakeKeyInfos(selectedValues);
        clearSelectedItems();
        if (!CollectionUtils.isEmpty(checkedItems)) {
            for (FoodLabelKeyInfo i : checkedItems) {
                FoodLabelSearchItemSelectedView selectedView = createSelectedItemView(i);
                addSelectedItemView(selectedView);
            }
        }
    }

    @NonNull
    private ArrayList<FoodLabelKeyInfo> toFakeKeyInfos(@NonNull ArrayList<FoodLabelValueInfo> values) {
        if (PatchProxy.isSupport(new Object[]{values}, this, changeQuickRedirect, false, "51630ba11f567895607e3f3aa9aefc2a", 4611686018427387904L, new Class[]{ArrayList.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{values}, this, changeQuickRedirect, false, "51630ba11f567895607e3f3aa9aefc2a", new Class[]{ArrayList.class}, ArrayList.class);
        }
        ArrayList<FoodLabelKeyInfo> infos = new ArrayList<>(values.size());
        for (FoodLabelValueInfo value : values) {
            infos.add(FoodLabelKeyInfo.generateFakeValueInfo(value));
        }
        return infos;
    }

    /**
     * Builds a chip for a picked value whose tap removes the chip, restores the recommendation
     * chip with the same labelId to unselected style and drops the value from selectedValues. Null
     * data gives null, which addSelectedItemView ignores.
     */
    private FoodLabelSearchItemSelectedView createSelectedItemView(FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "88511f4f86c4ebc00fdd179234eb2337", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, FoodLabelSearchItemSelectedView.class)) {
            return (FoodLabelSearchItemSelectedView) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "88511f4f86c4ebc00fdd179234eb2337", new Class[]{FoodLabelKeyInfo.class}, FoodLabelSearchItemSelectedView.class);
        }
        if (data == null) {
            return null;
        }

        FoodLabelSearchItemSelectedView view = new FoodLabelSearchItemSelectedView(getContext());
        view.setItemData(data);
        view.setActionCallback(new FoodLabelSearchItemSelectedView.ItemSelectedViewCallback() {
            @Override
            public void onItemClick(@NonNull FoodLabelSearchItemSelectedView view, @NonNull FoodLabelKeyInfo data) {
                if (PatchProxy.isSupport(new Object[]{view, data}, this, changeQuickRedirect, false, "020f3d8d5f0040307145a6f4a9f34e3a", 4611686018427387904L, new Class[]{FoodLabelSearchItemSelectedView.class, FoodLabelKeyInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, data}, this, changeQuickRedirect, false, "020f3d8d5f0040307145a6f4a9f34e3a", new Class[]{FoodLabelSearchItemSelectedView.class, FoodLabelKeyInfo.class}, Void.TYPE);
                    return;
                }

                // This inner view parameter is the tapped chip and shadows the local chip variable
                // of the enclosing method.
                removeSelectedItemView(view);//删除已选项

                setRecItemUnselected(data);//推荐列表还原
                removeCheckedValue(data);

            }
        });
        return view;
    }

    /**
     * Nothing happens when the value is not among the recommendations on screen, for example after
     * a new search replaced them.
     */
    private void setRecItemUnselected(@NonNull FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d7342ccbb9786df2bdb2936658cf4e20", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d7342ccbb9786df2bdb2936658cf4e20", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        FoodLabelSearchItemRecView itemRecView = findRecItemView(data);
        if (itemRecView != null) {
            itemRecView.setUnselectedStyle();
        }
    }

    /**
     * Only selectedViews is cleared here; selectedValues is kept, because rebuildSelectedItems
     * rebuilds the chips from it.
     */
    private void clearSelectedItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a37bc54f1884dd2b467ceae1f5883bcc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a37bc54f1884dd2b467ceae1f5883bcc", new Class[0], Void.TYPE);
            return;
        }
        resetSelectedItemsPlaceholder();
        selectedViews.clear();
    }

    /**
     * Removes every child of the selected flow and adds a zero-width view 25 dp tall with no side
     * margins, so the flow still has a child of that height when no value is picked.
     */
    private void resetSelectedItemsPlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b6990cae3fb43a98dd2337ce0a17b36", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b6990cae3fb43a98dd2337ce0a17b36", new Class[0], Void.TYPE);
            return;
        }
        flowSelectedItems.removeAllViews();
        //增加一个占位符
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getContext().getResources().getDisplayMetrics());
        ViewGroup.MarginLayoutParams layoutParams = createItemLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.height = height;
        layoutParams.width = 0;
        flowSelectedItems.addView(new View(getContext()), layoutParams);
    }

    @NonNull
    private ViewGroup.MarginLayoutParams createItemLayoutParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1f53d9aee8157ee62b2827b40af1495", 4611686018427387904L, new Class[0], ViewGroup.MarginLayoutParams.class)) {
            return (ViewGroup.MarginLayoutParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1f53d9aee8157ee62b2827b40af1495", new Class[0], ViewGroup.MarginLayoutParams.class);
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, getContext().getResources().getDisplayMetrics());
        layoutParams.setMargins(margin, margin, margin, margin);

        return layoutParams;
    }

    /**
     * With false the scroll view returns smoothly to the top; with true it scrolls by the editor's
     * top plus 16 dp minus the current scroll. Example at 3 px per dp: top 600, scrollY 100 gives
     * 600 + 145.5 - 97.5 - 100 = 548 px.
     */
    private void scrollEditorIntoView(boolean isEditFocused) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEditFocused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c9eacf6b51b0068eadf0608675945262", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEditFocused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c9eacf6b51b0068eadf0608675945262", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (editor == null || scrollView == null) {
            return;
        }

        if (!isEditFocused) {
            scrollView.smoothScrollTo(0, 0);
            return;
        }
        //键盘弹起时，将编辑框滚动到可见位置
        int dp = DensityUtils.dip2px(getContext(), 1.0f);
        int editorY = (int) (editor.getTop() + 48.5f * dp - dp * 32.5f - scrollView.getScrollY());
        scrollView.smoothScrollBy(0, editorY);
    }

    /**
     * Returns the stored values of the paired label, searching the view model's label keys first
     * and its recommended label keys only when the first search yields null or an empty list; may
     * return null.
     */
    private ArrayList<FoodLabelValueInfo> getCandidateValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "faabe93da0bba8e5b951d76387d33208", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "faabe93da0bba8e5b951d76387d33208", new Class[0], ArrayList.class);
        }
        ArrayList<FoodLabelValueInfo> list = findRadioAppendableValues((ArrayList)viewModel.getLabelKeys().getValue());
        if (CollectionUtils.isEmpty(list)) {
            list = findRadioAppendableValues((ArrayList) viewModel.getRecommendedLabelKeys().getValue());
        }
        return list;
    }

    @Nullable
    private ArrayList<FoodLabelValueInfo> findRadioAppendableValues(ArrayList<FoodLabelKeyInfo> keys) {
        if (PatchProxy.isSupport(new Object[]{keys}, this, changeQuickRedirect, false, "735bd9abd30db50d689254e7362977c3", 4611686018427387904L, new Class[]{ArrayList.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{keys}, this, changeQuickRedirect, false, "735bd9abd30db50d689254e7362977c3", new Class[]{ArrayList.class}, ArrayList.class);
        }
        if (!CollectionUtils.isEmpty(keys)) {
            String name = getSearchLabelName();
            for (FoodLabelKeyInfo k : keys) {
                if (TextUtils.equals(k.labelName, name) && k.getInputType() == FoodLabelInputType.RADIO_APPENDABLE && k.labelId != keyInfo.labelId) {
                    return (ArrayList) viewModel.getLabelValues(k).getValue();
                }
            }
        }
        return null;
    }

    @NonNull
    private String getSearchLabelName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca7f4850fabc4ca1b0eba27983b93bbe", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca7f4850fabc4ca1b0eba27983b93bbe", new Class[0], String.class);
        }
        String mainName = getContext().getString(R.string.food_label_search_name_main);
        String subName = getContext().getString(R.string.food_label_search_name_secondary);

        String name = subName;
        if (!TextUtils.equals(keyInfo.labelName, mainName)) {
            name = mainName;
        }

        return name;
    }

    /**
     * Progress is shown only when the context is a BaseActivity; for any other context nothing is
     * displayed.
     */
    @Override
    public void showProgress(@StringRes int stringId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, "3e3415d9edf448ca2b8146144de5d818", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(stringId)}, this, changeQuickRedirect, false, "3e3415d9edf448ca2b8146144de5d818", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity)getContext()).showProgress(stringId);
        }
    }

    /**
     * Mirrors showProgress: hides only when the context is a BaseActivity.
     */
    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ea7a09cbe71cba4970a44b35e3b54a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ea7a09cbe71cba4970a44b35e3b54a1", new Class[0], Void.TYPE);
            return;
        }
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity)getContext()).hideProgress();
        }
    }

    /**
     * Does nothing before bindKeyInfo has set a key. Otherwise the filter text, search text and
     * the three comma-joined id strings are reported, and then the picks are stored into the view
     * model's holder for this key.
     */
    @Override
    public final void onChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10640a77e683e44623806672dab8e518", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10640a77e683e44623806672dab8e518", new Class[0], Void.TYPE);
            return;
        }

        if (keyInfo == null) {
            return;
        }

        String filterText = viewModel.getFilterText();
        String searchText = viewModel.getSearchText();
        String selectedIds = joinSelectedValueIds();
        // These locals shadow the id-set fields of the same names.
        String relatedIds = joinRelatedIds();
        String blockedIds = joinBlockedIds();

        FoodLabelTextFormatter.reportLabelChange(filterText, searchText, selectedIds, relatedIds, blockedIds);
        // The holder receives this view's own list object, not a copy.
        viewModel.getLabelValues(keyInfo).setValue(this.selectedValues);
    }

    /**
     * The ids pass through a HashSet, so duplicates collapse and the output order is not
     * guaranteed. Example: picks with valueIds 5, 5 and 7 give "5,7" or "7,5"; no picks give an
     * empty string.
     */
    private String joinSelectedValueIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de1e5eb6ffd90e0097ff14f145862d96", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de1e5eb6ffd90e0097ff14f145862d96", new Class[0], String.class);
        }
        HashSet<Long> selecedIds = new HashSet<>(selectedValues.size());
        for (FoodLabelValueInfo f : selectedValues) {
            selecedIds.add(f.valueId);
        }

        return TextUtils.join(",", selecedIds);
    }

    /**
     * Joins every related id accumulated since this view was created, in HashSet iteration order.
     */
    private String joinRelatedIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee0f327851e47bae8bacfa55f75023c5", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee0f327851e47bae8bacfa55f75023c5", new Class[0], String.class);
        }
        return TextUtils.join(",", relatedIds);
    }

    /**
     * Joins every blocked id accumulated since this view was created, in HashSet iteration order.
     */
    private String joinBlockedIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cb1da80fa17e5e8ab34bcf807f9ce5f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cb1da80fa17e5e8ab34bcf807f9ce5f", new Class[0], String.class);
        }
        return TextUtils.join(",", blockedIds);
    }

    /**
     * Response of a label value search; the subscribers read food and brains for editor searches,
     * while the initial load reads and rewrites recentConsumed and both paths add the two id lists
     * into the accumulated sets.
     */
    public static class RecommendResult {
        ArrayList<FoodLabelKeyInfo> food;//菜品标签
        ArrayList<FoodLabelKeyInfo> brains;//招牌标签
        ArrayList<FoodLabelKeyInfo> recentConsumed;//已选标签
        List<Long> blockedValueIds;
        List<Long> relatedValueIds;
    }

}
