/*
 * Full-screen image viewer that pages through a list of image strings passed in the launching
 * intent, starting at a given index. onCreate builds one indicator dot per image, installs the
 * pager adapter and a page listener that moves the lit dot, then selects the start page. The
 * adapter inflates one zoomable image per page, either decoding the string into a bitmap or
 * loading it as a URL depending on the pageFrom extra. Tapping any image finishes the activity.
 * preDotPosition is the state shared between the listener and onCreate.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.imageview.TouchImageView;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.wme.utils.DisplayUtils;
import com.sankuai.wme.utils.ImageUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.StringUtil;

import java.util.List;

public class ImageContainerActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG;

    /**
     * Intent keys: IMAGES holds a string ArrayList and position holds the start index, which
     * defaults to 0; pageFrom is read by a literal key.
     */
    public static final String EXTRA_IMAGES = "IMAGES";
    public static final String EXTRA_POSITION = "position";

    public List<String> mImgsUrl;
    public int mPosition;
    public String mPageFrom;
    //上一个小圆点的位置
    public int preDotPosition = 0;
    public LinearLayout llIndicate;
    static {
        Paladin.record(-4869136813834727347L);
        TAG = ImageContainerActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_image_container));
        if (getIntent() != null) {
            // Nothing below runs if the intent is null; when it is present, the IMAGES extra must
            // be non-null, because its size is read immediately.
            mImgsUrl = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
            mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
            mPageFrom = getIntent().getStringExtra("pageFrom");
            ViewPagerFixed vpImages = (ViewPagerFixed) findViewById(R.id.vp_images);
            llIndicate = (LinearLayout) findViewById(R.id.ll_indicate);
            //将根据图片数量创建小圆点的指示器
            for (int i = 0; i < mImgsUrl.size(); i++) {
                View view = new View(this);
                view.setBackgroundResource(Paladin.trace(R.drawable.dot_bg_selector));
                // Each dot is 20 by 20 raw pixels, while the 10 dp left margin is converted, so
                // the dot pixel size is fixed but the spacing scales with density.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
                layoutParams.leftMargin = DisplayUtils.dip2px(this, 10.0F);
                //默认都是false,不能用enable
                view.setEnabled(false);
                view.setLayoutParams(layoutParams);
                llIndicate.addView(view);
            }
            vpImages.setAdapter(new ImageContainerAdapter(ImageContainerActivity.this));
            vpImages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Example, moving from page 0 to page 1: dot 0 is disabled, dot 1 is enabled
                    // and preDotPosition becomes 1, so only one dot is lit at a time.
                    Log.e(TAG, "onPageScrollStateChanged: " + position);
                    //把上一个小圆点取消
                    llIndicate.getChildAt(preDotPosition).setEnabled(false);
                    //把当前的小圆点加亮
                    llIndicate.getChildAt(position).setEnabled(true);
                    //更新当前位置的小圆点为previous
                    preDotPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            //设置第一个小圆点的初始状态
            llIndicate.getChildAt(mPosition).setEnabled(true);
            // Seeding preDotPosition with the start index lets the first onPageSelected clear this
            // dot; mPosition must be a valid index into mImgsUrl for the line above to find a dot.
            preDotPosition = mPosition;
            vpImages.setCurrentItem(mPosition);
        }
    }

    /**
     * Pages are keyed by their own root view: instantiateItem returns the inflated layout,
     * isViewFromObject compares by identity, and destroyItem removes that same view.
     */
    private class ImageContainerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LayoutInflater inflater;

        public ImageContainerAdapter(Activity context) {
            Object[] args = {ImageContainerActivity.this, context};
            ChangeQuickRedirect changeQuickRedirect = ImageContainerAdapter.changeQuickRedirect;
            // When a Robust patch is installed for this constructor, PatchProxy dispatches to it
            // and the normal body, including the inflater setup, is skipped.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ca47da3253e94f3a75bfaab3df7ffb7d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ca47da3253e94f3a75bfaab3df7ffb7d");
                return;
            }
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads the activity's list live, so its length must not change without notifying the
            // adapter.
            return mImgsUrl.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = inflater.inflate(Paladin.trace(R.layout.image_container), container, false);
            TouchImageView imageView = (TouchImageView) imageLayout.findViewById(R.id.touch_image);

            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    finish();
                }
            });

            // Only when pageFrom is GetPrivateInformation and the entry is non-empty is the string
            // decoded directly into a bitmap; an empty entry in that mode, or any other source,
            // goes to the URL loader below.
            if ("GetPrivateInformation".equals(mPageFrom) && !StringUtil.isEmpty(mImgsUrl.get(position))) {
                Bitmap bitmap = ImageUtils.stringToBitmap(mImgsUrl.get(position));
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageResource(Paladin.trace(R.drawable.img_defalut));
                    LogUtils.log(TAG, "bitmap == null | data: " + mImgsUrl.get(position));
                }
            } else {
                // Loads the entry as a remote image into the TouchImageView, with the default
                // drawable as placeholder, no animation and the image kept at its original size.
                ImageConfig.Builder builder = ImageLoader2.newBuilder();
                ImageContainerActivity activity = ImageContainerActivity.this;
                builder.context = activity;
                ImageConfig.Builder urlBuilder = builder.load(activity.mImgsUrl.get(position));
                urlBuilder.skipAnimation = true;
                urlBuilder.placeholderResId = Paladin.trace(R.drawable.img_defalut);
                urlBuilder.keepOriginalSize = true;
                urlBuilder.into(imageView);
            }

            // The page is attached to the container before being returned as its own key, so the
            // ViewPager displays the same view it tracks.
            container.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
