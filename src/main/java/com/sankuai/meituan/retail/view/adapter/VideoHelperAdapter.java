/*
 * Fills a LinearLayout with one inflated row per VideoHelperBean in items, rebuilding the rows on
 * each populate call instead of reusing them. populate clears the layout, then for each index
 * inflates a row and attaches it to the layout. It wraps each row in a VideoHelperViewHolder,
 * which looks up six child views, and copies the bean's title, subtitle, two captions and two
 * image resources into them. The items list is the shared state; the code that reads it treats
 * null as empty. Most methods first offer the call to PatchProxy, which can run a replacement and
 * skip the body.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.VideoHelperBean;

import java.util.ArrayList;
import java.util.List;

public final class VideoHelperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the six child views of one inflated row, found by id once when the holder is built.
     */
    public final class VideoHelperViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public View itemView;
        public TextView leftTextView;
        public TextView rightTextView;
        public ImageView leftImageView;
        public ImageView rightImageView;
        public TextView titleView;
        public TextView subTitleView;

        public VideoHelperViewHolder(View itemView) {
            Object[] objArr = {VideoHelperAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // If PatchProxy takes over the constructor, the body below is skipped and every view
            // field stays null.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                    false, "557b64b3025f21fc9c47966e404186d2",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                        false, "557b64b3025f21fc9c47966e404186d2");
                return;
            }
            this.itemView = itemView;
            // findViewById returns null for an id the layout lacks. The binding code uses these
            // fields without checks, so the row layout must contain all six ids.
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.subTitleView = (TextView) itemView.findViewById(R.id.subTitle);
            this.leftImageView = (ImageView) itemView.findViewById(R.id.leftImage);
            this.rightImageView = (ImageView) itemView.findViewById(R.id.rightImage);
            this.leftTextView = (TextView) itemView.findViewById(R.id.leftText);
            this.rightTextView = (TextView) itemView.findViewById(R.id.rightText);
        }

        /**
         * Returns the row's Context, or null when no item view was stored, as happens when the
         * constructor body was skipped.
         */
        private Context getContext() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                    "1911604d9d3b11470753ec312a32ca01", 4611686018427387904L)) {
                return (Context) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                        false, "1911604d9d3b11470753ec312a32ca01");
            } else if (this.itemView != null) {
                return this.itemView.getContext();
            } else {
                return null;
            }
        }
    }

    static {
        Paladin.record(-941558225312859932L);
    }

    /**
     * Starts as an empty list. populate and getItemCount still treat a null list as zero items.
     */
    public List<VideoHelperBean> items = new ArrayList<>();

    /**
     * Stores the given reference as is, so later changes to that list are seen on the next
     * populate.
     */
    private void setItems(List<VideoHelperBean> list) {
        this.items = list;
    }

    private void populate(LinearLayout linearLayout) {
        Object[] objArr = {linearLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "647bcb51e484847715112bf28e8e2b61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "647bcb51e484847715112bf28e8e2b61");
            return;
        }
        int k;
        // A null list counts as zero items. Together with the check below, this leaves the layout
        // and its existing rows untouched.
        if (items == null) {
            k = 0;
        } else {
            k = this.items.size();
        }
        // Old rows are removed only when there is something to show. A null layout or an empty
        // list returns without clearing, so any rows already shown stay.
        if (linearLayout != null && k != 0) {
            linearLayout.removeAllViews();
            for (int i = 0; i < k; i++) {
                // inflateItemView adds each new row to the layout itself, so rows appear in index
                // order 0, 1, 2 and so on.
                VideoHelperViewHolder onCreateViewHolder =
                        new VideoHelperViewHolder(inflateItemView(linearLayout));
                VideoHelperViewHolder videoHelperViewHolder = onCreateViewHolder;
                Object[] objArr2 = {videoHelperViewHolder, new Integer(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // This per-row check uses the same patch key as bindItem, so a replacement
                // registered for bindItem also takes over the binding done inline here.
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false,
                        "f6e5571e93373a0a463d011607024234", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false,
                            "f6e5571e93373a0a463d011607024234");
                } else {
                    VideoHelperBean item = getItem(i);
                    videoHelperViewHolder.titleView.setText(item.title);
                    videoHelperViewHolder.subTitleView.setText(item.subTitle);
                    videoHelperViewHolder.rightTextView.setText(item.rightImgText);
                    videoHelperViewHolder.leftTextView.setText(item.leftImgText);
                    // leftImgRes and rightImgRes are passed to setImageResource as drawable
                    // resource ids.
                    videoHelperViewHolder.leftImageView.setImageResource(item.leftImgRes);
                    videoHelperViewHolder.rightImageView.setImageResource(item.rightImgRes);
                }
            }
        }
    }

    private View inflateItemView(ViewGroup

                                         viewGroup) {
        // Inflating with a null parent ignores the row root's layout attributes. addView then
        // gives the row the LinearLayout's default layout parameters.
        View inflate = LayoutInflater.from(viewGroup
                .getContext()).inflate(Paladin.trace(R.layout.retail_product_video_helper_item_layout),
                null);
        viewGroup.addView(inflate);
        return inflate;
    }

    /**
     * Performs the same binding as the loop body in populate, for a holder and index supplied by
     * the caller. The index must be valid for the current items list.
     */
    private void bindItem(VideoHelperViewHolder videoHelperViewHolder,
                          int i) {
        Object[] objArr = {videoHelperViewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "f6e5571e93373a0a463d011607024234", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "f6e5571e93373a0a463d011607024234");
            return;
        }
        VideoHelperBean item = getItem(i);
        videoHelperViewHolder.titleView.setText(item.title);
        videoHelperViewHolder.subTitleView.setText(item.subTitle);
        videoHelperViewHolder.rightTextView.setText(item.rightImgText);
        videoHelperViewHolder.leftTextView.setText(item.leftImgText);
        videoHelperViewHolder.leftImageView.setImageResource(item.leftImgRes);
        videoHelperViewHolder.rightImageView.setImageResource(item.rightImgRes);
    }

    /**
     * Returns 0 for a null list instead of throwing.
     */
    private int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * No bounds or null check is done here. Callers must pass an index below the size of a
     * non-null items list, as populate does by looping up to its count.
     */
    private VideoHelperBean getItem(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "d85e9421b9f9791681e557292ddaeb9c", 4611686018427387904L) ?
                (VideoHelperBean) PatchProxy.accessDispatch(objArr,
                        this, changeQuickRedirect2, false,
                        "d85e9421b9f9791681e557292ddaeb9c")
                : this.items.get(i);
    }
}
