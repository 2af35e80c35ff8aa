/*
 * Shows a full-screen pager of gallery pictures that the user can swipe through and pick one from,
 * returning the chosen PicUrls as the activity result. The first URLs come from a stored list
 * under "galleryUrls", and the intent supplies the start page, tapped position, search word, total
 * and search id. The pager's count is the reported total rather than the number of URLs held, so a
 * page built past the held URLs asks FoodGalleryLoader for the next page. onLoadCompelete then
 * appends the results and reloads the pages already built. Each page's ImageView carries its
 * position as a tag, plus a loaded flag set by ImageTarget2, which savePictureUrl checks before
 * accepting a pick.
 */
package com.sankuai.wme.wmproduct.food.pictures;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.imageview.TouchImageView;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FoodPictureActivity extends BaseTitleBackActivity implements FoodGalleryLoader.LoadListener {

    public ViewPagerFixed mViewPager;

    public TextView mIndexText;

    public TextView mActionConfirm;

    /**
     * Updated in onPageSelected; savePictureUrl uses it both to find the page view by tag and to
     * index the adapter's list.
     */
    public int mCurrentPageIndex;

    /**
     * Shared with the adapter: resetPicUrls overwrites it, and appendPicUrls accepts a list only
     * when its key equals this value.
     */
    public String mId;

    /**
     * Returned by the adapter as the page count; it starts from the intent's total and is replaced
     * by each load's totalFoodCount, so it can be larger than the number of URLs held.
     */
    public int mTotal;

    public FoodGalleryLoader mFoodGalleryLoader = new FoodGalleryLoader();

    public FoodPictureAdapter mFoodPictureAdapter;

    public String mSearchWord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        //获取数据
        ArrayList<PicUrls> urlsArrayList =
                (ArrayList<PicUrls>) SpManager.clearObservers().loadListInternal("galleryUrls", PicUrls.class);
        // The stored list is cleared right after it is read, so a later call to handleIntent, such
        // as on a recreated activity, finds it empty and finishes.
        SpManager.clearObservers().clearList("galleryUrls");
        // A null or empty list finishes before any layout is set, so the views below are never
        // touched in that case.
        if (CollectionUtil.isEmpty(urlsArrayList)) {
            finish();
            return;
        }
        int pageIndex = intent.getIntExtra("lastPageIndex", 0);
        int clickPos = intent.getIntExtra("picIndex", 0);
        mSearchWord = intent.getStringExtra("searchWord");
        mTotal = intent.getIntExtra("total", 0);
        setContentView(R.layout.activity_food_picture);
        ButterKnife.bind(this);
        mId = intent.getStringExtra("searchId");
        mFoodPictureAdapter = new FoodPictureAdapter(this);
        mFoodPictureAdapter.resetPicUrls(mId, urlsArrayList);
        // The loader keeps the id, search word and page index so that loadNextPage continues from
        // the passed page.
        mFoodGalleryLoader.setQueryParams(mId, mSearchWord, pageIndex);
        mFoodGalleryLoader.setListener(this);
        mIndexText = (TextView) findViewById(R.id.index);
        // The addition runs before the string concatenation, so tapping position 2 of 40 shows
        // "3/40".
        mIndexText.setText(clickPos + 1 + "/" + mTotal);
        mViewPager = (ViewPagerFixed) findViewById(R.id.vp_images);
        mViewPager.setAdapter(mFoodPictureAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                mIndexText.setText(arg0 + 1 + "/" + mTotal);
                // Must stay in step with the visible page, or confirm would return a different
                // picture from the one shown.
                mCurrentPageIndex = arg0;
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Jumps straight to the tapped picture; instantiateItem builds that page and its
        // neighbours.
        mViewPager.setCurrentItem(clickPos);
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle("");
        // Replaces the empty title with a custom view whose confirm button returns the current
        // picture.
        View actionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_upload_confirm, null);
        mActionConfirm = (TextView) actionBarView.findViewById(R.id.action_confirm);
        mActionConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                savePictureUrl();
            }

        });

        actionBar.setCustomView(actionBarView);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    private void savePictureUrl() {
        // Finds the visible page through the integer position tag set in instantiateItem.
        ImageView view = (ImageView) mViewPager.findViewWithTag(mCurrentPageIndex);
        // Refuses when the current position has no URL yet, which happens while the pager shows a
        // page beyond the held list.
        if (mFoodPictureAdapter.getPicUrls() == null || mFoodPictureAdapter.getPicUrls().size() <= mCurrentPageIndex) {
            ToastUtils2.showToast("图片加载失败，请检查网络重试");
            return;
        }
        // Also refuses until ImageTarget2 has marked the image loaded; a missing or false tag
        // means it is still the placeholder or failed.
        if (view == null || (view.getTag(R.id.tag_loaded) == null) || (boolean) view.getTag(R.id.tag_loaded) == false) {
            ToastUtils2.showToast("图片加载失败，请检查网络重试");
            return;
        }
        PicUrls urls = mFoodPictureAdapter.getPicUrls().get(mCurrentPageIndex);
        Map<String, String> info = new HashMap<>();
        // String.valueOf turns a null search word or URL into the text "null" instead of failing.
        info.put("gallery_query", String.valueOf(mSearchWord));
        info.put("gallery_pic_url", String.valueOf(urls.getPicLargeUrl()));
        OceanTracker.create(this, "c_waimai_e_z8vrja9g", "b_waimai_e_12lx3h6h_mc")
                .withLab(info).build().report();
        Intent intent = new Intent();
        // The chosen PicUrls goes back to the caller under "picUrls" with RESULT_OK.
        intent.putExtra("picUrls", (Parcelable) urls);
        setResult(RESULT_OK, intent);
        finish();
    }

    //加载中
    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadCompelete(String query, String galleryId, int page, ArrayList<PicUrls> list, int totalFoodCount, boolean hasMore) {
        // The total is taken from every response; the list and the pager change only when that
        // total is non-zero.
        mTotal = totalFoodCount;
        if (totalFoodCount != 0) {
            // Page 1 replaces the whole list and adopts galleryId as the current id.
            if (page == 1) {
                mFoodPictureAdapter.resetPicUrls(galleryId, list);
            } else {
                // start and end bracket the newly appended positions; appendPicUrls drops a list
                // whose key differs from mId, leaving end equal to start.
                int start = mFoodPictureAdapter.getPicUrls() == null ? 0 : mFoodPictureAdapter.getPicUrls().size();
                mFoodPictureAdapter.appendPicUrls(galleryId, page, list);
                int end = mFoodPictureAdapter.getPicUrls().size();
                if (list != null && list.size() > 0) {
                    // 为已创建的页面加载新追加的图片
                    for (int i = start; i < end; i++) {
                        // Pages for these positions may already exist, showing the placeholder
                        // after they triggered this load. With 20 held and 20 appended, positions
                        // 20 to 39 are looked up by tag and reloaded.
                        ImageView imageView = (ImageView) mViewPager.findViewWithTag(i);
                        if (imageView != null) {
                            ImageLoaderConfig
                                    .createConfig()
                                    .with(FoodPictureActivity.this)
                                    .load(mFoodPictureAdapter.getPicUrls().get(i).getPicLargeUrl())
                                    .setForceLoad(true)
                                    .setSkipMemoryCache(true)
                                    .into(new ImageTarget2(imageView, R.drawable.format_img_default, R.drawable.format_img_default));
                        }
                    }
                }
            }
            // Needed so the pager sees a new mTotal from this response.
            mFoodPictureAdapter.notifyDataSetChanged();
        }
    }

    //加载失败
    @Override
    public void onLoadFailed() {

    }

    /**
     * Pages are built on demand from picUrls and fall back to requesting more data when a position
     * has no URL yet.
     */
    private class FoodPictureAdapter extends PagerAdapter {

        public ArrayList<PicUrls> picUrls;

        public FoodPictureAdapter(Activity activity) {
            picUrls = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // Using the total rather than picUrls.size() lets the user swipe to positions that are
            // still unloaded.
            return mTotal;
        }

        @SuppressWarnings("unchecked")
        private void appendPicUrls(String key, final int page, ArrayList list) {
            // Appends only for the current gallery id, so results for another id are ignored.
            if (mId.equals(key)) {
                picUrls.addAll(list);
            }
        }

        public final void resetPicUrls(String key, ArrayList list) {
            picUrls.clear();
            mId = key;
            picUrls.addAll(list);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page view is its own key object, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            TouchImageView imageView = new TouchImageView(FoodPictureActivity.this);
            // Both -1 values are MATCH_PARENT, so the zoomable image fills the page.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Tapping the picture closes the activity without setting a result.
                    finish();
                }
            });
            // Used by savePictureUrl and onLoadCompelete to find this page's view again.
            imageView.setTag(position);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.format_img_default));
            final ImageTarget2 target = new ImageTarget2(imageView, R.drawable.format_img_default, R.drawable.format_img_default);
            // With no URL for this position, the next page is requested unless a load is already
            // running. The view keeps the default drawable until onLoadCompelete reloads it.
            if (picUrls == null || position >= picUrls.size() || picUrls.get(position) == null) {
                if (!mFoodGalleryLoader.isLoading()) {
                    mFoodGalleryLoader.loadNextPage(FoodPictureActivity.this, getNetWorkTag());
                }
            } else {
                ImageLoaderConfig
                        .createConfig()
                        .with(FoodPictureActivity.this)
                        .load(picUrls.get(position).getPicLargeUrl())
                        .setForceLoad(true)
                        .setSkipMemoryCache(true)
                        .into(target);
            }

            container.addView(imageView);
            return imageView;
        }

        private ArrayList<PicUrls> getPicUrls() {
            return picUrls;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Receives image-loader callbacks and records in the tag_loaded tag whether the view currently
     * shows a real bitmap.
     */
    private static final class ImageTarget2 implements ImageConfig.ImageHandler {

        public ImageView imageView;

        public int errorResId;

        public int placeholderResId;

        public ImageTarget2(ImageView imageView, int placeholderResId, int errorResId) {

            this.errorResId = errorResId;
            this.placeholderResId = placeholderResId;
            this.imageView = imageView;
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                imageView.setTag(R.id.tag_loaded, true);
            } else {
                // A null bitmap sets the flag and error drawable only when errorResId is non-zero;
                // otherwise the false flag from onPrepareLoad stays.
                if (errorResId != 0) {
                    imageView.setTag(R.id.tag_loaded, false);
                    imageView.setImageResource(errorResId);
                }
            }
        }

        @Override
        public void onPrepareLoad() {
            if (placeholderResId != 0) {
                imageView.setImageResource(placeholderResId);
            }
            // Reset on every new load, so a page cannot be confirmed while its image is being
            // reloaded.
            imageView.setTag(R.id.tag_loaded, false);
        }
    }
}
