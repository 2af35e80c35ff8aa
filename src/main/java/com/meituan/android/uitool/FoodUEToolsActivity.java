package com.meituan.android.uitool;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.uitool.biz.attr.fragment.PxeAttrFragment;
import com.meituan.android.uitool.biz.color.PxeColorFragment;
import com.meituan.android.uitool.biz.gridsettings.GridSettingsFragment;
import com.meituan.android.uitool.biz.pixel.PixelChangeFragment;
import com.meituan.android.uitool.biz.measure.fragment.PxeMeasureFragment;
import com.meituan.android.uitool.biz.mock.PxeMockContainerFragment;
import com.meituan.android.uitool.biz.relative.fragment.PxeRelativeFragment;
import com.meituan.android.uitool.biz.uitest.fragment.PxeUiCheckFragment;

/**
 * The tool page opened by PxeMenu through ".../food/pxe?functionType=N": it shows the function page of that
 * type over the current screen. PxeMenu reads mCurrentFunctionType to close it in UI check or attribute mode.
 */
public class FoodUEToolsActivity extends AppCompatActivity {
    private static final int TYPE_MEASURE = 0;
    private static final int TYPE_POSITION_MODE = 1;
    private static final int TYPE_WIDGET_ATTR_MODE = 2;
    private static final int TYPE_MOCK = 3;
    private static final int TYPE_COLOR = 4;
    private static final int TYPE_UI_CHECK = 5;
    private static final int TYPE_OLD_MOCK = 10;
    private static final int TYPE_GRID_MODE = 12;
    private static final int TYPE_RATIOS_MODE = 14;

    public int mCurrentFunctionType = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent() != null ? getIntent().getData() : null;
        if (data != null) {
            try {
                mCurrentFunctionType = Integer.parseInt(data.getQueryParameter("functionType"));
            } catch (NumberFormatException e) {
                mCurrentFunctionType = -1;
            }
        }
        // The fragment manager restores the page itself after recreation.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = createFragment(mCurrentFunctionType);
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /**
     * Type 14 (ratios) has its page in Kotlin (PixelChangeFragment). Type 15 (hotspot) gets no page here: its
     * Kotlin page (PxeHotspotFragment) is not in the build.
     */
    private static Fragment createFragment(int type) {
        switch (type) {
            case TYPE_MEASURE:
                return PxeMeasureFragment.newInstance();
            case TYPE_POSITION_MODE:
                return PxeRelativeFragment.newInstance();
            case TYPE_WIDGET_ATTR_MODE:
                return PxeAttrFragment.newInstance();
            case TYPE_MOCK:
                return PxeMockContainerFragment.newInstance();
            case TYPE_COLOR:
                return PxeColorFragment.newInstance();
            case TYPE_UI_CHECK:
                return PxeUiCheckFragment.newInstance();
            case TYPE_OLD_MOCK:
                return com.meituan.android.uitool.biz.mock2.PxeMockContainerFragment.newInstance();
            case TYPE_GRID_MODE:
                return GridSettingsFragment.newInstance();
            case TYPE_RATIOS_MODE:
                return PixelChangeFragment.newInstance();
            default:
                return null;
        }
    }
}
