/*
 * Shows an image element of a skeleton screen: on construction it applies its style to itself,
 * then loads the style's "content" URL into itself with Picasso.
 */
package com.sankuai.eh.plugins.skeleton.view;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;

import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.squareup.picasso.Picasso;

public class SKTImg extends AppCompatImageView {


    public SkeletonViewFactory.SkeletonStyle style;


    public SKTImg(Context context, SkeletonViewFactory.SkeletonStyle s){
        super(context);
        this.style = s;
        loadImage();
    }

    private void loadImage(){
        style.applyTo(this);
        String url = JsonUtils2.optString(style.attributes.get("content"), "");
        Uri uri = Uri.parse(url);
        // Only hierarchical URIs are loaded; an opaque one leaves the view with no image.
        if (uri.isHierarchical()){

            Picasso.with(getContext()).load(url).into(this);

        }
    }

}
