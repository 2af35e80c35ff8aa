/*
 * Shows a bitmap above a status text in a dialog fragment, with a button that closes it; the
 * public bitmap and status fields must be set before the view is created, since onCreateView reads
 * them only once.
 */
package com.meituan.android.common.weaver.dev.debugcenter;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 图片预览Dialog
 */
public class ImageDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads, registering a fixed id with Paladin.
        Paladin.record(7251731657123830603L);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.layout_image_dialog), container);
        ImageView imageView = view.findViewById(R.id.blank_img);
        // With no bitmap set, the image view keeps whatever the layout gives it.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        TextView statusTv = view.findViewById(R.id.tv_blank_status);
        statusTv.setText(status);

        View dismiss = view.findViewById(R.id.btn_blank_dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is the DialogFragment's own method and closes this dialog; it is not a
                // call on the button view.
                dismiss();
            }
        });
        return view;
    }

    public Bitmap bitmap;
    public String status;
}
