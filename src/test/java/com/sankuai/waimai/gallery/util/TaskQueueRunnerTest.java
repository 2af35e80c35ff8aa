package com.sankuai.waimai.gallery.util;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadTaskFactory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.AppealActivity;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.widget.GalleryUploadView;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The image uploads of a gallery upload view (GalleryCore's runner), on the BD appeal screen whose
 * hint comes from a business API server on this machine (api.server).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskQueueRunnerTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
        RetrofitFactory.retrofit = null;
        server.shutdown();
    }

    /**
     * The upload a picked image starts is stopped by the view (its refresh cancels the runner); once
     * the runner's worker is done, the gallery must not report an upload in progress any more, or
     * every later pick's upload is refused and hosts wait for an upload that never ends.
     */
    @Test
    public void aCancelledUploadNoLongerCountsAsUploading() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                        .setBody("{\"code\":0,\"msg\":\"\",\"data\":\"appeal hint\"}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        RetrofitFactory.retrofit = null;
        // The app's upload factory, as an earlier gallery screen registers it.
        new GalleryConfig.Builder().setImageHookFactory(new ImageUploadTaskFactory(1));
        AppealActivity host = Robolectric.buildActivity(AppealActivity.class,
                new Intent().putExtra("complaint_id", "77")).setup().get();
        GalleryUploadView gallery = host.mGalleryLayout;

        // The picker answers the appeal screen's select request (code 20) with one image.
        host.onActivityResult(20, Activity.RESULT_OK, new Intent().putExtra("selected_images",
                new ArrayList<>(Collections.singletonList("/sdcard/DCIM/Camera/a.jpg"))));
        for (int i = 0; i < 100 && gallery.getController().isUploading(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertFalse("still uploading after the upload was cancelled", gallery.getController().isUploading());
    }
}
