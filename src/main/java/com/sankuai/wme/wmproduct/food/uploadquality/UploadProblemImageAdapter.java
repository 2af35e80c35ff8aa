/*
 * Shows a list of problem pictures, putting each PropagandaPic's picUrl into a rounded,
 * center-cropped image and its picDesc into a text view. The adapter keeps the Context it was
 * built with. onCreateViewHolder inflates food_problem_image_item with that Context and wraps the
 * row in a ProblemImageViewHolder, whose constructor binds the view fields through ButterKnife.
 * For each row, bindData forwards the item and position to bindPic, which issues the image request
 * and sets the text.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.wmproduct.food.uploadquality.data.PropagandaData;

public final class UploadProblemImageAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to inflate rows and as the image loader's context; the inner holders read it
     * through the enclosing adapter instance.
     */
    public Context mContext;

    static {
        Paladin.record(6300856195222408148L);
    }

    public UploadProblemImageAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = UploadProblemImageAdapter.changeQuickRedirect;
        // If a replacement is dispatched, the method returns before mContext is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d436d5a74c31fdbc421fb9755034fcbf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d436d5a74c31fdbc421fb9755034fcbf");
            return;
        }
        this.mContext = context;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final BaseViewHolder<PropagandaData.PropagandaPic> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = UploadProblemImageAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "daa1c8ada1e8ee4e3767eb2284dfabd5", 4611686018427387904L)) {
            return (BaseViewHolder<PropagandaData.PropagandaPic>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "daa1c8ada1e8ee4e3767eb2284dfabd5");
        }
        // attachToRoot is false, so the parent only supplies layout params and the row is not
        // added to it here; the list attaches the row itself.
        return new ProblemImageViewHolder(LayoutInflater.from(mContext).inflate(Paladin.trace(R.layout.food_problem_image_item), parent, false));
    }

    /**
     * Declared as an inner, non-static class so bindPic can reach the adapter's mContext.
     */
    public class ProblemImageViewHolder extends BaseViewHolder<PropagandaData.PropagandaPic> {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.food_problem_image)
        public ImageView mFoodProblemImage;
        @BindView(R.id.food_problem_icon)
        public ImageView mFoodProblemIcon;
        @BindView(R.id.food_item_desc)
        public TextView mFoodItemDesc;

        public ProblemImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The enclosing adapter goes first in the argument array because, for an inner class,
            // it is an implicit constructor argument.
            Object[] objArr = {UploadProblemImageAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect = ProblemImageViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5d8b0de657b4d3ed0f0849bf414741c3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5d8b0de657b4d3ed0f0849bf414741c3");
                return;
            }
            // Fills the three @BindView fields through the matching _ViewBinding class; this has
            // to run before bindData uses mFoodProblemImage or mFoodItemDesc.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindData(PropagandaData.PropagandaPic propagandaPic, int position) {
            bindPic(propagandaPic, position);
        }

        private void bindPic(PropagandaData.PropagandaPic propagandaPic, int position) {
            Object[] objArr = {propagandaPic, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect = ProblemImageViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "624522a42c9119e945b78aa0f059939f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "624522a42c9119e945b78aa0f059939f");
                return;
            }
            // Builds the request in steps: context, URL, center crop, caching, a
            // round-and-center-crop transform and a placeholder drawable, after which into() hands
            // the request off for mFoodProblemImage.
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = mContext;
            ImageConfig.Builder urlBuilder = builder.setUrl(propagandaPic.picUrl);
            urlBuilder.centerCrop = true;
            urlBuilder.cacheEnabled = true;
            ImageConfig.Builder transformedBuilder = urlBuilder.setTransformations(new BitmapTransformation[]{new RoundAndCenterCropTransform(4)});
            transformedBuilder.placeholderRes = Paladin.trace(R.drawable.img_defalut);
            transformedBuilder.into(mFoodProblemImage);
            // The description is set right after the image request is handed off and does not
            // depend on how that load ends. A null propagandaPic would already have thrown at
            // picUrl above.
            mFoodItemDesc.setText(propagandaPic.picDesc);
        }
    }
}
