/*
 * Adds a step to the SortSpuUseCase flow that moves one chosen SPU to the head of an already
 * ordered list. Callers build PinSpuParams through its Builder, which fills the inherited
 * SortParams fields. When the function returned by getRequest runs, it reads the pinned SPU from
 * the inherited request field. That field must therefore hold a PinSpuParams.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 商品置顶
 */
public final class PinSpuToTopUseCase extends SortSpuUseCase<PinSpuToTopUseCase.PinSpuParams> {

    static {
        Paladin.record(-8439272922046407795L);
    }
    /**
     * {@link PinSpuToTopUseCase} 接口参数
     */
    public static final class PinSpuParams extends SortParams {
        public WmProductSpuVo pinnedSpu;

        /**
         * Builder names differ from the field names: requestId fills shopId and keyword fills
         * requestTag.
         */
        private PinSpuParams(Builder builder) {
            super();
            this.fromIndex = builder.fromIndex;
            this.toIndex = builder.toIndex;
            this.shopId = builder.requestId;
            this.spuList = builder.spuList;
            this.pinnedSpu = builder.pinnedSpu;
            this.requestTag = builder.keyword;
        }

        /**
         * {@link PinSpuParams} 构建类
         */
        public static final class Builder {
            /**
             * Any setter that is not called leaves the Java default: 0 for the indices and the id,
             * null for the rest.
             */
            private int fromIndex;
            private int toIndex;
            private long requestId;
            private String keyword;
            private List<WmProductSpuVo> spuList;
            private WmProductSpuVo pinnedSpu;

            public Builder() {
            }

            public Builder withKeyword(String keyword) {
                this.keyword = keyword;
                return this;
            }

            public Builder withRequestId(final long requestId) {
                this.requestId = requestId;
                return this;
            }

            public Builder withFromIndex(final int fromIndex) {
                this.fromIndex = fromIndex;
                return this;
            }

            public Builder withToIndex(final int toIndex) {
                this.toIndex = toIndex;
                return this;
            }

            public Builder withSpuList(final List<WmProductSpuVo> spuList) {
                this.spuList = spuList;
                return this;
            }

            public Builder withPinnedSpu(WmProductSpuVo pinnedSpu) {
                this.pinnedSpu = pinnedSpu;
                return this;
            }

            /**
             * Each build copies the builder's current values; the SPU list is passed by reference,
             * not duplicated.
             */
            public PinSpuParams build() {
                return new PinSpuParams(this);
            }
        }
    }

    @Override
    public final Func1<List<WmProductSpuVo>, Observable<List<WmProductSpuVo>>> getRequest() {
        return new Func1<List<WmProductSpuVo>, Observable<List<WmProductSpuVo>>>() {
            @Override
            public Observable<List<WmProductSpuVo>> call(List<WmProductSpuVo> response) {
                return pinToTop(response);
            }

            private Observable<List<WmProductSpuVo>> pinToTop(List<WmProductSpuVo> orderedSpuList) {
                // The cast assumes request was built as PinSpuParams; any other SortParams throws
                // ClassCastException here.
                final WmProductSpuVo pinnedSpu = ((PinSpuParams) request).pinnedSpu;
                // A null pinned SPU or a null or empty list passes the list through unchanged.
                if (pinnedSpu != null && !CollectionUtils2.isEmpty(orderedSpuList)) {
                    // Removes the first element equal to the pinned SPU and reinserts it at index
                    // 0, changing the given list in place. For example, [A, B, C] with C pinned
                    // becomes [C, A, B]. If no element is equal, nothing is removed and the list
                    // grows by one.
                    orderedSpuList.remove(pinnedSpu);
                    orderedSpuList.add(0, pinnedSpu);
                    return Observable.just(orderedSpuList);
                }
                return Observable.just(orderedSpuList);
            }
        };
    }
}
