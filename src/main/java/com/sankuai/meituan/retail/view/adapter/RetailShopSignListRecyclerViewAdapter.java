/*
 * Shows a list of shop sign records in a RecyclerView, one row each with a picture, a status tag,
 * a status-dependent prompt and a delete button. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which delegate to inflateViewHolder and bindViewHolder, and the holder's view
 * fields are filled by the ButterKnife binding when the holder is built. signList is the shared
 * state read both for the row count and during binding, and setSignList replaces it wholesale and
 * redraws every row. Deletion is not done here: a tap on a row's delete button only hands that
 * row's record to the OnDelSignListener given to the constructor.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.view.RetailShopSignListMode;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public final class RetailShopSignListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by index during binding and for the row count, so it must be non-null whenever
     * RecyclerView queries the adapter; an empty list shows no rows.
     */
    public List<RetailShopSignListMode> signList;
    /**
     * May be null, in which case delete taps do nothing, because the click handler checks it on
     * each tap.
     */
    public OnDelSignListener deleteListener;

    static {
        Paladin.record(5689337080302937313L);
    }

    /**
     * Receives the record currently bound to the tapped row.
     */
    public interface OnDelSignListener {
        void onDelSign(RetailShopSignListMode retailShopSignListMode);
    }

    public RetailShopSignListRecyclerViewAdapter(List<RetailShopSignListMode> signList, OnDelSignListener listener) {
        Object[] objArr = {signList, listener};
        ChangeQuickRedirect changeQuickRedirect = RetailShopSignListRecyclerViewAdapter.changeQuickRedirect;
        // When a patch for this constructor is loaded, the patched code runs and the two fields
        // below are not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc232e46b2888f91e46683db7fe148d1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc232e46b2888f91e46683db7fe148d1");
            return;
        }
        this.signList = signList;
        this.deleteListener = listener;
    }

    private ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = RetailShopSignListRecyclerViewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "06148fd19235275fa74e3a3029349a7f", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "06148fd19235275fa74e3a3029349a7f");
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_fragment_shopsignlist_item), parent, false);
        return new ViewHolder(view);
    }

    public void setSignList(List<RetailShopSignListMode> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = RetailShopSignListRecyclerViewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e2114f23d238eb8c3e211a3b1617d079", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e2114f23d238eb8c3e211a3b1617d079");
            return;
        }
        // The new list replaces the old one by reference, and notifyDataSetChanged rebinds every
        // visible row rather than reporting per-item changes.
        this.signList = list;
        notifyDataSetChanged();
    }

    private void bindViewHolder(ViewHolder holder, int position) {
        // Kept in a final local so the anonymous click listener below can capture it.
        final ViewHolder holder2 = holder;
        Object[] objArr = {holder2, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = RetailShopSignListRecyclerViewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f43b22bc255b54c98b2c10259e25946f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f43b22bc255b54c98b2c10259e25946f");
            return;
        }
        // Storing the record on the holder lets updateStatusView and the click handler read it
        // without a position; position must be below signList.size().
        holder2.item = signList.get(position);

        ImageConfig.ImageRequestBuilder imageBuilder = ImageLoaderConfig.createConfig()
                .load(holder2.item.url);
        // While the picture at url loads, the image view shows this placeholder drawable.
        imageBuilder.usePlaceholder = true;
        imageBuilder.placeholderResId = Paladin.trace(R.drawable.retail_list_no_data);
        imageBuilder.into(holder2.mPic);

        holder2.status.setText(holder2.item.status.getText());
        // Must run after item is set, since it switches on item.status.
        updateStatusView(holder2);

        // Every bind attaches a new listener that replaces the previous one. It reads holder2.item
        // at click time, so a holder rebound from position 3 to position 7 reports the record at
        // 7.
        holder2.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    deleteListener.onDelSign(holder2.item);
                }
            }
        });
    }

    private void updateStatusView(ViewHolder holder) {
        Object[] objArr = {holder};
        ChangeQuickRedirect changeQuickRedirect = RetailShopSignListRecyclerViewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "33d293097b1a104008f15d67c7f146af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "33d293097b1a104008f15d67c7f146af");
            return;
        }

        if (holder == null)
            return;
        // Each branch sets the visibility of both mDelete and mLlPrompt, because a recycled holder
        // keeps whatever the previous record left; a row that showed a CHECKING prompt, for
        // example, hides it when rebound to a listed record.
        switch (holder.item.status) {
            // A rejected record gets a red tag, keeps delete available and shows its own
            // rejectReason in the prompt.
            case REJECT://审核未通过
                holder.status.setTextColor(TextResources.getColor(R.color.retail_shop_sign_list_item_status_reject_text_color));
                holder.status.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_shop_tag_red)));
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mLlPrompt.setVisibility(View.VISIBLE);
                holder.mLlPrompt.setBackgroundColor(TextResources.getColor(R.color.retail_shop_sign_list_item_prompt_bg_reject_color));
                holder.mIvPrompt.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_warn_red));
                holder.mContentView.setText(holder.item.rejectReason);
                holder.mContentView.setTextColor(TextResources.getColor(R.color.retail_shop_sign_list_item_prompt_text_reject_color));
                break;
            // While the record is under review, delete is hidden and the prompt shows a fixed
            // audit tip string instead of a field of the record.
            case CHECKING:// 审核中
                holder.status.setTextColor(TextResources.getColor(R.color.retail_shop_sign_list_item_status_checking_text_color));
                holder.status.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_shop_tag_yellow)));
                holder.mDelete.setVisibility(View.GONE);
                holder.mLlPrompt.setVisibility(View.VISIBLE);
                holder.mLlPrompt.setBackgroundColor(TextResources.getColor(R.color.retail_shop_sign_list_item_prompt_bg_checking_color));
                holder.mIvPrompt.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_warn_yellow));
                holder.mContentView.setText(TextResources.getString(R.string.retail_string_audit_tip));
                holder.mContentView.setTextColor(TextResources.getColor(R.color.retail_shop_sign_list_item_prompt_text_checking_color));
                break;
            // Any other status value gets a green tag with delete shown and the prompt hidden, so
            // the prompt colours and text are left as they were.
            default:// 已上架
                holder.status.setTextColor(TextResources.getColor(R.color.retail_shop_sign_list_item_status_showing_text_color));
                holder.status.setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.retail_shop_tag_green)));
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mLlPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only this adapter's ViewHolder, so the cast holds for the
        // holders it produced.
        bindViewHolder((ViewHolder)holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType plays no part in choosing it.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public final int getItemCount() {

        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = RetailShopSignListRecyclerViewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9e86263c43cdd11f2b8581650b1f4364", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9e86263c43cdd11f2b8581650b1f4364");
        }

        return signList.size();
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter that created it, which is
     * why the adapter is the first element of the patch argument array.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View rootView;

        @BindView(R.layout.msc_menu)
        public TextView mContentView;
        @BindView(R.layout.retail_layout_smart_reply)
        public TextView mDelete;
        @BindView(R.layout.snackbar_design_layout_mt)
        public LinearLayout mLlPrompt;
        @BindView(2131497253)
        public ImageView mPic;
        @BindView(2131497254)
        public TextView status;
        @BindView(2131498161)
        public ImageView mIvPrompt;
        public RetailShopSignListMode item;

        public ViewHolder(View view) {
            super(view);
            Object[] objArr = {RetailShopSignListRecyclerViewAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4570a120aec5b50d9dddae6a5737b15b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4570a120aec5b50d9dddae6a5737b15b");
                return;
            }
            rootView = view;
            // Runs the generated binding with rootView as source, so the @BindView fields are
            // non-null only after this line.
            ButterKnife.bind(this, rootView);
        }

        @Override
        public String toString() {
            // For a listed record the prompt is hidden, but its text view keeps the last text set,
            // and that text still appears here.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
