// Stand-in for the Titans media picker's entry point (com.sankuai.titans.widget, not in the build; not the original): opens the system picker for the requested media.
package com.sankuai.titans.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class MediaWidget {

    private static final MediaWidget INSTANCE = new MediaWidget();

    public static MediaWidget getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the system content picker for the builder's media type; the result comes back to the
     * activity under builder.requestCode.
     */
    public void open(Activity activity, PickerBuilder builder) {
        if (activity == null || builder == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video".equals(builder.mediaType) ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, builder.maxCount > 1);
        if (builder.maxDuration > 0) {
            intent.putExtra("android.intent.extra.durationLimit", builder.maxDuration);
        }
        activity.startActivityForResult(intent, builder.requestCode);
    }

    /**
     * Shows the builder's first asset (at firstAssetIndex) in the system viewer.
     */
    public void openMediaPlayer(Activity activity, PlayerBuilder builder) {
        if (activity == null || builder == null || builder.assets.isEmpty()) {
            return;
        }
        int index = builder.firstAssetIndex >= 0 && builder.firstAssetIndex < builder.assets.size() ? builder.firstAssetIndex : 0;
        String asset = builder.assets.get(index);
        Uri uri = asset.startsWith("/") ? Uri.fromFile(new java.io.File(asset)) : Uri.parse(asset);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
