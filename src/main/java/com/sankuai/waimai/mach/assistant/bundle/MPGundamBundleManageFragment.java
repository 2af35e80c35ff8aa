/*
 * A bundle-manager screen that browses the on-disk Gundam template cache instead of the base
 * fragment's source. It inflates an extra operations layout into the base view and rewires the
 * buttons: check-update starts a preload, two buttons are hidden, and delete empties the current
 * environment's directory and refreshes. The base class's file hooks (getRootPath, listFiles2,
 * isDirectory2) all work on paths relative to one storage directory under machpro_gundam/template.
 * Paths passed back and forth stay relative, such as "/env/name", and are resolved against that
 * directory only inside bundleFile.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.gundam.GundamBundleManager;
import com.sankuai.waimai.mach.utils.StringUtils2;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class MPGundamBundleManageFragment extends MachBundleManageFragment {
    static {
        Paladin.record(-1258817852113464275L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The base view may be null; in that case nothing is inflated and null is returned as is.
        if (v != null) {
            ViewGroup operationsContainer = (ViewGroup) v.findViewById(R.id.layout_operations);
            // Passing true attaches the inflated buttons to layout_operations, so initViews can
            // find them by id later.
            LayoutInflater.from(getContext())
                    .inflate(
                            Paladin.trace(R.layout.mach_assistant_bundle_manager_layout_bundle_operations),
                            operationsContainer,
                            true
                    );
        }
        return v;
    }

    @Override
    public final void initViews(final View rootView) {
        super.initViews(rootView);
        final View checkUpdateBtn = rootView.findViewById(R.id.btn_check_update);
        checkUpdateBtn.setVisibility(View.VISIBLE);
        checkUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only starts the preload; the list is not refreshed here, so new bundles show
                // only after pressing refresh.
                GundamBundleManager.getInstance().preload2();
            }
        });

        final View markForDeletionBtn = rootView.findViewById(R.id.btn_mark_delete_mach_bundle);
        markForDeletionBtn.setVisibility(View.GONE);

        final View clearPreloadCachesBtn = rootView.findViewById(R.id.btn_delete_checkupdate_cache);
        clearPreloadCachesBtn.setVisibility(View.GONE);

        final View clearCachesBtn = rootView.findViewById(R.id.btn_delete_mach_bundle);
        clearCachesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                clearBundlesOf(MPGundamBundleManageFragment.this);
                // Refreshing after clearing makes the list match the now-empty directory.
                refresh();
            }
        });
        rootView.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Refresh runs first so nodes reflects the disk before the emptiness check that
                // shows the check-update hint.
                refresh();
                if (StringUtils2.isEmpty(nodes))
                    Toast.makeText(getActivity(), "本地缓存的Bundle为空，请点击检查更新", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final String getRootPath() {
        // With environment "test" this gives "/test"; java.io.File joins it to the storage
        // directory as ".../template/test".
        return File.separator + environment;
    }

    @Override
    public final String[] listFiles2(String path) {
        String[] fileArray;
        // File.list returns null when the path is not a directory or cannot be read, and that null
        // is returned unchanged.
        fileArray = bundleFile(path).list();
        if (fileArray != null && fileArray.length > 0) {
            // Sorting uses String.compareTo, which is case-sensitive: "B" sorts before "a".
            Arrays.sort(fileArray, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return compareStrings(o1, o2);
                }

                private int compareStrings(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
            for (int i = 0; i < fileArray.length; i++) {
                // Names are prefixed with the requested path so they remain relative and can be
                // passed straight back in: path "/test" and child "foo" give "/test/foo".
                fileArray[i] = path + File.separator + fileArray[i];
            }
        }
        return fileArray;
    }

    @Override
    public final boolean isDirectory2(String path) {
        return bundleFile(path).isDirectory();
    }

    private File bundleFile(String path) {
        return new File(filterNodes(), path);
    }

    private String filterNodes() {
        // The absolute directory is looked up from CIPStorageCenter again on every call, under the
        // "wm_mach" channel.
        String dirPath = "machpro_gundam" + File.separator + "template";
        String filesDir = CIPStorageCenter.requestFilePath(ContextHolder.getContext(), "wm_mach", dirPath, StorageConfig.DEFAULT).getAbsolutePath();
        return filesDir;
    }

    @Override
    public final void openTemplate(String filePath) {
        //空实现
    }

    private void initRootNode() {
        // Empties the current environment's directory, the same target that clearBundlesOf clears.
        FileUtils2.clearDirectory(bundleFile(getRootPath()));
    }

    public static void clearBundlesOf(MPGundamBundleManageFragment fragment) {
        // Only the contents of the directory given by the fragment's getRootPath are removed;
        // other environments stay intact.
        FileUtils2.clearDirectory(fragment.bundleFile(fragment.getRootPath()));
    }
}
