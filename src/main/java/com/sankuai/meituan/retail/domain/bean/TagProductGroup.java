/*
 * Pairs one category TagValue with its list of WmProductSpuVo. The constructor stores both
 * references exactly as given, while deepCopy builds a new group whose TagValue is a separate
 * object produced by a JSON round trip and whose list is new but holds the same items.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.json.GsonProvider2;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的 spu集合
 */
public final class TagProductGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8235496862696095448L);
    }

    public TagValue tagValue;

    public List<WmProductSpuVo> spuList;

    public TagProductGroup(final TagValue tagValue, final List<WmProductSpuVo> spuList) {
        final Object[] os = {tagValue, spuList};
        final ChangeQuickRedirect changeQuickRedirect = TagProductGroup.changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this constructor, accessDispatch
        // handles the call and the early return leaves both fields null unless the redirect sets
        // them.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "50ed859f9baa10266fdccc140f7cffc8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "50ed859f9baa10266fdccc140f7cffc8");
            return;
        }
        this.tagValue = tagValue;
        this.spuList = spuList;
    }

    /**
     * 拷贝 TagProductGroup：tagValue 经 JSON 深拷贝，spu 列表浅拷贝.
     */
    public static TagProductGroup deepCopy(final TagProductGroup src) {
        final Object[] os = {src};
        final ChangeQuickRedirect changeQuickRedirect = TagProductGroup.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "a1ddb74dcbad24db569470e42689b99f", 4611686018427387904L)) {
            return (TagProductGroup) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "a1ddb74dcbad24db569470e42689b99f");
        }
        // A null source gives a null result rather than a group with null fields.
        if (src == null) {
            return null;
        }

        // Serializing and then parsing yields a fresh TagValue, so later edits to the copy's tag
        // do not reach src; any field the serializer skips comes back with its default value.
        final TagValue tagValue = GsonProvider2
                .getGson().fromJson(GsonProvider2.getGson().toJson(src.tagValue), TagValue.class);

        // 浅拷贝 list
        final ArrayList spuList = src.spuList == null ? null : new ArrayList<>(src.spuList);

        // A null src.spuList stays null in the copy. The new
        // list can be reordered or resized without touching src, but its WmProductSpuVo elements
        // are the same objects.
        return new TagProductGroup(tagValue, spuList);
    }
}
