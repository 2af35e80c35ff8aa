/*
 * Shows brand picture URLs full screen in a vertical RecyclerView and closes when any item is
 * tapped. newInstance stores the URL list in the fragment arguments under INTENT_KEY. onCreateView
 * reads the list back and passes it to BrandPictureVerticalAdapter, with this fragment as the
 * click callback. The adapter calls onItemClick, which dismisses the dialog. Because the list
 * travels in the arguments, it is still available when the framework re-creates the fragment.
 */
package com.sankuai.meituan.retail.modules.exfood.weight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.adapter.BrandPictureVerticalAdapter;
import com.sankuai.wme.baseui.fragment.FullScreenDialogFragment;

import java.util.ArrayList;

public class RetailBrandPicturePreviewDialog extends FullScreenDialogFragment implements BrandPictureVerticalAdapter.ItemClickCallback {
    public static final String INTENT_KEY = "intent_key";

    static {
        Paladin.record(-6041686158203745216L);
    }

    /**
     * Use this factory rather than the bare constructor so the URLs reach onCreateView; a null
     * list is stored as is.
     */
    public static RetailBrandPicturePreviewDialog newInstance(ArrayList<String> logoUrls) {
        RetailBrandPicturePreviewDialog picturePreviewDialog = new RetailBrandPicturePreviewDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(INTENT_KEY, logoUrls);
        picturePreviewDialog.setArguments(bundle);
        return picturePreviewDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is built, so it belongs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.retail_full_screen_dialog_fragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container supplies layout params, but attachToRoot is false because the fragment
        // attaches the returned view itself.
        View viewContent = inflater.inflate(Paladin.trace(R.layout.retail_dialog_brand_pic_preview), container, false);
        RecyclerView recyclerview = viewContent.findViewById(R.id.brand_image_rv);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Without arguments, no adapter is set and the list stays empty.
        if (getArguments() != null) {
            ArrayList<String> intentUrls = getArguments().getStringArrayList(INTENT_KEY);
            recyclerview.setAdapter(new BrandPictureVerticalAdapter(intentUrls, this));
        }
        return viewContent;
    }

    @Override
    public final void onItemClick() {
        dismiss();
    }
}
