/*
 * Converts raw request callbacks into typed callbacks carrying one decoded MODEL. parseModel needs
 * the response result to be a DPObject and the request to supply a decoder; otherwise it throws
 * ModelParseException. onRequestFinish turns any parse exception into onRequestFailed, with a
 * SimpleMsg built from the status code. Buffered preload data that fails to parse is printed and
 * dropped. Each callback first gives PatchProxy a chance to replace it, and about six parses in
 * every hundred record their decode time.
 */
package com.dianping.dataservice.mapi;

import android.os.SystemClock;

import com.dianping.archive.DPObject;
import com.dianping.dataservice.FullRequestHandlerWrapper;
import com.dianping.dataservice.mapi.impl.BasicMApiResponse;
import com.dianping.model.SimpleMsg;
import com.dianping.util.UriUtils;
import com.dianping.util.logger.MapiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Random;

public abstract class ModelRequestHandler<MODEL> extends FullRequestHandlerWrapper<MApiRequest, MApiResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A generator separate from the array handler's, seeded from the uptime clock; nextInt(100) <=
     * 5 accepts 0 to 5, so about 6% of parses are logged.
     */
    public static final Random r = new Random(SystemClock.elapsedRealtimeNanos());

    public ModelRequestHandler() {
    }

    public ModelRequestHandler(boolean z) {
        super(z);
        // The flag is boxed as a Byte, 1 for true and 0 for false, for patch dispatch; super(z)
        // has already run, so a patch here runs in addition to construction and cannot replace it.
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0690f0783a6d495e92a013ff12b81692", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0690f0783a6d495e92a013ff12b81692");
        }
    }

    @Override
    public boolean isBuffPreloadEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fe3944d1a3b526abc7600bf0e79479d", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fe3944d1a3b526abc7600bf0e79479d")).booleanValue() : super.isBuffPreloadEnabled();
    }

    @Override
    public final void onBuffPreloadDataReceived(MApiRequest mApiRequest, MApiResponse mApiResponse) {
        Object[] objArr = {mApiRequest, mApiResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When patched, the whole preload handling is replaced, and the return skips the parse
        // below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c872e5e25811bde93f6b1abde0d9421", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c872e5e25811bde93f6b1abde0d9421");
            return;
        }
        MODEL parseModel;
        try {
            parseModel = parseModel(mApiRequest, mApiResponse);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // A null model is not forwarded, so onBuffPreloadDataReturn only ever sees a decoded
        // value.
        if (parseModel != null) {
            onBuffPreloadDataReturn(mApiRequest, parseModel);
        }
    }

    /**
     * No-op by default, so preloaded models are ignored unless a subclass overrides this.
     */
    public void onBuffPreloadDataReturn(MApiRequest<MODEL> mApiRequest, MODEL model) {
    }

    @Override
    public final void onRequestFinish(MApiRequest mApiRequest, MApiResponse mApiResponse) {
        Object[] objArr = {mApiRequest, mApiResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c458df2cd9d9c6bc609c193402b08821", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c458df2cd9d9c6bc609c193402b08821");
            return;
        }
        MODEL parseModel;
        try {
            parseModel = parseModel(mApiRequest, mApiResponse);
        } catch (Exception e) {
            e.printStackTrace();
            // Pairs the raw status code with the exception, so a decoding problem on an otherwise
            // successful status still reaches the failure callback.
            onRequestFailed(mApiRequest, BasicMApiResponse.message(mApiResponse.statusCode(), e));
            return;
        }
        onRequestFinish(mApiRequest, parseModel);
    }

    public abstract void onRequestFinish(MApiRequest<MODEL> mApiRequest, MODEL model);

    @Override
    public final void onRequestFailed(MApiRequest mApiRequest, MApiResponse mApiResponse) {
        Object[] objArr = {mApiRequest, mApiResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "964e5280d33678334b040d76d0205cf1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "964e5280d33678334b040d76d0205cf1");
        } else {
            // Transport failures keep the response's own message, with no parsing attempted.
            onRequestFailed(mApiRequest, mApiResponse.message());
        }
    }

    public abstract void onRequestFailed(MApiRequest<MODEL> mApiRequest, SimpleMsg simpleMsg);

    private MODEL parseModel(MApiRequest mApiRequest, MApiResponse mApiResponse) throws Exception {
        Object[] objArr = {mApiRequest, mApiResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5228473a47c4c05c23e35d0adc1935d", 4611686018427387904L)) {
            return (MODEL) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5228473a47c4c05c23e35d0adc1935d");
        }
        // Start of the sampled timing: the nanosecond difference divided by 1,000,000 gives
        // milliseconds, truncated by the int cast, so 1,900,000 ns is logged as 1.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object result = mApiResponse.result();
        if (result instanceof DPObject) {
            if (mApiRequest.decoder() != null) {
                // The cast to MODEL is unchecked, so the model's actual type is whatever the
                // request's decoder produces.
                MODEL model = (MODEL) ((DPObject) result).decodeToObject(mApiRequest.decoder());
                // Sampled logs use status 200 for a decoded model, 400 for a missing decoder and
                // 401 for a result that is not a DPObject.
                if (r.nextInt(100) <= 5) {
                    float elapsedRealtimeNanos2 = ((float) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos)) / 1000000.0f;
                    MapiLogger.instance().api("mapitech://deserialization/cost" + UriUtils.parsePath(mApiRequest.url()), (int) elapsedRealtimeNanos2, 200);
                }
                return model;
            }
            if (r.nextInt(100) <= 5) {
                float elapsedRealtimeNanos3 = ((float) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos)) / 1000000.0f;
                MapiLogger.instance().api("mapitech://deserialization/cost" + UriUtils.parsePath(mApiRequest.url()), (int) elapsedRealtimeNanos3, 400);
            }
            // A DPObject with no decoder is treated as an error rather than returned undecoded.
            throw new ModelParseException("request decoder is null, can not decode to module.");
        }
        // Reached for a null result or any other type, including a DPObject[] array, because
        // instanceof DPObject is false for both.
        if (r.nextInt(100) <= 5) {
            float elapsedRealtimeNanos4 = ((float) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos)) / 1000000.0f;
            MapiLogger.instance().api("mapitech://deserialization/cost" + UriUtils.parsePath(mApiRequest.url()), (int) elapsedRealtimeNanos4, 401);
        }
        throw new ModelParseException("decode to model require response result is DPObject.");
    }
}
