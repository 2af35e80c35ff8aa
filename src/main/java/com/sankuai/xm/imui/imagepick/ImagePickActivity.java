/*
 * Hosts image picking with a title bar, a bucket list fragment in one container and an image grid
 * fragment in the content container. On start it checks storage permission and finishes if it is
 * denied. Otherwise it opens the recent-images grid. The right title button toggles the bucket
 * list, and openBucket swaps the grid for a bucket's. While the list is visible the back button is
 * hidden, and pressing back or touching outside the list closes it. The pick ends through
 * finishPick or cancelPick, which set the result code and finish.
 */
package com.sankuai.xm.imui.imagepick;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.sankuai.xm.base.util.permission.PermissionUtils;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.base.BaseActivity;
import com.sankuai.xm.imui.common.util.IMUILog;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.theme.Theme;
import com.sankuai.xm.imui.theme.ThemeManager;

public class ImagePickActivity extends BaseActivity {
    public static final int PERCENT_IMAGE_MAX_COUNT = 30;
    /**
     * Marker stored in mBucketId while the recent-images grid is shown. It is not passed to the
     * grid fragment as an argument.
     */
    public static final String PERCENT_IMAGE_BUCKET_ID = "percent_image_bucket_id";
    /**
     * Id of the bucket whose grid is current, or null before the first grid opens. It is compared
     * so that reopening the same bucket does not stack a second grid.
     */
    public String mBucketId = null;
    private DefaultTitleBarAdapter titleBar;
    /**
     * Selection limit from the launching intent, handed to each grid fragment created here.
     */
    private int limit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xm_sdk_activity_image_picker);
        //设置titleBar
        ViewGroup container = (ViewGroup) findViewById(R.id.fragment_toolbar);
        titleBar = new DefaultTitleBarAdapter();
        titleBar.onAttach(this);
        titleBar.createView(this, container);
        initTitleBar();

        // Defaults to 1 when the intent has no "limit" extra.
        limit = getIntent().getIntExtra("limit", 1);
        // After recreation the fragment manager restores the bucket fragment itself, so adding it
        // again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.rl_img_bucket, new ImageBucketFragment()).commit();
        }
        // Without storage permission no grid is opened and the activity closes.
        if (!PermissionUtils.checkSelfStoragePermission(this)) {
            IMUILog.e("ImagePickActivity::onCreate::permission deny.");
            finish();
        } else {
            openPercentBucket();
            initTheme();
        }
    }

    private void initTitleBar() {
        titleBar.showRightTextButton();
        titleBar.setRightTextButtonText(R.string.xm_sdk_image_pick_galleries);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPick();
            }
        });
        titleBar.setRightTextButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showImageBucketList();
            }
        });
        setTitle(R.string.xm_sdk_image_pick_recent_images);
        titleBar.showTextBack();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = findViewById(R.id.rl_img_bucket);
        View titleBar = findViewById(R.id.content);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int screenHeight = wm.getDefaultDisplay().getHeight();
        Rect r = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        // Raw Y is shifted by the screen height minus the content view's height before it is
        // compared with the list's layout bounds. For example, a screen of 1920 and content of
        // 1700 turn a raw y of 500 into 280. A touch outside the list while it is visible closes
        // the list and is consumed instead of dispatched.
        if (!r.contains((int) ev.getRawX(), (int) ev.getRawY() - (screenHeight - titleBar.getHeight())) && findViewById(R.id.rl_img_bucket).getVisibility() == View.VISIBLE) {
            hideImageBucketList();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open bucket list, and cancels the pick only when the list is
        // already hidden.
        if (findViewById(R.id.rl_img_bucket).getVisibility() == View.VISIBLE) {
            hideImageBucketList();
        } else {
            cancelPick();
        }
    }

    /**
     * Works as a toggle, so a second press of the right title button closes the list.
     */
    private void showImageBucketList() {
        if (findViewById(R.id.rl_img_bucket).getVisibility() == View.VISIBLE) {
            hideImageBucketList();
        } else {
            findViewById(R.id.rl_img_bucket).setVisibility(View.VISIBLE);
            showBackButton(false);
        }
    }

    /**
     * Hides the bucket list and brings the back button back, which the list hid.
     */
    private void hideImageBucketList() {
        findViewById(R.id.rl_img_bucket).setVisibility(View.GONE);
        showBackButton(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showBackButton(boolean show) {
        // Null only before onCreate creates the title bar, and calls made then have no effect.
        if (titleBar == null) {
            return;
        }
        if (show) {
            titleBar.showImageBack();
        } else {
            titleBar.hideImageBack();
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Titles go to the custom title bar instead of the activity's own title, and are dropped
        // before that bar exists.
        if (titleBar == null) {
            return;
        }
        titleBar.setTitle(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleBar == null) {
            return;
        }
        titleBar.setTitle(title);
    }

    public void openBucket(Bundle args) {
        String id = args.getString("bucketId");
        // Reopening the current bucket only hides the list and restores the back button, keeping
        // the existing grid. A new bucket replaces the content with a fresh grid that carries args
        // and is added to the back stack.
        if (mBucketId != null && mBucketId.equals(id)) {
            findViewById(R.id.rl_img_bucket).setVisibility(View.INVISIBLE);
            showBackButton(true);
        } else {
            mBucketId = id;
            // INVISIBLE here and GONE in hideImageBucketList both count as hidden, because the
            // visibility checks test only for VISIBLE.
            findViewById(R.id.rl_img_bucket).setVisibility(View.INVISIBLE);
            ImageGridFragment fragment = new ImageGridFragment();
            fragment.setArguments(args);
            fragment.setLimit(limit);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
        }

    }

    /**
     * Mirrors openBucket for the recent-images marker, except that the grid gets no arguments.
     */
    public void openPercentBucket() {
        if (mBucketId != null && mBucketId.equals(PERCENT_IMAGE_BUCKET_ID)) {
            findViewById(R.id.rl_img_bucket).setVisibility(View.INVISIBLE);
            showBackButton(true);
        } else {
            mBucketId = PERCENT_IMAGE_BUCKET_ID;
            findViewById(R.id.rl_img_bucket).setVisibility(View.INVISIBLE);
            ImageGridFragment fragment = new ImageGridFragment();
            fragment.setLimit(limit);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
        }
    }

    public void cancelPick() {
        // The result is set before finish so the caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void finishPick(Intent intent) {
        // The given intent goes back to the caller with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        titleBar.onThemeChanged(theme);
        ThemeManager.setStatusBarColor(theme.getStatusBarColor(), this);
        // Both background calls target the same content view, the page background first and the
        // content area second.
        ThemeManager.setBackColor(theme.getPageBackgroundResource(), theme.getPageBackgroundColor(), getActivityContentView());
        ThemeManager.setBackColor(theme.getPageContentAreaBackgroundResource(), theme.getPageContentAreaBackgroundColor(), getActivityContentView());
    }
}
