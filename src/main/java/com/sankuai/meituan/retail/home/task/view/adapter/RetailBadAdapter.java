/*
 * Supplies a pager with one page per bad review. Each page inflates a layout, binds its views
 * through ButterKnife into a fresh ViewHolder, and fills them from the BadReview at that position.
 * ViewHolder is an inner class that reads the adapter's fragment, listener and jumpUrl when a view
 * is clicked. jumpUrl drives the detail link, fragment tags the coupon-check request, and listener
 * receives reply and jump-page events. Most methods first offer the call to PatchProxy and return
 * early when a redirect handles it. getItemPosition returns POSITION_NONE, so notifyDataSetChanged
 * rebuilds every page.
 */
package com.sankuai.meituan.retail.home.task.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReview;
import com.sankuai.meituan.retail.home.task.domain.service.TaskService;
import com.sankuai.meituan.retail.home.task.view.fragment.BadReviewFragment;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

public class RetailBadAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper bound on thumbnails per page. loadImages shows the smaller of this and the URL count.
     */
    public static final int MAX_IMAGES = 3;
    /**
     * Logistic scores at or below this value read as unsatisfied.
     */
    public static final float LOGISTIC_LOW_SCORE = 1.0f;
    /**
     * Only a logistic score equal to this value reads as normal. Any other score above 1.0 reads
     * as satisfied.
     */
    public static final float LOGISTIC_NORMAL_SCORE = 2.0f;
    /**
     * Extra keys for the image viewer route: the tapped thumbnail index and the review's URL list.
     */
    public static final String KEY_POSITION = "position";
    public static final String KEY_IMAGES = "IMAGES";
    /**
     * A null fragment makes a coupon tap return after logging, before the loading state starts.
     */
    public BadReviewFragment fragment;
    /**
     * Held by reference and read by getCount and instantiateItem. A null list gives zero pages.
     */
    public List<BadReview> reviews;
    /**
     * May be null. Both the reply handler and the coupon handler check it before calling.
     */
    public ReviewActionListener listener;
    /**
     * An empty value hides the go-detail link. It is also the route that openDetail opens.
     */
    public String jumpUrl;

    static {
        Paladin.record(986503252677700750L);
    }

    /**
     * fragment 传进来为了请求接口使用
     */

    public RetailBadAdapter(BadReviewFragment fragment, List<BadReview> reviews, String jumpUrl) {
        if (PatchProxy.isSupport(new Object[]{fragment, reviews, jumpUrl}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, reviews, jumpUrl}, this, changeQuickRedirect, false, "");
            return;
        }
        this.fragment = fragment;
        this.reviews = reviews;
        this.jumpUrl = jumpUrl;
    }

    /**
     * Click handlers read listener when they fire, so replacing it also affects pages already on
     * screen.
     */
    private void setListener(ReviewActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no page is instantiated.
        return reviews == null ? 0 : reviews.size();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "");
        }
        // The page is inflated without a parent and then added to the container here, because
        // instantiateItem must attach its own page view.
        View view = LayoutInflater.from(container.getContext()).inflate(Paladin.trace(R.layout.retail_item_bad), null);
        container.addView(view);
        ViewHolder holder = new ViewHolder();
        // This runs the generated ViewHolder_ViewBinding to fill the holder's view fields. It must
        // happen before bind, which reads them.
        ButterKnife.bind(holder, view);
        holder.bind(reviews.get(position), container.getContext());
        // The page view itself serves as the page key, which isViewFromObject compares by
        // identity.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "");
            return;
        }
        // Because the key is the page view, it can be removed from the container directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as stale, so after notifyDataSetChanged the pager
        // destroys and reinstantiates pages, rebinding them from reviews.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        if (PatchProxy.isSupport(new Object[]{view, object}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{view, object}, this, changeQuickRedirect, false, "");
        }
        // This holds because instantiateItem returns the inflated view as the key.
        return view == object;
    }

    /**
     * The class is non-static so its handlers can read the adapter's fragment, listener and
     * jumpUrl at click time. Its fields are filled by the matching ViewBinding class.
     */
    class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.retail_ll_content)
        public LinearLayout llContent;
        @BindView(R.id.retail_tv_name)
        public TextView tvName;
        @BindView(R.id.retail_tv_date)
        public TextView tvDate;
        @BindView(R.id.retail_tv_score)
        public TextView tvScore;
        @BindView(R.id.retail_tv_content)
        public TextView tvContent;
        @BindView(R.id.retail_ll_images)
        public LinearLayout llImages;
        @BindView(R.id.retail_tv_coupon)
        public TextView tvCoupon;
        @BindView(R.id.retail_tv_reply)
        public TextView tvReply;
        @BindView(R.id.retail_tv_go_detail)
        public TextView tvGoDetail;
        @BindView(R.id.retail_rb_score)
        public RatingBar rbScore;
        @BindView(R.id.retail_iv_loading)
        public ProgressBar ivLoading;

        public ViewHolder() {
            if (PatchProxy.isSupport(new Object[]{RetailBadAdapter.this}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailBadAdapter.this}, this, changeQuickRedirect, false, "");
            }
        }

        /**
         * Fills the page from one review and installs the click handlers. The handlers capture
         * review, context and userId from this call.
         */
        public final void bind(BadReview review, Context context) {
            if (PatchProxy.isSupport(new Object[]{review, context}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{review, context}, this, changeQuickRedirect, false, "");
                return;
            }
            tvName.setText(review.username);
            tvDate.setText(review.ctime);
            rbScore.setRating(review.score);
            // The food and package scores are formatted into one string. The logistic verdict
            // chosen below is appended after a space.
            String foodScoreText = context.getString(R.string.retail_home_bad_score, review.foodscore, review.pkgscore);
            String logisticsText;
            // Examples: a score of 1.0 or 0.5 gives unsatisfied, 2.0 gives normal through
            // floatEquals, and 1.5 or 3.0 gives satisfied.
            if (review.logisticscore <= LOGISTIC_LOW_SCORE) {
                logisticsText = context.getResources().getString(R.string.retail_bad_logistic_unsatisfied);
            } else if (NumberUtils.floatEquals(review.logisticscore, LOGISTIC_NORMAL_SCORE)) {
                logisticsText = context.getResources().getString(R.string.retail_bad_logistic_normal);
            } else {
                logisticsText = context.getResources().getString(R.string.retail_bad_logistic_satisfied);
            }
            tvScore.setText(foodScoreText + " " + logisticsText);

            // Images take priority: when any image URL exists, the comment text stays hidden even
            // if present.
            if (!CollectionUtils2.isEmpty(review.imgurls)) {
                tvContent.setVisibility(View.GONE);
                llImages.setVisibility(View.VISIBLE);
                loadImages(review.imgurls, context);
            } else if (!TextStyleUtils.isEmptyOrNull(review.cleancomment)) {
                tvContent.setVisibility(View.VISIBLE);
                llImages.setVisibility(View.GONE);
                tvContent.setText(review.cleancomment);
            } else {
                tvContent.setVisibility(View.GONE);
                llImages.setVisibility(View.GONE);
            }

            // The link is shown only when a detail route exists.
            if (TextUtils.isEmpty(jumpUrl)) {
                tvGoDetail.setVisibility(View.GONE);
            } else {
                tvGoDetail.setVisibility(View.VISIBLE);
            }
            // Taken from the current poi's id, or 0 when there is no poi. It is captured once here
            // and sent with each analytics click.
            final long userId = PoiManager.getInstance().getPoi() == null ? 0 :PoiManager.getInstance().getPoi().id;
            tvReply.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View v) {
                    // Without a listener, the tap neither logs nor replies.
                    if (listener != null){
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_yz950tha", "b_ixvoza_online_e_mon8m564_mc")
                                .addParam("", userId).sendClick();
                        listener.onReply(review);
                    }
                }
            });
            tvCoupon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View v) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_yz950tha", "").addParam("", userId).sendClick();
                    if (fragment == null) {
                        return;
                    }
                    // showLoading swaps the coupon text for the progress bar. Each response path
                    // below calls hideLoading to swap them back.
                    showLoading();
                    // The reviewer's userid is sent as a string. The request carries the
                    // fragment's net tag.
                    WMNetwork.request(WMNetwork.getService(TaskService.class).checkJumpPage("" + review.userid), new ResponseSubscriber<BaseResponse<String>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(@NonNull BaseResponse<String> baseResponse) {
                            // Only code 0 can trigger a jump, and only when a listener exists and
                            // the returned data is non-empty.
                            if (baseResponse.code == 0) {
                                hideLoading();
                                if (listener != null && !TextUtils.isEmpty(baseResponse.data)) {
                                    listener.onJumpPage(baseResponse.data);
                                }
                            } else {
                                hideLoading();
                            }
                        }

                        @Override
                        public final void handleError(@NonNull ResponseWrapper<BaseResponse<String>> wrapper) {
                            super.handleError(wrapper);
                            hideLoading();
                        }
                    }, fragment.getNetTag());
                }
            });
            tvGoDetail.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View v) {
                    // This opens the same route as a tap on the content area, but without logging.
                    openDetail(context);
                }
            });
            llContent.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View v) {
                    // The tap is logged and then opens the detail route, whether or not the
                    // go-detail link is visible.
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_yz950tha", "").addParam("", userId).sendClick();
                    openDetail(context);
                }
            });
        }

        /**
         * Opens jumpUrl as read at click time through RouterHelper.
         */
        private void openDetail(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "");
                return;
            }
            RouterHelper.openUrl(context, jumpUrl, "", true);
        }

        /**
         * While loading, the coupon text is hidden so the progress bar stands in its place.
         */
        private void showLoading() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                return;
            }
            tvCoupon.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
        }

        /**
         * Reverses showLoading. It is called on success, on a non-zero code and on error.
         */
        private void hideLoading() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                return;
            }
            tvCoupon.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
        }

        private void loadImages(List<String> imageUrls, Context context) {
            if (PatchProxy.isSupport(new Object[]{imageUrls, context}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{imageUrls, context}, this, changeQuickRedirect, false, "");
                return;
            }
            // Old thumbnails are cleared first so that rebinding does not stack images.
            llImages.removeAllViews();
            // Example: 5 URLs give 3 thumbnails, and 2 URLs give 2.
            int count = imageUrls.size() > MAX_IMAGES ? MAX_IMAGES : imageUrls.size();
            for (int i = 0; i < count; ++i) {
                // A final copy of i lets each thumbnail's handler open the viewer at its own
                // index.
                final int position = i;
                String url = imageUrls.get(i);
                View imageView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_bad_image), null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp_56), ViewGroup.LayoutParams.MATCH_PARENT);
                // Only thumbnails after the first get a left gap. For three images the margins are
                // 0, 12dp and 12dp.
                if (i != 0) {
                    lp.setMargins(context.getResources().getDimensionPixelOffset(R.dimen._12dp), 0, 0, 0);
                }
                imageView.setLayoutParams(lp);
                ImageView retailBadImage = imageView.findViewById(R.id.retail_bad_image);
                ImageConfig.Builder imageBuilder = ImageLoader2.newBuilder();
                imageBuilder.context = context;
                imageBuilder.load(url).into(retailBadImage);
                retailBadImage.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public final void onClick(View v) {
                        // The viewer receives the full URL list, not just the thumbnails shown.
                        // The cast holds only when the list passed in is an ArrayList.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container").withInt(KEY_POSITION, position)
                                .withStringArrayList(KEY_IMAGES, (ArrayList<String>) imageUrls).navigate(context);
                    }
                });
                llImages.addView(imageView);
            }
        }


    }

    /**
     * The host implements this interface. onReply comes from the reply tap, and onJumpPage
     * receives the URL returned by the coupon check.
     */
    public interface ReviewActionListener {
        void onReply(BadReview review);
        void onJumpPage(String url);
    }
}
