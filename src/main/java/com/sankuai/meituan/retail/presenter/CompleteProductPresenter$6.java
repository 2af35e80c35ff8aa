/*
 * Keeps the full type List<MagicCubeCategoryBean> as a Gson TypeToken subclass, so getType() can
 * drive JSON parsing of a typed category list despite erasure.
 */
package com.sankuai.meituan.retail.presenter;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;

import java.util.List;

public final class CompleteProductPresenter$6 extends TypeToken<List<MagicCubeCategoryBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteProductPresenter presenter;

    public CompleteProductPresenter$6(CompleteProductPresenter completeProductPresenter) {
        this.presenter = completeProductPresenter;
    }
}
