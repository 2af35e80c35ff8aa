/*
 * Lets the user choose labels under one label key (keyInfo), by picking from keyword suggestions
 * or by tapping recommended labels, and remove labels already chosen. Widget events go to the
 * presenter. The presenter redraws the screen through the view methods here: addItemView,
 * refreshSelectedItems, refreshRecommendItems, refreshSugItemList and removeSelectedView. Two
 * lists, addedViews and recViews, mirror the children of llItems and llRecommend so that a chip
 * can be found again by labelId. The presenter is initialised in onCreate after the views are
 * bound, and it is destroyed and nulled in onDestroy, so every use of it checks for null first.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.FoodLabelInputActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.InputRecommendView;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

public class FoodLabelSearchActivity extends FoodLabelInputActivity implements FoodLabelSearchContract.FoodLabelSearchView {
    /**
     * Each method here first asks PatchProxy.isSupport whether a redirect is set for it. If one
     * is, the call goes through PatchProxy.accessDispatch, and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = FoodLabelSearchActivity.class.getSimpleName();
    /**
     * FoodLabelSearchActivity_ViewBinding assigns these six view fields from the layout when
     * ButterKnife.bind runs, and sets them back to null in unbind.
     */
    @BindView(R.id.txt_comment_score)
    public FlowLayout llItems;
    @BindView(R.id.expand_text_view)
    public TextView tvRecommendTitle;
    @BindView(R.id.gv_comment_img)
    public FlowLayout llRecommend;
    @BindView(R.id.tv_comment_poi_score)
    public TextView tvTitleType;
    @BindView(R.id.rb_comment)
    public LinearLayout llAddedTitle;
    @BindView(R.id.txt_adapter_comment_time)
    public InputRecommendView editSearch;
    /**
     * Chosen-label chips, in the order they were added to llItems. Any removal must update both
     * this list and llItems.
     */
    public ArrayList<FoodLabelSearchItemSelectedView> addedViews = new ArrayList<>();
    /**
     * Recommended-label chips currently in llRecommend. The list is rebuilt by each
     * refreshRecommendItems call, and refreshRecViewStyle searches it by labelId.
     */
    public ArrayList<FoodLabelSearchItemRecView> recViews = new ArrayList<>();
    /**
     * Created with this activity as its view. It is set to null in onDestroy, after which every
     * call guarded by a null check is skipped.
     */
    private FoodLabelSearchContract.FoodLabelSearchPresenter presenter = new FoodLabelSearchPresenterImpl(this);

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2e71cfeb13090f23b0a18a442760f016", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2e71cfeb13090f23b0a18a442760f016", new Class[0], Void.TYPE);
        }
    }

    public FoodLabelSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "621e361b61d36f4818026c9da8c5c15a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "621e361b61d36f4818026c9da8c5c15a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Opens this screen through Router with the path string below. The context is only handed to
     * the router's start call.
     */
    public static void start(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7c29b2ab1421fcf28e6065656f9bc73c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7c29b2ab1421fcf28e6065656f9bc73c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        Router.getInstance().build("/food/edit/label/radioAppendable").start(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7129c2be6e5be259aab110ca3de599f6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7129c2be6e5be259aab110ca3de599f6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters. The layout must be set and ButterKnife.bind must run before initView,
        // because initView dereferences the bound views. Running initView before presenter.init
        // also means the views and the search listener exist before the presenter receives spuId,
        // spuName, keyInfo, valueInfos and categtoryInfo from the parent activity.
        super.onCreate(bundle);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_label_search);
        ButterKnife.bind(this);
        initView();
        if (this.presenter != null) {
            this.presenter.init(this.spuId, this.spuName, this.keyInfo, this.valueInfos, this.categtoryInfo);
        }
    }

    private void initView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34e1c9482c412abfaf7100e218565b10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34e1c9482c412abfaf7100e218565b10", new Class[0], Void.TYPE);
            return;
        }
        // keyInfo must already be non-null here, since its labelName is formatted into the title.
        // The "added" header and the recommendation title both start hidden until items arrive.
        this.tvTitleType.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_label_search_title_added, this.keyInfo.labelName));
        this.llAddedTitle.setVisibility(View.GONE);
        this.tvRecommendTitle.setVisibility(View.GONE);
        // Links the search widget to the presenter: picking a suggestion becomes selectLabel, and
        // each keyword change becomes searchKeyword. refreshSugItemList is the method that feeds
        // suggestion lists back into this widget.
        this.editSearch.setRecommendListener(new InputRecommendView.RecommendListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLabelSelected(FoodLabelKeyInfo foodLabelKeyInfo) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{foodLabelKeyInfo}, this, changeQuickRedirect, false, "07699f6bae2da15a9c719140617f302a", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{foodLabelKeyInfo}, this, changeQuickRedirect, false, "07699f6bae2da15a9c719140617f302a", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
                } else if (FoodLabelSearchActivity.this.presenter != null) {
                    FoodLabelSearchActivity.this.presenter.selectLabel(foodLabelKeyInfo);
                }
            }

            @Override
            public final void onKeywordChanged(String str) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "ef6ccd41c1efdff80c3c203f18421d4d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "ef6ccd41c1efdff80c3c203f18421d4d", new Class[]{String.class}, Void.TYPE);
                } else if (FoodLabelSearchActivity.this.presenter != null) {
                    FoodLabelSearchActivity.this.presenter.searchKeyword(str);
                }
            }
        });
    }

    /**
     * Appends one chip for the label to the end of both llItems and addedViews, and shows the
     * "added" header. It does not look for an existing chip with the same labelId, so adding one
     * label twice shows two chips.
     */
    @Override
    public void addItemView(FoodLabelKeyInfo foodLabelKeyInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodLabelKeyInfo}, this, changeQuickRedirect, false, "f586a2dcf1605c9779e3f9ba2f266fab", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelKeyInfo}, this, changeQuickRedirect, false, "f586a2dcf1605c9779e3f9ba2f266fab", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        FoodLabelSearchItemSelectedView foodLabelSearchItemSelectedView = new FoodLabelSearchItemSelectedView(this);
        foodLabelSearchItemSelectedView.setItemData(foodLabelKeyInfo);
        foodLabelSearchItemSelectedView.setActionCallback(new FoodLabelSearchItemSelectedView.ItemSelectedViewCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(@NonNull FoodLabelSearchItemSelectedView foodLabelSearchItemSelectedView2, @NonNull FoodLabelKeyInfo foodLabelKeyInfo2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{foodLabelSearchItemSelectedView2, foodLabelKeyInfo2}, this, changeQuickRedirect, false, "82378f593b31f32b3278234d14767e29", 4611686018427387904L, new Class[]{FoodLabelSearchItemSelectedView.class, FoodLabelKeyInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{foodLabelSearchItemSelectedView2, foodLabelKeyInfo2}, this, changeQuickRedirect, false, "82378f593b31f32b3278234d14767e29", new Class[]{FoodLabelSearchItemSelectedView.class, FoodLabelKeyInfo.class}, Void.TYPE);
                    return;
                }
                // A tap removes this exact view object, not the first chip with an equal labelId.
                // The local state is updated first (the list, the layout, the header's visibility
                // and the matching recommended chip's style), and only then is the presenter told
                // to remove the label.
                FoodLabelSearchActivity.this.addedViews.remove(foodLabelSearchItemSelectedView2);
                FoodLabelSearchActivity.this.llItems.removeView(foodLabelSearchItemSelectedView2);
                FoodLabelSearchActivity.this.hideAddedTitleIfNeeded();
                FoodLabelSearchActivity.this.refreshRecViewStyle(foodLabelKeyInfo2);
                if (FoodLabelSearchActivity.this.presenter != null) {
                    FoodLabelSearchActivity.this.presenter.removeLabel(foodLabelKeyInfo2);
                }
            }
        });
        this.llAddedTitle.setVisibility(View.VISIBLE);
        this.llItems.addView(foodLabelSearchItemSelectedView, getWrapContentLp());
        this.addedViews.add(foodLabelSearchItemSelectedView);
    }

    /**
     * Rebuilds every chip from the given list. An empty list hides the header here, while a
     * non-empty one shows it again through addItemView; for example, three labels give three chips
     * and a visible header.
     */
    @Override
    public void refreshSelectedItems(@NonNull ArrayList<FoodLabelKeyInfo> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "78e909a01f680b74abce2eee6c75016e", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "78e909a01f680b74abce2eee6c75016e", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        this.llItems.removeAllViews();
        this.addedViews.clear();
        if (arrayList.isEmpty()) {
            this.llAddedTitle.setVisibility(View.GONE);
        }
        Iterator<FoodLabelKeyInfo> it = arrayList.iterator();
        while (it.hasNext()) {
            addItemView(it.next());
        }
    }

    /**
     * Rebuilds the recommended chips from scratch. An empty list hides both the title and the flow
     * layout; any other list shows both, with one chip per label in list order.
     */
    @Override
    public void refreshRecommendItems(@NonNull ArrayList<FoodLabelKeyInfo> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "c9d8bf03d21abf3b49bf185d6fd80e17", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "c9d8bf03d21abf3b49bf185d6fd80e17", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        this.llRecommend.removeAllViews();
        this.recViews.clear();
        if (arrayList.isEmpty()) {
            this.tvRecommendTitle.setVisibility(View.GONE);
            this.llRecommend.setVisibility(View.GONE);
        } else {
            this.llRecommend.setVisibility(View.VISIBLE);
            this.tvRecommendTitle.setVisibility(View.VISIBLE);
        }
        Iterator<FoodLabelKeyInfo> it = arrayList.iterator();
        while (it.hasNext()) {
            FoodLabelKeyInfo next = it.next();
            FoodLabelSearchItemRecView foodLabelSearchItemRecView = new FoodLabelSearchItemRecView(this);
            foodLabelSearchItemRecView.setItemData(next);
            foodLabelSearchItemRecView.setActionCallback(new FoodLabelSearchItemRecView.ItemRecViewCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(@NonNull FoodLabelSearchItemRecView foodLabelSearchItemRecView2, @NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{foodLabelSearchItemRecView2, foodLabelKeyInfo}, this, changeQuickRedirect, false, "434e51c769a53e6c32b648339e67f7ff", 4611686018427387904L, new Class[]{FoodLabelSearchItemRecView.class, FoodLabelKeyInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{foodLabelSearchItemRecView2, foodLabelKeyInfo}, this, changeQuickRedirect, false, "434e51c769a53e6c32b648339e67f7ff", new Class[]{FoodLabelSearchItemRecView.class, FoodLabelKeyInfo.class}, Void.TYPE);
                        return;
                    }
                    // The chip switches to its selected look at once, before the presenter is
                    // asked to add the label. refreshRecViewStyle switches it back when that label
                    // is later removed.
                    foodLabelSearchItemRecView2.setSelectedStyle();
                    if (FoodLabelSearchActivity.this.presenter != null) {
                        FoodLabelSearchActivity.this.presenter.addRecommendLabel(foodLabelKeyInfo);
                    }
                }
            });
            this.recViews.add(foodLabelSearchItemRecView);
            this.llRecommend.addView(foodLabelSearchItemRecView, getWrapContentLp());
        }
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so each chip is sized
     * to its content and placed by the FlowLayout. Each call returns a new params object, one per
     * added child.
     */
    private ViewGroup.MarginLayoutParams getWrapContentLp() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67639730e76f20cf8189e5ca4b2c4873", 4611686018427387904L, new Class[0], ViewGroup.MarginLayoutParams.class) ? (ViewGroup.MarginLayoutParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67639730e76f20cf8189e5ca4b2c4873", new Class[0], ViewGroup.MarginLayoutParams.class) : new ViewGroup.MarginLayoutParams(-2, -2);
    }

    /**
     * Hands suggestion results to the search widget. The call is skipped when editSearch is null,
     * which it is after the bindings are cleared.
     */
    @Override
    public void refreshSugItemList(@NonNull ArrayList<FoodLabelKeyInfo> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "c7ed2c8bbff44a8d685c4b00b7e92886", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "c7ed2c8bbff44a8d685c4b00b7e92886", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (this.editSearch != null) {
            this.editSearch.setmRecommendList(arrayList);
        }
    }

    /**
     * Removes the first chip whose label has the same labelId as the argument, matching by id
     * rather than by reference. If no chip matches, the header check and the reset of the
     * recommended chip still run.
     */
    @Override
    public void removeSelectedView(@NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodLabelKeyInfo}, this, changeQuickRedirect, false, "20c106eb58417a1463dc3c511da05bf7", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelKeyInfo}, this, changeQuickRedirect, false, "20c106eb58417a1463dc3c511da05bf7", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        FoodLabelSearchItemSelectedView foodLabelSearchItemSelectedView = null;
        Iterator<FoodLabelSearchItemSelectedView> it = this.addedViews.iterator();
        while (true) {
            if (it.hasNext()) {
                FoodLabelSearchItemSelectedView next = it.next();
                FoodLabelKeyInfo itemData = next.getItemData();
                if (itemData != null && foodLabelKeyInfo.labelId == itemData.labelId) {
                    foodLabelSearchItemSelectedView = next;
                    break;
                }
            } else {
                break;
            }
        }
        if (foodLabelSearchItemSelectedView != null) {
            this.addedViews.remove(foodLabelSearchItemSelectedView);
            this.llItems.removeView(foodLabelSearchItemSelectedView);
        }
        hideAddedTitleIfNeeded();
        refreshRecViewStyle(foodLabelKeyInfo);
    }

    /**
     * Hides the "added" header once addedViews is empty. It never shows the header; that is left
     * to addItemView.
     */
    public void hideAddedTitleIfNeeded() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bf84ba65c54c2396ee2b884cd35c3c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bf84ba65c54c2396ee2b884cd35c3c3", new Class[0], Void.TYPE);
        } else if (this.addedViews.size() <= 0) {
            this.llAddedTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the first recommended chip with the same labelId and puts it back to its unselected
     * look. A label that is not among the current recommendations changes nothing.
     */
    public void refreshRecViewStyle(@NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodLabelKeyInfo}, this, changeQuickRedirect, false, "2cbe29d9304846cf5a653046d61a283b", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelKeyInfo}, this, changeQuickRedirect, false, "2cbe29d9304846cf5a653046d61a283b", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        FoodLabelSearchItemRecView foodLabelSearchItemRecView = null;
        Iterator<FoodLabelSearchItemRecView> it = this.recViews.iterator();
        while (true) {
            if (it.hasNext()) {
                FoodLabelSearchItemRecView next = it.next();
                FoodLabelKeyInfo itemData = next.getItemData();
                if (itemData != null && foodLabelKeyInfo.labelId == itemData.labelId) {
                    foodLabelSearchItemRecView = next;
                    break;
                }
            } else {
                break;
            }
        }
        if (foodLabelSearchItemRecView != null) {
            foodLabelSearchItemRecView.setUnselectedStyle();
        }
    }

    @Override
    public boolean onTitleSaveClicked() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd3c897b5992de15feface4533889592", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd3c897b5992de15feface4533889592", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Returns the presenter's save result, or false once onDestroy has cleared the presenter.
        return this.presenter != null && this.presenter.save(this);
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1afa854dfa082890b1f16cd3722ea511", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1afa854dfa082890b1f16cd3722ea511", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The presenter is destroyed after super.onDestroy and then nulled. After that, the null
        // checks in the listeners and in onTitleSaveClicked turn any later event into a no-op.
        if (this.presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }
    }
}
