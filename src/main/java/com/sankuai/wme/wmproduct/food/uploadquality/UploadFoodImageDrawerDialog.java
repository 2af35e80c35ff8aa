/*
 * Bottom drawer dialog that offers three picture sources (the online food gallery, the camera and
 * the local gallery) above a grid of sample pictures and a link to the image rules. Callers chain
 * setPictureTag, setCallback and setAgreementSignable, then call show(). show() copies the tag and
 * flag into the page's UploadFoodImageHelper before the dialog is shown. The first show runs
 * onCreate, which inflates and binds the layout, wires the buttons and subscribes to
 * PropagandaRepository's sample pictures. That subscription is dropped when the window detaches.
 * The context is cast to Activity in several places, so it must be an Activity.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.GridSpacingItemDecoration;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.SpanUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.wmproduct.food.uploadquality.data.PropagandaData;
import com.sankuai.wme.wmproduct.food.uploadquality.data.PropagandaRepository;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class UploadFoodImageDrawerDialog extends Dialog {

    public static final String TAG = "UploadFoodImageDrawerDialog";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8409099865499067822L);
    }

    /**
     * May stay null, so every click handler checks it before reporting a source. The codes sent
     * are 2 for the online gallery, 1 for the camera and 0 for the local gallery.
     */
    @Nullable
    public SourceListener listener;
    public UploadProblemImageAdapter imageAdapter;
    /**
     * Holds the sample-picture subscription made in initContent so that onDetachedFromWindow can
     * cancel it.
     */
    public Subscription subscription;
    public interface SourceListener {
        void onSourceSelected(int source);
    }

    @BindView(R.id.cl_container)
    public ConstraintLayout mClContainer;

    @BindView(R.id.tv_action_1)
    public TextView mTvAction1;

    @BindView(R.id.v_line_1)
    public View mVLine1;

    @BindView(R.id.tv_action_2)
    public TextView mTvAction2;

    @BindView(R.id.v_line_2)
    public View mVLine2;

    @BindView(R.id.tv_action_3)
    public TextView mTvAction3;

    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;

    @BindView(R.id.food_action_drawer)
    public LinearLayout mFoodActionDrawer;

    @BindView(R.id.food_bg_picture_problem_top)
    public View mFoodBgPictureProblemTop;

    @BindView(R.id.food_problem_title)
    public TextView mFoodProblemTitle;

    @BindView(R.id.food_problem_link)
    public TextView mFoodProblemLink;

    @BindView(R.id.food_problem_desc)
    public TextView mFoodProblemDesc;

    @BindView(R.id.upload_image_problem_list)
    public RecyclerView mUploadImageProblemList;

    @BindView(R.id.error_sample_container)
    public View mErrorSampleContainer;

    /**
     * Read in initContent to show or hide the first action, and in show() to set helper.enabled.
     * The visibility is only decided when the content is first built, so a later change affects
     * only the helper.
     */
    public boolean agreementSignable = true;

    public String pictureTag;

    /**
     * Key of the shared value read when the first action is tapped.
     */
    public String sharedKey = "wmb_goods_should_signable_photo_cloud";

    /**
     * Cast to Activity by gotoImageRules, show() and resolveActivity. Any other Context type
     * throws ClassCastException there.
     */
    public Context context;

    /**
     * Opens the cached demo URL from PropagandaRepository through the router. A null or empty URL
     * does nothing. When PatchProxy reports a redirect for this method, the call is dispatched
     * there and the body is skipped.
     */
    @OnClick(R.id.food_problem_link)
    public void gotoImageRules() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = UploadFoodImageDrawerDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "43ec95897e519c8cb896e843067ee239", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "43ec95897e519c8cb896e843067ee239");
            return;
        }
        String url = PropagandaRepository.getInstance().cachedDemoUrl;
        if (!TextUtils.isEmpty(url)) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).start((Activity)context);
        }
    }

    public UploadFoodImageDrawerDialog(Context context) {
        // The same style is set again as the window animation in show().
        super(context, R.style.AddFoodCardImageSourceDialogAnim);
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    public void onDetachedFromWindow() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    private void initContent() {
        // Inflated without a parent. The layout params are passed to setContentView instead, so
        // the root fills the dialog window.
        View root = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.food_pop_upload_image_drawer), null, false);
        // Must run before any bound field is used; every view access below relies on it.
        ButterKnife.bind(this, root);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Three-column grid with 14dp spacing between cells and none on the outer edges
        // (includeEdge false).
        mUploadImageProblemList.setLayoutManager(new GridLayoutManager(context, 3));
        mUploadImageProblemList.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil2.dpToPx(14.0F), 3, false));
        imageAdapter = new UploadProblemImageAdapter(context);
        mUploadImageProblemList.setAdapter(imageAdapter);

        // Completion and errors are ignored, so on failure the sample panel keeps whatever state
        // it had. Each emitted list replaces the adapter data through updateSamples.
        subscription = PropagandaRepository.getInstance().getPropagandaObservable().subscribe(new Subscriber<List<PropagandaData.PropagandaPic>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<PropagandaData.PropagandaPic> propagandaPics) {
                updateSamples(propagandaPics);
            }
        });

        // Passes the rule description, two keyword strings from the description resources and a
        // red colour to SpanUtils.
        mFoodProblemDesc.setText(SpanUtils.colorTwoKeywords(
                TextResources.getString(R.string.food_image_rule_desc),
                TextResources.getString(R.string.food_image_rule_desc_search),
                TextResources.getString(R.string.food_image_rule_desc_order),
                TextResources.getColor(R.color.red_FF5F59)
                ));

        // When false, the first action is hidden and no click listener is attached to it.
        if (agreementSignable) {
            mTvAction1.setVisibility(View.VISIBLE);
            mTvAction1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag stored under sharedKey decides whether the agreement page opens instead of the online gallery
                    String openAgreementSignable = StorageUtil.getSharedValue(context, sharedKey);
                    AppLogger.logInfo(TAG,"openAgreementSignable:" + openAgreementSignable);
                    // Boolean.parseBoolean returns false for null and for anything but "true" in
                    // any letter case, so an unset key opens the online gallery.
                    if (Boolean.parseBoolean(openAgreementSignable)) {
                        dismiss();
                        // The agreement branch does not notify the listener; only the gallery
                        // branch reports source 2.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),"itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=goods_agreement&flap_entry=ArgeementPage&mtf_present=true&mtf_opaque=false&mtf_animated=true&moduleName=waimai_e_flutter_goods&agreementType=2").start(context);
                        AppLogger.logInfo(TAG, "协议签署 openAgreementSignable:" + openAgreementSignable);
                    } else {
                        dismiss();
                        PictureChoiceController.getImageFromOnLineFoodGallery(context, pictureTag);
                        if (listener != null) {
                            listener.onSourceSelected(2);
                        }
                    }
                }
            });
        } else {
            mTvAction1.setVisibility(View.GONE);
        }

        mTvAction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener hears about the camera before the camera is launched.
                if (listener != null) {
                    listener.onSourceSelected(1);
                }
                PictureChoiceController.getImageFromCamera(resolveActivity(), "dj-f279f0c0466fd0c8");
            }
        });

        mTvAction3.setVisibility(View.VISIBLE);
        mTvAction3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Unlike the camera, the gallery is launched first and the listener is told
                // afterwards.
                PictureChoiceController.getImageFromGallery(resolveActivity(), "dj-cd883e837dfd682c");
                if (listener != null) {
                    listener.onSourceSelected(0);
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A click that lands on the container view itself dismisses the drawer, just like Cancel.
        mClContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * An empty list hides the sample panel and leaves the adapter's old data in place. A non-empty
     * list shows the panel and replaces the adapter data.
     */
    private void updateSamples(List<PropagandaData.PropagandaPic> propagandaPics) {
        if (CollectionUtil.isEmpty(propagandaPics)) {
            mErrorSampleContainer.setVisibility(View.GONE);
        } else {
            mErrorSampleContainer.setVisibility(View.VISIBLE);
            imageAdapter.setData(propagandaPics);
        }
    }

    @Override
    public void show() {
        // The helper comes from UploadQualityManager for this Activity. Its sceneId and enabled
        // flag are refreshed on every show, so setter changes made between shows reach it.
        final UploadFoodImageHelper helper = UploadQualityManager.getInstance().getPresenter((Activity) context);
        helper.sceneId = pictureTag;
        helper.enabled = agreementSignable;
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.AddFoodCardImageSourceDialogAnim);
        }
        super.show();
    }

    /**
     * Each setter returns this so calls can be chained before show().
     */
    public UploadFoodImageDrawerDialog setPictureTag(String pictureTag) {
        this.pictureTag = pictureTag;
        return this;
    }


    public UploadFoodImageDrawerDialog setCallback(@Nullable SourceListener listener) {
        this.listener = listener;
        return this;
    }

    public UploadFoodImageDrawerDialog setAgreementSignable(boolean agreementSignable) {
        this.agreementSignable = agreementSignable;
        return this;
    }

    /**
     * Used as the launch context for the camera and the local gallery.
     */
    private Activity resolveActivity() {
        return (Activity) context;
    }
}
