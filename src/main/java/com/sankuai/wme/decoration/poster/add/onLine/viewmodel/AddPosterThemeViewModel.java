/*
 * Holds the state of the poster-theme picker for one activity in LiveData fields that observers
 * can watch. The fields are the category list and its ids, all templates grouped by category id,
 * the templates of the chosen category, and the selected index. obtain returns the instance scoped
 * to the activity, so fragments of that activity share it. addAllTemplates must run before
 * selectCategory, which only looks up the grouped map. Until values are set, the getters fall back
 * to an empty list or to index 0.
 */
package com.sankuai.wme.decoration.poster.add.onLine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.ArrayMap;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddPosterThemeViewModel extends ViewModel {

    /**
     * Static hook read by each PatchProxy check below; when it reports support for a method, the
     * call goes to PatchProxy.accessDispatch and the rest of that method's body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MutableLiveData<List<ShopPosterCategoryVo>> categories;
    /**
     * Kept in the same order as categories, because addCategories derives it from that list on
     * every call.
     */
    public MutableLiveData<List<Long>> categoryIds;
    /**
     * Keyed by each template's categoryId, and replaced as a whole by addAllTemplates rather than
     * merged.
     */
    public MutableLiveData<Map<Long, List<ShopPosterManagerTemplateVo>>> templatesByCategory;
    /**
     * Unset until selectCategory runs; it is set to null when no grouped map exists or the chosen
     * id has no templates.
     */
    public MutableLiveData<List<ShopPosterManagerTemplateVo>> selectedCategoryTemplates;
    /**
     * Unset until setSelectedIndex is called; getSelectedIndex reads that unset state as 0.
     */
    public MutableLiveData<Integer> selectedIndex;

    static {
        PaladinResolver.register("b36fc14dc62afd57ed1bbd37865bf00c");
    }

    public AddPosterThemeViewModel() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "140f2548ae32165d4e6f680f7f55887e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "140f2548ae32165d4e6f680f7f55887e");
            return;
        }
        categories = new MutableLiveData<>();
        selectedIndex = new MutableLiveData<>();
        templatesByCategory = new MutableLiveData<>();
        selectedCategoryTemplates = new MutableLiveData<>();
        categoryIds = new MutableLiveData<>();
    }

    /**
     * Scoped to the activity through ViewModelProviders, so each call with the same activity
     * returns the same instance until the activity is finished.
     */
    public static AddPosterThemeViewModel obtain(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "5cdd5600a40c29f14138e08901ed9cd0", 4611686018427387904L)) {
            return (AddPosterThemeViewModel) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "5cdd5600a40c29f14138e08901ed9cd0");
        }
        return ViewModelProviders.of(activity).get(AddPosterThemeViewModel.class);
    }

    /**
     * Publishes the list first and then its ids in list order; for example, categories with ids 3
     * and 7 give categoryIds [3, 7]. Observers of categories are notified before categoryIds
     * changes. Expects a non-null list, and an empty one publishes an empty id list.
     * LiveData.setValue must be called on the main thread.
     */
    public void addCategories(List<ShopPosterCategoryVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "5f08df3ecc62d78bb45ce85752001632", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "5f08df3ecc62d78bb45ce85752001632");
            return;
        }
        categories.setValue(list);
        List<Long> ids = new ArrayList<>();
        for (ShopPosterCategoryVo cate : list) {
            ids.add(cate.id);
        }
        categoryIds.setValue(ids);
    }

    /**
     * 拿 category 集合
     */
    @Nullable
    public List<ShopPosterCategoryVo> getCategories() { // 获取数据
        // When nothing has been set, returns a new empty list, so callers get a list rather than
        // null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "913f7ad6d08f4ce6da3c4a2ce42c2d38", 4611686018427387904L) ? (List<ShopPosterCategoryVo>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "913f7ad6d08f4ce6da3c4a2ce42c2d38") : (categories.getValue() == null ? new ArrayList<ShopPosterCategoryVo>() : categories.getValue());
    }

    private MutableLiveData<Integer> getSelectedIndexLiveData() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int index) { // 更新选择索引
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "4f02ae024a94cdca0d9e8567ec73660d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "4f02ae024a94cdca0d9e8567ec73660d");
            return;
        }
        selectedIndex.setValue(index);
    }

    public int getSelectedIndex() { // 获取选择索引
        // An index that was never set reads as 0.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54b17458e6e963b96cca25bfe6bb24f8", 4611686018427387904L) ? (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54b17458e6e963b96cca25bfe6bb24f8") : (selectedIndex.getValue() == null ? 0 : selectedIndex.getValue());
    }

    public void selectCategory(long categoryId) { // 更新分类
        if (PatchProxy.isSupport(new Object[]{categoryId}, this, changeQuickRedirect, false, "bbbaaa47b21762c13798d5e78c134fb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryId}, this, changeQuickRedirect, false, "bbbaaa47b21762c13798d5e78c134fb6");
            return;
        }
        // The long id is boxed to Long to match the map keys. For example, with templates grouped
        // under ids 3 and 7, selecting 7 publishes that group. Selecting 5, or selecting before
        // any templates arrive, publishes null.
        selectedCategoryTemplates.setValue(templatesByCategory.getValue() == null ? null : templatesByCategory.getValue().get(categoryId));
    }

    private MutableLiveData<List<ShopPosterManagerTemplateVo>> getSelectedCategoryTemplates() { // 获取选择分类模版
        return selectedCategoryTemplates;
    }

    /**
     * 按分类 id 分组模板
     *
     * @param templates 模板集合
     */
    public void addAllTemplates(List<ShopPosterManagerTemplateVo> templates) {
        if (PatchProxy.isSupport(new Object[]{templates}, this, changeQuickRedirect, false, "0e6938f432e3863b29a5833125f5f8e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{templates}, this, changeQuickRedirect, false, "0e6938f432e3863b29a5833125f5f8e0");
            return;
        }
        // Groups the templates in one pass and keeps input order within each group; templates A
        // (category 3), B (category 7) and C (category 3) give {3: [A, C], 7: [B]}.
        ArrayMap<Long, List<ShopPosterManagerTemplateVo>> map = new ArrayMap<>();
        for (ShopPosterManagerTemplateVo temp : templates) {
            long categoryId = temp.categoryId;
            if (!map.containsKey(categoryId)) {
                map.put(categoryId, new ArrayList<ShopPosterManagerTemplateVo>());
            }
            map.get(categoryId).add(temp);
        }
        // Publishes a new map, so a later call drops all earlier groups; selectedCategoryTemplates
        // keeps its old list until selectCategory runs again.
        templatesByCategory.setValue(map);
    }

    private List<Long> getCategoryIds() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38829405eacbfa3fbd68cb26f4569a66", 4611686018427387904L) ? (List<Long>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38829405eacbfa3fbd68cb26f4569a66") : categoryIds.getValue();
    }
}
