/*
 * Shows the current chat's image messages full screen in a swipeable pager, with a page label such
 * as "3/7" that appears after a swipe settles and hides itself 1.5 seconds later. onCreate reads
 * the target message uuid from the launching Intent and builds LargeImageAdapter, whose
 * constructor calls back into setPicAllNum and then setPos to hand over the total and the starting
 * index. For that reason mPicNum must already be bound when the adapter is created. Page callbacks
 * then keep pos, old_pos and the label in step. Every delayed hide goes through the one shared
 * mHandler and hidePicNumRunnable, which is cancelled on page selection, in setPos and on destroy.
 */
package com.sankuai.xm.ui.photo;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.BaseActivity;
import com.sankuai.xm.ui.photo.adapter.LargeImageAdapter;
import com.sankuai.xm.ui.view.photodrawee.MultiTouchViewPager;

/**
 * Each method body below opens with a PatchProxy check: when isSupport reports a redirect, the
 * arguments go to accessDispatch instead and the local body is skipped.
 */
public class ShowLargeImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = "ShowLargeImageActivity";

    /**
     * Intent extra key for the uuid of the tapped image message; the adapter uses it to pick the
     * starting page.
     */
    public static final String STRING_CURRENT_UUID = "uuid";

    public static ChangeQuickRedirect changeQuickRedirect;

    private MultiTouchViewPager mViewPager;
    private LargeImageAdapter mAdapter;
    private TextView mPicNum;

    /**
     * Index of the page on screen, set first by setPos from the adapter and afterwards by
     * onPageSelected.
     */
    private int pos;
    /**
     * Index at which the label was last shown after a scroll settled; keeping it equal to pos
     * stops the label from re-appearing when a drag ends back on the same page.
     */
    private int old_pos;
    /**
     * Total image count from setPicAllNum and the denominator of the label; it stays 0 if the
     * adapter found no message list.
     */
    private int pic_num;
    private Handler mHandler;

    public ShowLargeImageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "237a08baded6a74af6fe0489a46f19d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "237a08baded6a74af6fe0489a46f19d8", new Class[0], Void.TYPE);
            return;
        }
        pos = 0;
        old_pos = 0;
        pic_num = 0;
        // Created on the thread that constructs the activity, so posted runnables run on that
        // thread's Looper and may touch the label view.
        mHandler = new Handler();
        hidePicNumRunnable = new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df217bea14810acb9840edb99c11342c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df217bea14810acb9840edb99c11342c", new Class[0], Void.TYPE);
                    return;
                }
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                mPicNum.setVisibility(View.INVISIBLE);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ed7d5de43b0378e3565d50e63fe1d3a0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ed7d5de43b0378e3565d50e63fe1d3a0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_large_image);
        mPicNum = (TextView) findViewById(R.id.large_pic_num);
        mViewPager = (MultiTouchViewPager) findViewById(R.id.pager_large_image);
        String uuid = getIntent().getStringExtra(STRING_CURRENT_UUID);
        // The adapter constructor calls setPicAllNum and setPos on this activity, and setPos
        // writes to mPicNum, so mPicNum has to be looked up above first.
        mAdapter = new LargeImageAdapter(getSupportFragmentManager(), this, uuid);

        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        //设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(0);
        mAdapter.notifyDataSetChanged();
        // pos was already set by the adapter through setPos, so this jumps straight to the tapped
        // image without animation; with no message list it stays at 0.
        mViewPager.setCurrentItem(pos, false);

    }

    // 隐藏页码
    private Runnable hidePicNumRunnable;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "6161b3133c760bf0c640aa28fddc82c2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "6161b3133c760bf0c640aa28fddc82c2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Cancel any pending hide so the new number stays visible; the idle callback reschedules
        // it.
        mHandler.removeCallbacks(hidePicNumRunnable);
        pos = index;
        // The label is one-based: index 2 of 5 reads "3/5".
        mPicNum.setText((pos + 1) + "/" + pic_num);
        /**
         * 预览的时候及时更新adapter
         */
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int stateSum) {
        if (PatchProxy.isSupport(new Object[]{stateSum}, this, changeQuickRedirect, false, "c652f184ff230244151a1eab516c55da", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stateSum}, this, changeQuickRedirect, false, "c652f184ff230244151a1eab516c55da", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // State 0 is ViewPager's idle state, so the label is shown only once a swipe settles on a
        // page other than old_pos. Example: start at 1 and swipe to 2; onPageSelected sets pos to
        // 2, then idle sees 1 != 2, sets old_pos to 2 and shows "3/n" until the hide fires 1500 ms
        // later.
        if (stateSum == 0
                && old_pos != pos) {
            old_pos = pos;
            if (mPicNum.getVisibility() != View.VISIBLE) {
                mPicNum.setVisibility(View.VISIBLE);
            }
            mHandler.postDelayed(hidePicNumRunnable, 1500);
        }
    }

    public int getPos() {
        return pos;
    }

    /**
     * Called from the adapter constructor with the tapped image's index. old_pos takes the same
     * value so that the first idle callback on this page does not re-show the label, and the label
     * is scheduled to hide 1500 ms later.
     */
    public void setPos(int pos) {
        if (PatchProxy.isSupport(new Object[]{pos}, this, changeQuickRedirect, false, "044a4441fa19b83d5524bb6a85bb5b7c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pos}, this, changeQuickRedirect, false, "044a4441fa19b83d5524bb6a85bb5b7c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.pos = pos;
        // old_pos is reset to the starting index.
        old_pos = pos;

        mPicNum.setText((pos + 1) + "/" + pic_num);
        mHandler.removeCallbacks(hidePicNumRunnable);
        mHandler.postDelayed(hidePicNumRunnable, 1500);
    }

    /**
     * Must run before setPos, because setPos builds the label text from this total.
     */
    public void setPicAllNum(int pic_num) {
        this.pic_num = pic_num;
    }

    public void onDownloadUIFinish(int code, String desc, String data) {

    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "946e38c92ceb49920eae0ffa4c007234", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "946e38c92ceb49920eae0ffa4c007234", new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01dbcacf25accc834b901fc1f2ae5850", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01dbcacf25accc834b901fc1f2ae5850", new Class[0], Void.TYPE);
        } else {
            // Drop the pending hide so it cannot run against this activity's views after it is
            // destroyed.
            mHandler.removeCallbacks(hidePicNumRunnable);
            super.onDestroy();
        }

    }
}
