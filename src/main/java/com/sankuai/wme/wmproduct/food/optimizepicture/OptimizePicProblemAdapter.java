/*
 * Shows a numbered list of picture problems, each row with a title, a tip and a good and a bad
 * example image. setProblems copies a non-empty list into the adapter's own list and refreshes.
 * onCreateViewHolder inflates a row from the Context given to the constructor, and ViewHolder
 * binds the row's views through ButterKnife. onBindViewHolder then fills a row from the item at
 * its position.
 */
package com.sankuai.wme.wmproduct.food.optimizepicture;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

public final class OptimizePicProblemAdapter extends RecyclerView.Adapter<OptimizePicProblemAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3086056633684862272L);
    }

    /**
     * The adapter owns this list: setProblems copies elements into it rather than keeping the
     * caller's list, so later edits to that list do not reach the rows.
     */
    public ArrayList<VerifyPictureData.ProblemItem> problems;
    public Context context;
    public OptimizePicProblemAdapter(Context context) {

        // If a redirect is installed, PatchProxy handles construction and the assignments below
        // are skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4d39335924711f37dd3139739bb3bcce", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4d39335924711f37dd3139739bb3bcce");
            return;
        }
        this.problems = new ArrayList<>();
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "c7736851dd1907a79e34066260a27ab2", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "c7736851dd1907a79e34066260a27ab2");
        }
        // attachToRoot is false because RecyclerView attaches the row itself; passing viewGroup
        // still lets the layout's own LayoutParams apply.
        View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.wmproduct_optimize_pic_item), viewGroup, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int size) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(size)}, this, changeQuickRedirect, false, "a8f2116c205757d68d5ae161ea3b477e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(size)}, this, changeQuickRedirect, false, "a8f2116c205757d68d5ae161ea3b477e");
            return;
        }
        // The parameter named size is the adapter position. A null entry returns early, so that
        // row's views keep whatever an earlier bind put in them.
        VerifyPictureData.ProblemItem item = problems.get(size);
        if (item == null) return;
        // Numbers shown are 1-based: position 0 shows "1" and position 2 shows "3".
        holder.mProblemNum.setText(String.valueOf(size + 1));
        holder.mProblemTitle.setText(item.title);
        holder.mProblemContent.setText(item.tips);
        // Both the good and the bad picture use the same RoundAndCenterCropTransform(2), so the
        // two images in a row are cropped alike.
        ImageLoaderConfig.createConfig().load(item.goodPicUrl).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)}).into(holder.mRightPic);
        ImageLoaderConfig.createConfig().load(item.badPicUrl).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)}).into(holder.mErrorPic);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f24aaf7b2b6a1278fc5d83308b381c1", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f24aaf7b2b6a1278fc5d83308b381c1");
        }
        // Returns 0 when CollectionUtil reports the list as empty, otherwise its size.
        return !CollectionUtil.isEmpty(problems) ? problems.size() : 0;
    }

    public void setProblems(ArrayList<VerifyPictureData.ProblemItem> problems) {
        if (PatchProxy.isSupport(new Object[]{problems}, this, changeQuickRedirect, false, "6031f0a37f9da481996b719c3df67ad0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{problems}, this, changeQuickRedirect, false, "6031f0a37f9da481996b719c3df67ad0");
            return;
        }
        // An empty input is ignored: the old rows stay and no refresh happens, so this method
        // cannot clear the list.
        if (!CollectionUtil.isEmpty(problems)) {
            this.problems.clear();
            this.problems.addAll(problems);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.item_num)
        public TextView mProblemNum;
        @BindView(R.id.item_title)
        public TextView mProblemTitle;
        @BindView(R.id.problem_detail)
        public TextView mProblemContent;
        @BindView(R.id.right_pic)
        public ImageView mRightPic;
        @BindView(R.id.error_pic)
        public ImageView mErrorPic;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind builds the generated ViewHolder_ViewBinding, which assigns the five
            // fields by id.
            ButterKnife.bind(this, itemView);
        }
    }
}
