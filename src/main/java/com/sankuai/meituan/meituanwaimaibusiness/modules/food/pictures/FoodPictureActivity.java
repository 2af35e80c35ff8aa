/*
 * Full-screen pager for picking one food picture from a search gallery: a first batch of PicUrls
 * is read from SpManager, shown page by page in a ViewPager, and the chosen entry is returned to
 * the caller as the activity result. FoodPictureAdapter reports mTotal as its page count even when
 * it holds fewer URLs, so building a page that has no data asks FoodGalleryLoader for the next
 * page. onLoadCompelete then appends that batch and requests bitmaps for pages already built.
 * PictureLoadCallback sets a tag_loaded flag on each page's ImageView, and savePictureUrl checks
 * that flag before accepting a pick. The adapter, the page listener and the loader callback share
 * mTotal, mId and mCurrentPageIndex with the activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.pictures;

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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageLoadConfig;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.imageview.TouchImageView;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.wmproduct.food.pictures.FoodGalleryLoader;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class FoodPictureActivity extends BaseTitleBackActivity implements FoodGalleryLoader.LoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodPictureAdapter mFoodPictureAdapter;
    private ViewPagerFixed mViewPager;
    /**
     * Created in the constructor so that handleIntent can set query parameters and a listener on
     * it before any page is built.
     */
    public FoodGalleryLoader mFoodGalleryLoader;
    public TextView mActionConfirm;
    private TextView mIndexText;
    /**
     * Position of the page shown now, kept by onPageSelected and read by savePictureUrl to pick
     * the result.
     */
    protected int mCurrentPageIndex;
    /**
     * Total number of pictures for the search; it is the pager's count and the denominator of the
     * "n/total" label, and onLoadCompelete overwrites it with each server reply.
     */
    private int mTotal;
    /**
     * Search id that picture batches must match; FoodPictureAdapter.setPictures replaces it and
     * appendPictures drops batches with any other id.
     */
    private String mId;

    public FoodPictureActivity() {
        // When PatchProxy.isSupport reports a redirect for a method, the call goes to
        // PatchProxy.accessDispatch and the rest of the body is skipped; the same guard opens the
        // other methods in this file.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d30e66254f86ae12f84dc0dc0addd4d2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d30e66254f86ae12f84dc0dc0addd4d2", new Class[0], Void.TYPE);
            return;
        }
        this.mFoodGalleryLoader = new FoodGalleryLoader();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "cec2c8f19231f1ebbe1cf5df6ea172d7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "cec2c8f19231f1ebbe1cf5df6ea172d7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // All layout and data setup happens in handleIntent, so the content view exists only if
        // that method gets past its early finish checks.
        handleIntent(getIntent());
    }

    public void handleIntent(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "7e034a95ff23bc8de71723a21b3c9c3e", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "7e034a95ff23bc8de71723a21b3c9c3e", new Class[]{Intent.class}, Void.TYPE);
            return;
        } else if (intent == null) {
            finish();
        } else {
            // The first batch comes from SpManager under "galleryUrls" rather than from the
            // intent, and the key is cleared at once so a later open does not read this batch
            // again.
            ArrayList arrayList = (ArrayList) SpManager.getInstance().loadListInternal("galleryUrls", PicUrls.class);
            SpManager.getInstance().clearList("galleryUrls");
            // With no pictures there is nothing to show, so the activity closes before
            // setContentView runs.
            if (CollectionUtils.isEmpty(arrayList)) {
                finish();
                return;
            }
            // lastPageIndex is the server page the caller already loaded and goes to the loader as
            // its starting point; picIndex is the picture to open on, both defaulting to 0.
            int intExtra = intent.getIntExtra("lastPageIndex", 0);
            int intExtra2 = intent.getIntExtra("picIndex", 0);
            String stringExtra = intent.getStringExtra("searchWord");
            this.mTotal = intent.getIntExtra("total", 0);
            setContentView(R.layout.activity_food_picture);
            ButterKnife.bind(this);
            this.mId = intent.getStringExtra("searchId");
            // mId is set just above and setPictures assigns it again from the same value, so
            // appendPictures compares later batches against this search id.
            this.mFoodPictureAdapter = new FoodPictureAdapter(this);
            this.mFoodPictureAdapter.setPictures(this.mId, arrayList);
            this.mFoodGalleryLoader.setQueryParams(this.mId, stringExtra, intExtra);
            this.mFoodGalleryLoader.setListener(this);
            this.mIndexText = (TextView) findViewById(R.id.index);
            // The label is 1-based: picIndex 0 with total 50 shows "1/50".
            this.mIndexText.setText((intExtra2 + 1) + "/" + this.mTotal);
            this.mViewPager = (ViewPagerFixed) findViewById(R.id.vp_images);
            this.mViewPager.setAdapter(this.mFoodPictureAdapter);
            // Only onPageSelected does work; it keeps the label and mCurrentPageIndex in step with
            // the visible page.
            this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.support.v4.view.ViewPager.OnPageChangeListener
                public void onPageScrollStateChanged(int i) {
                }

                @Override // android.support.v4.view.ViewPager.OnPageChangeListener
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override // android.support.v4.view.ViewPager.OnPageChangeListener
                public void onPageSelected(int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ea793bd7ab22223c1936d3bb6f31643c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ea793bd7ab22223c1936d3bb6f31643c", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Selecting page 4 (0-based) of 50 writes "5/50" and stores 4 as the current
                    // index.
                    FoodPictureActivity.this.mIndexText.setText((i + 1) + "/" + FoodPictureActivity.this.mTotal);
                    FoodPictureActivity.this.mCurrentPageIndex = i;
                }
            });
            // The listener is registered before this call, so a selection change made here goes
            // through onPageSelected and updates mCurrentPageIndex.
            this.mViewPager.setCurrentItem(intExtra2);
        }
    }

    /**
     * Replaces the title with a custom view holding a confirm button; tapping it tries to return
     * the current picture.
     */
    @Override
    public void onInitActionBar(ActionBar actionBar) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "a9a1eda60151362afb9b4d924cbb6fef", 4611686018427387904L, new Class[]{ActionBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "a9a1eda60151362afb9b4d924cbb6fef", new Class[]{ActionBar.class}, Void.TYPE);
            return;
        }
        super.onInitActionBar(actionBar);
        if (actionBar != null) {
            actionBar.setTitle("");
            // Inflated with a null parent, so the layout's own root attributes are not applied;
            // the action bar takes the view through setCustomView.
            View inflate = LayoutInflater.from(this).inflate(R.layout.actionbar_upload_confirm, (ViewGroup) null);
            this.mActionConfirm = (TextView) inflate.findViewById(R.id.action_confirm);
            this.mActionConfirm.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f95c52b6898e1e148cc1cf492c512607", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f95c52b6898e1e148cc1cf492c512607", new Class[]{View.class}, Void.TYPE);
                    } else {
                        FoodPictureActivity.this.savePictureUrl();
                    }
                }
            });
            actionBar.setCustomView(inflate);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    /**
     * Returns the current page's PicUrls as the result only when both its URL entry exists and its
     * bitmap finished loading; otherwise it shows a toast and keeps the activity open.
     */
    private void savePictureUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c63129cf17e28f0b708d547e9c354553", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c63129cf17e28f0b708d547e9c354553", new Class[0], Void.TYPE);
            return;
        }
        // Pages are found by their Integer position tag set in instantiateItem, so this only finds
        // a page the pager still holds.
        ImageView imageView = (ImageView) this.mViewPager.findViewWithTag(Integer.valueOf(this.mCurrentPageIndex));
        // The list can be shorter than mTotal while later batches are still loading, so an index
        // past the end means that picture's URL has not arrived.
        if (this.mFoodPictureAdapter.getPictureUrls() == null || this.mFoodPictureAdapter.getPictureUrls().size() <= this.mCurrentPageIndex) {
            Toast.makeText(this, "图片加载失败，请检查网络重试", Toast.LENGTH_SHORT).show();
        } else if (imageView == null || imageView.getTag(R.id.tag_loaded) == null || !((Boolean) imageView.getTag(R.id.tag_loaded)).booleanValue()) {
            Toast.makeText(this, "图片加载失败，请检查网络重试", Toast.LENGTH_SHORT).show();
        } else {
            PicUrls picUrls = this.mFoodPictureAdapter.getPictureUrls().get(this.mCurrentPageIndex);
            Intent intent = new Intent();
            intent.putExtra("picUrls", (Parcelable) picUrls);
            // -1 is Activity.RESULT_OK; the caller reads the chosen entry from the "picUrls"
            // extra.
            setResult(-1, intent);
            finish();
        }
    }

    /**
     * Loader callback for a batch: str2 is the search id, i the page number, i2 the new total; a
     * total of 0 leaves the adapter untouched.
     */
    @Override // com.sankuai.wme.wmproduct.food.pictures.FoodGalleryLoader.LoadListener
    public void onLoadCompelete(String str, String str2, int i, ArrayList<PicUrls> arrayList, int i2, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2, new Integer(i), arrayList, new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9943c490ac8fd4ec98ba083b0c02eec9", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, ArrayList.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, new Integer(i), arrayList, new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9943c490ac8fd4ec98ba083b0c02eec9", new Class[]{String.class, String.class, Integer.TYPE, ArrayList.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mTotal = i2;
        if (i2 != 0) {
            // Page 1 replaces the whole list, so a fresh first page does not pile onto old
            // entries.
            if (i == 1) {
                this.mFoodPictureAdapter.setPictures(str2, arrayList);
            } else {
                // Sizes before and after appending mark the index range that just got URLs;
                // appendPictures may add nothing if the id differs from mId.
                int size = this.mFoodPictureAdapter.getPictureUrls() == null ? 0 : this.mFoodPictureAdapter.getPictureUrls().size();
                this.mFoodPictureAdapter.appendPictures(str2, i, arrayList);
                int size2 = this.mFoodPictureAdapter.getPictureUrls().size();
                if (arrayList != null && arrayList.size() > 0) {
                    // Pages in this range may already exist showing the default image, built while
                    // their URL was missing. With 20 URLs held and page 20 on screen, a 20-item
                    // batch grows the list to 40 and loads bitmaps into the built views among
                    // indices 20 to 39.
                    while (size < size2) {
                        ImageView imageView = (ImageView) this.mViewPager.findViewWithTag(Integer.valueOf(size));
                        if (imageView != null) {
                            ImageLoader.getInstance().with(this).load(this.mFoodPictureAdapter.getPictureUrls().get(size).getPicLargeUrl()).cacheInMemory(true).cacheOnDisk(true).loadBitmap(new PictureLoadCallback(imageView, R.drawable.format_img_default, R.drawable.format_img_default));
                        }
                        size++;
                    }
                }
            }
            // Tells the pager that the count (mTotal) and data changed so it can rebuild pages.
            this.mFoodPictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Failures and progress are not shown; pages without data keep the default image, and building
     * such a page again can request the next page once the loader is idle.
     */
    @Override // com.sankuai.wme.wmproduct.food.pictures.FoodGalleryLoader.LoadListener
    public void onLoadFailed() {
    }

    @Override // com.sankuai.wme.wmproduct.food.pictures.FoodGalleryLoader.LoadListener
    public void onLoading() {
    }

    /**
     * Image-load listener that shows a bitmap in one ImageView and records in tag_loaded whether a
     * real picture is displayed; the constructor takes the placeholder id before the error id.
     */
    private static final class PictureLoadCallback implements ImageLoadConfig.ImageLoadListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int errorResId;
        private ImageView imageView;
        private int placeholderResId;

        public PictureLoadCallback(ImageView imageView, int i, int i2) {
            if (PatchProxy.isSupport(new Object[]{imageView, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "3e348155c51e10fae9b07fbe5b348077", 6917529027641081856L, new Class[]{ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{imageView, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "3e348155c51e10fae9b07fbe5b348077", new Class[]{ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.errorResId = i2;
            this.placeholderResId = i;
            this.imageView = imageView;
        }

        @Override // com.sankuai.meituan.mtimageloader.config.ImageLoadConfig.ImageLoadListener
        public final void onLoadFinished(Bitmap bitmap) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "887a15dde7defa9195c6f844bc1c53a6", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "887a15dde7defa9195c6f844bc1c53a6", new Class[]{Bitmap.class}, Void.TYPE);
            } else if (bitmap != null) {
                this.imageView.setImageBitmap(bitmap);
                this.imageView.setTag(R.id.tag_loaded, Boolean.TRUE);
            } else if (this.errorResId != 0) {
                this.imageView.setTag(R.id.tag_loaded, Boolean.FALSE);
                this.imageView.setImageResource(this.errorResId);
            }
        }

        @Override // com.sankuai.meituan.mtimageloader.config.ImageLoadConfig.ImageLoadListener
        public final void onLoadStarted() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fec07955a608ef549deb19dfe939829", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fec07955a608ef549deb19dfe939829", new Class[0], Void.TYPE);
            } else {
                if (this.placeholderResId != 0) {
                    this.imageView.setImageResource(this.placeholderResId);
                }
                this.imageView.setTag(R.id.tag_loaded, Boolean.FALSE);
            }
        }
    }

    /**
     * Pager adapter whose count is mTotal rather than the number of URLs held, so pages past the
     * loaded data exist and trigger paging.
     */
    private class FoodPictureAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created empty in the constructor; setPictures replaces its contents and appendPictures
         * adds to them.
         */
        private ArrayList<PicUrls> pictureUrls;

        public FoodPictureAdapter(Activity activity) {
            if (PatchProxy.isSupport(new Object[]{FoodPictureActivity.this, activity}, this, changeQuickRedirect, false, "85c49fbd5afd864c8914d4d4258bd760", 6917529027641081856L, new Class[]{FoodPictureActivity.class, Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FoodPictureActivity.this, activity}, this, changeQuickRedirect, false, "85c49fbd5afd864c8914d4d4258bd760", new Class[]{FoodPictureActivity.class, Activity.class}, Void.TYPE);
                return;
            }
            this.pictureUrls = new ArrayList<>();
        }

        @Override // android.support.v4.view.PagerAdapter
        public int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            // Returns mTotal, which can exceed pictureUrls.size(); instantiateItem handles indices
            // beyond the list.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b7619adc941c6ba9f890cf204367783", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b7619adc941c6ba9f890cf204367783", new Class[0], Integer.TYPE)).intValue() : FoodPictureActivity.this.mTotal;
        }

        @Override // android.support.v4.view.PagerAdapter
        public boolean isViewFromObject(View view, Object obj) {
            Exist.b(Exist.a() ? 1 : 0);
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough here.
            return view == obj;
        }

        @Override // android.support.v4.view.PagerAdapter
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "82d69473ca0eb2e0f449a19351d50dfc", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "82d69473ca0eb2e0f449a19351d50dfc", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            // Each page is a full-size (-1 is MATCH_PARENT) TouchImageView; tapping it closes the
            // activity without a result.
            TouchImageView touchImageView = new TouchImageView(FoodPictureActivity.this);
            touchImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            touchImageView.setScaleType(ImageView.ScaleType.MATRIX);
            touchImageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9ffe7a0bc4812aa270d93fe0a8aa36bb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9ffe7a0bc4812aa270d93fe0a8aa36bb", new Class[]{View.class}, Void.TYPE);
                    } else {
                        FoodPictureActivity.this.finish();
                    }
                }
            });
            // The Integer position tag is how savePictureUrl and onLoadCompelete find this page
            // again with findViewWithTag.
            touchImageView.setTag(Integer.valueOf(i));
            touchImageView.setImageDrawable(FoodPictureActivity.this.getResources().getDrawable(R.drawable.format_img_default));
            PictureLoadCallback pictureLoadCallback = new PictureLoadCallback(touchImageView, R.drawable.format_img_default, R.drawable.format_img_default);
            // A missing or null entry leaves the default image on the page; its bitmap is loaded
            // later from onLoadCompelete once the URL arrives.
            if (this.pictureUrls == null || i >= this.pictureUrls.size() || this.pictureUrls.get(i) == null) {
                // picture for this page is not loaded yet, fetch the next page unless a request is running
                if (!FoodPictureActivity.this.mFoodGalleryLoader.isLoading()) {
                    FoodPictureActivity.this.mFoodGalleryLoader.loadNextPage(FoodPictureActivity.this, FoodPictureActivity.this.getNetWorkTag());
                }
            } else {
                ImageLoader.getInstance().with(FoodPictureActivity.this).load(this.pictureUrls.get(i).getPicLargeUrl()).cacheInMemory(true).cacheOnDisk(true).loadBitmap(pictureLoadCallback);
            }
            // The view is added to the container and returned as the key; destroyItem removes the
            // same object.
            viewGroup.addView(touchImageView);
            return touchImageView;
        }

        @Override // android.support.v4.view.PagerAdapter
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, "25e9bd3de0751a1e018591a86997b5e9", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, "25e9bd3de0751a1e018591a86997b5e9", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            } else {
                viewGroup.removeView((View) obj);
            }
        }

        /**
         * Replaces all held URLs and sets the activity's mId to the batch's search id, which later
         * appends must match.
         */
        public final void setPictures(String str, ArrayList<PicUrls> arrayList) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{str, arrayList}, this, changeQuickRedirect, false, "c1daaeb2aa0e7ad1039108cd688503bc", 4611686018427387904L, new Class[]{String.class, ArrayList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, arrayList}, this, changeQuickRedirect, false, "c1daaeb2aa0e7ad1039108cd688503bc", new Class[]{String.class, ArrayList.class}, Void.TYPE);
                return;
            }
            this.pictureUrls.clear();
            FoodPictureActivity.this.mId = str;
            this.pictureUrls.addAll(arrayList);
        }

        /**
         * Adds a batch only when its search id equals the current mId; the page argument i is not
         * used here.
         */
        public final void appendPictures(String str, int i, ArrayList<PicUrls> arrayList) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{str, Integer.valueOf(i), arrayList}, this, changeQuickRedirect, false, "d38be0213d23837b06fb44827d9ab9ae", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, ArrayList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, Integer.valueOf(i), arrayList}, this, changeQuickRedirect, false, "d38be0213d23837b06fb44827d9ab9ae", new Class[]{String.class, Integer.TYPE, ArrayList.class}, Void.TYPE);
            } else if (FoodPictureActivity.this.mId.equals(str)) {
                this.pictureUrls.addAll(arrayList);
            }
        }

        /**
         * Returns the live list, not a copy, so callers see later appends.
         */
        public final ArrayList<PicUrls> getPictureUrls() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.pictureUrls;
        }
    }
}
