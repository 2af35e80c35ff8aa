package com.sankuai.waimai.mach.assistant.bundle;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a bundle file tree in a RecyclerView: the root rows, and below each expanded directory
 * its children. Tapping a directory row expands or collapses it.
 */
public class TreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told of row taps; onNodeClick answering true still lets a directory toggle. */
    public interface NodeListener {
        boolean onNodeClick(BundleNode node, RecyclerView.ViewHolder holder);

        boolean onNodeLongClick(BundleNode node, RecyclerView.ViewHolder holder);

        void animateArrow(boolean isExpanded, RecyclerView.ViewHolder holder);
    }

    private final List<BundleNode> displayNodes = new ArrayList<>();
    private final List<? extends BundleItemAdapter> itemAdapters;
    public NodeListener nodeListener;

    private final BundleNode.Callback removeCallback = new BundleNode.Callback() {
        @Override
        public void remove(BundleNode node) {
            if (node.parent != null) {
                node.parent.children.remove(node);
            }
            int index = displayNodes.indexOf(node);
            if (index >= 0) {
                int count = 1 + (node.expanded ? countShown(node) : 0);
                for (int i = 0; i < count; i++) {
                    displayNodes.remove(index);
                }
                notifyItemRangeRemoved(index, count);
            }
        }
    };

    public TreeAdapter(List<BundleNode> nodes, List<? extends BundleItemAdapter> itemAdapters) {
        this.itemAdapters = itemAdapters;
        setNodes(nodes);
    }

    /** Shows these root rows (and the children of the expanded ones). */
    public void setNodes(List<BundleNode> nodes) {
        displayNodes.clear();
        if (nodes != null) {
            for (BundleNode node : nodes) {
                addShown(node, displayNodes);
            }
        }
        notifyDataSetChanged();
    }

    private void addShown(BundleNode node, List<BundleNode> out) {
        node.callback = removeCallback;
        out.add(node);
        if (node.expanded) {
            for (Object child : node.children) {
                addShown((BundleNode) child, out);
            }
        }
    }

    private int countShown(BundleNode node) {
        int count = 0;
        for (Object child : node.children) {
            BundleNode childNode = (BundleNode) child;
            count += 1 + (childNode.expanded ? countShown(childNode) : 0);
        }
        return count;
    }

    private BundleItemAdapter adapterFor(int layoutId) {
        for (BundleItemAdapter adapter : itemAdapters) {
            if (adapter.getLayoutId() == layoutId) {
                return adapter;
            }
        }
        throw new IllegalStateException("no item adapter for layout " + layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).item.getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return adapterFor(viewType).createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final BundleNode node = displayNodes.get(position);
        adapterFor(holder.getItemViewType()).bindViewHolder(holder, position, node);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nodeListener != null) {
                    nodeListener.onNodeClick(node, holder);
                }
                if (!node.children.isEmpty()) {
                    toggle(node);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return nodeListener != null && nodeListener.onNodeLongClick(node, holder);
            }
        });
    }

    private void toggle(BundleNode node) {
        int index = displayNodes.indexOf(node);
        if (index < 0) {
            return;
        }
        if (node.expanded) {
            int count = countShown(node);
            for (int i = 0; i < count; i++) {
                displayNodes.remove(index + 1);
            }
            node.expanded = false;
            notifyItemRangeRemoved(index + 1, count);
        } else {
            node.expanded = true;
            List<BundleNode> shown = new ArrayList<>();
            for (Object child : node.children) {
                addShown((BundleNode) child, shown);
            }
            displayNodes.addAll(index + 1, shown);
            notifyItemRangeInserted(index + 1, shown.size());
        }
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
