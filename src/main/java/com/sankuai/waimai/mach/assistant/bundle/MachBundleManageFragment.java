/*
 * Builds a tree of bundle files and shows it in a RecyclerView. Subclasses decide where entries
 * come from and how one is opened, through listFiles2, getRootPath, isDirectory2 and openTemplate.
 * onViewCreated fills the shared nodes list first and then creates the TreeAdapter over it.
 * refresh rebuilds the full tree, the search button builds a filtered one, and each hands the list
 * back to the adapter. Children come from a recursive descent below each top node.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class MachBundleManageFragment extends Fragment {

    public RadioGroup searchRadioGroup;
    /**
     * Holds "test", "st" or "prod", set by the radio group; starts as "test".
     */
    public String environment = "test";
    public EditText searchInput;
    public TreeAdapter adapter;

    public BundleNode<BundleDirItem> rootNode;
    /**
     * Top-level nodes handed to the adapter; once created, the list is cleared and refilled on
     * rebuild rather than replaced.
     */
    public List<BundleNode> nodes;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.mach_assistant_fragment_bundle_manage), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before initViews because createAdapter passes the nodes list to the TreeAdapter.
        initRootNode();
        initViews(view);
    }

    private void initRootNode() {
        if (nodes != null) {
            nodes.clear();
        } else {
            nodes = new ArrayList<>();
        }

        // An empty path means the listing root; if it is not a directory, nodes stays empty and
        // the tree shows nothing.
        if (isDirectory2("")) {
            BundleDirItem dirItem = new BundleDirItem("");
            dirItem.fileName = "mach";
            rootNode = new BundleNode<>(dirItem);
            nodes.add(rootNode);
            loadChildren(rootNode, "");
        }
    }

    // Rebuilds the tree from the entries under the root path whose path or first child matches the search text
    private void filterNodes() {
        try {
            if (nodes != null) {
                nodes.clear();
            } else {
                nodes = new ArrayList<>();
            }

            // Unlike initRootNode, each matching entry under the root path becomes its own
            // top-level node, with no shared parent.
            String[] tmpTemPlates = listFiles2(getRootPath());
            if (tmpTemPlates != null && tmpTemPlates.length > 0) {

                String searchKey = searchInput.getText().toString();

                for (int i = 0; i < tmpTemPlates.length; i++) {
                    String path = tmpTemPlates[i];
                    String[] children = listFiles2(path);
                    // Only the first child's path takes part in matching; an empty or failed
                    // listing leaves the entry path as the only thing matched.
                    String firstFile = children != null && children.length > 0 ? children[0] : "";

                    // Case-insensitive substring test; an empty key keeps every entry, e.g. key
                    // "Home" keeps "prod/home_card".
                    if (TextUtils.isEmpty(searchKey) || path.toLowerCase().contains(searchKey.toLowerCase()) || firstFile.toLowerCase().contains(searchKey.toLowerCase())) {
                        BundleDirItem sub = new BundleDirItem(path);
                        // The display name is the last path segment, so "prod/home_card" shows as
                        // "home_card".
                        String[] split = path.split(File.separator);
                        sub.fileName = split[split.length - 1];
                        BundleNode<BundleDirItem> subNode = new BundleNode<>(sub);
                        nodes.add(subNode);
                        loadChildren(subNode, path);
                    }
                }
            }

            adapter.setNodes(nodes);

        } catch (Exception e) {
            // do nothing
        }

    }

    /**
     * Uses adapter, so it needs initViews to have run first.
     */
    public final void refresh() {
        initRootNode();
        adapter.setNodes(nodes);
    }

    public void initViews(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.file_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(createAdapter());

        searchRadioGroup = view.findViewById(R.id.rg_search_template);
        searchRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup checkedGroup, int checkedId) {
                if (checkedId == R.id.rb_test) {
                    environment = "test";
                } else if (checkedId == R.id.rb_st) {
                    environment = "st";
                } else {
                    environment = "prod";
                }
            }
        });
        searchInput = view.findViewById(R.id.et_search_template);
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterNodes();
            }
        });

    }

    private RecyclerView.Adapter createAdapter() {
        adapter = new TreeAdapter(nodes,
                Arrays.asList(new FileViewType(), new DirItemAdapter()));
        // The listener gets this fragment so file clicks can call back into openTemplate.
        adapter.nodeListener = new MachBundleManageFragment$3(this);
        return adapter;
    }

    /**
     * Depth-first: each directory child is attached and then filled by a recursive call with its
     * own path, and any other entry becomes a leaf file node. Child paths are used exactly as
     * listFiles2 returns them.
     */
    private void loadChildren(BundleNode<BundleDirItem> root, String currentPath) {
        // Stops on a null path, a non-directory, or a null or empty listing, leaving root without
        // children.
        if (currentPath == null) {
            return;
        }
        if (!isDirectory2(currentPath)) {
            return;
        }
        String[] files = listFiles2(currentPath);
        if (files == null || files.length == 0) {
            return;
        }
        for (String file : files) {
            if (isDirectory2(file)) {
                BundleDirItem dir = new BundleDirItem(file);
                BundleNode<BundleDirItem> dirNode = new BundleNode<>(dir);
                root.addChild(dirNode);
                loadChildren(dirNode, file);
            } else {
                BundleFileItem bundleFileItem = new BundleFileItem(file);
                root.addChild(new BundleNode(bundleFileItem));
            }
        }
    }

    public abstract String[] listFiles2(String path);

    public abstract String getRootPath();

    public abstract boolean isDirectory2(String path);

    public abstract void openTemplate(String path);
}
