/*
 * Shows a mock store page for previewing posters. It has a horizontal, snapping carousel of poster
 * images that advances by itself, the store's logo, name and signboard, a column of food category
 * names, and the product rows of the first category. onCreate reads the intent to choose between
 * one local poster URL and a poster list loaded through PosterRepository on an IO thread. It also
 * requests preview data over WMNetwork, separately, and hands that data to setPosterPreview.
 * Adapters, a main-thread Handler and an optional Rx subscription are set up in onCreate, and
 * onDestroy cancels the subscription and the Handler's callbacks.
 */
package com.sankuai.wme.decoration.poster;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.DensityUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.decoration.poster.model.PosterPreviewResponse;
import com.sankuai.wme.decoration.poster.model.PosterPreviewResponse.PosterPreviewData;
import com.sankuai.wme.decoration.poster.model.PosterPreviewResponse.PosterPreviewData.ProductTag;
import com.sankuai.wme.decoration.poster.model.PosterPreviewResponse.PosterPreviewData.ProductTag.TagProduct;
import com.sankuai.wme.decoration.poster.model.PosterPreviewResponse.PosterPreviewData.Signage;
import com.sankuai.wme.decoration.poster.model.PosterRepository;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Each method declared directly on the activity first calls PatchProxy.isSupport with its own key.
 * When that returns true, the arguments go to PatchProxy.accessDispatch and the body is skipped,
 * so the bodies below describe behavior only when no dispatch is registered.
 */
