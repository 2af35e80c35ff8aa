/*
 * Defines a SortSpuUseCase variant parameterised with SortParams, plus a SpuListParams subclass of
 * those params. Callers fill a SpuListParams.Builder with store id, page index, page size, SPU
 * list and sort key. build passes the builder to the private constructor, which copies each value
 * into the inherited SortParams fields.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.List;

public final class SpuListUseCase extends SortSpuUseCase<SortSpuUseCase.SortParams> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(197543006345942572L);
    }

    public static final class SpuListParams extends SortParams {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SpuListParams(Builder builder) {
            Object[] objArr = {builder};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dffef92511f164e6136eda45b2ba4064", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dffef92511f164e6136eda45b2ba4064");
                return;
            }
            // pageIndex is stored in fromIndex and pageSize in toIndex as given, with no
            // conversion between them; storeId becomes shopId and sortKey becomes requestTag.
            this.fromIndex = builder.pageIndex;
            this.toIndex = builder.pageSize;
            this.shopId = builder.storeId;
            // Only the list reference is assigned, so later changes to the builder's list show
            // through these params.
            this.spuList = builder.spuList;
            this.requestTag = builder.sortKey;
        }

        public static final class Builder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public long storeId;
            public int pageIndex;
            public int pageSize;
            public List<WmProductSpuVo> spuList;
            public String sortKey;

            /**
             * Each setter stores one value and returns the same builder so calls can be chained;
             * fields never set keep the Java defaults of zero or null.
             */
            private Builder setPageIndex(int i) {
                this.pageIndex = i;
                return this;
            }

            private Builder setPageSize(int i) {
                this.pageSize = i;
                return this;
            }

            private Builder setSortKey(String str) {
                this.sortKey = str;
                return this;
            }

            private Builder setSpuList(List<WmProductSpuVo> list) {
                this.spuList = list;
                return this;
            }

            private Builder setStoreId(long j) {
                Object[] objArr = {Long.valueOf(j)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "216c8cac4de13c14ddea8d0e06452beb", 4611686018427387904L)) {
                    return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "216c8cac4de13c14ddea8d0e06452beb");
                }
                this.storeId = j;
                return this;
            }

            private SpuListParams build() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7bf8f2861af2ec624363afdeb02cb06a", 4611686018427387904L)) {
                    return (SpuListParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7bf8f2861af2ec624363afdeb02cb06a");
                }
                // Each call creates new params from the builder's current values, so one builder
                // can produce several params objects.
                return new SpuListParams(this);
            }
        }
    }
}
