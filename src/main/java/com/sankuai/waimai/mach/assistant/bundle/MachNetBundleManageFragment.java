/*
 * Lists and manages bundle files downloaded from the network, resolving every path against a
 * storage directory requested from CIPStorageCenter under the "wm_mach" channel. The paths
 * exchanged with the base fragment are relative strings, and getFile joins them to initRootNode,
 * so a subclass moves the whole on-disk root by overriding that one method. The view adds an
 * operations panel whose buttons delete or empty the top-level "template" or "checkupdate"
 * directories held in rootNode, then call refresh to rebuild the tree. Deleting a node removes its
 * files first, then detaches it from the tree and from its callback.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.utils.MachUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 网络下载的Bundle展示界面
 */
public class MachNetBundleManageFragment extends MachBundleManageFragment {
    /**
     * PatchProxy.isSupport consults this field, and when it holds a redirect for a method's key,
     * accessDispatch runs instead of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2775572287337987157L);
    }

    /**
     * The path is requested again on every getFile call, because nothing is cached. It depends on
     * getContext, so it is meant for use while the fragment is attached.
     */
    public String initRootNode() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f16f6ad547129ae071027dd3ee38d788", 4611686018427387904L)){return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f16f6ad547129ae071027dd3ee38d788");}
        return CIPStorageCenter.requestFilePath(
                getContext(),
                "wm_mach",
                "mach",
                StorageConfig.DEFAULT
        ).getAbsolutePath();
    }

    @Override
    public final String getRootPath() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d241840c6980480ced04886f77b8c76", 4611686018427387904L)){return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d241840c6980480ced04886f77b8c76");}
        // The result is relative to initRootNode. For example, if environment is "test", this
        // returns "/template/test", which getFile resolves to <root>/template/test.
        return File.separator + "template" + File.separator + environment;
    }

    @Override
    public final void openTemplate(String url) {
    }

    @Override
    public final String[] listFiles2(String path) {
        if(PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "8a99b585ca0c72da773463a8fec4f215", 4611686018427387904L)){return (String[]) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "8a99b585ca0c72da773463a8fec4f215");}
        // list returns null when the path is not a readable directory. That null is passed back
        // unchanged, and an empty array is also returned as is, unsorted.
        String[] files = getFile(path).list();
        if (files != null && files.length > 0) {
            // Names are sorted with plain String.compareTo, so the order is case-sensitive and
            // goes by UTF-16 code unit: "B" sorts before "a".
            Arrays.sort(files, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return compareNames(lhs, rhs);
                }

                private int compareNames(String lhs, String rhs) {
                    return lhs.compareTo(rhs);
                }
            });
            // Each bare name is prefixed with its relative parent path, so the result can be
            // passed back into listFiles2 or isDirectory2. For example, path "/template" and name
            // "x" give "/template/x".
            for (int i = 0; i < files.length; i++) {
                files[i] = path + File.separator + files[i];
            }
        }
        return files;
    }

    @Override
    public final boolean isDirectory2(String filePath) {
        if(PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "32b18909b9e61757c224c815459268e9", 4611686018427387904L)){return (Boolean) PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "32b18909b9e61757c224c815459268e9");}
        // Returns false both for paths that do not exist and for plain files.
        return getFile(filePath).isDirectory();
    }

    private File getFile(String fileName) {
        if(PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "81d9803a9484ca73f9c8b3e5de90e951", 4611686018427387904L)){return (File) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "81d9803a9484ca73f9c8b3e5de90e951");}
        // File(parent, child) appends the child even when it starts with a separator, so
        // "/template" lands under the storage root and not at the filesystem root.
        return new File(initRootNode(), fileName);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The operations panel is inflated only when the base class returned a view. Passing
        // attachToRoot as true adds it directly into layout_operations.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            ViewGroup layout = (ViewGroup) view.findViewById(R.id.layout_operations);
            LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.mach_assistant_bundle_manager_layout_bundle_operations), layout, true);
        }
        return view;
    }

    @Override
    public final void initViews(View view) {
        // The base setup runs first. The buttons wired below live in the operations panel that
        // onCreateView inflated, so findViewById can reach them here.
        super.initViews(view);
        view.findViewById(R.id.btn_check_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view.findViewById(R.id.btn_delete_mach_bundle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除模板
                deleteTemplates(MachNetBundleManageFragment.this);
                // refresh follows each destructive action, so the list is rebuilt from what is
                // left on disk.
                refresh();
            }
        });
        view.findViewById(R.id.btn_mark_delete_mach_bundle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清理模板文件
                clearTemplateFiles(MachNetBundleManageFragment.this);
                refresh();
            }
        });
        view.findViewById(R.id.btn_delete_checkupdate_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除网络下载记录文件
                deleteCheckupdates(MachNetBundleManageFragment.this);
                refresh();
            }
        });
        view.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
                // nodes is read after refresh, so the emptiness check sees the rebuilt list and
                // not the old one.
                if (MachUtils.isEmpty(nodes)) {
                    Toast.makeText(getActivity(), "本地缓存的Bundle为空，请点击检查更新", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * This static helper takes the fragment explicitly and passes it to PatchProxy as the target.
     * Only direct children of rootNode named exactly "template" match, so nested directories with
     * that name are left alone. Nothing happens before the tree has a root.
     */
    public static void deleteTemplates(MachNetBundleManageFragment fragment) {
        if(PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "7646c57b2d2ca501eac8cd2a8f80f7ec", 4611686018427387904L)){PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "7646c57b2d2ca501eac8cd2a8f80f7ec");return;}
        if (fragment.rootNode!=null) {
            for (BundleNode bundleNode : fragment.rootNode.children) {
                if (bundleNode.item instanceof BundleDirItem) {
                    BundleDirItem item = (BundleDirItem) bundleNode.item;
                    if (item.fileName.equals("template")) {
                        // 删除文件
                        fragment.deleteItem(bundleNode);
                    }
                }
            }
        }
    }


    /**
     * Unlike deleteTemplates, this keeps the "template" directory and its tree node and removes
     * only the subdirectories on disk, as clearItemFiles does.
     */
    public static void clearTemplateFiles(MachNetBundleManageFragment fragment) {
        if(PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "b924b485ab800d0645a56a2dede45266", 4611686018427387904L)){PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "b924b485ab800d0645a56a2dede45266");return;}
        if (fragment.rootNode!=null) {
            for (BundleNode node : fragment.rootNode.children) {
                if (!(node.item instanceof BundleDirItem)) {
                    continue;
                }
                BundleDirItem item = (BundleDirItem) node.item;
                if (item.fileName.equals("template")) {
                    fragment.clearItemFiles(node);
                }
            }

        }
    }

    /**
     * Uses the same top-level, exact-name match as deleteTemplates, but targets the "checkupdate"
     * directory and deletes it together with its tree node.
     */
    public static void deleteCheckupdates(MachNetBundleManageFragment fragment) {
        if(PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "4febc114169c809f802880b0de7bb090", 4611686018427387904L)){PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "4febc114169c809f802880b0de7bb090");return;}
        if (fragment.rootNode!=null) {
            for (BundleNode bundleNode : fragment.rootNode.children) {
                if (bundleNode.item instanceof BundleDirItem) {
                    BundleDirItem item = (BundleDirItem) bundleNode.item;
                    if (item.fileName.equals("checkupdate")) {
                        // 删除文件
                        fragment.deleteItem(bundleNode);
                    }
                }
            }
        }
    }

    /**
     * This is the instance form of clearTemplateFiles. It works on this fragment's rootNode and
     * shares the same PatchProxy key.
     */
    private void clearTemplateItems() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b924b485ab800d0645a56a2dede45266", 4611686018427387904L)){PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b924b485ab800d0645a56a2dede45266");return;}
        if (rootNode != null) {
            for (BundleNode node : rootNode.children) {
                if (!(node.item instanceof BundleDirItem)) {
                    continue;
                }
                BundleDirItem item = (BundleDirItem) node.item;
                if (item.fileName.equals("template")) {
                    clearItemFiles(node);
                }
            }
        }
    }

    /**
     * This is the instance form of deleteTemplates. It works on this fragment's rootNode and
     * shares the same PatchProxy key.
     */
    private void deleteTemplateItems() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7646c57b2d2ca501eac8cd2a8f80f7ec", 4611686018427387904L)){PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7646c57b2d2ca501eac8cd2a8f80f7ec");return;}
        if (rootNode!=null) {
            for (BundleNode bundleNode : rootNode.children) {
                if (bundleNode.item instanceof BundleDirItem) {
                    BundleDirItem item = (BundleDirItem) bundleNode.item;
                    if (item.fileName.equals("template")) {
                        // 删除文件
                        deleteItem(bundleNode);
                    }
                }
            }
        }
    }

    /**
     * This is the instance form of deleteCheckupdates. It works on this fragment's rootNode and
     * shares the same PatchProxy key.
     */
    private void deleteCheckupdateEntries() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4febc114169c809f802880b0de7bb090", 4611686018427387904L)){PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4febc114169c809f802880b0de7bb090");return;}
        if (rootNode != null) {
            for (BundleNode bundleNode : rootNode.children) {
                if (bundleNode.item instanceof BundleDirItem) {
                    BundleDirItem item = (BundleDirItem) bundleNode.item;
                    if (item.fileName.equals("checkupdate")) {
                        // 删除文件
                        deleteItem(bundleNode);
                    }
                }
            }
        }
    }

    /**
     * Only subdirectories are deleted, recursively. Plain files directly inside the directory are
     * kept. The tree is not changed here, so the caller's refresh is what updates the display.
     */
    private void clearItemFiles(BundleNode node) {
        if(PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false, "aca7561eb9090479ad9d601795e53890", 4611686018427387904L)){PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false, "aca7561eb9090479ad9d601795e53890");return;}
        if (!isDirItem(node)) {
            return;
        }
        File[] files = getFile(((BundleDirItem) node.item).path).listFiles();
        // A file node, an empty directory, or a directory that listFiles cannot read leaves
        // everything untouched.
        if (files == null || files.length <= 0) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                MachUtils.deleteDirectory(file);
            }
        }
    }

    /**
     * A directory is deleted recursively and a file with a single delete call. The tree is then
     * updated whatever the outcome on disk.
     */
    private void deleteItem(BundleNode node) {
        if(PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false, "ce73e061b81d8f44e65e0801704a58ae", 4611686018427387904L)){PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false, "ce73e061b81d8f44e65e0801704a58ae");return;}
        if (isDirItem(node)) {
            MachUtils.deleteRecursively(getFile(((BundleDirItem) node.item).path));
        } else {
            getFile(((BundleFileItem) node.item).path).delete();
        }
        // 从树形结构中移除
        removeItem(node);
        // 从存储dir中移除
        if (node.callback != null) {
            // A node without a callback skips this last step, which is the only null guard on the
            // callback in this method.
            node.callback.remove(node);
        }
    }

    /**
     * A node counts as a directory by its item type alone, and the callers treat every other item
     * as a BundleFileItem.
     */
    private boolean isDirItem(BundleNode node) {
        if(PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false, "c8284f804102e9e5865f181cc716ad9f", 4611686018427387904L)){return((Boolean)PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false, "c8284f804102e9e5865f181cc716ad9f")).booleanValue();}
        return node.item instanceof BundleDirItem;
    }

    /**
     * Walks down to the leaves. Directory nodes recurse into each child by index, and each file
     * node asks its own callback to remove it, so the directory nodes themselves are not removed
     * here.
     */
    private void removeItem(BundleNode node) {
        if(PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false, "7c1fa41d034c9ce962a6d2d232f02085", 4611686018427387904L)){PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false, "7c1fa41d034c9ce962a6d2d232f02085");return;}
        if (isDirItem(node)) {
            for (int i = 0; i < node.children.size(); i++) {
                removeItem(node.children.get(i));
            }
        } else {
            node.callback.remove(node);
        }
    }



}
