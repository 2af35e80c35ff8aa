/*
 * Turns an ID-card scan request from a web page into a fixed RecognizeConfig, and turns the scan
 * outcome into the page's reply JSON. createConfig reads the card side and two image-size bounds,
 * stores the bounds in fields, and either returns a config or reports a parameter error through
 * the listener and returns null. buildResult later reads those stored bounds, so it relies on
 * createConfig having run first on the same instance. Scanner codes are mapped onto the page's own
 * result codes 1 to 5, with Chinese messages for the known cases.
 */
package com.meituan.android.edfu.cardscanner.JsHandler;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.dianping.titans.js.JsBean;
import com.meituan.android.edfu.cardscanner.config.RecognizeConfig;
import com.meituan.android.edfu.cardscanner.model.CardScanTypes;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.paladin.Paladin;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public final class IdCardJsAdapter implements JsAdapter {
    public static final String KEY_ID_CARD_SIDE = "idcardside";
    public static final String KEY_MIN_IMAGE_SIZE = "minimagesize";
    public static final String KEY_MAX_IMAGE_SIZE = "maximagesize";

    public static final int RESULT_CODE_SUCCESS = 1;
    public static final int RESULT_CODE_LAUNCH_FAILED = 2;
    public static final int RESULT_CODE_CANCELLED = 3;
    public static final int RESULT_CODE_PARAM_ERROR = 4;
    public static final int RESULT_CODE_UNKNOWN = 5;

    public static final String MESSAGE_SUCCESS = "成功";
    public static final String MESSAGE_LAUNCH_FAILED = "调起失败";
    public static final String MESSAGE_CANCELLED = "取消";
    public static final String MESSAGE_PARAM_ERROR = "参数传输错误";

    public static final String DATA_URL_PREFIX = "data:image/jpeg;base64,";

    /**
     * Size bounds in bytes of the encoded JPEG, set by createConfig; a missing key leaves 0, which
     * fails the check there.
     */
    public long minImageSize;
    public long maxImageSize;
    /**
     * Receives the parameter error that createConfig reports before returning null.
     */
    public JsErrorListener jsErrorListener;

    static {
        Paladin.record(-8945667311999979052L);
    }

    public IdCardJsAdapter(@NonNull JsErrorListener jsErrorListener) {
        this.jsErrorListener = jsErrorListener;
    }

    @Override
    public final RecognizeConfig createConfig(JsBean jsBean) {
        // Side 1 selects the front and 0 the back; any other side, or a size bound of 0 or less,
        // fails the check below. Example: side 1 with min 1000 and max 500000 gives a front-side
        // config, while side 2 reports code 4.
        int idCardSide = jsBean.argsJson.optInt(KEY_ID_CARD_SIDE, 0);
        minImageSize = jsBean.argsJson.optLong(KEY_MIN_IMAGE_SIZE, 0);
        maxImageSize = jsBean.argsJson.optLong(KEY_MAX_IMAGE_SIZE, 0);
        if (minImageSize > 0 && maxImageSize > 0 && (idCardSide == 0 || idCardSide == 1)) {
            RecognizeConfig.RecognizeConfigBuilder builder = new RecognizeConfig.RecognizeConfigBuilder();
            builder.appId = 10;
            // The int businessId names the scan biz (CardScanTypes); the page's business name "meituan_financial" has no int form.
            builder.businessId = idCardSide == 1 ? CardScanTypes.BIZ_ID_CARD_FRONT : CardScanTypes.BIZ_ID_CARD_BACK;
            // cardType follows the same side choice: 1 for the front, 2 for the back.
            builder.cardType = idCardSide == 1 ? 1 : 2;
            builder.capability = 1;
            builder.detectMode = 0;
            return builder.build();
        } else {
            // The error is reported before returning null; CardScanJsHandler treats null as
            // already reported and does not start the scanner.
            jsErrorListener.onJsError(RESULT_CODE_PARAM_ERROR, MESSAGE_PARAM_ERROR);
            return null;
        }
    }

    @Override
    public final JSONObject buildResult(int resultCode, String resultMessage, RecognizeResult result) {
        JSONObject response = new JSONObject();
        try {
            // The prefix is always added, so when the image is outside the size bounds this field
            // holds only "data:image/jpeg;base64," with no data after it.
            response.put("imageResult", DATA_URL_PREFIX + encodeImageIfSized(result.image));
            response.put("resultCode", toResultCode(resultCode));
            response.put("errorMessage", toErrorMessage(resultCode, resultMessage));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return response;
    }

    // 图片大小不在 (minImageSize, maxImageSize) 范围内时返回空串
    private String encodeImageIfSized(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The byte count tested below is that of this quality-100 re-encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] bitmapBytes = baos.toByteArray();
        // Both bounds are exclusive: with min 1000 and max 500000, a 1000-byte JPEG yields an
        // empty string while a 1001-byte one is encoded. NO_WRAP keeps the base64 on one line so
        // it fits in a data URL.
        if (minImageSize > 0 && maxImageSize > 0 && bitmapBytes.length > minImageSize && bitmapBytes.length < maxImageSize) {
            return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        }
        return "";
    }

    /**
     * Scanner codes 0, 1002 and 1007 map to 1, 2 and 3; every other code becomes 5. Code 4 comes
     * only from createConfig.
     */
    private int toResultCode(int resultCode) {
        switch (resultCode) {
            case 0:
                return RESULT_CODE_SUCCESS;
            case 1002:
                return RESULT_CODE_LAUNCH_FAILED;
            case 1007:
                return RESULT_CODE_CANCELLED;
            default:
                return RESULT_CODE_UNKNOWN;
        }
    }

    /**
     * Other codes pass the caller's message through unchanged, which is an empty string when
     * CardScanJsHandler's onResult calls this.
     */
    private String toErrorMessage(int resultCode, String resultMessage) {
        switch (resultCode) {
            case 0:
                return MESSAGE_SUCCESS;
            case 1002:
                return MESSAGE_LAUNCH_FAILED;
            case 1007:
                return MESSAGE_CANCELLED;
            default:
                return resultMessage;
        }
    }
}
