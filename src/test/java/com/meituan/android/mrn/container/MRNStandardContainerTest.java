package com.meituan.android.mrn.container;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.mrn.config.MrnStandardConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The standard containers hand out the app's custom error view, which every standard container
 * shares, so a second failed page can show it too.
 */
@RunWith(RobolectricTestRunner.class)
public class MRNStandardContainerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final View custom = new TextView(app);

    @After
    public void clearCustomErrorView() {
        MrnStandardConfig.getInstance().loadingView = null;
    }

    @Test
    public void aSecondFailedActivityPageShowsTheSharedErrorView() {
        MrnStandardConfig.getInstance().loadingView = custom;

        new FrameLayout(app).addView(new MRNStandardActivity().createErrorView(app));
        FrameLayout secondBody = new FrameLayout(app);
        secondBody.addView(new MRNStandardActivity().createErrorView(app));

        assertSame(secondBody, custom.getParent());
    }

    @Test
    public void aSecondFailedFragmentPageShowsTheSharedErrorView() {
        MrnStandardConfig.getInstance().loadingView = custom;

        new FrameLayout(app).addView(new MRNStandardFragment().createErrorView(app));
        FrameLayout secondBody = new FrameLayout(app);
        secondBody.addView(new MRNStandardFragment().createErrorView(app));

        assertSame(secondBody, custom.getParent());
    }
}
