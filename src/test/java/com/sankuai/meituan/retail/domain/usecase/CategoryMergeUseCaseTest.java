package com.sankuai.meituan.retail.domain.usecase;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.modules.exfood.data.GetCategoryMergeData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import org.junit.Test;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The category screen's product list, merged page by page for a category bigger than one page. */
public class CategoryMergeUseCaseTest {

    private final List<Integer> delivered = new ArrayList<>();

    private static GetCategoryMergeData page(int spus) {
        GetCategoryMergeData data = new GetCategoryMergeData();
        for (int i = 0; i < spus; i++) {
            data.spuVoList.add(new WmProductSpuVo());
        }
        return data;
    }

    private void answerSecondPage(GetCategoryMergeData answer) throws Exception {
        CategoryMergeUseCase useCase = new CategoryMergeUseCase();
        useCase.callback = new BasePresenter3.PresenterCallback<CategoryMergeUseCase.CategoryMergeResult>() {
            @Override
            public void onResult(CategoryMergeUseCase.CategoryMergeResult result) {
                delivered.add(result.mergeData.spuVoList.size());
            }

            @Override
            public void onComplete() {
                delivered.add(-1);
            }
        };
        // The private per-page callback, for the page after the first 20 of 40 (pages of 20).
        Constructor<?> pageCallback = Class.forName(CategoryMergeUseCase.class.getName() + "$CategoryMergeCallback")
                .getDeclaredConstructors()[0];
        pageCallback.setAccessible(true);
        ((ResponseSubscriber) pageCallback.newInstance(useCase, new CategoryMergeUseCase.CategoryMergeParams(
                "getFoodListByCategory", 7L, 0, 1, 40, 20), page(20))).onSuccess(answer);
    }

    @Test
    public void theLastPageIsMergedAndAFailedPageStillDeliversWhatWasMerged() throws Exception {
        // The last page exactly fills the category.
        answerSecondPage(page(20));
        // The loader's fallback when the spu request fails leaves the list null.
        GetCategoryMergeData failed = page(0);
        failed.spuVoList = null;
        answerSecondPage(failed);
        assertEquals(Arrays.asList(40, 20), delivered);
    }
}
