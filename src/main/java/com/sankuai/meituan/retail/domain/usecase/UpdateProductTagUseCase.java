/*
 * Runs a batch change of product tags, then reloads the spu list and top count. execute sends the
 * spu ids and serialized tag ids to sortDataSource and turns any error into a code -21 response.
 * ResultCallbackFilter then takes the response on the main thread, builds a user message, informs
 * the callback and lets only successful responses pass. A surviving response moves to the io
 * scheduler, where UpdateProductTagUseCase$1 starts getSpuAndTopCount with the same params. A
 * failed update ends the returned Observable without emitting anything.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.BatchUpdateTagBean;
import com.sankuai.meituan.retail.domain.bean.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class UpdateProductTagUseCase extends UseCase<UpdateProductTagUseCase.BatchUpdateParams> {
    /**
     * Same value that UpdateProductTagUseCase$2 writes into its fallback response.
     */
    public static final int ERROR_CODE_REQUEST_FAILED = -21;

    public static final int TAG_MODE_UPDATE = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3506877218334447998L);
    }

    /**
     * Read once per execute call and wrapped by ResultCallbackFilter, so replacing it later does
     * not affect a chain already built.
     */
    public DataCallback<BaseResponse<BatchUpdateTagBean>> resultCallback;

    public UpdateProductTagUseCase(String key, DataCallback<BaseResponse<BatchUpdateTagBean>> resultCallback) {
        super(key);
        Object[] objArr = {key, resultCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered, it handles construction and the callback field stays unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "749b3c057990c927c96ba06a55f8f1a2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "749b3c057990c927c96ba06a55f8f1a2");
            return;
        }
        this.resultCallback = resultCallback;
    }

    // Sends the batch tag update, reports its result to the callback and then continues with the spu list and top count.
    @Override
    public final Observable<GetSpuAndTopCountResponse> execute(BatchUpdateParams requestValues) {
        Object[] objArr = {requestValues};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The order of steps matters. onErrorReturn must come before the filter so errors still
        // reach the callback. The first observeOn puts the callback on the main thread, and the
        // second moves the follow-up request off it. A response the filter rejects ends the chain,
        // so getSpuAndTopCount runs only after a successful update.
        return (Observable) (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "194c6cf0d2e20cd1ff2de5a1e025458f", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "194c6cf0d2e20cd1ff2de5a1e025458f") : this.sortDataSource.batchUpdateTag(FoodUtil.createProductSpuIdStrs(requestValues.spuList), serializeTagIds(requestValues.tagList)).onErrorReturn(new UpdateProductTagUseCase$2(this)).observeOn(AndroidSchedulers.mainThread()).filter(new ResultCallbackFilter(this.resultCallback)).observeOn(Schedulers.io()).flatMap(new UpdateProductTagUseCase$1(this, requestValues)));
    }

    /**
     * Decides success and reports the update result. It holds the callback weakly so the pipeline
     * does not keep it reachable. If the callback has been collected, the report is skipped, but
     * the success value still gates the stream.
     */
    private static final class ResultCallbackFilter implements Func1<BaseResponse<BatchUpdateTagBean>, Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<DataCallback<BaseResponse<BatchUpdateTagBean>>> callbackRef;

        public ResultCallbackFilter(DataCallback<BaseResponse<BatchUpdateTagBean>> callback) {
            Object[] objArr = {callback};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be5269b66f4941ab445ef50071d851ea", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be5269b66f4941ab445ef50071d851ea");
                return;
            }
            this.callbackRef = new WeakReference<>(callback);
        }

        public Boolean call(BaseResponse<BatchUpdateTagBean> response) {
            Object[] objArr = {response};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43e4149633e15fc00fe8ba9fbb3b0c2e", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43e4149633e15fc00fe8ba9fbb3b0c2e");
            }
            // Success needs code 0 and a non-null data. The code -21 fallback, any other code and
            // a missing body all count as failure.
            boolean success = response != null && response.code == 0 && response.data != null;
            String message = buildResultMessage(success, response);
            // Checked before use because the weak referent may be cleared at any time.
            if (!(this.callbackRef == null || this.callbackRef.get() == null)) {
                if (success) {
                    this.callbackRef.get().onSuccess(message, response);
                } else {
                    this.callbackRef.get().onFailure(message, response);
                }
            }
            return Boolean.valueOf(success);
        }

        /**
         * On success with neither count above zero, a fixed text is returned. Otherwise the label
         * comes first, followed by the success text when successCount is positive and the fail
         * text when failCount is positive. For example, successCount 3 and failCount 2 give the
         * label, then the success text formatted with 3, then the fail text formatted with 2. On
         * failure the server msg is used, or the fixed request-failed text when response is null.
         */
        private String buildResultMessage(boolean success, BaseResponse<BatchUpdateTagBean> response) {
            Object[] objArr = {new Byte(success ? (byte) 1 : (byte) 0), response};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9339c9174071101939150c4c288bbe92", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9339c9174071101939150c4c288bbe92");
            } else if (success) {
                BatchUpdateTagBean data = response.data;
                if (data.successCount <= 0 && data.failCount <= 0) {
                    return "修改分类成功";
                }
                StringBuilder sb = new StringBuilder(TextResources.getString(R.string.retail_product_batch_update_label));
                if (data.successCount > 0) {
                    sb.append(String.format(TextResources.getString(R.string.retail_product_batch_update_tag_text), new Object[]{Integer.valueOf(data.successCount)}));
                }
                if (data.failCount > 0) {
                    sb.append(String.format(TextResources.getString(R.string.retail_product_batch_update_tag_sub_text), new Object[]{Integer.valueOf(data.failCount)}));
                }
                return sb.toString();
            } else {
                return response != null ? response.msg : "接口请求失败";
            }
        }
    }

    /**
     * Builds the tag id parameter. It returns an empty string when CollectionUtils2.isEmpty
     * reports no tags. Otherwise it returns the JsonUtils2 form of the ids in list order, skipping
     * null entries. Tags with ids 5 and 9 give the serialized list [5, 9], and a list holding only
     * nulls gives a serialized empty list rather than an empty string.
     */
    private String serializeTagIds(List<TagValue> tags) {
        Object[] objArr = {tags};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ebb536fc8c1f72d1720928c2b082ae7f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ebb536fc8c1f72d1720928c2b082ae7f");
        } else if (CollectionUtils2.isEmpty(tags)) {
            return "";
        } else {
            List<Long> list = new ArrayList<>();
            for (TagValue tag : tags) {
                if (tag != null) {
                    list.add(Long.valueOf(tag.id));
                }
            }
            return JsonUtils2.toJson(list);
        }
    }

    /**
     * Request values for execute: the products to change and the tags to assign. The super call
     * passes -1 and 1 as fixed values alongside the store id.
     */
    public static final class BatchUpdateParams extends UseCase.UseCaseRequestValues {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<WmProductSpuVo> spuList;
        public List<TagValue> tagList;

        public BatchUpdateParams(long storeId, List<WmProductSpuVo> spuList2, List<TagValue> tagList2) {
            super(-1, storeId, 1);
            Object[] objArr = {new Long(storeId), spuList2, tagList2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc464b2acc8fd5312048f6e8131368f1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc464b2acc8fd5312048f6e8131368f1");
                return;
            }
            this.spuList = spuList2;
            this.tagList = tagList2;
        }
    }
}
