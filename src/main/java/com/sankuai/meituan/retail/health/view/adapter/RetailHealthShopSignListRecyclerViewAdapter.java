/*
 * Shows a list of shop signs, one row per sign, each with a picture, a status tag, a prompt strip
 * and a delete button. onCreateViewHolder inflates a row, and the holder binds its views through
 * ButterKnife. onBindViewHolder stores the sign for that position on the holder, loads its
 * picture, sets the status text, and then styles the row by status. A delete click is passed to
 * DelSignListener with the holder's current sign. The adapter never edits signs itself; a new list
 * is shown through updateSigns.
 */
package com.sankuai.meituan.retail.health.view.adapter;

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
import com.sankuai.meituan.retail.health.view.RetailHealthShopSignListMode;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public final class RetailHealthShopSignListRecyclerViewAdapter extends RecyclerView.Adapter<RetailHealthShopSignListRecyclerViewAdapter.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3760533901351920046L);
    }

    /**
     * Read by position in onBindViewHolder and counted in getItemCount, so it must be non-null
     * before the RecyclerView asks for rows.
     */
    public List<RetailHealthShopSignListMode> signs;
    /**
     * May be null, in which case delete clicks do nothing.
     */
    public DelSignListener listener;

    public RetailHealthShopSignListRecyclerViewAdapter(List<RetailHealthShopSignListMode> signs, DelSignListener listener) {
        Object[] objects = {signs, listener};
        // When PatchProxy reports a redirect, the dispatched call replaces the assignments below
        // and both fields stay null.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "2d358b4c5aa1746b0c8b157f2fe37538", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "2d358b4c5aa1746b0c8b157f2fe37538");
            return;
        }
        this.signs = signs;
        this.listener = listener;
    }

    public void updateSigns(List<RetailHealthShopSignListMode> signs) {
        if (PatchProxy.isSupport(new Object[]{signs}, this, changeQuickRedirect, false, "f820476b1d91c15acc90290bad11428d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{signs}, this, changeQuickRedirect, false, "f820476b1d91c15acc90290bad11428d");
            return;
        }
        this.signs = signs;
        // notifyDataSetChanged rebinds every visible row because no per-item change is computed;
        // the list reference is stored as given.
        notifyDataSetChanged();
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "cb8fdbfaf376d98cb3415b5960e33f2d", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "cb8fdbfaf376d98cb3415b5960e33f2d");
        }
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(Paladin.trace(R.layout.retail_health_fragment_shopsignlist_item), viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "d841a2ebc7cf61837c8f7562b1b1ef9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "d841a2ebc7cf61837c8f7562b1b1ef9c");
            return;
        }

        // Kept on the holder so the delete click reads whichever sign the recycled holder shows
        // when it is tapped, not when the listener was made.
        holder.sign = signs.get(position);

        ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig().load(holder.sign.url);
        requestBuilder.optionEnabled = true;
        // The placeholder is shown in mPic until the image from url is loaded.
        requestBuilder.placeholderResId = Paladin.trace(R.drawable.retail_list_no_data);
        requestBuilder.into(holder.mPic);

        // Status
        holder.status.setText(holder.sign.status.getText());
        // Must follow the text assignment, because each branch sets delete and prompt visibility
        // again so a recycled row keeps nothing from its previous status.
        applyStatusStyle(holder);

        // Each bind sets a fresh listener, replacing the one from the row's earlier sign.
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelSign(holder.sign);
                }
            }
        });

    }

    private void applyStatusStyle(ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "461b513c841e3c2c70f58298d21cfa52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "461b513c841e3c2c70f58298d21cfa52");
            return;
        }
        if (holder == null) {
            return;
        }
        // A sign whose status is null would already throw NullPointerException at the getText call
        // in onBindViewHolder, before this switch is reached.
        switch (holder.sign.status) {
            // Under review: yellow tag, delete hidden, and the prompt shows the fixed audit tip.
            case CHECKING:
                holder.status.setTextColor(TextResources.getColor4(R.color.retail_shop_sign_list_item_status_checking_text_color));
                holder.status.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_shop_tag_yellow)));
                holder.mDelete.setVisibility(View.GONE);
                holder.mLlPrompt.setVisibility(View.VISIBLE);
                holder.mLlPrompt.setBackgroundColor(TextResources.getColor4(R.color.retail_shop_sign_list_item_prompt_bg_checking_color));
                holder.mIvPrompt.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_warn_yellow));
                holder.mContentView.setText(TextResources.getString13(R.string.retail_string_audit_tip));
                holder.mContentView.setTextColor(TextResources.getColor4(R.color.retail_shop_sign_list_item_prompt_text_checking_color));
                break;
            // Rejected: red tag, delete shown, and the prompt shows the sign's own rejectReason.
            case REJECT:
                holder.status.setTextColor(TextResources.getColor4(R.color.retail_shop_sign_list_item_status_reject_text_color));
                holder.status.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_shop_tag_red)));
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mLlPrompt.setVisibility(View.VISIBLE);
                holder.mLlPrompt.setBackgroundColor(TextResources.getColor4(R.color.retail_shop_sign_list_item_prompt_bg_reject_color));
                holder.mIvPrompt.setBackgroundResource(Paladin.trace(R.drawable.retail_shop_warn_red));
                holder.mContentView.setText(holder.sign.rejectReason);
                holder.mContentView.setTextColor(TextResources.getColor4(R.color.retail_shop_sign_list_item_prompt_text_reject_color));
                break;
            // Every other status gets a green tag and delete, and the prompt is hidden, so its
            // icon and text are left as the last bind set them.
            default:
                holder.status.setTextColor(TextResources.getColor4(R.color.retail_shop_sign_list_item_status_showing_text_color));
                holder.status.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_shop_tag_green)));
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mLlPrompt.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23a3112ff58c12f93ed886a81c5973fa", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23a3112ff58c12f93ed886a81c5973fa");
        }
        // The row count is the list size; an empty list shows no rows.
        return signs.size();
    }

    /**
     * An inner class, so each holder refers to its adapter, which is why the patch check passes
     * the outer instance as well.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ChangeQuickRedirect changeQuickRedirect;

        @BindView(2131497253)
        public ImageView mPic;
        @BindView(2131497254)
        public TextView status;
        @BindView(R.layout.snackbar_design_layout_mt)
        public LinearLayout mLlPrompt;
        @BindView(2131498161)
        public ImageView mIvPrompt;
        @BindView(R.layout.msc_menu)
        public TextView mContentView;
        @BindView(R.layout.retail_layout_smart_reply)
        public TextView mDelete;

        /**
         * Set on every bind and read by the delete click, so it always matches the row as shown.
         */
        public RetailHealthShopSignListMode sign;
        public View rootView;

        public ViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{RetailHealthShopSignListRecyclerViewAdapter.this, view}, this, changeQuickRedirect, false, "ff9d981ee092604f884468474ac69b0d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailHealthShopSignListRecyclerViewAdapter.this, view}, this, changeQuickRedirect, false, "ff9d981ee092604f884468474ac69b0d");
                return;
            }
            rootView = view;
            // ButterKnife.bind builds the matching ViewBinding class, which finds the six views by
            // id and fills the fields above.
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            // Appends the prompt text in quotes; for a rejected sign this is its reject reason.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }

    /**
     * Called once per delete click with the row's sign; removing it from the list and calling
     * updateSigns is left to the implementer.
     */
    public interface DelSignListener {
        void onDelSign(RetailHealthShopSignListMode sign);
    }
}
