/*
 * Sends one batch on-sale or off-sale change for a list of SPU products and, only when the server
 * accepts it, reloads the SPU and top count data. execute builds a single Rx chain: the data
 * source call, an onErrorReturn that turns any error into a failed SetSpuSellResponse, a
 * SellResultMapper filter on the main thread that reports the outcome to sellCallback, and a
 * flatMap on the io scheduler into getSpuAndTopCount. A rejected change therefore completes the
 * returned Observable with no items. The mapper's online flag comes from getRequest, which reads
 * the inherited request field rather than the execute argument.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文件描述：批量修改上下架UseCase
 */
public final class BatchSpuSellUseCase extends UseCase<BatchSpuSellUseCase.BatchSellParams> {

    static {
        Paladin.record(1578087303426824214L);
    }

    public static final int DEFAULT_MODE = 1;
    /**
     * Code given to the substitute response built when the sell call errors; any code other than 0
     * makes SellResultMapper treat the response as a failure.
     */
    public static final int ERROR_CODE_FAILED = -23;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor and passed to each SellResultMapper, which keeps only a weak
     * reference to it.
     */
    public DataCallback<SetSpuSellResponse> sellCallback;

    /**
     * Reports the result to the callback and lets only successful responses pass.
     */
    private static final class SellResultMapper implements Func1<SetSpuSellResponse, Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak, so a pending request does not keep the callback reachable; once it is collected,
         * results are still filtered but no one is told.
         */
        public WeakReference<DataCallback> callbackRef;
        /**
         * Picks between the online and the off-sale message strings in buildMessage.
         */
        public boolean online;

        public SellResultMapper(DataCallback callback, boolean online) {
            Object[] objArr = {callback, new Byte(online ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a09ab59fbb928b3af222386f4e9ff07e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a09ab59fbb928b3af222386f4e9ff07e");
                // Returning here skips the field setup, leaving callbackRef null, which call
                // tolerates.
                return;
            }
            this.callbackRef = new WeakReference<>(callback);
            this.online = online;
        }

        @Override
        public Boolean call(SetSpuSellResponse setSpuSellResponse) {
            Object[] objArr = {setSpuSellResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16b61d582f6f318af1c2135cf167aa28", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16b61d582f6f318af1c2135cf167aa28");
            }
            // A null response or any nonzero code fails; for example, the substitute response with
            // code -23 gives false.
            boolean success = setSpuSellResponse != null && setSpuSellResponse.code == 0;
            String message = buildMessage(success, setSpuSellResponse);
            // Both checks are needed because the referent may already have been collected.
            if (this.callbackRef != null && this.callbackRef.get() != null) {
                if (success) {
                    this.callbackRef.get().onSuccess(message, setSpuSellResponse);
                } else {
                    this.callbackRef.get().onFailure(message, setSpuSellResponse);
                }
            }
            // This value is the filter decision: true lets the response go on to the flatMap,
            // false drops it.
            return Boolean.valueOf(success);
        }

        private String buildMessage(boolean z, SetSpuSellResponse setSpuSellResponse) {
            Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), setSpuSellResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "815f28655a1bc1f1afad2db5b1a4b9d6", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "815f28655a1bc1f1afad2db5b1a4b9d6");
            }
            // With success, online true gives the online success text and false gives the off-sale
            // success text.
            if (z) {
                return TextResources.getString(this.online ? com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_toast_online_success : com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_product_sort_underline_success);
            }
            // On failure the fail template is filled with the server msg, or with the fixed
            // fallback text when the response is null.
            return String.format(TextResources.getString(this.online ? com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_product_sort_online_fail : com.sankuai.meituan.meituanwaimaibusiness.R.string.retail_product_sort_underline_fail), setSpuSellResponse != null ? setSpuSellResponse.msg : "接口请求失败");
        }
    }

    /**
     * Request values for one batch: the products whose ids are sent, the status read by
     * getRequest, and the onSale flag passed to the data source.
     */
    public static final class BatchSellParams extends UseCaseRequestValues {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<WmProductSpuVo> products;
        public int status;
        public boolean onSale;

        public BatchSellParams(List<WmProductSpuVo> list, int status, long id, int index, boolean onSale) {
            super(-1, id, 1);
            Object[] objArr = {list, new Integer(status), new Long(id), new Integer(index), new Byte(onSale ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db9602f04a9426c296c7ce6577840d25", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db9602f04a9426c296c7ce6577840d25");
                return;
            }
            // The list is stored by reference, so changes the caller makes before execute runs
            // show up in the ids sent.
            this.products = list;
            this.status = status;
            this.onSale = onSale;
        }
    }

    public BatchSpuSellUseCase(String tag, DataCallback<SetSpuSellResponse> sellCallback) {
        super(tag);
        Object[] objArr = {tag, sellCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03b46024fe609dd8a57de02c30181544", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03b46024fe609dd8a57de02c30181544");
        } else {
            // Only set on the normal path; when a patch handles the constructor, sellCallback
            // stays null.
            this.sellCallback = sellCallback;
        }
    }

    /**
     * The request parameter supplies the ids, status and onSale sent to the server and is reused
     * for the reload after success.
     */
    @Override
    public final Observable<GetSpuAndTopCountResponse> execute(final BatchSellParams request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "092f97b6ee4326171191c81cba34e8e3", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "092f97b6ee4326171191c81cba34e8e3") : this.sortDataSource.sellProductSpuForList(FoodUtil.createProductSpuIdStrs(request.products), request.status, "", "批量修改上下架", request.onSale).onErrorReturn(new Func1<Throwable, SetSpuSellResponse>() {
            @Override
            public SetSpuSellResponse call(Throwable th) {
                Object[] objArr2 = {th};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8d2973d8cb1a2f389cfe605d45bd223c", 4611686018427387904L)) {
                    return (SetSpuSellResponse) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8d2973d8cb1a2f389cfe605d45bd223c");
                }
                SetSpuSellResponse setSpuSellResponse = new SetSpuSellResponse();
                // Errors never reach the subscriber from the sell call; they become this failed
                // response and are reported through the callback instead.
                setSpuSellResponse.code = ERROR_CODE_FAILED;
                setSpuSellResponse.msg = "接口请求失败";
                return setSpuSellResponse;
            }
        }).observeOn(AndroidSchedulers.mainThread()).filter(new SellResultMapper(this.sellCallback, getRequest())).observeOn(Schedulers.io()).flatMap(new Func1<SetSpuSellResponse, Observable<GetSpuAndTopCountResponse>>() {
            @Override
            public Observable<GetSpuAndTopCountResponse> call(SetSpuSellResponse setSpuSellResponse) {
                Object[] objArr2 = {setSpuSellResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // Runs only for responses the filter let through, so only successful changes
                // trigger the reload.
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c965a8012d8665fbc037ad9e9aefdfa5", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c965a8012d8665fbc037ad9e9aefdfa5") : BatchSpuSellUseCase.this.getSpuAndTopCount(request);
            }
        });
    }

    private boolean getRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Assumes the inherited request field holds a BatchSellParams; status 0 gives true and the
        // online messages, while status 1 gives false and the off-sale messages.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50de4411e5dd5b65e9e04b3ffa164d2c", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50de4411e5dd5b65e9e04b3ffa164d2c")).booleanValue() : ((BatchSellParams) this.request).status == 0;
    }
}
