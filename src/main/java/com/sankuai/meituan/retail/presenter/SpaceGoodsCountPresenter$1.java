/*
 * Keeps the generic type List<PhotoRecordBean> as a Gson TypeToken.
 * SpaceGoodsCountPresenter.attachView uses its getType() to parse stored records as a typed list.
 */
package com.sankuai.meituan.retail.presenter;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.view.vh.PhotoRecordBean;

import java.util.List;

public final class SpaceGoodsCountPresenter$1 extends TypeToken<List<PhotoRecordBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpaceGoodsCountPresenter presenter;

    public SpaceGoodsCountPresenter$1(SpaceGoodsCountPresenter spaceGoodsCountPresenter) {
        this.presenter = spaceGoodsCountPresenter;
    }
}
