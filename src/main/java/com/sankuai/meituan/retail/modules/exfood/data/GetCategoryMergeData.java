/*
 * Carries a product list, a list of per-status count entries and a selected sell status alongside
 * the BaseResponse fields. All three fields are transient, so Java serialization writes none of
 * them. After deserialization they hold default values rather than the initial empty lists,
 * because this class's field initializers do not run then.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCategoryMergeData extends BaseResponse
        implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public transient ArrayList<WmProductSpuVo> spuVoList = new ArrayList<>();
    public transient List<GetCountByTagIdFormatEntity> concreteCategoryList = new ArrayList<>();
    public transient int sellStatus;

    static {
        Paladin.record(-4996445276247930046L);
    }

}
