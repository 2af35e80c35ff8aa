package com.meituan.android.mrn.debug;

import static org.junit.Assert.assertTrue;

import com.meituan.android.mrn.engine.MRNLauncherFactory;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MRNDevDownloadSpecBundleActivityTest {

    /** The bundle's download address, asked for with the device id, comes over https. */
    @Test
    public void theBundleInfoIsAskedForOverHttps() {
        final List<String> urls = new ArrayList<String>();
        MRNLauncherFactory.createLauncher(RuntimeEnvironment.getApplication()).setCallFactory(new RawCall.Factory() {
            @Override
            public RawCall get(Request request) {
                urls.add(request.url());
                throw new IllegalStateException("no server here");
            }
        });
        MRNDevDownloadSpecBundleActivity.getBundleInfoByName(RuntimeEnvironment.getApplication(), "rn_b", false)
                .toBlocking().subscribe(new rx.Observer<Object>() {
                    public void onCompleted() {}
                    public void onError(Throwable e) {}
                    public void onNext(Object o) {}
                });
        assertTrue(urls.toString(), urls.get(0).startsWith("https://"));
    }
}
