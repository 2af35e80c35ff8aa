/*
 * Hosts an image picker screen made of a title bar, a content area that shows one image grid
 * fragment at a time, and a bucket list panel (rl_img_bucket) whose visibility is toggled over it.
 * onCreate reads the selection limit, places the bucket list fragment and opens the default grid.
 * The title bar's right button toggles the panel, and openBucket swaps in the grid for a chosen
 * bucket. mBucketId remembers which bucket the content area shows, so reopening that bucket only
 * hides the panel. The back button is hidden while the panel is shown. The pick ends through
 * cancelPick or finishPick, which set the activity result and finish.
 */
package com.sankuai.xm.ui.imagepick;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.BaseActivity;
import com.sankuai.xm.ui.titlebar.NNormalTitleBar;

import pnf.this_.object.does.not.Exist;

public class ImagePickActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int PERCENT_IMAGE_MAX_COUNT = 30;
    /**
     * Used as the mBucketId value for the grid opened by openPercentBucket, so that method can
     * tell whether that grid is already showing.
     */
    public static final String PERCENT_IAMGE_BUCKET_ID = "percent_image_bucket_id";
    /**
     * Holds the "limit" intent extra, defaulting to 1, and is handed to every ImageGridFragment
     * through setLimit.
     */
    private int limit;
    /**
     * Id of the bucket whose grid was last committed to the content area. It is null until the
     * first grid opens, and null again after the activity is recreated because it is not saved.
     */
    public String mBucketId = null;
    private NNormalTitleBar titleBar;

    public ImagePickActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f34d0c960a759469138c52761ad59167", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f34d0c960a759469138c52761ad59167", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c3cd704d0cb47606319b2ad0660c5192", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c3cd704d0cb47606319b2ad0660c5192", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_fragment_frame);
        ViewGroup toolBar = (ViewGroup) findViewById(R.id.fragment_toolbar);
        titleBar = new NNormalTitleBar(this, toolBar);
        // Must follow the titleBar assignment, since initTitleBar and the setTitle overrides use
        // it.
        initTitleBar();
        limit = getIntent().getIntExtra("limit", 1);
        // Runs only on first creation; after recreation the fragment manager restores the bucket
        // list fragment itself, so it is not replaced with a new instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rl_img_bucket, new ImageBucketFragment()).commit();
        }
        // Runs on every onCreate. Because mBucketId starts null, a fresh default grid is committed
        // and pushed on the back stack even when the activity is recreated.
        openPercentBucket();
    }
    private void initTitleBar() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01da0ca4d5a8eb638449850a5c47ac51", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01da0ca4d5a8eb638449850a5c47ac51", new Class[0], Void.TYPE);
            return;
        }
        titleBar.showRightTextButton();
        titleBar.setRightTextButtonText(R.string.pick_image_galleries);
        titleBar.setOnBackListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ab95c0c03a5985689b91373c3c355e45", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ab95c0c03a5985689b91373c3c355e45", new Class[]{View.class}, Void.TYPE);
                } else {
                    cancelPick();
                }
            }
        });
        titleBar.setRightTextButtonListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "208bbdf54ba71c2251c85a2a63a5ee6c", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "208bbdf54ba71c2251c85a2a63a5ee6c", new Class[]{View.class}, Void.TYPE);
                } else {
                    showImageBucketList();
                }
            }
        });
        // Goes through the setTitle override below, so the text lands on the custom title bar.
        setTitle(R.string.pick_image_recent_images);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "9ecb3331b08745903d9c4cdad67954fd", 6917529027641081856L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "9ecb3331b08745903d9c4cdad67954fd", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        View targetView = this.findViewById(R.id.rl_img_bucket);
        View contentView = this.findViewById(R.id.content);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // height minus contentView.getHeight() is the space above the content area. For example, a
        // 1920 px display with a 1700 px content view gives 220, so a raw y of 500 is tested as
        // 280 against the panel's layout bounds; x is used unchanged.
        int height = wm.getDefaultDisplay().getHeight();
        Rect targetRect = new Rect(targetView.getLeft(), targetView.getTop(), targetView.getRight(), targetView.getBottom());
        // A touch outside the visible bucket list closes it; the y offset converts screen to content coordinates
        if (!targetRect.contains((int) ev.getRawX(), (int) ev.getRawY() - (height - contentView.getHeight()))) {
            if (this.findViewById(R.id.rl_img_bucket).getVisibility() == View.VISIBLE) {
                this.findViewById(R.id.rl_img_bucket).setVisibility(View.GONE);
                showBackButton(true);
                // Returning false without calling super means this touch is delivered to no view,
                // so the tap that closes the panel does not also reach the grid beneath it.
                return false;
            }
        }
        // Touches inside the panel, and any touch while it is hidden, are dispatched normally.
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public void onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1de1f95b072fe25643c6e04d30420c01", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1de1f95b072fe25643c6e04d30420c01", new Class[0], Void.TYPE);
            return;
        }
        // The back key first closes the panel and otherwise cancels the whole pick.
        // super.onBackPressed is never called, so grids pushed with addToBackStack are not popped
        // by this key.
        if (this.findViewById(R.id.rl_img_bucket).getVisibility() == View.VISIBLE) {
            this.findViewById(R.id.rl_img_bucket).setVisibility(View.GONE);
            showBackButton(true);
        } else {
            cancelPick();
        }
    }

    private void showImageBucketList() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1629ebcbc47229641abe27ec6135e6ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1629ebcbc47229641abe27ec6135e6ee", new Class[0], Void.TYPE);
        } else if (this.findViewById(R.id.rl_img_bucket).getVisibility() == View.VISIBLE) {
            this.findViewById(R.id.rl_img_bucket).setVisibility(View.GONE);
            showBackButton(true);
        } else {
            // Showing the panel hides the back button; the close paths here, in dispatchTouchEvent
            // and in onBackPressed show it again.
            this.findViewById(R.id.rl_img_bucket).setVisibility(View.VISIBLE);
            showBackButton(false);
        }
    }
    public void showBackButton(boolean isShow) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f452042f9ba9baa30a76f7c2c1116716", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f452042f9ba9baa30a76f7c2c1116716", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // titleBar is null until onCreate builds it, so calls made before that do nothing.
        if (this.titleBar != null) {
            if (isShow) {
                this.titleBar.showImageBack();
            } else {
                this.titleBar.hideImageBack();
            }
        }
    }
    @Override
    public void setTitle(int titleId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, "124e4a03ac157b5f511c6ae188c8b504", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, "124e4a03ac157b5f511c6ae188c8b504", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (titleBar != null) {
            titleBar.setTitle(titleId);
        }
    }
    @Override
    public void setTitle(CharSequence title) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "8205346079f22a4d6b02ad3ef8673efc", 6917529027641081856L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "8205346079f22a4d6b02ad3ef8673efc", new Class[]{CharSequence.class}, Void.TYPE);
        } else if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }
    public void openBucket(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "66b0f48b2a0a00a87c8a5fb88a3f11c4", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "66b0f48b2a0a00a87c8a5fb88a3f11c4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // bundle must be non-null. A missing "bucketId" gives null, which never equals mBucketId,
        // so a new grid is always opened in that case.
        String bucketId = bundle.getString("bucketId");
        // If this bucket is the one already showing, only the panel is closed, and no duplicate
        // grid is pushed.
        if (mBucketId != null && mBucketId.equals(bucketId)) {
            // INVISIBLE still counts as closed for the VISIBLE checks elsewhere, while keeping the
            // panel's layout space.
            this.findViewById(R.id.rl_img_bucket).setVisibility(View.INVISIBLE);
            showBackButton(true);
            return;
        }
        mBucketId = bucketId;
        this.findViewById(R.id.rl_img_bucket).setVisibility(View.INVISIBLE);
        ImageGridFragment fragment = new ImageGridFragment();
        // The whole bundle, including bucketId, becomes the fragment's arguments; limit is passed
        // separately.
        fragment.setArguments(bundle);
        fragment.setLimit(limit);
        // Using replace with addToBackStack keeps the previous grid's transaction on the back
        // stack rather than discarding it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
    public void openPercentBucket() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eed2a3245a5bad2f8bae601cd0b5b24b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eed2a3245a5bad2f8bae601cd0b5b24b", new Class[0], Void.TYPE);
            return;
        }
        // Same shortcut as openBucket, keyed on PERCENT_IAMGE_BUCKET_ID.
        if (mBucketId != null && mBucketId.equals(ImagePickActivity.PERCENT_IAMGE_BUCKET_ID)) {
            this.findViewById(R.id.rl_img_bucket).setVisibility(View.INVISIBLE);
            showBackButton(true);
            return;
        }

        mBucketId = ImagePickActivity.PERCENT_IAMGE_BUCKET_ID;
        this.findViewById(R.id.rl_img_bucket).setVisibility(View.INVISIBLE);
        // Unlike openBucket, this sets no arguments, so this grid receives no bucketId.
        ImageGridFragment fragment = new ImageGridFragment();
        fragment.setLimit(limit);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
    public void cancelPick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfb2bc014f27609b7622e40894b550c6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfb2bc014f27609b7622e40894b550c6", new Class[0], Void.TYPE);
        } else {
            // Ends the pick with RESULT_CANCELED and no data; it is reached from the title bar
            // back button and from the back key when the panel is closed.
            setResult(RESULT_CANCELED);
            finish();
        }
    }
    public void finishPick(Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ad6f327df75e92535a76c8d42e2af336", 6917529027641081856L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ad6f327df75e92535a76c8d42e2af336", new Class[]{Intent.class}, Void.TYPE);
        } else {
            // Returns data to the starting activity with RESULT_OK and closes this screen.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
