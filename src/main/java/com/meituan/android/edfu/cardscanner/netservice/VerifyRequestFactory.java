/*
 * Builds the ImageVerifyRequest that CardVerifyClient sends. The image bytes are Base64 encoded
 * without line breaks, and the url field is left empty. The request also gets the channel, project
 * and group ids, and a trace id taken from the current time. Business id, the scanner's configured
 * target and the scan box go into a JSON string in the extra field. Encoding and JSON errors are
 * printed and ignored, so a request is still returned with those parts missing.
 */
package com.meituan.android.edfu.cardscanner.netservice;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.netservice.entity.ImageBody;
import com.meituan.android.edfu.cardscanner.netservice.entity.ImageVerifyRequest;
import com.meituan.android.edfu.cardscanner.netservice.entity.MetaData;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyRequestFactory {
    public static ImageVerifyRequest buildVerifyRequest(String projectId, String groupId, byte[] imageBuffer, int radio, String businessID, Rect scanBox) {
        ImageBody image = new ImageBody();
        try {
            // NO_WRAP keeps the whole image on one line; if encoding throws, the error is printed
            // and content stays unset.
            image.setContent(Base64.encodeToString(imageBuffer, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        image.setUrl("");
        ImageVerifyRequest requestBody = new ImageVerifyRequest();
        // The radio number becomes the channel as a decimal string, for example 3 becomes "3".
        requestBody.setChannel(String.valueOf(radio));
        requestBody.setProjectId(projectId);
        requestBody.setGroupId(groupId);

        // Milliseconds since the epoch, so two requests built in the same millisecond get the same
        // trace id.
        String traceId = String.valueOf(System.currentTimeMillis());
        MetaData metaData = new MetaData();
        metaData.setBusinessID(businessID);

        JSONObject extra = new JSONObject();
        try {
            extra.put("businessID", businessID);
            String target = CardScanner.getInstance().config.target;
            // Null or empty targets are left out of extra rather than sent as empty values.
            if (!TextUtils.isEmpty(target)) {
                extra.put("target", target);
            }
            if (scanBox != null) {
                extra.put("scanBox", formatScanBox(scanBox));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody.setTraceId(traceId);
        requestBody.setImage(image);
        requestBody.setExtra(extra.toString());
        return requestBody;
    }

    /**
     * Writes the four corners as x,y pairs, starting top-left and going clockwise on screen. For
     * example, Rect(10, 20, 110, 80) gives "10,20,110,20,110,80,10,80".
     */
    private static String formatScanBox(Rect scanBox) {
        String scanBoundFormat = "%d,%d,%d,%d,%d,%d,%d,%d";
        return String.format(scanBoundFormat, scanBox.left, scanBox.top, scanBox.right, scanBox.top, scanBox.right, scanBox.bottom, scanBox.left, scanBox.bottom);
    }

}
