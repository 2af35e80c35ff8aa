/*
 * Wraps one page of poster templates with a hasMore flag; getPurchasedTemplate returns this
 * wrapper, while getPosterTemplate takes TemplateListPage inside BaseResponse instead.
 */
package com.sankuai.wme.decoration.poster.model;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.decoration.model.WmBaseResponse;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;

import java.util.List;

public class TemplateListResponse extends WmBaseResponse<TemplateListResponse.TemplateListPage>{
    public static final class TemplateListPage {
        @SerializedName("hasMore")
        public boolean hasMore;
        @SerializedName("templates")
        public List<ShopPosterManagerTemplateVo> templates;
    }
}
