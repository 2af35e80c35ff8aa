package com.meituan.android.mrn.component.video;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.sankuai.meituan.player.vodlibrary.MTVodPlayer;
import com.sankuai.meituan.player.vodlibrary.VodPlayerApi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The MRN video view passes what JS sets on to the engine under it through the player wrapper:
 * volume as volume, repeat as looping, displayMode as render mode, and stop as stopping play.
 */
@RunWith(RobolectricTestRunner.class)
public class MRNMTVodVideoPlayerViewTest {

    /** What the engine under the wrapper was told, as "method[args]"; getters are left out. */
    private final List<String> engineCalls = Collections.synchronizedList(new ArrayList<>());
    private MRNMTVodVideoPlayerView view;

    @Before
    public void setUp() {
        ReactApplicationContext app = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ThemedReactContext context = new ThemedReactContext(app, app);
        VodPlayerApi engine = (VodPlayerApi) Proxy.newProxyInstance(VodPlayerApi.class.getClassLoader(),
                new Class<?>[]{VodPlayerApi.class}, (proxy, method, args) -> {
                    if (!method.getName().startsWith("get") && !method.getName().startsWith("is")) {
                        engineCalls.add(method.getName() + Arrays.toString(args == null ? new Object[0] : args));
                    }
                    Class<?> r = method.getReturnType();
                    return r == int.class ? 0 : r == boolean.class ? false : null;
                });
        view = new MRNMTVodVideoPlayerView(context);
        view.player = new MTVodPlayer(context, engine, "mrn-video", null);
        engineCalls.clear();
    }

    @Test
    public void volumeFromJsSetsTheVolume() {
        view.setVolume(0.5);

        assertEquals(Arrays.asList("setVolume[0.5]"), engineCalls);
    }

    @Test
    public void repeatFromJsLoopsThePlayback() {
        view.setRepeat(true);

        assertEquals(Arrays.asList("setLooping[true]"), engineCalls);
    }

    @Test
    public void displayModeFromJsSetsTheRenderMode() {
        view.setDisplayMode(0);

        assertEquals(Arrays.asList("setRenderMode[0]"), engineCalls);
    }

    @Test
    public void stopStopsThePlayback() {
        view.stop();

        assertEquals(Arrays.asList("applyFlagInt[true]"), engineCalls);
    }
}
