/*
 * Serves the bundle tree from the app's packaged assets under mach/template, with "prod" as the
 * root path for searches. listFiles2 lists a path and returns each child joined to it.
 * isDirectory2 treats an asset as a directory if it lists entries or cannot be opened.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MachLocalBundleManageFragment extends MachBundleManageFragment {

    static {
        Paladin.record(-1507953799132342139L);
    }

    @Override
    public final void openTemplate(String path) {
    }

    @Override
    public final String getRootPath() {
        return "prod";
    }

    @Override
    public final String[] listFiles2(String path) {

        try {
            String assetPath = buildAssetPath(path);
            String[] manager = getActivity().getAssets().list(assetPath);

            if (null == manager || manager.length == 0) {
                // Listing errors and empty folders both yield an empty array, never null.
                return new String[]{};
            }

            String[] rebuildManager = new String[manager.length];

            for (int i = 0; i < rebuildManager.length; i++) {
                String s = manager[i];
                // Example: path "prod" with assets "a" and "b" gives "prod/a" and "prod/b"; an
                // empty path gives the bare names.
                rebuildManager[i] = path + (TextUtils.isEmpty(path) ? "" : File.separator) + s;
            }
            return rebuildManager;
        } catch (IOException e) {
            return new String[]{};
        }
    }

    private String buildAssetPath(String path) {
        // An empty path maps to the base folder itself: "" becomes "mach/template", and "prod"
        // becomes "mach/template/prod".
        return "mach" + File.separator +"template" + (TextUtils.isEmpty(path) ? "" : File.separator) + path;
    }


    @Override
    public final boolean isDirectory2(String path) {
        String assetPath = buildAssetPath(path);

        AssetManager mgr = getActivity().getAssets();
        String[] list = null;

        try {
            list = mgr.list(assetPath);
        } catch (IOException e) {

        }

        // A listing failure leaves list null and so counts as an empty listing, falling through to
        // the open test.
        if (null != list && list.length > 0) {
            return true;
        } else {
            // An asset that cannot be listed but can be opened is a file
            InputStream is = null;
            try {
                is = mgr.open(Paladin.trace(assetPath));
                return false;
            } catch (IOException e) {
                return true;
            } finally {
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
            }
        }


    }
}
