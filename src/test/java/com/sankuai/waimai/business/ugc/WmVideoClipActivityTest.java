package com.sankuai.waimai.business.ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.ugc.creator.utils.UgcRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The creator's clip step: UgcRouter opens VIDEO_CLIP_PAGE by its intent action, which resolves to
 * WmVideoClipActivity, and the page lays out its clip step (next-step bar, preview, range bars);
 * opened without a picked video, the range is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class WmVideoClipActivityTest {

    @Test
    public void openingTheClipPageShowsItsClipStep() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        UgcRouter.openPage(caller.get(), "VIDEO_CLIP_PAGE", null, 0);
        Intent started = Shadows.shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(WmVideoClipActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<WmVideoClipActivity> controller =
                Robolectric.buildActivity(WmVideoClipActivity.class, started).setup();
        WmVideoClipActivity activity = controller.get();
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.fl_video_clip_actionbar_container);
        ViewGroup preview = (ViewGroup) activity.findViewById(R.id.fl_video_clip_preview_container);
        ViewGroup controls = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fl_video_clip_control_block)).getChildAt(0);

        assertTrue(bar.findViewById(R.id.flow_line_action_bar_next_btn).isShown());
        assertTrue(preview.findViewById(R.id.video_preview_surface).isShown());
        assertEquals(0, ((SeekBar) controls.getChildAt(2)).getMax());
        assertEquals("0.0s", ((TextView) controls.getChildAt(3)).getText().toString());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
