/*
 * Abstract image preview screen whose onCreate fixes the order of setup and leaves data and
 * behaviour to subclasses. It runs the doCreate hook, finishes on a missing Intent, and applies
 * the full-screen flag when isFullScreen says so. It then inflates the layout, reads the config
 * and single URL extras, and looks up views before calling initViews, initData and setListeners. A
 * false initData closes the screen before any listener is set.
 */
package com.sankuai.waimai.gallery.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.util.UniqueList;
import com.sankuai.waimai.gallery.widget.SimplePageIndicator;
import com.sankuai.wme.utils.AppLogger;

@Keep
public abstract class ImagePreviewActivity extends Activity {

    public static final String INTENT_IMAGES = "images";
    public static final String INTENT_CURRENT_IMG = "current_img_path";
    public static final String INTENT_CONFIG = "preview_configuration";
    //单个图片链接
    public static final String INTENT_URL = "image_url";

    public static final int COUNT_NO_LIMIT = -100;
    public static ChangeQuickRedirect changeQuickRedirect;

    public View mActionBar;
    public ImageView mBackImageView;
    public ViewPager mViewPager;
    public CheckBox mCheckBox;
    public TextView mTxtCurrent;
    public View mDelete;
    public SimplePageIndicator mIndicator;
    public GalleryConfig mConfiguration;

    public UniqueList<String> mSelections = new UniqueList<>();
    public String mUrl;

    public int mCountLimit = COUNT_NO_LIMIT;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doCreate(this);
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        if (isFullScreen(intent)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(Paladin.trace(R.layout.gallery_comment_image_activity_preview));
        // The config extra must be present: findViews dereferences mConfiguration for the checkbox
        // icon right after.
        mConfiguration = getIntent().getParcelableExtra(INTENT_CONFIG);
        mUrl = getIntent().getStringExtra(INTENT_URL);
        findViews();
        initViews();
        // Subclasses report unusable intent data by returning false; the screen then closes before
        // setListeners runs.
        if (!initData(intent)) {
            finish();
            return;
        }
        System.gc();
        setListeners();
    }

    //子类可重写
    public void doCreate(Activity activity) {
        // The default only logs; it runs before the Intent is checked and before setContentView,
        // so overrides cannot reach views yet.
        AppLogger.logDebug(ImagePreviewActivity.class.getSimpleName(), "doCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    private void findViews() {
        mActionBar = findViewById(R.id.action_bar);
        mBackImageView = (ImageView) findViewById(R.id.view_back_image_preview);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mCheckBox = (CheckBox) findViewById(R.id.checkbox_image_preview);
        // Uses the config's selected-state icon as the checkbox's left drawable, with no top,
        // right or bottom drawable.
        mCheckBox.setCompoundDrawablesWithIntrinsicBounds(mConfiguration.imageSelectedIcon, 0, 0, 0);
        mDelete = findViewById(R.id.view_delete_image_preview);
        mTxtCurrent = (TextView) findViewById(R.id.txt_image_preview);
        mIndicator = (SimplePageIndicator) findViewById(R.id.indicator_image);
        mIndicator.setShowMode(3, false);
        // Keeps one page on each side of the current one alive in the pager.
        mViewPager.setOffscreenPageLimit(1);
    }

    public abstract boolean initData(@NonNull Intent intent);

    public abstract void initViews();

    public abstract boolean isFullScreen(@NonNull Intent intent);

    public abstract void setListeners();

    // 每个实例各自的网络请求标签
    public String getNetWorkTag() {
        // Class name plus identity hash, e.g. a hash of 12345 gives the class name followed by
        // 12345, so two open instances of one subclass usually get different tags.
        return this.getClass().getName() + hashCode();
    }
}
