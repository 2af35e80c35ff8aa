/*
 * Defines the result type of a SortSpuUseCase specialised to ProductSpuListResult, together with a
 * builder that gathers paging values, a spu list and a keyword. Each setter stores one value and
 * returns the builder for chaining. build passes the builder to ProductSpuListResult's private
 * constructor, which copies the values into fields inherited from SortSpuUseCase.SortParams. The
 * constructor, setters and build are private, so results can be made only from code inside this
 * outer class.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.List;

public final class ProductSpuListUseCase extends SortSpuUseCase<ProductSpuListUseCase.ProductSpuListResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3751282567920294822L);
    }

    public static final class ProductSpuListResult extends SortSpuUseCase.SortParams {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * When a redirect is dispatched, the constructor returns early and fills none of the
         * inherited fields, so they keep whatever SortParams gives them.
         */
        private ProductSpuListResult(ProductSpuListResultBuilder productSpuListResultBuilder) {
            Object[] args = {productSpuListResultBuilder};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "ccb8d966fdd28c59297c7fea853c574b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "ccb8d966fdd28c59297c7fea853c574b");
                return;
            }
            // Values are copied into the inherited fields as follows: pageNo goes to fromIndex,
            // pageSize to toIndex, cursorId to shopId and keyword to requestTag. For example, a
            // builder with pageNo 2 and pageSize 20 yields fromIndex 2 and toIndex 20.
            this.fromIndex = ProductSpuListResultBuilder.getPageNo(productSpuListResultBuilder);
            this.toIndex = ProductSpuListResultBuilder.getPageSize(productSpuListResultBuilder);
            this.shopId = ProductSpuListResultBuilder.getCursorId(productSpuListResultBuilder);
            // The list reference is taken as is, so later changes to the builder's list are
            // visible through the result.
            this.spuList = ProductSpuListResultBuilder.getSpuList(productSpuListResultBuilder);
            this.requestTag = ProductSpuListResultBuilder.getKeyword(productSpuListResultBuilder);
        }

        public static final class ProductSpuListResultBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * These public fields can also be set directly; fields never set stay at 0 or null and
             * are copied as such by build.
             */
            public long cursorId;
            public int pageNo;
            public int pageSize;
            public List<WmProductSpuVo> spuList;
            public String keyword;

            private static int getPageNo(ProductSpuListResultBuilder productSpuListResultBuilder) {
                return productSpuListResultBuilder.pageNo;
            }

            private static int getPageSize(ProductSpuListResultBuilder productSpuListResultBuilder) {
                return productSpuListResultBuilder.pageSize;
            }

            private static long getCursorId(ProductSpuListResultBuilder productSpuListResultBuilder) {
                return productSpuListResultBuilder.cursorId;
            }

            private static List getSpuList(ProductSpuListResultBuilder productSpuListResultBuilder) {
                return productSpuListResultBuilder.spuList;
            }

            private static String getKeyword(ProductSpuListResultBuilder productSpuListResultBuilder) {
                return productSpuListResultBuilder.keyword;
            }

            private ProductSpuListResultBuilder setKeyword(String keyword) {
                this.keyword = keyword;
                return this;
            }

            /**
             * Unlike the other setters, this one checks for a redirect; when one is registered,
             * the dispatched result is returned instead and cursorId is not stored.
             */
            private ProductSpuListResultBuilder setCursorId(long cursorId) {
                Object[] args = {new Long(cursorId)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "b2ba6f425bbeeca45e958574f138450a", 4611686018427387904L)) {
                    return (ProductSpuListResultBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "b2ba6f425bbeeca45e958574f138450a");
                }
                this.cursorId = cursorId;
                return this;
            }

            private ProductSpuListResultBuilder setPageNo(int pageNo) {
                this.pageNo = pageNo;
                return this;
            }

            private ProductSpuListResultBuilder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            private ProductSpuListResultBuilder setSpuList(List<WmProductSpuVo> spuList) {
                this.spuList = spuList;
                return this;
            }

            private ProductSpuListResult build() {
                Object[] emptyArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Each call to build makes a new result from the builder's current values, so one
                // builder can produce several results.
                return PatchProxy.isSupport(emptyArr, this, changeQuickRedirect2, false, "21940971a3b0e4e5dd64dea8b8fb60a6", 4611686018427387904L) ? (ProductSpuListResult) PatchProxy.accessDispatch(emptyArr, this, changeQuickRedirect2, false, "21940971a3b0e4e5dd64dea8b8fb60a6") : new ProductSpuListResult(this);
            }
        }
    }
}
