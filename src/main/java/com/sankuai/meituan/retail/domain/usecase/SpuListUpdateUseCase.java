/*
 * Defines the shared parameters for list-update use cases such as InsertSpuUseCase and
 * ReorderSpuUseCase: a SortSpuUseCase typed on SpuListUpdateParams. Callers fill a Builder, and
 * build() copies its values once into the inherited SortParams fields plus spu and selected.
 * Reassigning a builder field after build() does not change an already built params object. The
 * subclasses' list functions then read spu and fromIndex from that object.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.List;

/**
 * 通用商品列表更新UseCase
 *
 * @see SortSpuUseCase
 */
public class SpuListUpdateUseCase extends SortSpuUseCase<SpuListUpdateUseCase.SpuListUpdateParams> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class SpuListUpdateParams extends SortSpuUseCase.SortParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Item the subclasses insert or move; when it is null their list step leaves the list
         * unchanged.
         */
        public WmProductSpuVo spu;
        /**
         * Copied from the builder's onlyAvailable flag, which setSpuItem sets in the same call as
         * the item.
         */
        public boolean selected;


        private SpuListUpdateParams(Builder builder) {
            Object[] objArr = {builder};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc850164a7677761080a636763da66bb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc850164a7677761080a636763da66bb");
                return;
            }
            // Fields are mapped by position, not by name: limit becomes fromIndex, position
            // becomes toIndex, offset becomes shopId, keyword becomes requestTag and onlyAvailable
            // becomes selected. A caller who wants a given fromIndex must therefore set limit.
            this.fromIndex = Builder.getLimit(builder);
            this.toIndex = Builder.getPosition(builder);
            this.shopId = Builder.getOffset(builder);
            // The list reference is shared, not copied, so later changes to the contents of the
            // builder's list also show in the params.
            this.spuList = Builder.getSpuList(builder);
            this.spu = Builder.getSpuItem(builder);
            this.requestTag = Builder.getKeyword(builder);
            this.selected = Builder.isOnlyAvailable(builder);
        }

        public static final class Builder {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * These fields are public, so code outside SpuListUpdateUseCase can set limit,
             * position, spuList and keyword directly even though their setters are private.
             */
            public long offset;
            public int limit;
            public int position;
            public List<WmProductSpuVo> spuList;
            public WmProductSpuVo spuItem;
            public String keyword;
            public boolean onlyAvailable;

            private static int getLimit(Builder builder) {
                return builder.limit;
            }

            private static int getPosition(Builder builder) {
                return builder.position;
            }

            private static long getOffset(Builder builder) {
                return builder.offset;
            }

            private static List getSpuList(Builder builder) {
                return builder.spuList;
            }

            private static WmProductSpuVo getSpuItem(Builder builder) {
                return builder.spuItem;
            }

            private static String getKeyword(Builder builder) {
                return builder.keyword;
            }

            private static boolean isOnlyAvailable(Builder builder) {
                return builder.onlyAvailable;
            }

            private Builder setKeyword(String keyword) {
                this.keyword = keyword;
                return this;
            }

            /**
             * The offset set here ends up in shopId; when a patch handles this call, the builder
             * returned comes from the patch.
             */
            public final Builder setOffset(long offset) {
                Object[] objArr = {Long.valueOf(offset)};
                ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d53ec5b15a016ec067423917eeaef797", 4611686018427387904L)) {
                    return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d53ec5b15a016ec067423917eeaef797");
                }
                this.offset = offset;
                return this;
            }

            private Builder setLimit(int limit) {
                this.limit = limit;
                return this;
            }

            private Builder setPosition(int position) {
                this.position = position;
                return this;
            }

            private Builder setSpuList(List<WmProductSpuVo> spuList) {
                this.spuList = spuList;
                return this;
            }

            /**
             * Item and flag are set together, so setting one always overwrites the other as well.
             */
            public final Builder setSpuItem(WmProductSpuVo spuItem, boolean onlyAvailable) {
                this.spuItem = spuItem;
                this.onlyAvailable = onlyAvailable;
                return this;
            }

            /**
             * Each call makes a new params object from the builder's current values, so one
             * builder can produce several params objects.
             */
            public final SpuListUpdateParams build() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "06b57507372f3b93ecfc7918065e71e0", 4611686018427387904L)) {
                    return (SpuListUpdateParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "06b57507372f3b93ecfc7918065e71e0");
                }
                return new SpuListUpdateParams(this);
            }

        }
    }

    static {
        Paladin.record(635655080203091408L);
    }

}
