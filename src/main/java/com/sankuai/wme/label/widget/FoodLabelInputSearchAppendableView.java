/*
 * Lets the user choose up to ten values for one label key in three ways: picking a keyword search
 * result in the editor, toggling chips in a recommendation row, and removing chips from the
 * selected row. bindKeyInfo must run before refresh. It sets the key and loads, trims and filters
 * the values already stored in the Activity's FoodLabelEditViewModel. refresh then draws the
 * title, wires the debounced search, requests recommendations and rebuilds the selected chips.
 * selectedValues is what submit writes back to the view model, while selectedViews and
 * recommendViews mirror the two chip rows and are kept in step by the add, remove and find
 * helpers. A candidate is refused when the cap is reached, when it is already chosen, or when the
 * same value is already chosen under the counterpart label named by getSearchDisplayName.
 */
package com.sankuai.wme.label.widget;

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
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.cell.event.EventSubject;
import com.sankuai.wme.label.ComposeTransformers;
import com.sankuai.wme.label.FoodLabelEditViewModel;
import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.wme.label.FoodLabelUtils;
import com.sankuai.wme.label.FoodLabelView;
import com.sankuai.wme.label.LabelApi;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.api.LabelVerifySubscriber;
import com.sankuai.wme.label.input.search.FoodLabelSearchItemRecView;
import com.sankuai.wme.label.input.search.FoodLabelSearchItemSelectedView;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class FoodLabelInputSearchAppendableView extends LinearLayout implements FoodLabelView, FoodLabelInputDialog.LabelKeyCallback {
    /**
     * Read by every PatchProxy.isSupport check in this class. When it reports a replacement for a
     * method's key string, that method's body is skipped and PatchProxy.accessDispatch handles the
     * call instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "FoodLabelInputSearchAppendableView";
    /**
     * Cap on chosen values. bindKeyInfo and tryAddItem apply the same limit through the literal
     * 10.
     */
    private static final int MAX_SELECTED_ITEMS = 10;
    /**
     * Cap on recommendation chips. The recommendation callback trims to the first 10 using the
     * same literal.
     */
    private static final int MAX_RECOMMEND_ITEMS = 10;
    /**
     * Search results beyond this count are dropped before they reach the editor, so
     * setmRecommendList never receives more than 100 entries.
     */
    private static final int MAX_SEARCH_RESULTS = 100;
    /**
     * These child views are filled by ButterKnife.bind at the end of initView and are null until
     * then. scrollToEditor still tests editor and scrollView for null before using them.
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.flowSelectedItems)
    public FlowLayout flowSelectedItems;
    @BindView(R.id.flowRecommendItems)
    public FlowLayout flowRecommendItems;


    /**
     * Header of the recommendation row. An empty recommendation response hides it and the next
     * non-empty response shows it again.
     */
    @BindView(R.id.tv_rec_title)
    public TextView tvRecTitle;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    /**
     * Keyword input that reports text changes and picked search results through the listener set
     * in initSearch, and displays the result list passed to setmRecommendList.
     */
    @BindView(R.id.editor)
    public InputRecommendView editor;
    private FoodLabelEditViewModel viewModel;

    private ArrayList<FoodLabelValueInfo> selectedValues;  //最终返回给接口的valuieInfo
    private ArrayList<FoodLabelSearchItemSelectedView> selectedViews;  //当前页面展示的
    /**
     * Recommendation chips in the order they sit in flowRecommendItems. updateRecommendList
     * rebuilds it from scratch, and findRecommendView scans it to restyle a chip when its selected
     * counterpart is removed.
     */
    private ArrayList<FoodLabelSearchItemRecView> recommendViews;
    /**
     * Carries each text change from the editor into the debounced search pipeline built in
     * initSearch.
     */
    private EventSubject<String> searchSubject;

    /**
     * Computed once in initView from the view model's sub categories and sent with every search
     * and recommendation request. Later changes to the sub categories do not update it.
     */
    private long sourceId;
    /**
     * Label key being edited, set by bindKeyInfo. loadRecommendations, the search pipeline,
     * findSiblingValues and getSearchDisplayName dereference it without a null check, so
     * bindKeyInfo has to run before refresh.
     */
    private FoodLabelKeyInfo keyInfo;
    /**
     * Keyword of the most recent search request. It is stored when the request starts and passed
     * to the result log.
     */
    private String searchKeyword;
    private int scrollThreshold;

    /**
     * Label ids turned on through recommendation chips, and removed again when the same
     * recommendation chip is tapped off. Only submit reads it, to build its log. Picks from search
     * results and removals through a selected chip's own action leave it unchanged.
     */
    private HashSet<Long> selectedLabelIds;
    /**
     * Ids of the latest non-empty recommendation response after trimming to ten. Each such
     * response replaces the set, and submit logs it.
     */
    private HashSet<Long> recommendedLabelIds;

    static {
        // Registers this class with PaladinResolver when the class loads. initView resolves its
        // layout through the same resolver.
        PaladinResolver.record("def23285abe767c207810b8b8d7068da");
    }

    /**
     * Constructor for creating the view in code. The collections are created before initView so
     * every list and set exists by the time bindKeyInfo or a layout callback runs. The context
     * must be an Activity, because initView casts it to obtain the view model.
     */
    public FoodLabelInputSearchAppendableView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6f4dc987d9cf8b16f913b036d8fc5180", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6f4dc987d9cf8b16f913b036d8fc5180");
            return;
        }
        this.selectedValues = new ArrayList<>();
        this.selectedViews = new ArrayList<>();
        this.recommendViews = new ArrayList<>();
        this.searchSubject = new EventSubject<>();
        this.selectedLabelIds = new HashSet<>();
        this.recommendedLabelIds = new HashSet<>();
        initView(context);
    }

    /**
     * Constructor used when the view is inflated from XML. It repeats the one-argument
     * constructor's setup, so a change to one needs the same change in the other.
     */
    public FoodLabelInputSearchAppendableView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e4985572244c7735b4f32829dddc74f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e4985572244c7735b4f32829dddc74f");
            return;
        }
        this.selectedValues = new ArrayList<>();
        this.selectedViews = new ArrayList<>();
        this.recommendViews = new ArrayList<>();
        this.searchSubject = new EventSubject<>();
        this.selectedLabelIds = new HashSet<>();
        this.recommendedLabelIds = new HashSet<>();
        initView(context);
    }

    /**
     * Fetches the Activity's view model, derives sourceId, inflates the layout into this view and
     * binds the child views. Because inflate is called with attachToRoot true, it returns this
     * view itself, so the layout listener below watches this view's own bounds.
     */
    private void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5d4de8d086f2e21427c3ee5bec4a7ad0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5d4de8d086f2e21427c3ee5bec4a7ad0");
            return;
        }
        this.viewModel = FoodLabelEditViewModel.ofActivity((Activity) context);
        this.sourceId = FoodLabelUtils.getSourceId((ArrayList) this.viewModel.getSubCategories().getValue());
        // a height change larger than a quarter of the screen is taken as the soft keyboard showing or hiding
        this.scrollThreshold = DensityUtils2.getScreenHeight(context) / 4;
        View view = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.food_label_input_serach_appendable_view), this, true);
        // i4 is the new bottom and i8 the old bottom, and a zero in either means there is nothing
        // to compare, so nothing scrolls. Example with a 2000 px screen, giving a threshold of
        // 500: a bottom falling from 1800 to 1100 shrinks by 700 and scrolls the editor up. A
        // bottom rising from 1100 to 1800 scrolls back to the top. A 300 px change does nothing.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                Object[] objArr2 = {view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8)};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "8acf3616c07f044b15d4a9b13817f96c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "8acf3616c07f044b15d4a9b13817f96c");
                } else if (i8 != 0 && i4 != 0 && i8 - i4 > FoodLabelInputSearchAppendableView.this.scrollThreshold) {
                    FoodLabelInputSearchAppendableView.this.scrollToEditor(true);
                } else if (i8 != 0 && i4 != 0 && i4 - i8 > FoodLabelInputSearchAppendableView.this.scrollThreshold) {
                    FoodLabelInputSearchAppendableView.this.scrollToEditor(false);
                }
            }
        });
        // Binding after inflation fills the @BindView fields, so any code that touches those views
        // must run after this point.
        ButterKnife.bind(this, view);
    }

    /**
     * false scrolls the scroll view back to its top. true scrolls by the editor's top plus 48.5 dp
     * minus 32.5 dp minus the current scroll, which leaves the scroll position at the editor's top
     * plus 16 dp. Example at 3 px per dp, with the editor top at 600 and scrollY at 100: 600 +
     * 145.5 - 97.5 - 100 = 548 px, ending at scrollY 648.
     */
    private void scrollToEditor(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b86d6fcc71b1ebc8922fbdfce3387b74", 4611686018427387904L)) {
            // Both views come from ButterKnife and are null before binding, in which case the call
            // does nothing.
            if (this.editor != null && this.scrollView != null) {
                if (!z) {
                    this.scrollView.smoothScrollTo(0, 0);
                    return;
                }
                float dp = DensityUtils2.dp2px(getContext(), 1.0f);
                // scroll the editor up towards the top of the visible area
                this.scrollView.smoothScrollBy(0, (int) (this.editor.getTop() + 48.5f * dp - dp * 32.5f - this.scrollView.getScrollY()));
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b86d6fcc71b1ebc8922fbdfce3387b74");
    }

    /**
     * Sets the key and rebuilds selectedValues from the values the view model stores for it,
     * without touching any chips, so refresh must follow to draw them. keyInfo is assigned first
     * because isDuplicateValue reaches getSearchDisplayName, which reads it.
     */
    public final FoodLabelInputSearchAppendableView bindKeyInfo(@NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
        ArrayList arrayList;
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "356c420519b1c0de29b45090f25025ca", 4611686018427387904L)) {
            return (FoodLabelInputSearchAppendableView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "356c420519b1c0de29b45090f25025ca");
        }
        this.keyInfo = foodLabelKeyInfo;
        this.selectedValues.clear();
        ArrayList arrayList2 = (ArrayList) this.viewModel.getLabelValues(foodLabelKeyInfo).getValue();
        if (!CollectionUtils2.isEmpty(arrayList2)) {
            // Stored lists longer than ten are logged, reported and cut to their first ten
            // entries. For example, 12 stored values keep entries 0 to 9, and the report carries
            // all 12.
            if (arrayList2.size() > 10) {
                LogUtils.i(TAG, "initDefaultSelectedItems! valueInfo.size() > max  size:" + arrayList2.size());
                reportDataException(arrayList2, "overflow input data");
                arrayList = new ArrayList(arrayList2.subList(0, 10));
            } else {
                arrayList = arrayList2;
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                FoodLabelValueInfo foodLabelValueInfo = (FoodLabelValueInfo) it.next();
                // Null entries are logged and skipped, so selectedValues gets no nulls from this
                // loop.
                if (foodLabelValueInfo == null) {
                    LogUtils.e(TAG, "null selected item info at bindKeyInfo", new Object[0]);
                } else if (isDuplicateValue(foodLabelValueInfo)) {
                    LogUtils.i(TAG, "[bindKeyInfo] selected info conflict with " + getSearchDisplayName());
                    reportDataException(arrayList2, "conflict input data");
                } else {
                    this.selectedValues.add(foodLabelValueInfo);
                }
            }
        }
        return this;
    }

    /**
     * Saves a product log through SeedManager with fixed event identifiers, the RADIO_APPENDABLE
     * type name, the label being edited, the given list serialised to JSON by Gson, and the reason
     * text.
     */
    private void reportDataException(ArrayList<FoodLabelValueInfo> arrayList, String str) {
        Object[] objArr = {arrayList, str};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd09f07729cd7bb77705ce6fff190568", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd09f07729cd7bb77705ce6fff190568");
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("50009916", "submit_dna_in_data_exception", "submit", FoodLabelInputType.RADIO_APPENDABLE.getName(), this.viewModel.getEditingLabel(), new Gson().toJson(arrayList), str);
        }
    }

    /**
     * Redraws everything for the bound key in a fixed order: title, search wiring, a
     * recommendation request, then the selected chips. Each call replaces the editor's listener
     * and adds new search and recommendation subscriptions to the view model's holder.
     * Recommendation chips are styled through isItemSelected, which also checks selectedValues, so
     * their style is right whether the response arrives before or after the selected chips are
     * built.
     */
    public final FoodLabelInputSearchAppendableView refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "312cb3a756ba6b2768b271a81b71d5aa", 4611686018427387904L)) {
            return (FoodLabelInputSearchAppendableView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "312cb3a756ba6b2768b271a81b71d5aa");
        }
        refreshTitle();
        initSearch();
        loadRecommendations();
        refreshSelectedItems();
        return this;
    }

    private void initSearch() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "264a376afe4225eef3bae7a440a91c4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "264a376afe4225eef3bae7a440a91c4c");
            return;
        }
        // The editor's listener feeds two paths. A picked search result is offered to tryAddItem
        // and, if not refused, becomes a chip and a value. Raw text goes to searchSubject.
        this.editor.setRecommendListener(new InputRecommendView.RecommendListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onKeywordSelected(FoodLabelKeyInfo foodLabelKeyInfo) {
                Object[] objArr4 = {foodLabelKeyInfo};
                ChangeQuickRedirect changeQuickRedirect4 = patchRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "4bf804d8e5fa30b20b33b556ca4b19c4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "4bf804d8e5fa30b20b33b556ca4b19c4");
                    return;
                }
                // tryAddItem returns true on refusal. This path does not add the id to
                // selectedLabelIds and does not restyle a matching recommendation chip. If the
                // user later taps that chip, its callback finds the selected chip by id and
                // removes it.
                if (!FoodLabelInputSearchAppendableView.this.tryAddItem(foodLabelKeyInfo)) {
                    FoodLabelInputSearchAppendableView.this.addSelectedView(FoodLabelInputSearchAppendableView.this.createSelectedView(foodLabelKeyInfo));
                    FoodLabelInputSearchAppendableView.this.addCheckedValue(foodLabelKeyInfo);
                }
            }

            @Override
            public final void onInputChanged(String str) {
                Object[] objArr4 = {str};
                ChangeQuickRedirect changeQuickRedirect4 = patchRedirect;
                if (!PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "606a189a068845234614337e703a8034", 4611686018427387904L)) {
                    FoodLabelInputSearchAppendableView.this.searchSubject.post(str);
                } else {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "606a189a068845234614337e703a8034");
                }
            }
        });
        // debounce waits until 100 ms pass without a new keyword, so typing a and then b within
        // 100 ms sends one request for ab. onBackpressureLatest keeps only the newest pending
        // keyword. switchMap drops an older request's results once a newer keyword starts a
        // request. The subscription is held by the view model's holder rather than by this view.
        this.viewModel.getSubscriptions().add(this.searchSubject.asObservable().debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest().switchMap(new Func1<String, Observable<ArrayList<FoodLabelKeyInfo>>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final Observable<ArrayList<FoodLabelKeyInfo>> call(String str) {
                Object[] objArr4 = {str};
                ChangeQuickRedirect changeQuickRedirect4 = patchRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "fb9713138ebc1f4bf62c4568f2a8c2c8", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "fb9713138ebc1f4bf62c4568f2a8c2c8");
                }
                // Stored at request time. Because switchMap lets only the latest request reach
                // onNext, the logged keyword matches the results. keyInfo.labelId is also read at
                // this moment, so after a new bindKeyInfo the next search uses the new key.
                FoodLabelInputSearchAppendableView.this.searchKeyword = str;
                return LabelApi.getInstance().searchLabels(str, FoodLabelInputSearchAppendableView.this.sourceId, FoodLabelInputSearchAppendableView.this.keyInfo.labelId);
            }
        }).subscribe(new LabelVerifySubscriber() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onNext(Object obj) {
                ArrayList arrayList = (ArrayList) obj;
                Object[] objArr4 = {arrayList};
                ChangeQuickRedirect changeQuickRedirect4 = patchRedirect;
                if (!PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "b63a3a0a83927d5d59b28f74fc95944d", 4611686018427387904L)) {
                    // A null result is treated as an empty list. More than 100 results are cut to
                    // the first 100, so 130 results show entries 0 to 99.
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    if (arrayList.size() > MAX_SEARCH_RESULTS) {
                        arrayList = new ArrayList(arrayList.subList(0, MAX_SEARCH_RESULTS));
                    }
                    FoodLabelInputSearchAppendableView.this.editor.setmRecommendList(arrayList);
                    // Logging runs after the editor is updated and receives the trimmed list.
                    FoodLabelUtils.logSearchResult(FoodLabelInputSearchAppendableView.this.getContext(), arrayList, FoodLabelInputSearchAppendableView.this.searchKeyword, FoodLabelInputSearchAppendableView.this.keyInfo, FoodLabelInputSearchAppendableView.this.viewModel.getEditingLabel(), FoodLabelInputSearchAppendableView.this.viewModel.getSearchKeyword());
                    return;
                }
                PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "b63a3a0a83927d5d59b28f74fc95944d");
            }
        }));
    }

    private void loadRecommendations() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad127c9eb57d8dbf0e3eed0397a492fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad127c9eb57d8dbf0e3eed0397a492fc");
            return;
        }
        // Requests recommendations for the bound key, sourceId and the view model's search
        // keyword. The withProgress transformer receives this view, whose showProgress and
        // hideProgress forward to a BaseActivity host.
        this.viewModel.getSubscriptions().add(LabelApi.getInstance().getRecommendLabels(this.keyInfo.labelId, this.sourceId, this.viewModel.getSearchKeyword()).compose(ComposeTransformers.withProgress(this)).subscribe(new LabelVerifySubscriber() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onNext(Object obj) {
                ArrayList arrayList = (ArrayList) obj;
                Object[] objArr = {arrayList};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d66c8eed65718373f954eb11aa27a2f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d66c8eed65718373f954eb11aa27a2f");
                } else if (CollectionUtils2.isEmpty(arrayList)) {
                    LogUtils.i(FoodLabelInputSearchAppendableView.TAG, "initRecList onNext infos empty");
                    FoodLabelInputSearchAppendableView.this.tvRecTitle.setVisibility(View.GONE);
                } else {
                    FoodLabelInputSearchAppendableView.this.tvRecTitle.setVisibility(View.VISIBLE);
                    // More than ten recommendations are cut to the first ten before their ids are
                    // recorded, so recommendedLabelIds and the chips describe the same list.
                    if (arrayList.size() > 10) {
                        arrayList = new ArrayList(arrayList.subList(0, 10));
                    }
                    // The id set is cleared first so it holds only the ids of this response.
                    FoodLabelInputSearchAppendableView.this.recommendedLabelIds.clear();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        FoodLabelInputSearchAppendableView.this.recommendedLabelIds.add(Long.valueOf(((FoodLabelKeyInfo) it.next()).labelId));
                    }
                    FoodLabelInputSearchAppendableView.this.updateRecommendList(arrayList);
                }
            }
        }));
    }

    /**
     * Builds the value with genCheckedValueInfo from sourceId and the bound key, then appends it.
     * A null key adds nothing. Both callers run tryAddItem first, which keeps the list at ten or
     * fewer and free of id-and-name duplicates.
     */
    private void addCheckedValue(FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6623487a5b6b86cad4519968ee56879a", 4611686018427387904L)) {
            if (foodLabelKeyInfo != null) {
                this.selectedValues.add(foodLabelKeyInfo.genCheckedValueInfo(this.sourceId, this.keyInfo));
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6623487a5b6b86cad4519968ee56879a");
        }
    }

    /**
     * Replaces the recommendation row with one chip per key, in list order. The first block
     * repeats clearRecommendItems and the block ending each loop pass repeats addRecommendView,
     * under the same PatchProxy keys, so a change to either helper must be copied here.
     */
    private void updateRecommendList(@NonNull ArrayList<FoodLabelKeyInfo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6b866b04c907d8d340a9f4fea736bd36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6b866b04c907d8d340a9f4fea736bd36");
            return;
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
        if (!PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "ad0bf5eb19693ae7a18f21ee0829a593", 4611686018427387904L)) {
            this.recommendViews.clear();
            this.flowRecommendItems.removeAllViews();
        } else {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "ad0bf5eb19693ae7a18f21ee0829a593");
        }
        Iterator<FoodLabelKeyInfo> it = arrayList.iterator();
        while (it.hasNext()) {
            FoodLabelKeyInfo next = it.next();
            FoodLabelSearchItemRecView foodLabelSearchItemRecView = new FoodLabelSearchItemRecView(getContext());
            foodLabelSearchItemRecView.setItemData(next);
            // Each chip toggles. If a selected chip with the same label id exists, that chip, its
            // value and its id are removed. Otherwise tryAddItem decides, and if it does not
            // refuse, this chip is styled selected and a selected chip, a value and the id are
            // added. A refused tap leaves the style unchanged.
            foodLabelSearchItemRecView.setActionCallback(new FoodLabelSearchItemRecView.ActionCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onItemAction(@NonNull FoodLabelSearchItemRecView foodLabelSearchItemRecView, @NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
                    Object[] objArr = {foodLabelSearchItemRecView, foodLabelKeyInfo};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f2b1fbfdcba123e0b56f2912d213e5d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f2b1fbfdcba123e0b56f2912d213e5d");
                        return;
                    }
                    FoodLabelSearchItemSelectedView selectedView = FoodLabelInputSearchAppendableView.this.findSelectedView(foodLabelKeyInfo);
                    if (selectedView != null) {
                        foodLabelSearchItemRecView.setUnselectedStyle();
                        FoodLabelInputSearchAppendableView.this.removeSelectedView(selectedView);
                        // removeCheckedValueFor matches by id and name, whereas findSelectedView
                        // matched by id only, so a value whose stored name differs stays in
                        // selectedValues.
                        FoodLabelInputSearchAppendableView.this.removeCheckedValueFor(foodLabelKeyInfo);
                        FoodLabelInputSearchAppendableView.this.selectedLabelIds.remove(Long.valueOf(foodLabelKeyInfo.labelId));
                    } else if (!FoodLabelInputSearchAppendableView.this.tryAddItem(foodLabelKeyInfo)) {
                        foodLabelSearchItemRecView.setSelectedStyle();
                        FoodLabelInputSearchAppendableView.this.addSelectedView(FoodLabelInputSearchAppendableView.this.createSelectedView(foodLabelKeyInfo));
                        FoodLabelInputSearchAppendableView.this.addCheckedValue(foodLabelKeyInfo);
                        FoodLabelInputSearchAppendableView.this.selectedLabelIds.add(Long.valueOf(foodLabelKeyInfo.labelId));
                    }
                }
            });
            // The initial style comes from isItemSelected, so ids already chosen through search or
            // bindKeyInfo show as selected.
            if (isItemSelected(next)) {
                foodLabelSearchItemRecView.setSelectedStyle();
            } else {
                foodLabelSearchItemRecView.setUnselectedStyle();
            }
            Object[] objArr3 = {foodLabelSearchItemRecView};
            ChangeQuickRedirect changeQuickRedirect3 = patchRedirect;
            if (!PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "84d547e6e7adf92783d98ded365ec6b1", 4611686018427387904L)) {
                this.recommendViews.add(foodLabelSearchItemRecView);
                this.flowRecommendItems.addView(foodLabelSearchItemRecView, createItemLayoutParams());
            } else {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "84d547e6e7adf92783d98ded365ec6b1");
            }
        }
    }

    // Returns true when the item must not be added; the reason is shown as a toast.
    private boolean tryAddItem(FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        boolean z = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e3a22593641262af0d471ffbe03f7c4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e3a22593641262af0d471ffbe03f7c4")).booleanValue();
        } else if (foodLabelKeyInfo == null) {
            return true;
        } else {
            // Checks run in this order and stop at the first refusal: cap, duplicate within this
            // key, conflict with the counterpart label. With ten values already held, even a
            // duplicate gets the cap toast rather than the duplicate toast.
            if (this.selectedValues.size() >= 10) {
                LogUtils.i(TAG, "add item oversize.");
                ToastUtils2.showViewToast(this, getContext().getString(R.string.food_label_search_max_tip));
                return true;
            } else if (findCheckedValue(foodLabelKeyInfo) != null) {
                LogUtils.i(TAG, "add item duplicated for self");
                ToastUtils2.showViewToast(this, getContext().getString(R.string.food_label_search_duplicated_tip));
                return true;
            } else {
                // A conflict is the same id-and-name match, searched in the counterpart label's
                // values. The toast names the refused label.
                if (findConflictingValue(foodLabelKeyInfo) != null) {
                    z = true;
                }
                if (z) {
                    LogUtils.i(TAG, "add item duplicated with " + getSearchDisplayName());
                    ToastUtils2.showViewToast(this, getContext().getString(R.string.food_label_input_search_duplicated_tip2, new Object[]{foodLabelKeyInfo.labelName}));
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * A key counts as selected when a selected chip carries its label id, or else when any chosen
     * value has a valueId equal to that id. Unlike findMatchingValue, neither check compares
     * names. A null key gives false.
     */
    private boolean isItemSelected(FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f59338ba8b2de8d4406088a0685a67bc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f59338ba8b2de8d4406088a0685a67bc")).booleanValue();
        } else if (foodLabelKeyInfo == null) {
            return false;
        } else {
            if (findSelectedView(foodLabelKeyInfo) != null) {
                return true;
            }
            if (CollectionUtils2.isEmpty(this.selectedValues)) {
                return false;
            }
            Iterator<FoodLabelValueInfo> it = this.selectedValues.iterator();
            while (it.hasNext()) {
                if (it.next().valueId == foodLabelKeyInfo.labelId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Appends a chip after whatever the row already holds, including the zero-width spacer, and
     * records it in selectedViews. A null chip, which createSelectedView returns for a null key,
     * is ignored.
     */
    private void addSelectedView(FoodLabelSearchItemSelectedView foodLabelSearchItemSelectedView) {
        Object[] objArr = {foodLabelSearchItemSelectedView};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "22eef865a9531703790202111963e5b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "22eef865a9531703790202111963e5b5");
        } else if (foodLabelSearchItemSelectedView != null) {
            this.flowSelectedItems.addView(foodLabelSearchItemSelectedView, createItemLayoutParams());
            this.selectedViews.add(foodLabelSearchItemSelectedView);
        }
    }

    /**
     * Scans selectedViews in order for the first chip whose data has the same labelId, skipping
     * chips without data and never comparing names. Returns null for a null key or when nothing
     * matches.
     */
    private FoodLabelSearchItemSelectedView findSelectedView(FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ca912b72ae90c536bb5f6355f3fba305", 4611686018427387904L)) {
            return (FoodLabelSearchItemSelectedView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ca912b72ae90c536bb5f6355f3fba305");
        } else if (foodLabelKeyInfo == null) {
            return null;
        } else {
            if (CollectionUtils2.isEmpty(this.selectedViews)) {
                return null;
            }
            Iterator<FoodLabelSearchItemSelectedView> it = this.selectedViews.iterator();
            while (it.hasNext()) {
                FoodLabelSearchItemSelectedView next = it.next();
                FoodLabelKeyInfo itemData = next.getItemData();
                if (itemData != null && foodLabelKeyInfo.labelId == itemData.labelId) {
                    return next;
                }
            }
            return null;
        }
    }

    /**
     * Same body and PatchProxy key as the block at the start of updateRecommendList, so the two
     * must be kept in step.
     */
    private void clearRecommendItems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad0bf5eb19693ae7a18f21ee0829a593", 4611686018427387904L)) {
            this.recommendViews.clear();
            this.flowRecommendItems.removeAllViews();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad0bf5eb19693ae7a18f21ee0829a593");
    }

    /**
     * Same PatchProxy key as the block ending each pass of updateRecommendList's loop. That block
     * has no null check because the chip it adds was just created.
     */
    private void addRecommendView(FoodLabelSearchItemRecView foodLabelSearchItemRecView) {
        Object[] objArr = {foodLabelSearchItemRecView};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "84d547e6e7adf92783d98ded365ec6b1", 4611686018427387904L)) {
            if (foodLabelSearchItemRecView != null) {
                this.recommendViews.add(foodLabelSearchItemRecView);
                this.flowRecommendItems.addView(foodLabelSearchItemRecView, createItemLayoutParams());
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "84d547e6e7adf92783d98ded365ec6b1");
        }
    }

    /**
     * Rebuilds the selected row from selectedValues. Each value is converted to a key, the row is
     * reset to the spacer and selectedViews emptied, then one chip is added per key in list order.
     * Without a bound key it only logs and leaves the row as it is. The two inner blocks repeat
     * convertToKeyInfos and clearSelectedItems under their PatchProxy keys.
     */
    private void refreshSelectedItems() {
        ArrayList arrayList;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6add501e4d2d2b09fbb941042b0d801", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6add501e4d2d2b09fbb941042b0d801");
        } else if (this.keyInfo == null) {
            LogUtils.e(TAG, "keyInfo == null", new Object[0]);
        } else {
            ArrayList<FoodLabelValueInfo> arrayList2 = this.selectedValues;
            Object[] objArr2 = {arrayList2};
            ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
            if (!PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "9c90bbe31087648486fff93433087d0e", 4611686018427387904L)) {
                arrayList = new ArrayList(arrayList2.size());
                Iterator<FoodLabelValueInfo> it = arrayList2.iterator();
                while (it.hasNext()) {
                    arrayList.add(FoodLabelKeyInfo.generateFakeValueInfo(it.next()));
                }
            } else {
                arrayList = (ArrayList) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "9c90bbe31087648486fff93433087d0e");
            }
            Object[] objArr3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = patchRedirect;
            if (!PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "b601971eb2392542354eee16456b55ad", 4611686018427387904L)) {
                showSelectedPlaceholder();
                // selectedViews is emptied right after the row is reset, so the list never names
                // chips that are no longer attached.
                this.selectedViews.clear();
            } else {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "b601971eb2392542354eee16456b55ad");
            }
            if (!CollectionUtils2.isEmpty(arrayList)) {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    addSelectedView(createSelectedView((FoodLabelKeyInfo) it2.next()));
                }
            }
        }
    }

    /**
     * Maps each value to a key through FoodLabelKeyInfo.generateFakeValueInfo, keeping order and
     * size, so three values give three keys in the same order.
     */
    @NonNull
    private ArrayList<FoodLabelKeyInfo> convertToKeyInfos(@NonNull ArrayList<FoodLabelValueInfo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c90bbe31087648486fff93433087d0e", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9c90bbe31087648486fff93433087d0e");
        }
        ArrayList<FoodLabelKeyInfo> arrayList2 = new ArrayList<>(arrayList.size());
        Iterator<FoodLabelValueInfo> it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(FoodLabelKeyInfo.generateFakeValueInfo(it.next()));
        }
        return arrayList2;
    }

    /**
     * Builds a chip for one key with a remove action. A null key yields null, which
     * addSelectedView ignores.
     */
    private FoodLabelSearchItemSelectedView createSelectedView(FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aa8048984a9f6059d2a5c59f59d52b14", 4611686018427387904L)) {
            return (FoodLabelSearchItemSelectedView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aa8048984a9f6059d2a5c59f59d52b14");
        } else if (foodLabelKeyInfo == null) {
            return null;
        } else {
            FoodLabelSearchItemSelectedView foodLabelSearchItemSelectedView = new FoodLabelSearchItemSelectedView(getContext());
            foodLabelSearchItemSelectedView.setItemData(foodLabelKeyInfo);
            // Removing a chip drops it from the row, restyles the matching recommendation chip if
            // one is shown, and removes the value. selectedLabelIds is left unchanged on this
            // path.
            foodLabelSearchItemSelectedView.setActionCallback(new FoodLabelSearchItemSelectedView.ItemActionCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onItemAction(@NonNull FoodLabelSearchItemSelectedView foodLabelSearchItemSelectedView, @NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
                    Object[] objArr = {foodLabelSearchItemSelectedView, foodLabelKeyInfo};
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "65788cb2ee48020c37dc85a20c06d711", 4611686018427387904L)) {
                        FoodLabelInputSearchAppendableView.this.removeSelectedView(foodLabelSearchItemSelectedView);
                        FoodLabelInputSearchAppendableView.this.deselectRecommendView(foodLabelKeyInfo);
                        FoodLabelInputSearchAppendableView.this.removeCheckedValueFor(foodLabelKeyInfo);
                        return;
                    }
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "65788cb2ee48020c37dc85a20c06d711");
                }
            });
            return foodLabelSearchItemSelectedView;
        }
    }

    /**
     * Removes the value returned by findCheckedValue, which needs both id and name to match. If
     * nothing matches, selectedValues is unchanged.
     */
    private void removeCheckedValueFor(@NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0982d1031762ce1bc47ade130c7d06e2", 4611686018427387904L)) {
            FoodLabelValueInfo findCheckedValue = findCheckedValue(foodLabelKeyInfo);
            if (findCheckedValue != null) {
                this.selectedValues.remove(findCheckedValue);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0982d1031762ce1bc47ade130c7d06e2");
    }

    /**
     * Only changes the style of a recommendation chip with the same id. Does nothing when the
     * current recommendations do not include that id.
     */
    private void deselectRecommendView(@NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "88d1a1dbd5e96d16b98804bf01e0a026", 4611686018427387904L)) {
            FoodLabelSearchItemRecView findRecommendView = findRecommendView(foodLabelKeyInfo);
            if (findRecommendView != null) {
                findRecommendView.setUnselectedStyle();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "88d1a1dbd5e96d16b98804bf01e0a026");
    }

    /**
     * Scans recommendViews in order for the first chip with the same labelId, skipping chips
     * without data. Returns null for a null key or an empty list.
     */
    private FoodLabelSearchItemRecView findRecommendView(FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2070fbf770609966bbbb3cdc41425cc6", 4611686018427387904L)) {
            return (FoodLabelSearchItemRecView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2070fbf770609966bbbb3cdc41425cc6");
        } else if (foodLabelKeyInfo == null) {
            return null;
        } else {
            if (CollectionUtils2.isEmpty(this.recommendViews)) {
                return null;
            }
            Iterator<FoodLabelSearchItemRecView> it = this.recommendViews.iterator();
            while (it.hasNext()) {
                FoodLabelSearchItemRecView next = it.next();
                FoodLabelKeyInfo itemData = next.getItemData();
                if (itemData != null && foodLabelKeyInfo.labelId == itemData.labelId) {
                    return next;
                }
            }
            return null;
        }
    }

    /**
     * Detaches the chip and drops it from selectedViews. When the last chip goes,
     * showSelectedPlaceholder clears the row, so the empty row again holds only the spacer.
     */
    private void removeSelectedView(FoodLabelSearchItemSelectedView foodLabelSearchItemSelectedView) {
        Object[] objArr = {foodLabelSearchItemSelectedView};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3be1eeb035d09ca86409d84289304253", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3be1eeb035d09ca86409d84289304253");
        } else if (foodLabelSearchItemSelectedView != null) {
            this.flowSelectedItems.removeView(foodLabelSearchItemSelectedView);
            this.selectedViews.remove(foodLabelSearchItemSelectedView);
            if (this.selectedViews.isEmpty()) {
                showSelectedPlaceholder();
            }
        }
    }

    /**
     * Wrap-content params with a 2.5 dp margin on every side, where unit 1 is
     * TypedValue.COMPLEX_UNIT_DIP. At 3 px per dp the margin is 7.5, truncated to 7 px. A new
     * object is returned on each call because every child keeps its own params and
     * showSelectedPlaceholder edits the ones it receives.
     */
    @NonNull
    private ViewGroup.MarginLayoutParams createItemLayoutParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d2c0cc48537f0032ee106528bd4f655d", 4611686018427387904L)) {
            return (ViewGroup.MarginLayoutParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d2c0cc48537f0032ee106528bd4f655d");
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        int i = (int) TypedValue.applyDimension(1, 2.5f, getContext().getResources().getDisplayMetrics());
        marginLayoutParams.setMargins(i, i, i, i);
        return marginLayoutParams;
    }

    /**
     * Same body and PatchProxy key as the reset block in refreshSelectedItems.
     */
    private void clearSelectedItems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b601971eb2392542354eee16456b55ad", 4611686018427387904L)) {
            showSelectedPlaceholder();
            this.selectedViews.clear();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b601971eb2392542354eee16456b55ad");
    }

    // Clears the selected row and adds a zero-width spacer so the row keeps its height.
    private void showSelectedPlaceholder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "46154d1b3c2cb0e5a085c2397b7cedf1", 4611686018427387904L)) {
            this.flowSelectedItems.removeAllViews();
            // The spacer uses the item params with side margins and width set to zero and height
            // set to 25 dp, keeping the 2.5 dp top and bottom margins. At 2 px per dp that gives a
            // 50 px tall view with 5 px above and below.
            int i = (int) TypedValue.applyDimension(1, 25.0f, getContext().getResources().getDisplayMetrics());
            ViewGroup.MarginLayoutParams createItemLayoutParams = createItemLayoutParams();
            createItemLayoutParams.leftMargin = 0;
            createItemLayoutParams.rightMargin = 0;
            createItemLayoutParams.height = i;
            createItemLayoutParams.width = 0;
            this.flowSelectedItems.addView(new View(getContext()), createItemLayoutParams);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "46154d1b3c2cb0e5a085c2397b7cedf1");
    }

    private void refreshTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "02b26d3cc0390c561ff9c6fe3a92bf9b", 4611686018427387904L)) {
            // The title text comes from FoodLabelUtils.getTitle for the bound key. refresh runs
            // this step first.
            this.tvTitle.setText(FoodLabelUtils.getTitle(getContext(), this.keyInfo));
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02b26d3cc0390c561ff9c6fe3a92bf9b");
        }
    }

    /**
     * Looks up the key among this view's own chosen values, matching by id and name.
     */
    private FoodLabelValueInfo findCheckedValue(FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "536c5da46cf81980faa21e597bf6c5cc", 4611686018427387904L)) {
            return findMatchingValue(foodLabelKeyInfo, this.selectedValues);
        }
        return (FoodLabelValueInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "536c5da46cf81980faa21e597bf6c5cc");
    }

    /**
     * Looks up the key among the counterpart label's chosen values. Returns null when that label
     * is not found or holds no values.
     */
    private FoodLabelValueInfo findConflictingValue(FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c93aff3c4087751ed7a482c26831684b", 4611686018427387904L)) {
            return findMatchingValue(foodLabelKeyInfo, getSiblingValues());
        }
        return (FoodLabelValueInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c93aff3c4087751ed7a482c26831684b");
    }

    /**
     * Compares a stored value with the counterpart label's values by valueId and value text,
     * skipping null entries. Returns false when the counterpart has no values. bindKeyInfo uses it
     * because there both sides are value infos rather than keys.
     */
    private boolean isDuplicateValue(@NonNull FoodLabelValueInfo foodLabelValueInfo) {
        Object[] objArr = {foodLabelValueInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fa5e6ffa2e507d8707ff332a97b1400b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fa5e6ffa2e507d8707ff332a97b1400b")).booleanValue();
        }
        ArrayList<FoodLabelValueInfo> siblingValues = getSiblingValues();
        if (CollectionUtils2.isEmpty(siblingValues)) {
            return false;
        }
        Iterator<FoodLabelValueInfo> it = siblingValues.iterator();
        while (it.hasNext()) {
            FoodLabelValueInfo next = it.next();
            if (next != null && next.valueId == foodLabelValueInfo.valueId && TextUtils.equals(next.value, foodLabelValueInfo.value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first non-null value whose valueId equals the key's labelId and whose text
     * equals its labelName, where TextUtils.equals treats two nulls as equal. A key with id 42
     * matches a value with id 42 only when the names also agree.
     */
    private FoodLabelValueInfo findMatchingValue(FoodLabelKeyInfo foodLabelKeyInfo, ArrayList<FoodLabelValueInfo> arrayList) {
        Object[] objArr = {foodLabelKeyInfo, arrayList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b2f82f27d1946a2e42aa2139f82635d", 4611686018427387904L)) {
            return (FoodLabelValueInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b2f82f27d1946a2e42aa2139f82635d");
        } else if (foodLabelKeyInfo == null) {
            return null;
        } else {
            if (CollectionUtils2.isEmpty(arrayList)) {
                return null;
            }
            Iterator<FoodLabelValueInfo> it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                FoodLabelValueInfo next = it.next();
                if (next != null && next.valueId == foodLabelKeyInfo.labelId && TextUtils.equals(next.value, foodLabelKeyInfo.labelName)) {
                    return next;
                }
            }
        }
    }

    // Values chosen under the counterpart search label, looked up in the label keys first and the recommended keys second.
    private ArrayList<FoodLabelValueInfo> getSiblingValues() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a05d07776c505fbdf2120c17b1ff59c8", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a05d07776c505fbdf2120c17b1ff59c8");
        }
        // The fallback to recommended keys also happens when a matching label key exists but holds
        // no values, because the result is tested for emptiness rather than for a match. The
        // result can be null.
        ArrayList<FoodLabelValueInfo> findSiblingValues = findSiblingValues((ArrayList) this.viewModel.getLabelKeys().getValue());
        return CollectionUtils2.isEmpty(findSiblingValues) ? findSiblingValues((ArrayList) this.viewModel.getRecommendedLabelKeys().getValue()) : findSiblingValues;
    }

    @Nullable
    private ArrayList<FoodLabelValueInfo> findSiblingValues(ArrayList<FoodLabelKeyInfo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "230e717062b7cba2e3017c0a49d503e1", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "230e717062b7cba2e3017c0a49d503e1");
        } else if (CollectionUtils2.isEmpty(arrayList)) {
            return null;
        } else {
            String s = getSearchDisplayName();
            Iterator<FoodLabelKeyInfo> it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                FoodLabelKeyInfo next = it.next();
                if (TextUtils.equals(next.labelName, s) && next.getInputType() == FoodLabelInputType.RADIO_APPENDABLE && next.labelId != this.keyInfo.labelId) {
                    return (ArrayList) this.viewModel.getLabelValues(next).getValue();
                }
            }
        }
    }

    // Name of the counterpart label: the secondary name when this label is the main one, otherwise the main name.
    @NonNull
    private String getSearchDisplayName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "130f26152094641203c826cbb2c47b6c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "130f26152094641203c826cbb2c47b6c");
        }
        // Reads keyInfo without a null check. A label name that matches neither string also falls
        // through to the main string.
        String string = getContext().getString(R.string.food_label_search_name_main);
        String string2 = getContext().getString(R.string.food_label_search_name_secondary);
        return TextUtils.equals(this.keyInfo.labelName, string) ? string2 : string;
    }

    /**
     * Forwards to the host when the context is a BaseActivity. With any other context the call
     * does nothing.
     */
    @Override
    public void showProgress(@StringRes int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a884c28aa533da5ff7f1fd1c7ab23358", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a884c28aa533da5ff7f1fd1c7ab23358");
        } else if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showProgress(i);
        }
    }

    /**
     * Mirror of showProgress. With a context that is not a BaseActivity, nothing is hidden.
     */
    @Override
    public void hideProgress() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "24c3f57475f54590efc47a32e9096aff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "24c3f57475f54590efc47a32e9096aff");
        } else if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).hideProgress();
        }
    }

    /**
     * Does nothing without a bound key. Otherwise it logs the editing label, the view model's
     * keyword and three comma-joined id lists, then writes selectedValues as the view model's
     * value for this key. The log is built before the write, so it describes the same state that
     * is written.
     */
    @Override
    public final void submit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "592349819b2ca19bfa04ed57bfe1d15c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "592349819b2ca19bfa04ed57bfe1d15c");
        } else if (this.keyInfo != null) {
            String editingLabel = this.viewModel.getEditingLabel();
            String keyword = this.viewModel.getSearchKeyword();
            String join = joinSelectedValueIds();
            String join2 = joinRecommendedLabelIds();
            String join3 = joinSelectedLabelIds();
            FoodLabelUtils.logSubmit(editingLabel, keyword, join, join2, join3);
            this.viewModel.getLabelValues(this.keyInfo).setValue(this.selectedValues);
        }
    }

    /**
     * Comma-joins selectedLabelIds. HashSet order is unspecified, so ids 3 and 7 may come out as
     * 3,7 or 7,3, and an empty set gives an empty string.
     */
    private String joinSelectedLabelIds() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "380f782bfd6ff6c14b66622e2b718940", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "380f782bfd6ff6c14b66622e2b718940");
        }
        return TextUtils.join(",", this.selectedLabelIds);
    }

    /**
     * Comma-joins the ids of the latest non-empty recommendation response, with the same
     * unspecified order and empty-set result.
     */
    private String joinRecommendedLabelIds() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30a30f445c5bfed624f828f8c6ede53a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30a30f445c5bfed624f828f8c6ede53a");
        }
        return TextUtils.join(",", this.recommendedLabelIds);
    }

    /**
     * Collects valueIds into a set first so repeated ids appear once. Values with ids 5, 5 and 9
     * give 5 and 9, joined in no fixed order.
     */
    private String joinSelectedValueIds() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c502992822e7424b1b4c9b21e9e2a060", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c502992822e7424b1b4c9b21e9e2a060");
        }
        HashSet hashSet = new HashSet<>(this.selectedValues.size());
        for (FoodLabelValueInfo foodLabelValueInfo : this.selectedValues) {
            hashSet.add(foodLabelValueInfo.valueId);
        }
        return TextUtils.join(",", hashSet);
    }
}
