/*
 * Runs a product-selection list screen for the view. It builds the coloured category title, tracks
 * which result page is being requested, and keeps a per-shop flag for the one-time sort prompt. It
 * also remembers the list's id string and checked rows so they can be compared or restored after a
 * reload. Loading a page, saving a new order, deleting and changing sale status are each built as
 * a use case and attached through the inherited state with a callback. Callbacks check view for
 * null before touching it, and checkedStates is keyed by row position and cleared after delete and
 * sale-status results.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.domain.usecase.BatchDeleteSpuUseCase;
import com.sankuai.meituan.retail.domain.usecase.SaveSpuSeqUseCase;
import com.sankuai.meituan.retail.domain.usecase.SetSpuSellUseCase;
import com.sankuai.meituan.retail.domain.usecase.SpuTopCountUseCase;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ActivityUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public final class ProductSelectPresenter3 extends BasePresenter2<ProductListContract3.ProductListView>
        implements ProductListContract3.ProductListPresenter {

    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 20;
    public static final String NULL_POI_KEY = "null_wm_poi";
    public static final String SP_KEY_FIRST_SORT_PROMPT = "_sp_key_first_sort_prompt";

    /*分页index*/
    private int page;
    /**
     * Snapshot of the list's id string, written by saveSpuIds and compared by isSpuChanged; empty
     * until the first save.
     */
    public String spuIds;
    /**
     * Checked flags keyed by row position, not by product, so reordering or removing rows makes
     * saved entries point at different products.
     */
    public SparseBooleanArray checkedStates;

    static {
        Paladin.record(-5387708862521534260L);
    }

    public ProductSelectPresenter3() {
        spuIds = "";
        checkedStates = new SparseBooleanArray();
    }

    @Override
    public CharSequence getTagText(TagValue tagValue) {
        // catName carries its own separator, so for parent "Drinks" and name "Tea" it becomes
        // "Drinks | "; with no parent name it stays empty and the first span covers no characters.
        String catName = "";
        if (!TextStyleUtils.isEmptyOrNull(tagValue.parentName)) {
            catName = tagValue.parentName + " | ";
        }
        String string = String.format(view.getContext().getString(R.string.retail_category_name_chose), catName, tagValue.name);
        // Both pieces are found in the formatted text with indexOf so each gets its own colour
        // span over exactly its length.
        int catNamePosition = string.indexOf(catName);
        int typeNamePosition = string.indexOf(tagValue.name);
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        builder.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.retail_category_title_chose)), catNamePosition, catNamePosition + catName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.retail_white)), typeNamePosition, typeNamePosition + tagValue.name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    @Override
    public void resetPage() {
        page = FIRST_PAGE;
    }

    @Override
    public void nextPage() {
        page = page + 1;
    }

    @Override
    public boolean isFirstPage() {
        return page == FIRST_PAGE;
    }

    @Override
    public void updateCategory(int poiId, long tagId) {
        // The request carries the current page value, so resetPage or nextPage must run first;
        // before resetPage the field is still 0.
        SpuTopCountUseCase htp = new SpuTopCountUseCase(view.getNetWorkTag());
        SpuTopCountUseCase.SpuTopCountRequest param
                = new SpuTopCountUseCase.SpuTopCountRequest(poiId, tagId, page);

        state.attach(htp, param, new UseCase.PresenterCallback<SpuTopCountUseCase.SpuTopCountResponse>() {
            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideProgress();
                }
                // 请求失败时回退页码
                if (page > 1) {
                    // Decrementing only above 1 keeps page from falling below FIRST_PAGE here.
                    page--;
                }
                if (view != null) {
                    view.onRefreshComplete();
                    view.setEmptyView();
                }
            }

            @Override
            public void onResult(@NonNull SpuTopCountUseCase.SpuTopCountResponse response) {
                if (view != null) {
                    // Only the response's spuAndTopCount is handed on; the view decides how to
                    // merge it with rows already shown.
                    view.requestSuccess(response.spuAndTopCount);
                }
            }
        });
    }

    @Override
    public boolean isFirstSortPrompt() {
        String wmPoiId = RestaurantManager.getWmPoiId();
        // The flag is stored per shop, e.g. shop id "123" gives key
        // "123_sp_key_first_sort_prompt"; with no shop id all such cases share the NULL_POI_KEY
        // entry.
        wmPoiId = TextUtils.isEmpty(wmPoiId) ? NULL_POI_KEY : wmPoiId;
        // Defaults to true, so the prompt shows until dismissFirstSortPrompt writes false under
        // the same key.
        return SpManager.getInstance().getBoolean(wmPoiId + SP_KEY_FIRST_SORT_PROMPT, true);
    }

    @Override
    public void dismissFirstSortPrompt() {
        String wmPoiId = RestaurantManager.getWmPoiId();
        wmPoiId = TextUtils.isEmpty(wmPoiId) ? NULL_POI_KEY : wmPoiId;
        SpManager.getInstance().putBoolean(wmPoiId + SP_KEY_FIRST_SORT_PROMPT, false);
    }

    @Override
    public boolean isIndexValid(int fromPosition, List targetList) {
        // For a list of 5, positions 0 to 4 pass; negative or 5 and above fail.
        return fromPosition >= 0 && fromPosition < targetList.size();
    }

    /**
     * 过滤选中的数据
     *
     * @param spuVoList 原始spu列表
     * @return 过滤出来选中的product列表
     */
    @NonNull
    @Override
    public ArrayList<WmProductSpuVo> filterSpuList(List<WmProductSpuVo> spuVoList) {
        ArrayList<WmProductSpuVo> checkedSpuVos = new ArrayList<>();
        // Keeps the input order; unchecked items are skipped and an empty input gives an empty
        // list.
        for (WmProductSpuVo spuVo : spuVoList) {
            if (spuVo.isChecked) {
                checkedSpuVos.add(spuVo);
            }
        }
        return checkedSpuVos;
    }

    /**
     * 保存spuid列表值
     *
     * @param spuVoList 原始列表
     */
    @Override
    public void saveSpuIds(List<WmProductSpuVo> spuVoList) {
        // The stored string comes from the same FoodUtil call that isSpuChanged uses, so the two
        // compare like with like.
        spuIds = FoodUtil.createProductSpuIdStrs(spuVoList);
    }

    /**
     * 判断当前spuid列表与保存的spuid列表不匹配
     *
     * @param spuVoList 当前的spu列表数据
     * @return true：列表为空或不匹配   false：列表匹配
     */
    @Override
    public boolean isSpuChanged(List<WmProductSpuVo> spuVoList) {
        // An empty or null list always counts as changed, even if the saved string is also empty.
        if (spuVoList == null || spuVoList.isEmpty()) return true;

        return !TextUtils.equals(FoodUtil.createProductSpuIdStrs(spuVoList), spuIds);
    }

    /**
     * 获取选中状态位数组
     */
    @Override
    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    /**
     * 保存选中状态位
     *
     * @param spuVoList 待保存的界面对应的spu列表
     */
    @Override
    public void saveCheckedStates(List<WmProductSpuVo> spuVoList) {
        if (CollectionUtils2.isEmpty(spuVoList)) return;

        for (int i = 0; i < spuVoList.size(); i++) {
            // Overwrites from position 0 upward, so a shorter list leaves older entries above its
            // size in place.
            checkedStates.put(i, spuVoList.get(i).isChecked);
        }
    }

    /**
     * 恢复界面状态值
     *
     * @param spuVoList 待恢复的界面对应的spu列表
     */
    @Override
    public void restoreCheckedStates(List<WmProductSpuVo> spuVoList) {
        if (CollectionUtils2.isEmpty(spuVoList)) return;

        // Only the page just loaded is restored, so checks made on earlier pages are kept. page is
        // 0 before resetPage, which still starts at the first row.
        for (int i = Math.max(0, (page - FIRST_PAGE) * PAGE_SIZE); i < spuVoList.size(); i++) {
            // With keys 0 to n-1 written contiguously by saveCheckedStates, size() equals the
            // highest saved position plus one, so rows beyond it keep their current flag. On page
            // 3 the loop starts at (3-1)*20 = 40.
            if (i < checkedStates.size()) {
                spuVoList.get(i).isChecked = checkedStates.get(i);
            }
        }
    }

    @Override
    public void saveSort(long tagId, int fromIndex, int toIndex, List<WmProductSpuVo> targetList) {
        // Without a view there is no network tag or activity to build the use case, so nothing is
        // sent.
        if (view == null) {
            return;
        }
        SaveSpuSeqUseCase htp = new SaveSpuSeqUseCase(view.getNetWorkTag());
        htp.activity = view.getActivity();
        SaveSpuSeqUseCase.SortParam param = new SaveSpuSeqUseCase.SortParam();
        param.targetId = tagId;
        param.fromSeq = fromIndex;
        param.toSeq = toIndex;
        // The whole target list goes with the move so the use case can work out the new order from
        // fromSeq and toSeq.
        param.spuList = targetList;

        state.attach(htp, param, new UseCase.PresenterCallback<SaveSpuSeqUseCase.SortState>() {
            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onResult(@NonNull SaveSpuSeqUseCase.SortState response) {
                if (view != null) {
                    view.hideProgress();
                }
                // Code 0 shows the success toast and closes the screen; the loading flag is
                // checked separately, so both can act on one result.
                if (response.code == 0) {
                    ToastUtils2.showToastRes(R.string.retail_save_sucess);
                    if (view != null) {
                        ActivityUtil.finishActivity(view.getActivity());
                    }
                }
                if (response.loading) {
                    if (view != null) {
                        view.refreshData();
                    }
                }
            }
        });
    }

    @Override
    public void deleteSpus(ArrayList<WmProductSpuVo> vos) {
        BatchDeleteSpuUseCase htp = new BatchDeleteSpuUseCase(view.getNetWorkTag());
        htp.activity = view.getActivity();
        BatchDeleteSpuUseCase.BatchDeleteParams params = new BatchDeleteSpuUseCase.BatchDeleteParams();
        params.spus = vos;

        state.attach(htp, params, new UseCase.PresenterCallback<BatchDeleteSpuUseCase.BatchDeleteResult>() {
            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onResult(@NonNull BatchDeleteSpuUseCase.BatchDeleteResult response) {
                if (view != null) {
                    view.hideProgress();
                }
                // Saved positions are dropped before the code is checked, so they are discarded
                // whether the delete succeeded or not.
                checkedStates.clear();

                if (response.code == 0) {
                    ToastUtils2.showToastRes(R.string.retail_del_spu_success);
                    if (view != null) {
                        view.refreshData();
                    }
                }
                // A refresh is triggered by either code 0 or the deleted flag, each on its own
                // check.
                if (response.deleted) {
                    if (view != null) {
                        view.refreshData();
                    }
                }
            }
        });
    }

    @Override
    public void updateTag(String id, int saleStatus) {
        SetSpuSellUseCase htp = new SetSpuSellUseCase(view.getNetWorkTag());
        htp.activity = view.getActivity();
        SetSpuSellUseCase.SpuSellParams params = new SetSpuSellUseCase.SpuSellParams(id, saleStatus);

        state.attach(htp, params, new UseCase.PresenterCallback<SetSpuSellUseCase.SpuSellResult>() {
            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onResult(@NonNull SetSpuSellUseCase.SpuSellResult response) {
                // Code 0 clears selection and shows a message by status: 0 means put on sale, 1
                // means taken off sale, and any other status only refreshes.
                if (response.code == 0) {
                    if (view != null) {
                        view.hideProgress();
                    }
                    checkedStates.clear();
                    // 0：上架  1：下架
                    if (saleStatus == 0) {
                        if (view != null) {
                            // The success text is shown through showProgress, after the progress
                            // indicator was hidden just above.
                            view.showProgress(R.string.retail_toast_online_success);
                        }
                    } else if (saleStatus == 1) {
                        if (view != null) {
                            view.showProgress(R.string.retail_food_offline_success);
                        }
                    }
                    if (view != null) {
                        view.refreshData();
                    }

                } else {
                    if (view != null) {
                        view.hideProgress();
                    }
                    checkedStates.clear();
                    // On a non-zero code the list reloads only when the result asks for it, but
                    // selection is cleared either way.
                    if (response.refreshRequired) {
                        if (view != null) {
                            view.refreshData();
                        }
                    }
                }
            }
        });
    }
}