public class AddPosterPreviewActivity extends BaseActivity {
    private static final int PRODUCT_COUNT = 5;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_action_bar)
    public CommonActionBar mActionBar;
    @BindView(R.id.preview_container)
    public ImageView previewContainer;
    @BindView(R.id.guideline_top)
    public Guideline guidelineTop;
    @BindView(R.id.guideline_left)
    public Guideline guidelineLeft;
    @BindView(R.id.guideline_right)
    public Guideline guidelineRight;
    @BindView(R.id.guideline_bottom)
    public Guideline guidelineBottom;
    @BindView(R.id.banner_title)
    public ImageView bannerTitle;
    @BindView(R.id.blank)
    public FrameLayout blank;

    @BindView(R.id.status_bar)
    public ImageView statusBar;
    @BindView(R.id.search_bar)
    public ImageView searchBar;
    @BindView(R.id.poster_logisitic_time)
    public ImageView posterLogisiticTime;

    /**
     * The measured size of this carousel also sets every poster item's width and height in
     * PosterAdapter.
     */
    @BindView(R.id.poster_list)
    public RecyclerView mPosterList;
    /**
     * The category column and the product list below both get layout managers whose vertical
     * scrolling is switched off in onCreate.
     */
    @BindView(R.id.foods_categories_list)
    public RecyclerView mFoodsCategoriesList;
    @BindView(R.id.foods_list)
    public RecyclerView mFoodsList;

    @BindView(R.id.restaurant_logo)
    public ImageView mRestaurantLogo;
    @BindView(R.id.restaurant_name)
    public TextView mRestaurantName;
    @BindView(R.id.restaurant_signage)
    public ImageView mRestaurantSignage;
    @BindView(R.id.restaurant_name_group)
    public ImageView restaurantNameGroup;

    /**
     * Bound to the main looper in the constructor, so the auto-advance runnable always runs on the
     * UI thread; onDestroy removes all of its pending callbacks.
     */
    private Handler mHandler;
    private PosterAdapter mPosterAdapter;
    private FoodCategoryAdapter mFoodCategoryAdapter;
    private FoodListAdapter mFoodListAdapter;
    /**
     * Assigned only by loadPosters in network mode and stays null in local mode, which is why
     * onDestroy checks it before unsubscribing.
     */
    @Nullable
    private Subscription mSubscription;

    /**
     * Single poster URL shown in local mode; it starts as an empty string and is replaced from the
     * intent extras or from the data JSON.
     */
    private String localPostUrl;
    /**
     * The constructor's default of true survives only when getIntent() returns null; otherwise
     * onCreate overwrites it, and a missing extra gives false.
     */
    private boolean mLocalPosterMode;

    static {
        PaladinResolver.register("f85265ed66be6156334e16a408b2edff");
    }

    public AddPosterPreviewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "384ea2eef440f9e61c4ada7da6b2e412", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "384ea2eef440f9e61c4ada7da6b2e412");
        } else {
            this.mHandler = new Handler(Looper.getMainLooper());
            this.localPostUrl = "";
            this.mLocalPosterMode = true;
        }
    }

    public static AddPosterPreviewActivity newInstance() {
        // Returns an instance made by the public constructor, or whatever accessDispatch returns
        // when a dispatch is registered.
        return !PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "393b3e1bcfa04549db1417adcfa7b01c", 4611686018427387904L) ? new AddPosterPreviewActivity() : (AddPosterPreviewActivity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "393b3e1bcfa04549db1417adcfa7b01c");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fc0344f493af7df165377c0f6033aafd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fc0344f493af7df165377c0f6033aafd");
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent the constructor defaults stay in place: local mode with an empty URL.
        // setPosters accepts that as a one-item list.
        if (intent != null) {
            // The plain extras are read first. key_local_poster selects local mode, and only in
            // that mode is key_poster_image_url taken as the poster URL.
            this.mLocalPosterMode = intent.getBooleanExtra("key_local_poster", false);
            if (this.mLocalPosterMode) {
                this.localPostUrl = intent.getStringExtra("key_poster_image_url");
            }
            // A non-empty data extra holding JSON is applied after the plain extras and overrides
            // both values. For example, data {"key_poster_image_url":"u"} without key_local_poster
            // gives localPostUrl "u" but mLocalPosterMode false, so the posters are loaded from
            // the network instead.
            String data = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    this.localPostUrl = jsonObject.optString("key_poster_image_url");
                    this.mLocalPosterMode = jsonObject.optBoolean("key_local_poster");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // ButterKnife.bind must follow setContentView so the @BindView fields can be found in the
        // inflated layout; every view access below depends on it.
        setContentView(PaladinResolver.resolve(R.layout.activity_add_poster_preview));
        ButterKnife.bind(this);
        this.mActionBar.setMenuVisible(false);
        this.mActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "de7b9656323623683518b4864c99fa08", 4611686018427387906L)) {
                    AddPosterPreviewActivity.this.finish();
                } else {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "de7b9656323623683518b4864c99fa08");
                }
            }
        });
        // Adapters are attached empty; setPosters and setPosterPreview fill them later when data
        // arrives.
        this.mPosterAdapter = new PosterAdapter();
        this.mFoodCategoryAdapter = new FoodCategoryAdapter();
        this.mFoodListAdapter = new FoodListAdapter();
        // Orientation 0 is horizontal, for the poster carousel; the two vertical lists below pass
        // 1.
        this.mPosterList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.mPosterList.setAdapter(this.mPosterAdapter);
        // Returning false from canScrollVertically stops this list from scrolling on its own, so
        // the category rows stay fixed inside the page.
        this.mFoodsCategoriesList.setLayoutManager(new LinearLayoutManager(this, 1, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.mFoodsCategoriesList.setAdapter(this.mFoodCategoryAdapter);
        // The product rows use the same non-scrolling vertical layout.
        this.mFoodsList.setLayoutManager(new LinearLayoutManager(this, 1, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.mFoodsList.setAdapter(this.mFoodListAdapter);
        // PagerSnapHelper settles the carousel on one poster at a time; the runnable below asks it
        // for the snapped view to learn the current index.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this.mPosterList);
        // Auto-advance runs every 2000 ms on the main handler. The first tick fires 2 s after
        // onCreate. While no posters are loaded yet, the runnable keeps reposting; with a single
        // poster it stops and the carousel does not advance.
        this.mHandler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79030af4079a51463b6fbf01fc9f32a0", 4611686018427387904L)) {
                    // The adapter's data is read fresh on each tick, so posters that arrive after
                    // onCreate are picked up without restarting the timer.
                    List<String> posterUrls = AddPosterPreviewActivity.this.mPosterAdapter.data;
                    if (posterUrls != null && posterUrls.size() > 1) {
                        int count = posterUrls.size();
                        // The next index wraps around. With 3 posters and the snapped view at
                        // position 2, (2 + 1) % 3 gives 0, which scrolls back to the first poster.
                        int newPosition = (AddPosterPreviewActivity.this.mPosterList.getChildAdapterPosition(snapHelper.findSnapView(AddPosterPreviewActivity.this.mPosterList.getLayoutManager())) + 1) % count;
                        AddPosterPreviewActivity.this.mPosterList.smoothScrollToPosition(newPosition);
                        AddPosterPreviewActivity.this.mHandler.postDelayed(this, 2000);
                        return;
                    }
                    if (CollectionUtils2.isEmpty(posterUrls)) {
                        AddPosterPreviewActivity.this.mHandler.postDelayed(this, 2000);
                    }
                    return;
                }
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79030af4079a51463b6fbf01fc9f32a0");
            }
        }, 2000);
        // Local mode wraps the one URL in a list so it goes through the same setPosters path as
        // network results. A null URL from getStringExtra still makes a one-element list, so the
        // empty check there does not close the screen.
        if (this.mLocalPosterMode) {
            List<String> localList = new ArrayList<>();
            localList.add(this.localPostUrl);
            setPosters(localList);
        } else {
            loadPosters();
        }
        // The store preview loads in both modes and independently of the poster list, so either
        // request may finish first.
        loadPosterPreview();
    }

    private void loadPosterPreview() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76d3ab63b5226d1f419553bc34886b1e", 4611686018427387904L)) {
            // Asks for preview data with a count of 5 under the activity's network tag. Success
            // passes non-null data to setPosterPreview; failure shows a network error toast.
            WMNetwork.send(PosterRepository.createPreviewRequest(5), new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    PosterPreviewResponse response = (PosterPreviewResponse) baseResponse;
                    if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4ba9ae5b9aeb309fd5e16eb787079011", 4611686018427387904L)) {
                        handlePreview(response);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4ba9ae5b9aeb309fd5e16eb787079011");
                    }
                }

                private void handlePreview(PosterPreviewResponse posterPreviewResponse) {
                    if (!PatchProxy.isSupport(new Object[]{posterPreviewResponse}, this, changeQuickRedirect, false, "4ba9ae5b9aeb309fd5e16eb787079011", 4611686018427387904L)) {
                        // A null response or null data is ignored, which leaves the store section
                        // at its layout defaults.
                        if (posterPreviewResponse != null && posterPreviewResponse.data != null) {
                            AddPosterPreviewActivity.this.setPosterPreview(posterPreviewResponse.data);
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{posterPreviewResponse}, this, changeQuickRedirect, false, "4ba9ae5b9aeb309fd5e16eb787079011");
                    }
                }

                @Override
                public final void onError(@NonNull ResponseError error) {
                    if (!PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "7ddbbaac19aaba3ea12d2c0df2d782da", 4611686018427387904L)) {
                        // The base ResponseCallback.onError still runs before the net_error toast,
                        // and the store section stays unfilled.
                        super.onError(error);
                        ToastUtils2.show(R.string.net_error);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "7ddbbaac19aaba3ea12d2c0df2d782da");
                }
            }, getNetWorkTag());
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76d3ab63b5226d1f419553bc34886b1e");
    }

    private void loadPosters() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22965fe2e668c119fe82e9da9d29abc2", 4611686018427387904L)) {
            // The progress shown here is hidden in doOnTerminate, which runs on both completion
            // and error, so it is dismissed whether the fetch succeeds or fails.
            showProgress(R.string.loading);
            // The URL list is fetched on the IO scheduler and delivered on the main thread, where
            // the adapter update in setPosters has to happen. The subscription is kept so
            // onDestroy can cancel it and stop a late onNext from reaching a destroyed activity.
            this.mSubscription = PosterRepository.getPosterUrls().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call() {
                    if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2595e977d32832617d4cbb7019aa5542", 4611686018427387904L)) {
                        AddPosterPreviewActivity.this.hideProgress();
                    } else {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2595e977d32832617d4cbb7019aa5542");
                    }
                }
            }).subscribe(new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Each emitted item is a whole list of poster URLs and is passed to setPosters,
                // where an empty list closes the screen.
                @Override
                public final void onNext(Object obj) {
                    List<String> list = (List) obj;
                    if (!PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a1365284be0e6a6840590739339276d1", 4611686018427387904L)) {
                        handleList(list);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a1365284be0e6a6840590739339276d1");
                    }
                }

                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable e) {
                    // A failed fetch logs the throwable and shows a toast but keeps the activity
                    // open with an empty carousel, and the auto-advance runnable keeps polling.
                    if (!PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "a0ab085fd71e06dc7406a36a80f25d17", 4611686018427387904L)) {
                        ToastUtils2.show(R.string.net_error);
                        LogUtils.error(e);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "a0ab085fd71e06dc7406a36a80f25d17");
                }

                private void handleList(List<String> list) {
                    if (!PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a1365284be0e6a6840590739339276d1", 4611686018427387904L)) {
                        AddPosterPreviewActivity.this.setPosters(list);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a1365284be0e6a6840590739339276d1");
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22965fe2e668c119fe82e9da9d29abc2");
    }

    private void setPosterPreview(PosterPreviewData posterPreviewData) {
        if (!PatchProxy.isSupport(new Object[]{posterPreviewData}, this, changeQuickRedirect, false, "aa651a3ccba5df0b6edf5d76b84621f8", 4611686018427387904L)) {
            // Everything below depends on the account's PoiInfo. Without it, nothing is shown, not
            // even the signage or the categories from the response.
            PoiInfo info = AccountManager2.getInstance().getPoiInfo();
            if (info != null) {
                String logo = info.logo;
                // The logo and name come from the logged-in store rather than from the response;
                // the default logo drawable is the placeholder until the image loads.
                ImageLoader2.getInstance().with(this).load(logo).cacheEnabled(true).placeholder(PaladinResolver.resolve(R.drawable.ic_poi_logo_default)).centerCrop(true).into(this.mRestaurantLogo);
                this.mRestaurantName.setText(info.poiName);
                Signage signage = posterPreviewData.signage;
                // Signage is optional; without it the signboard view keeps whatever the layout
                // gave it.
                if (signage != null) {
                    ImageLoader2.getInstance().with(this).load(signage.url).cacheEnabled(true).placeholder(PaladinResolver.resolve(R.drawable.poster_default_signboard)).centerCrop(true).into(this.mRestaurantSignage);
                }
                // All category names are listed, but only the first category's products go into
                // the food list, matching the row that FoodCategoryHolder highlights at position
                // 0.
                if (!CollectionUtils2.isEmpty(posterPreviewData.tagProductList)) {
                    this.mFoodCategoryAdapter.setData(posterPreviewData.tagProductList);
                    // If the first tag is null or has no products, the food list stays empty.
                    if (!(posterPreviewData.tagProductList.get(0) == null || CollectionUtils2.isEmpty(posterPreviewData.tagProductList.get(0).productList))) {
                        this.mFoodListAdapter.setData(posterPreviewData.tagProductList.get(0).productList);
                    }
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{posterPreviewData}, this, changeQuickRedirect, false, "aa651a3ccba5df0b6edf5d76b84621f8");
    }

    private void setPosters(@Nullable List<String> posters) {
        if (!PatchProxy.isSupport(new Object[]{posters}, this, changeQuickRedirect, false, "2c87da790294276f0c83db572df02a89", 4611686018427387904L)) {
            // Null or empty input shows no_can_show_posters and finishes the activity. Otherwise
            // the adapter's data is replaced, and the auto-advance runnable reads it on its next
            // tick.
            if (!CollectionUtils2.isEmpty(posters)) {
                this.mPosterAdapter.setData(posters);
            } else {
                ToastUtils2.show(R.string.no_can_show_posters);
                finish();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{posters}, this, changeQuickRedirect, false, "2c87da790294276f0c83db572df02a89");
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4ebade61226ed31c617cf2220d9cd16", 4611686018427387904L)) {
            // The request is cancelled and every pending Handler message is removed, including the
            // self-reposting auto-advance runnable. That runnable is an inner class holding the
            // activity and would otherwise keep rescheduling itself after destruction.
            super.onDestroy();
            if (this.mSubscription != null) {
                this.mSubscription.unsubscribe();
            }
            this.mHandler.removeCallbacksAndMessages(null);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4ebade61226ed31c617cf2220d9cd16");
    }

    /**
     * Shows each poster URL as an ImageView sized from the carousel. The URL list lives in
     * BaseRecyclerAdapter's data field, which the auto-advance runnable reads directly.
     */
    final class PosterAdapter extends BaseRecyclerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PosterAdapter() {
            if (!PatchProxy.isSupport(new Object[]{AddPosterPreviewActivity.this}, this, changeQuickRedirect, false, "b26577f6c163550854feb738f5a6dcba", 6917529027641081856L)) {
                return;
            }
            PatchProxy.accessDispatch(new Object[]{AddPosterPreviewActivity.this}, this, changeQuickRedirect, false, "b26577f6c163550854feb738f5a6dcba");
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "7ab6252cb1a7f574db34d09d6a3ca64a", 4611686018427387904L)) {
                return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "7ab6252cb1a7f574db34d09d6a3ca64a");
            }
            // Items are built in code rather than inflated. The width is the list's measured width
            // minus 24 dp and the height is its full measured height. For a 360 dp list, an item
            // is 336 dp wide and takes 342 dp with its 3 dp margins on both sides, leaving 18 dp
            // of the list for neighbouring posters.
            ImageView posterView = new ImageView(AddPosterPreviewActivity.this);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(AddPosterPreviewActivity.this.mPosterList.getMeasuredWidth() - DensityUtils.dip2px(24.0f), AddPosterPreviewActivity.this.mPosterList.getMeasuredHeight());
            lp.rightMargin = lp.leftMargin = DensityUtils.dip2px(3.0f);
            posterView.setLayoutParams(lp);
            return new BaseViewHolder(posterView) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void bindData(Object obj, int i) {
                    String str = (String) obj;
                    if (!PatchProxy.isSupport(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, "c91c165c1d2c505b488585dff2d742df", 4611686018427387904L)) {
                        bindPoster(str, i);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, "c91c165c1d2c505b488585dff2d742df");
                    }
                }

                private void bindPoster(String posterUrl, int position) {
                    if (!PatchProxy.isSupport(new Object[]{posterUrl, Integer.valueOf(position)}, this, changeQuickRedirect, false, "c91c165c1d2c505b488585dff2d742df", 4611686018427387904L)) {
                        // Each bind reloads the URL with rounded corners and with cross-fade and
                        // animation off, so a recycled view swaps images without a transition.
                        ImageLoader2.getInstance().with(AddPosterPreviewActivity.this).load(posterUrl).transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).cacheEnabled(true).crossFade(false).animate(false).into((ImageView) this.itemView);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{posterUrl, Integer.valueOf(position)}, this, changeQuickRedirect, false, "c91c165c1d2c505b488585dff2d742df");
                    }
                }
            };
        }

        @NonNull
        private BaseViewHolder<String> createPosterViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "7ab6252cb1a7f574db34d09d6a3ca64a", 4611686018427387904L)) {
                return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "7ab6252cb1a7f574db34d09d6a3ca64a");
            }
            ImageView posterView = new ImageView(AddPosterPreviewActivity.this);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(AddPosterPreviewActivity.this.mPosterList.getMeasuredWidth() - DensityUtils.dip2px(24.0f), AddPosterPreviewActivity.this.mPosterList.getMeasuredHeight());
            lp.rightMargin = lp.leftMargin = DensityUtils.dip2px(3.0f);
            posterView.setLayoutParams(lp);
            return new BaseViewHolder(posterView) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void bindData(Object obj, int i) {
                    String str = (String) obj;
                    if (!PatchProxy.isSupport(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, "c91c165c1d2c505b488585dff2d742df", 4611686018427387904L)) {
                        bindPoster(str, i);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, "c91c165c1d2c505b488585dff2d742df");
                    }
                }

                private void bindPoster(String posterUrl, int position) {
                    if (!PatchProxy.isSupport(new Object[]{posterUrl, Integer.valueOf(position)}, this, changeQuickRedirect, false, "c91c165c1d2c505b488585dff2d742df", 4611686018427387904L)) {
                        ImageLoader2.getInstance().with(AddPosterPreviewActivity.this).load(posterUrl).transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).cacheEnabled(true).crossFade(false).animate(false).into((ImageView) this.itemView);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{posterUrl, Integer.valueOf(position)}, this, changeQuickRedirect, false, "c91c165c1d2c505b488585dff2d742df");
                    }
                }
            };
        }
    }

    /**
     * Inflates item_food_category rows for the ProductTag entries set by setPosterPreview;
     * FoodCategoryHolder does the binding.
     */
    public final class FoodCategoryAdapter extends BaseRecyclerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FoodCategoryAdapter() {
            if (!PatchProxy.isSupport(new Object[]{AddPosterPreviewActivity.this}, this, changeQuickRedirect, false, "45e0e7710e284395cbb596254eb8b33e", 6917529027641081856L)) {
                return;
            }
            PatchProxy.accessDispatch(new Object[]{AddPosterPreviewActivity.this}, this, changeQuickRedirect, false, "45e0e7710e284395cbb596254eb8b33e");
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return !PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "4fe373a0e95f726ce6493f043b087b8a", 4611686018427387904L) ? createCategoryViewHolder(parent, viewType) : (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "4fe373a0e95f726ce6493f043b087b8a");
        }

        @NonNull
        private BaseViewHolder<ProductTag> createCategoryViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "4fe373a0e95f726ce6493f043b087b8a", 4611686018427387904L)) {
                return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "4fe373a0e95f726ce6493f043b087b8a");
            }
            return new FoodCategoryHolder(LayoutInflater.from(parent.getContext()).inflate(PaladinResolver.resolve(R.layout.item_food_category), parent, false));
        }
    }

    public class FoodCategoryHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.poster_food_category_item)
        public TextView foodCategoryItem;

        /**
         * ButterKnife.bind fills foodCategoryItem through
         * AddPosterPreviewActivity$FoodCategoryHolder_ViewBinding, so the field is ready before
         * any bindData call.
         */
        public FoodCategoryHolder(@NonNull View itemView) {
            super(itemView);
            if (!PatchProxy.isSupport(new Object[]{AddPosterPreviewActivity.this, itemView}, this, changeQuickRedirect, false, "6c2d9f630282f82e9326c8d5185b4a77", 6917529027641081856L)) {
                ButterKnife.bind(this, itemView);
                return;
            }
            PatchProxy.accessDispatch(new Object[]{AddPosterPreviewActivity.this, itemView}, this, changeQuickRedirect, false, "6c2d9f630282f82e9326c8d5185b4a77");
        }

        @Override
        public final void bindData(Object model, int position) {
            if (!PatchProxy.isSupport(new Object[]{model, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e36723ce02837e7909614296f93713a0", 4611686018427387904L)) {
                bindCategory((ProductTag) model, position);
            } else {
                PatchProxy.accessDispatch(new Object[]{model, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e36723ce02837e7909614296f93713a0");
            }
        }

        private void bindCategory(ProductTag productTag, int i) {
            if (!PatchProxy.isSupport(new Object[]{productTag, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e36723ce02837e7909614296f93713a0", 4611686018427387904L)) {
                // A null tag returns early and leaves the recycled row showing its previous
                // content.
                if (productTag != null) {
                    // Every row is disabled. Position 0 is drawn bold on white as the selected
                    // category, and all other rows use normal text on the normal background. Both
                    // branches set the typeface, text color and background because holders are
                    // recycled between positions.
                    this.foodCategoryItem.setEnabled(false);
                    this.foodCategoryItem.setText(productTag.tagName);
                    if (i == 0) {
                        this.foodCategoryItem.setTypeface(Typeface.defaultFromStyle(1));
                        this.foodCategoryItem.setTextColor(AddPosterPreviewActivity.this.getResources().getColor(R.color.poster_bold_text));
                        this.foodCategoryItem.setBackgroundColor(AddPosterPreviewActivity.this.getResources().getColor(R.color.white));
                        return;
                    }
                    this.foodCategoryItem.setTypeface(Typeface.defaultFromStyle(0));
                    this.foodCategoryItem.setTextColor(AddPosterPreviewActivity.this.getResources().getColor(R.color.poster_normal_text));
                    this.foodCategoryItem.setBackgroundColor(AddPosterPreviewActivity.this.getResources().getColor(R.color.poster_normal_background));
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[]{productTag, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e36723ce02837e7909614296f93713a0");
        }
    }

    /**
     * Inflates item_poster_product rows for the TagProduct entries of the first category only.
     */
    public final class FoodListAdapter extends BaseRecyclerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FoodListAdapter() {
            if (!PatchProxy.isSupport(new Object[]{AddPosterPreviewActivity.this}, this, changeQuickRedirect, false, "83fdc281deb1ee97b9014125abc60095", 6917529027641081856L)) {
                return;
            }
            PatchProxy.accessDispatch(new Object[]{AddPosterPreviewActivity.this}, this, changeQuickRedirect, false, "83fdc281deb1ee97b9014125abc60095");
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return !PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "3c7c683e34c46056140ae89b715ba1eb", 4611686018427387904L) ? createFoodItemViewHolder(parent, viewType) : (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "3c7c683e34c46056140ae89b715ba1eb");
        }

        private BaseViewHolder<TagProduct> createFoodItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "3c7c683e34c46056140ae89b715ba1eb", 4611686018427387904L)) {
                return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "3c7c683e34c46056140ae89b715ba1eb");
            }
            return new FoodItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(PaladinResolver.resolve(R.layout.item_poster_product), parent, false));
        }
    }

    public class FoodItemViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.poster_product_add_icon)
        public ImageView posterProductAddIcon;
        @BindView(R.id.poster_product_name)
        public TextView posterProductName;
        @BindView(R.id.poster_product_pic)
        public ImageView posterProductPic;
        @BindView(R.id.poster_product_price)
        public TextView posterProductPrice;

        public FoodItemViewHolder(View itemView) {
            // ButterKnife.bind fills the four row views through
            // AddPosterPreviewActivity$FoodItemViewHolder_ViewBinding before bindData can use
            // them.
            super(itemView);
            if (!PatchProxy.isSupport(new Object[]{AddPosterPreviewActivity.this, itemView}, this, changeQuickRedirect, false, "18c053b12b1fb43e787a55f487d45d32", 6917529027641081856L)) {
                ButterKnife.bind(this, itemView);
                return;
            }
            PatchProxy.accessDispatch(new Object[]{AddPosterPreviewActivity.this, itemView}, this, changeQuickRedirect, false, "18c053b12b1fb43e787a55f487d45d32");
        }

        @Override
        public final void bindData(Object model, int position) {
            if (!PatchProxy.isSupport(new Object[]{model, Integer.valueOf(position)}, this, changeQuickRedirect, false, "0dc572144ff61ac9fadd140e0d7979d5", 4611686018427387904L)) {
                bindProduct((TagProduct) model, position);
            } else {
                PatchProxy.accessDispatch(new Object[]{model, Integer.valueOf(position)}, this, changeQuickRedirect, false, "0dc572144ff61ac9fadd140e0d7979d5");
            }
        }

        private void bindProduct(TagProduct tagProduct, int i) {
            if (!PatchProxy.isSupport(new Object[]{tagProduct, Integer.valueOf(i)}, this, changeQuickRedirect, false, "0dc572144ff61ac9fadd140e0d7979d5", 4611686018427387904L)) {
                // A null product returns early and leaves the recycled row with its old picture,
                // price and name.
                if (tagProduct != null) {
                    // The picture gets rounded corners; the add icon is not touched in this method
                    // and keeps its layout state.
                    ImageLoader2.getInstance().with(AddPosterPreviewActivity.this).load(tagProduct.productUrl).transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).cacheEnabled(true).into(this.posterProductPic);
                    // The price is the yuan sign concatenated with limitPrice as it stands, so a
                    // limitPrice of 12.5 shows as ￥12.5.
                    this.posterProductPrice.setText("￥" + tagProduct.limitPrice);
                    this.posterProductName.setText(tagProduct.productName);
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[]{tagProduct, Integer.valueOf(i)}, this, changeQuickRedirect, false, "0dc572144ff61ac9fadd140e0d7979d5");
        }
    }
}
