/*
 * Adapts raw request callbacks into typed callbacks that carry an array of decoded models. Each
 * raw finish or preload callback runs parseModelArray, which needs the response result to be a
 * DPObject[] and the request to carry a decoder. On the finish path a parse failure becomes
 * onRequestFailed with a SimpleMsg built from the status code and the exception. A failed preload
 * parse is only printed. About six parses in a hundred log their decode time through MapiLogger.
 */
package com.dianping.dataservice.mapi;

import android.os.SystemClock;

import com.dianping.archive.DPObject;
import com.dianping.archive.DecodingFactory;
import com.dianping.dataservice.FullRequestHandlerWrapper;
import com.dianping.dataservice.mapi.impl.BasicMApiResponse;
import com.dianping.model.SimpleMsg;
import com.dianping.util.UriUtils;
import com.dianping.util.logger.MapiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Random;

public abstract class ModelArrayRequestHandler<MODEL> extends FullRequestHandlerWrapper<MApiRequest, MApiResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One generator, seeded from the uptime clock, is shared by all instances for log sampling;
     * nextInt(100) <= 5 passes for 0 through 5, six values out of 100.
     */
    public static final Random r = new Random(SystemClock.elapsedRealtimeNanos());

    public ModelArrayRequestHandler() {
    }

    public ModelArrayRequestHandler(boolean z) {
        super(z);
    }

    @Override
    public boolean isBuffPreloadEnabled() {
        return super.isBuffPreloadEnabled();
    }

    @Override
    public void onBuffPreloadDataReceived(MApiRequest mApiRequest, MApiResponse mApiResponse) {
        MODEL[] parseModelArray;
        try {
            parseModelArray = parseModelArray(mApiRequest, mApiResponse);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Only a non-null array reaches onBuffPreloadDataReturn; a parse exception has already
        // returned after printing.
        if (parseModelArray != null) {
            onBuffPreloadDataReturn(mApiRequest, parseModelArray);
        }
    }

    /**
     * Empty by default, so preloaded arrays are dropped unless a subclass overrides this.
     */
    public void onBuffPreloadDataReturn(MApiRequest<MODEL> mApiRequest, MODEL[] modelArr) {
    }

    @Override
    public final void onRequestFinish(MApiRequest mApiRequest, MApiResponse mApiResponse) {
        MODEL[] parseModelArray;
        try {
            parseModelArray = parseModelArray(mApiRequest, mApiResponse);
        } catch (Exception e) {
            e.printStackTrace();
            // Takes the status code from the raw response, so a response whose body cannot be
            // decoded is still reported as a failure, with that code.
            onRequestFailed(mApiRequest, BasicMApiResponse.message(mApiResponse.statusCode(), e));
            return;
        }
        onRequestFinish(mApiRequest, parseModelArray);
    }

    public abstract void onRequestFinish(MApiRequest<MODEL> mApiRequest, MODEL[] modelArr);

    @Override
    public final void onRequestFailed(MApiRequest mApiRequest, MApiResponse mApiResponse) {
        // Transport failures pass the response's own message through without any parsing.
        onRequestFailed(mApiRequest, mApiResponse.message());
    }

    public abstract void onRequestFailed(MApiRequest<MODEL> mApiRequest, SimpleMsg simpleMsg);

    private MODEL[] parseModelArray(MApiRequest mApiRequest, MApiResponse mApiResponse) throws Exception {
        Object[] objArr = {mApiRequest, mApiResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3901e79914cf465f521e1419b66634a", 4611686018427387904L)) {
            return (MODEL[]) ((Object[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3901e79914cf465f521e1419b66634a"));
        }
        // Start time for the sampled cost log: elapsed nanoseconds are divided by 1,000,000, so
        // 2,500,000 ns becomes 2.5 and is logged as 2 ms after the int cast.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object result = mApiResponse.result();
        if (result instanceof DPObject[]) {
            DecodingFactory<MODEL> decoder = mApiRequest.decoder();
            if (decoder != null) {
                MODEL[] modelArr = DPObject.decodeToObjectArray((DPObject[]) result, decoder);
                // The status logged is 200 on success, 400 when the decoder is missing and 401
                // when the result is not a DPObject[]; the key is built from the request URL's
                // path.
                if (r.nextInt(100) <= 5) {
                    float elapsedRealtimeNanos2 = ((float) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos)) / 1000000.0f;
                    MapiLogger.instance().api("mapitech://deserialization/cost" + UriUtils.parsePath(mApiRequest.url()), (int) elapsedRealtimeNanos2, 200);
                }
                return modelArr;
            }
            if (r.nextInt(100) <= 5) {
                float elapsedRealtimeNanos3 = ((float) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos)) / 1000000.0f;
                MapiLogger.instance().api("mapitech://deserialization/cost" + UriUtils.parsePath(mApiRequest.url()), (int) elapsedRealtimeNanos3, 400);
            }
            // Propagates to both callers: onRequestFinish reports it through onRequestFailed, and
            // onBuffPreloadDataReceived only prints it.
            throw new ModelParseException("request decoder is null, can not decode to module.");
        }
        if (r.nextInt(100) <= 5) {
            float elapsedRealtimeNanos4 = ((float) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos)) / 1000000.0f;
            MapiLogger.instance().api("mapitech://deserialization/cost" + UriUtils.parsePath(mApiRequest.url()), (int) elapsedRealtimeNanos4, 401);
        }
        throw new ModelParseException("decode to model require response result is DPObject.");
    }
}
