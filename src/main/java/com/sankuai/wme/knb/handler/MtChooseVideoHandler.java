package com.sankuai.wme.knb.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Keep;

import com.google.gson.JsonObject;

/**
 * meituan.chooseVideo: lets the user pick a video from the device and hands its uri to the page.
 */
@Keep
public class MtChooseVideoHandler extends TakeoutBaseJsHandler {

    private static final int REQUEST_CHOOSE_VIDEO = 101;

    @Override
    public void exec() {
        Activity activity = jsHost().getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        activity.startActivityForResult(intent, REQUEST_CHOOSE_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE_VIDEO) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            errorBack(-1, "no video chosen");
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("videoPath", uri.toString());
        callBack(result);
    }
}
