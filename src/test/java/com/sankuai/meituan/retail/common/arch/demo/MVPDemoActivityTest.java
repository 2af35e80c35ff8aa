package com.sankuai.meituan.retail.common.arch.demo;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MVPDemoActivityTest {

    @Test
    public void presenterNamedByTheAnnotationIsAttachedToTheScreen() {
        MVPDemoActivity activity = Robolectric.buildActivity(MVPDemoActivity.class).setup().get();
        assertSame(activity, activity.getPresenter().view);
    }
}
