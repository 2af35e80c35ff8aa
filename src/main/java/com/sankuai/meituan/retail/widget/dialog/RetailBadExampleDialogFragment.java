/*
 * A bottom dialog that shows nine example pictures with tip texts in a three-column grid, plus a
 * link that closes the dialog and opens a web page. newInstance stores a ParamBean of resource
 * texts in the arguments. setupDialog installs the link listener, and onContentReady fills the
 * inherited rvExampleList through a MultiTypeAdapter2 with ExampleAdapter as its only delegate.
 * The context saved in onAttach is used both by the grid layout manager and by the web route. The
 * url field, set through setTitleText, is what the view and click events report.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.dialog.fragment.RetailBottomWithImageDialogFragment;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.model.LocalPictureItem;
import com.sankuai.meituan.retail.view.IxvozaEventReporter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.GridSpacingItemDecoration;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class RetailBadExampleDialogFragment extends RetailBottomWithImageDialogFragment {

    public static final String KEY_SHOW_ONLINE = "bundle_key_show_online";
    /**
     * Reported with the view event in onResume and with the link click event; only setTitleText
     * changes it, so both events send the initial value unless it is called first.
     */
    public String url = "";
    /**
     * Set in onAttach; read by the grid layout manager in onContentReady and when the link opens
     * its route, so both expect the fragment to be attached.
     */
    public Context attachedContext;

    public RetailBadExampleDialogFragment() {
    }

    /**
     * The bean goes under the "bundle_key_param" key as a Serializable; newInstance(false) gives
     * only the cancel, album and camera texts, and true adds the online text as the third action.
     */
    public static RetailBadExampleDialogFragment newInstance(boolean addOnlineInfo) {
        RetailBadExampleDialogFragment dialogFragment = new RetailBadExampleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_key_param", buildParamBean(addOnlineInfo));
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the view event is reported again each time the dialog
        // returns to the foreground.
        IxvozaEventReporter.sendView(url);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public final void setupDialog(View view) {
        super.setupDialog(view);
        populateFromArguments();
    }

    @Override
    public final void onContentReady() {
        super.onContentReady();
        // Turns the source list into adapter items and drops null entries; a null or empty list
        // gives an empty result. Every item gets view type 1, the key ExampleAdapter is registered
        // under below, so the two values must stay equal.
        MultiTypeAdapter2.DataConverter<LocalPictureItem> converter = new MultiTypeAdapter2.DataConverter<LocalPictureItem>() {
            @Override
            public final List<MultiTypeAdapter2.Item> convert(List<LocalPictureItem> data) {
                List<MultiTypeAdapter2.Item> items = new ArrayList<>();
                if (!CollectionUtil.isEmpty(data)) {
                    for (LocalPictureItem item : data) {
                        if (item == null) {
                            continue;
                        }
                        items.add(new MultiTypeAdapter2.Item(1, item));
                    }
                }
                return items;
            }
        };
        MultiTypeAdapter2 adapter = new MultiTypeAdapter2();
        adapter.converter = converter;
        adapter.registerDelegate(1, new RetailBadExampleDialogFragment.ExampleAdapter());
        adapter.setData(getExampleList());
        this.rvExampleList.setAdapter(adapter);
        // Three columns lay the nine examples out as three full rows; the decoration gets the same
        // 3 together with 8dp converted to pixels.
        this.rvExampleList.setLayoutManager(new GridLayoutManager(this.attachedContext, 3));
        this.rvExampleList.addItemDecoration(
                new GridSpacingItemDecoration(DisplayUtil2.dpToPx(8.0F), 3, false));
    }

    /**
     * Every text is read from string resources at call time; the link url set here is the same
     * resource the link click opens.
     */
    private static ParamBean buildParamBean(boolean addOnlineInfo) {
        ParamBean bean = new ParamBean();
        bean.setTitle(TextResources.getString(R.string.retail_product_picture_upload_dialog_title));
        bean.setSubTitle(TextResources.getString(R.string.retail_product_picture_upload_dialog_sub_title));
        bean.setLinkText(
                TextResources.getString(R.string.retail_product_picture_upload_dialog_link_text));
        bean.setLinkUrl(
                TextResources.getString(R.string.retail_product_picture_upload_dialog_link_url));
        bean.setActionCancelText(
                TextResources.getString(R.string.retail_product_picture_upload_dialog_action_cancel));
        bean.setAction1Text(
                TextResources.getString(R.string.retail_product_picture_upload_dialog_action_album));
        bean.setAction2Text(
                TextResources.getString(R.string.retail_product_picture_upload_dialog_action_camera));
        if (addOnlineInfo) {
            bean.setAction3Text(
                    TextResources.getString(R.string.retail_product_picture_upload_dialog_action_online));
        }
        return bean;
    }

    private void populateFromArguments() {
        // On click, the dialog is dismissed first, then the click is reported with the current
        // url, then the /web route opens with the link url resource as its url parameter, using
        // the context saved in onAttach.
        linkListener = new LinkListener() {
            @Override
            public final void onLinkClick() {
                RetailBadExampleDialogFragment.this.dismissSafely();
                IxvozaEventReporter.sendClick(RetailBadExampleDialogFragment.this.getUrl());
                MemoryGcHook.createRoute(PageContext.getInstance(), "/web").
                        putParam("url", TextResources.getString(R.string.retail_product_picture_upload_dialog_link_url)).
                        open(RetailBadExampleDialogFragment.this.attachedContext);
            }
        };
    }

    /**
     * Builds a new list on each call, pairing drawable i with tip text i for i from 1 to 9, with
     * each drawable id passed through Paladin.trace; no entry is null, so the converter keeps all
     * nine.
     */
    private List<LocalPictureItem> getExampleList() {
        List<LocalPictureItem> exampleList = new ArrayList<>();
        LocalPictureItem exampleItem1 = new LocalPictureItem(Paladin.trace(R.drawable.retail_product_bad_image_example_1), R.string.retail_product_picture_upload_dialog_bad_example_text_1);
        LocalPictureItem exampleItem2 = new LocalPictureItem(Paladin.trace(R.drawable.retail_product_bad_image_example_2), R.string.retail_product_picture_upload_dialog_bad_example_text_2);
        LocalPictureItem exampleItem3 = new LocalPictureItem(Paladin.trace(R.drawable.retail_product_bad_image_example_3), R.string.retail_product_picture_upload_dialog_bad_example_text_3);
        LocalPictureItem exampleItem4 = new LocalPictureItem(Paladin.trace(R.drawable.retail_product_bad_image_example_4), R.string.retail_product_picture_upload_dialog_bad_example_text_4);
        LocalPictureItem exampleItem5 = new LocalPictureItem(Paladin.trace(R.drawable.retail_product_bad_image_example_5), R.string.retail_product_picture_upload_dialog_bad_example_text_5);
        LocalPictureItem exampleItem6 = new LocalPictureItem(Paladin.trace(R.drawable.retail_product_bad_image_example_6), R.string.retail_product_picture_upload_dialog_bad_example_text_6);
        LocalPictureItem exampleItem7 = new LocalPictureItem(Paladin.trace(R.drawable.retail_product_bad_image_example_7), R.string.retail_product_picture_upload_dialog_bad_example_text_7);
        LocalPictureItem exampleItem8 = new LocalPictureItem(Paladin.trace(R.drawable.retail_product_bad_image_example_8), R.string.retail_product_picture_upload_dialog_bad_example_text_8);
        LocalPictureItem exampleItem9 = new LocalPictureItem(Paladin.trace(R.drawable.retail_product_bad_image_example_9), R.string.retail_product_picture_upload_dialog_bad_example_text_9);
        exampleList.add(exampleItem1);
        exampleList.add(exampleItem2);
        exampleList.add(exampleItem3);
        exampleList.add(exampleItem4);
        exampleList.add(exampleItem5);
        exampleList.add(exampleItem6);
        exampleList.add(exampleItem7);
        exampleList.add(exampleItem8);
        exampleList.add(exampleItem9);
        return exampleList;
    }

    private String getUrl() {
        return this.url;
    }

    /**
     * Sets url, the value sent with the view and click events; call it before the dialog resumes
     * so that the view event carries it.
     */
    public void setTitleText(String url) {
        this.url = url;
    }

    /**
     * Delegate for view type 1: it inflates the item layout, wraps the view in an ExampleHolder,
     * and binds each Item's LocalPictureItem image and tip.
     */
    public static final class ExampleAdapter extends BaseViewHolderAdapter {

        @Override
        public final int getLayout() {
            return Paladin.trace(R.layout.retail_product_layout_item_bad_example_image);
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(View v) {
            return createHolder(v);
        }

        @NonNull
        private RetailBadExampleDialogFragment.ExampleHolder createHolder(View v) {
            return new RetailBadExampleDialogFragment.ExampleHolder(v);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data, int position) {
            // Both casts rely on this delegate receiving only its own ExampleHolder instances and
            // Item payloads, which holds while it is registered for type 1 alone.
            bindHolder((RetailBadExampleDialogFragment.ExampleHolder) holder, (MultiTypeAdapter2.Item) data, position);
        }

        private void bindHolder(@NonNull RetailBadExampleDialogFragment.ExampleHolder holder, MultiTypeAdapter2.Item data, int position) {
            // A null item or a payload of another type is skipped and the holder is left as it
            // was; otherwise bigImage goes to setImageResource and tipText to setText.
            if (data != null && data.data instanceof LocalPictureItem) {
                LocalPictureItem item = (LocalPictureItem) data.data;
                holder.ivBig.setImageResource(item.bigImage);
                holder.tvTip.setText(item.tipText);
            }
        }
    }

    public static class ExampleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_big)
        public ImageView ivBig;
        @BindView(R.id.tv_tip)
        public TextView tvTip;
        @BindView(R.id.root)
        public View root;

        public ExampleHolder(View itemView) {
            super(itemView);
            // Butter Knife fills ivBig, tvTip and root from itemView; the returned unbinder is not
            // kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
