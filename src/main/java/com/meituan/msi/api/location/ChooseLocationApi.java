/*
 * Lets a caller pick a place by launching an in-app page through a view intent, then turns the
 * activity result back into a ChooseLocationResponse. chooseLocation validates the parameters and
 * builds a scheme URL from the host info, nesting the optional starting coordinates in a
 * targetPath query value. It then starts the activity with request code 97. onActivityResult later
 * maps cancel, OK and any other result code onto the callback. The two methods share no instance
 * state, so the result path depends only on the intent the launched page returns.
 */
package com.meituan.msi.api.location;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.addapter.location.ChooseLocationParam;
import com.meituan.msi.addapter.location.ChooseLocationResponse;
import com.meituan.msi.addapter.location.IChooseLocation;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ActivityResultHandler;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.ErrorDescriber;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseLocationApi implements IChooseLocation, ActivityResultHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3497818250520993402L);
    }

    public static final String platformName = "platformminiprogram";

    public static final int cancelErrorCode = 10001;
    public static final int resultNotOkErrorCode = 20001;

    public final Object lock = new Object();


    @MsiApiDefaultImpl
    @Override
    public void chooseLocation(@NonNull ChooseLocationParam param, @NonNull MsiContext context) {
        // Out-of-range coordinates are rejected before any intent is built, so nothing is
        // launched.
        if (!param.isValid()) {
            context.callbackError("latitude or longitude is out of range", ApiError.error(29999));
            return;
        }

        String prefix = MsiEnvironment.getHostInfo().getScheme();
        String adParams = MsiEnvironment.getHostInfo().getHost();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = prefix + "://" + (TextUtils.isEmpty(adParams) ? "" : (adParams + "/")) + "msc";

        String target = buildTargetPath(param);
        intent.setData(Uri.parse(url).buildUpon()
                .appendQueryParameter("appId", "YOUR_MSC_APP_ID")
                .appendQueryParameter("targetPath", target)
                .build());
        // Restricting the intent to the host application's own package keeps the view action from
        // resolving to another app.
        intent.setPackage(MsiEnvironment.getContext().getPackageName());
        context.startActivityForResult(intent, 97);
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data, MsiCallback callback) {
        // Cancellation is reported as a fatal error with code 101 and the cancel error code,
        // before any result data is read.
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onError(101, "cancel", ApiError.fatal(cancelErrorCode));
            return;
        }

        if (resultCode == Activity.RESULT_OK) {

            ChooseLocationResponse response = new ChooseLocationResponse();

            // A successful result without data still succeeds, returning a freshly constructed,
            // unfilled response.
            if (data == null) {
                MsiLogger.log("chooseLocation result is null");
                callback.onSuccess(response);
                return;
            }

            String jsonStr = data.getStringExtra("resultData");
            // Two result formats are accepted: a JSON string under resultData, or separate extras
            // when that string is absent or empty.
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    JSONObject obj = new JSONObject(jsonStr);
                    // When a resultContent key exists, its object replaces the outer one. If that
                    // value is not a JSON object, optJSONObject gives null and the success below
                    // returns an unfilled response.
                    if (obj.has("resultContent")) {
                        obj = obj.optJSONObject("resultContent");
                    }
                    if (obj != null) {
                        response.latitude = obj.optDouble("latitude", 0);
                        response.longitude = obj.optDouble("longitude", 0);
                        response.name = obj.optString("name");
                        // A missing address key falls back to the name, so {"name":"A"} yields
                        // address A.
                        response.address = obj.has("address") ? obj.optString("address") : response.name;
                    }
                } catch (JSONException e) {
                    String errorMessage = ErrorDescriber.describe("chooseLocation", e);
                    MsiLogger.log(errorMessage);
                    callback.onError(e.toString(), ApiError.error(57991));
                    return;
                }
            } else {
                response.latitude = (data.getDoubleExtra("latitude", 0));
                response.longitude = (data.getDoubleExtra("longitude", 0));
                response.name = (data.getStringExtra("name"));
                response.address = (data.getStringExtra("address"));
            }

            callback.onSuccess(response);

        } else {
            // Any result code other than cancel or OK is reported with code 500.
            callback.onError(500, "resultCode is not ok", ApiError.error(resultNotOkErrorCode));
        }
    }


    /**
     * Builds the relative path handed to the launched page, for example
     * /index?latitude=30.5&longitude=120.1 when both coordinates are set. If either coordinate is
     * null no query is added, and on an encoding failure the bare /index is returned.
     */
    private String buildTargetPath(ChooseLocationParam param) {
        try {
            Uri.Builder builder = new Uri.Builder().path("/index");
            if (param.latitude != null && param.longitude != null) {
                builder.appendQueryParameter("latitude", URLEncoder.encode(String.valueOf(param.latitude), "UTF-8"))
                        .appendQueryParameter("longitude", URLEncoder.encode(String.valueOf(param.longitude), "UTF-8"));
            }
            return builder.build().toString();
        } catch (UnsupportedEncodingException e) {
            MsiLogger.log("buildTargetPath exception : " + e.getMessage());
            return new Uri.Builder().path("/index").build().toString();
        }
    }
}
