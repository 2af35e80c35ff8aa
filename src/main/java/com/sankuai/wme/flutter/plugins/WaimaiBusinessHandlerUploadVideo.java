/*
 * Uploads a local video for the page and answers with the uploaded video and cover URLs. exec
 * first requires videoPath, host and path to be non-empty, and host plus path to pass
 * isAppUploadHost; if any check fails, it answers errMessage at once. Otherwise it uploads the
 * file under the form field upLoadFile to host plus path, and the callback answers. A response
 * with data gives videoURL and picURL; a response without data, or a failure, gives errMessage.
 * isAppUploadHost accepts only the current app host or the stored brook host.
 */
package com.sankuai.wme.flutter.plugins;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.flutter.plugins.business.VideoModel;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.knb.handler.TakeoutBaseJsHandler;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.upload.UploadCallback;
import com.sankuai.wme.upload.UploadManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONObject;

/**
 * waimaibiz.uploadVideo：上传视频文件，回传 videoURL 和 picURL，失败时回传 errMessage
 */
public class WaimaiBusinessHandlerUploadVideo extends TakeoutBaseJsHandler {

    static {
        Paladin.record(-2605194551161256082L);
    }

    @Override
    public void exec() {
        PerfReportBridgeUtil.report(PerfReportBridgeUtil.ContainerType.KNB_TYPE,"waimaibiz.uploadVideo");
      jsHost().getActivity();

      JSONObject argJson = jsBean().argsJson;
      String videoPath = argJson.optString("videoPath");
      String host = argJson.optString("host");
      String path = argJson.optString("path");

      if(TextUtils.isEmpty(videoPath)||TextUtils.isEmpty(host)||TextUtils.isEmpty(path)
              || !isAppUploadHost(HttpUrl.parse(host + path))) {
          Map<String, String> resultparams = new HashMap<>();
          resultparams.put("errMessage", "参数异常");
          JsonParser parser = new JsonParser();
          JsonObject object = parser.parse(resultparams.toString()).getAsJsonObject();
          handleBack(object);
          return;
      }
      path = host + path;
      UploadBuilder builder = UploadManager.getInstance().newBuilder().addFile("upLoadFile", new File(videoPath));
      // All builder fields are set before upload() is called at the end.
      builder.url = path;
      builder.callback = new UploadCallback<BaseResponse<VideoModel>>() {

        @Override
        public final void onSuccess(@NonNull BaseResponse<VideoModel> response) {
          super.onSuccess(response);

          // A response that arrives without data is still answered as a failure.
          if(response.data != null) {
              VideoModel model = response.data;
              JsonObject paramsJson = new JsonObject();
              paramsJson.addProperty("videoURL", model.videoUrl);
              paramsJson.addProperty("picURL", model.picUrl);
              WaimaiBusinessHandlerUploadVideo.this.handleBack(paramsJson);
          }else {

              JsonObject paramsJson = new JsonObject();
              paramsJson.addProperty("errMessage", "上传失败");
              WaimaiBusinessHandlerUploadVideo.this.handleBack(paramsJson);
          }

        }

        @Override
        public final void onFailure(int error, String message) {
          // Every failure gives the same message; the error code and message are not passed on to
          // the page.
          super.onFailure(error, message);


            JsonObject paramsJson = new JsonObject();
            paramsJson.addProperty("errMessage", "上传失败");
            WaimaiBusinessHandlerUploadVideo.this.handleBack(paramsJson);
        }

        // Progress is not reported to the page.
        @Override
        public final void onProgress(long bytesWritten, long totalSize) {

        }
      };
      builder.upload();
    }

    /**
     * 只上传到应用自己的接口域名或视频上传域名，文件和账号信息不发给网页指定的其他域名
     */
    private static boolean isAppUploadHost(HttpUrl url) {
        if (url == null) {
            return false;
        }
        // With no stored brook host, only the current app host passes.
        String brookHost = SpManager.getInstance().getString("key_brook_host", (String) null);
        HttpUrl brookUrl = brookHost == null ? null : HttpUrl.parse(brookHost);
        // Only the host name is compared, not the scheme or port; a trailing slash is added first,
        // so host a.b matches only when getCurrentHost returns "a.b/".
        return (url.host() + "/").equals(HostHelper.getCurrentHost())
                || (brookUrl != null && brookUrl.host().equals(url.host()));
    }
}
