/*
 * Search screen for choosing label values under one label key: the user types into a suggestion
 * box, taps recommendations, and builds a row of selected chips. It is the view side of
 * SearchContract. Each user action is forwarded to a SearchPresenterImpl created in the
 * constructor, and the presenter redraws the screen through refreshSelectedItems, addItemView,
 * refreshRecommendItems, refreshSugItemList and removeSelectedView. The lists addedViews and
 * recViews mirror the children of llItems and llRecommend so that items can be found by labelId.
 * onCreate must bind the views before initView and presenter.init run, and onDestroy releases the
 * presenter and sets it to null, which turns every later presenter call into a no-op.
 */
package com.sankuai.wme.label.input.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.input.FoodLabelInputActivity;
import com.sankuai.wme.label.widget.InputRecommendView;

import java.util.ArrayList;

public class FoodLabelSearchActivity extends FoodLabelInputActivity implements SearchContract.SearchView {

    /**
     * Hook checked by PatchProxy.isSupport at the top of every method here; when it supports a
     * call, accessDispatch runs instead and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("a6500b7e75a21065b124f0f355d411f2");
    }

    private static final String TAG = FoodLabelSearchActivity.class.getSimpleName();

    /**
     * Opens this screen through the app Router by route path rather than by class; this call
     * attaches no extras.
     */
    public static void start(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5668466a6215e778afa05fca5e21f3a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5668466a6215e778afa05fca5e21f3a6");
            return;
        }
        Router.getInstance()
                .build("/food/edit/label/radioAppendable")
                .navigate(context);
    }

    @BindView(R.id.ll_items)
    public FlowLayout llItems;
    @BindView(R.id.tv_recommend_title)
    public TextView tvRecommendTitle;
    @BindView(R.id.ll_recommend)
    public FlowLayout llRecommend;
    @BindView(R.id.tv_title_type)
    public TextView tvTitleType;
    @BindView(R.id.ll_added_title)
    public LinearLayout llAddedTitle;
    @BindView(R.id.edit)
    public InputRecommendView editSearch;

    /**
     * Selected-item chips, in the same order as the children of llItems. addItemView,
     * refreshSelectedItems, removeSelectedView and the chip's own remove callback keep this list
     * in step with the layout, so it can be searched by labelId and its size decides whether the
     * added title is shown.
     */
    public ArrayList<FoodLabelSearchItemSelectedView> addedViews;

    /**
     * Recommendation views currently inside llRecommend; the list is rebuilt wholesale by
     * refreshRecommendItems and searched by labelId to clear a recommendation's selected look.
     */
    public ArrayList<FoodLabelSearchItemRecView> recViews;

    /**
     * Set to null in onDestroy; every use is null-checked, so callbacks that arrive after destroy
     * do nothing.
     */
    private SearchContract.SearchPresenter presenter;

    /**
     * The presenter receives this activity before onCreate has bound any views, so it must not
     * call view methods that touch bound fields until onCreate has run.
     */
    public FoodLabelSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e29c23bbf2dbd8dc680fe3e8cb6b39a2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e29c23bbf2dbd8dc680fe3e8cb6b39a2");
            return;
        }
        addedViews = new ArrayList<>();
        recViews = new ArrayList<>();
        presenter = new SearchPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bff31a1237d2f862e20e6ae9c8657b4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bff31a1237d2f862e20e6ae9c8657b4d");
            return;
        }
        // Order matters: setContentView and ButterKnife.bind must come before initView, which
        // dereferences the bound views, and presenter.init comes last so that any refresh it
        // triggers finds the views and the input listener ready.
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_food_label_search));
        ButterKnife.bind(this);
        initView();
        if (presenter != null) {
            // These arguments are fields inherited from FoodLabelInputActivity and are handed over
            // as they stand at this point.
            presenter.init(spuId, spuName, keyInfo, valueInfos, categtoryInfo);
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "511aa705542a053f817d56e577f4cc2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "511aa705542a053f817d56e577f4cc2e");
            return;
        }
        // keyInfo must be non-null here, because the added-section title is formatted with its
        // labelName.
        tvTitleType.setText(getString(R.string.food_label_search_title_added, keyInfo.labelName));
        // Both section titles start hidden. addItemView shows the added title with its first chip,
        // and refreshRecommendItems shows the recommend title only when there are items.
        llAddedTitle.setVisibility(View.GONE);
        tvRecommendTitle.setVisibility(View.GONE);
        // Typing calls searchSug on every change, and the presenter returns suggestions through
        // refreshSugItemList. Picking a suggestion goes to onSugItemSelected.
        editSearch.setRecommendListener(new InputRecommendView.RecommendListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onKeywordSelected(FoodLabelKeyInfo keyInfo) {
                if (PatchProxy.isSupport(new Object[]{keyInfo}, this, changeQuickRedirect, false, "921187dc9a6118f50a76fd89910f7daf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{keyInfo}, this, changeQuickRedirect, false, "921187dc9a6118f50a76fd89910f7daf");
                    return;
                }
                if (presenter != null) {
                    presenter.onSugItemSelected(keyInfo);
                }
            }

            @Override
            public final void onInputChanged(String key) {
                if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "65a51c87a7dd6c0e5b04e2ea98038e75", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "65a51c87a7dd6c0e5b04e2ea98038e75");
                    return;
                }
                if (presenter != null) {
                    presenter.searchSug(key);
                }
            }
        });
    }

    @Override
    public void addItemView(FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f0df247b4530bc61c4e5a7f27618025a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f0df247b4530bc61c4e5a7f27618025a");
            return;
        }
        final FoodLabelSearchItemSelectedView selectedView = new FoodLabelSearchItemSelectedView(this);
        selectedView.setItemData(data);
        selectedView.setActionCallback(new FoodLabelSearchItemSelectedView.ItemActionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemAction(@NonNull FoodLabelSearchItemSelectedView view, @NonNull FoodLabelKeyInfo itemData) {
                if (PatchProxy.isSupport(new Object[]{view, itemData}, this, changeQuickRedirect, false, "29fffc262db7bf9b9ba0809a6060b02f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, itemData}, this, changeQuickRedirect, false, "29fffc262db7bf9b9ba0809a6060b02f");
                    return;
                }
                // When a chip removes itself, it leaves the list first so that
                // hideAddedTitleIfNeeded sees the new size. The matching recommendation then
                // returns to its unselected look, and only after that is the presenter told.
                addedViews.remove(view);
                llItems.removeView(view);
                hideAddedTitleIfNeeded();
                refreshRecViewStyle(itemData);
                if (presenter != null) {
                    presenter.onSelectedItemRemoved(itemData);
                }
            }
        });
        // The title is shown on every add, because an earlier removal or an empty refresh may have
        // hidden it.
        llAddedTitle.setVisibility(View.VISIBLE);
        // Each child gets its own LayoutParams instance from getWrapContentLp.
        llItems.addView(selectedView, getWrapContentLp());
        addedViews.add(selectedView);
    }

    @Override
    public void refreshSelectedItems(@NonNull ArrayList<FoodLabelKeyInfo> selectedList) {
        if (PatchProxy.isSupport(new Object[]{selectedList}, this, changeQuickRedirect, false, "778225e1269c79b77910d8c39a11a73f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selectedList}, this, changeQuickRedirect, false, "778225e1269c79b77910d8c39a11a73f");
            return;
        }
        llItems.removeAllViews();
        addedViews.clear();
        if (selectedList.isEmpty()) {
            llAddedTitle.setVisibility(View.GONE);
        }
        for (FoodLabelKeyInfo itemData : selectedList) {
            addItemView(itemData);
        }
    }

    @Override
    public void refreshRecommendItems(@NonNull ArrayList<FoodLabelKeyInfo> recommendItems) {
        if (PatchProxy.isSupport(new Object[]{recommendItems}, this, changeQuickRedirect, false, "1dd160a69cb0639fb188e9c873469abe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recommendItems}, this, changeQuickRedirect, false, "1dd160a69cb0639fb188e9c873469abe");
            return;
        }
        llRecommend.removeAllViews();
        recViews.clear();
        if (recommendItems.isEmpty()) {
            tvRecommendTitle.setVisibility(View.GONE);
            llRecommend.setVisibility(View.GONE);
        } else {
            llRecommend.setVisibility(View.VISIBLE);
            tvRecommendTitle.setVisibility(View.VISIBLE);
        }
        for (FoodLabelKeyInfo data : recommendItems) {
            final FoodLabelSearchItemRecView view = new FoodLabelSearchItemRecView(this);
            view.setItemData(data);
            view.setActionCallback(new FoodLabelSearchItemRecView.ActionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemAction(@NonNull FoodLabelSearchItemRecView view, @NonNull FoodLabelKeyInfo itemData) {
                    if (PatchProxy.isSupport(new Object[]{view, itemData}, this, changeQuickRedirect, false, "505c521033890e1c12238d7ce8de3616", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, itemData}, this, changeQuickRedirect, false, "505c521033890e1c12238d7ce8de3616");
                        return;
                    }
                    // The tapped view is marked selected locally before the presenter is told.
                    // Tapping it again calls onRecommendItemSelected again, since the view only
                    // changes its style.
                    view.setSelectedStyle();
                    if (presenter != null) {
                        presenter.onRecommendItemSelected(itemData);
                    }
                }
            });
            recViews.add(view);
            llRecommend.addView(view, getWrapContentLp());
        }
    }

    /**
     * Returns a new wrap-content params object on every call, so no two children share one
     * instance.
     */
    private ViewGroup.MarginLayoutParams getWrapContentLp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36376e4711a9af09e93bc222d349946a", 4611686018427387904L)) {
            return (ViewGroup.MarginLayoutParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36376e4711a9af09e93bc222d349946a");
        }
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void refreshSugItemList(@NonNull ArrayList<FoodLabelKeyInfo> result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "0e1fc8754847ffb612c0e619357c2769", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "0e1fc8754847ffb612c0e619357c2769");
            return;
        }
        if (editSearch != null) {
            editSearch.setmRecommendList(result);
        }
    }

    @Override
    public void removeSelectedView(@NonNull FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8e5d2fd4b98c70b7523c28bb2f749154", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8e5d2fd4b98c70b7523c28bb2f749154");
            return;
        }
        FoodLabelSearchItemSelectedView removedView = null;
        for (FoodLabelSearchItemSelectedView view : addedViews) {
            FoodLabelKeyInfo itemData = view.getItemData();
            if (itemData != null && data.labelId == itemData.labelId) {
                removedView = view;
                break;
            }
        }
        if (removedView != null) {
            addedViews.remove(removedView);
            llItems.removeView(removedView);
        }
        hideAddedTitleIfNeeded();
        refreshRecViewStyle(data);
    }

    /**
     * Only ever hides the added title, and only when no chips remain; showing it again is left to
     * addItemView.
     */
    public void hideAddedTitleIfNeeded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23fa9b2f9d83a765c1e0bdf0f59e04b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23fa9b2f9d83a765c1e0bdf0f59e04b8");
            return;
        }
        if (addedViews.size() <= 0) {
            llAddedTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the selected look of the first recommendation with the same labelId. It does nothing
     * when that label is not among the current recommendations.
     */
    public void refreshRecViewStyle(@NonNull FoodLabelKeyInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d26a2c83e3c54d8caf3740dfb5583c6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d26a2c83e3c54d8caf3740dfb5583c6c");
            return;
        }
        FoodLabelSearchItemRecView recView = null;
        for (FoodLabelSearchItemRecView view : recViews) {
            FoodLabelKeyInfo itemData = view.getItemData();
            if (itemData != null && itemData.labelId == data.labelId) {
                recView = view;
                break;
            }
        }
        if (recView != null) {
            recView.setUnselectedStyle();
        }
    }

    @Override
    public boolean onTitleSaveClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e80ba3a3613dc37a6600de11df66975", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e80ba3a3613dc37a6600de11df66975")).booleanValue();
        }
        return presenter != null && presenter.save(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fddff48f2a00af976de9da75a8babe0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fddff48f2a00af976de9da75a8babe0d");
            return;
        }
        // super.onDestroy runs first; the presenter is then destroyed and set to null so that late
        // listener or chip callbacks skip it.
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
