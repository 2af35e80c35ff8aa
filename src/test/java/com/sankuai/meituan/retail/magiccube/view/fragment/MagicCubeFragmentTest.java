package com.sankuai.meituan.retail.magiccube.view.fragment;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProductListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;

/** The magic-cube screen's per-category cache of product pages. */
@RunWith(RobolectricTestRunner.class)
public class MagicCubeFragmentTest {

    @Test
    public void aLaterPageIsKeptWhenTheFirstPageCameWithoutAList() throws Exception {
        MagicCubeFragment fragment = new MagicCubeFragment();
        // showProducts caches every page it shows through this method.
        Method cache = MagicCubeFragment.class.getDeclaredMethod("cacheProductList", long.class,
                MagicCubeProductListBean.class);
        cache.setAccessible(true);
        // The first answer for category 7 came without a product list.
        MagicCubeProductListBean first = new MagicCubeProductListBean();
        first.totalCount = 2;
        cache.invoke(fragment, 7L, first);
        MagicCubeProductListBean next = new MagicCubeProductListBean();
        next.totalCount = 2;
        next.list = Arrays.asList(new MagicCubeProduct(), new MagicCubeProduct());
        cache.invoke(fragment, 7L, next);

        assertEquals(2, fragment.productListCache.get(7L).getDataList().size());
    }
}
