/*
 * Adapter that expands each data item into a fixed number of list rows, where the delegate
 * manager's getCount gives that number. Row p belongs to group p / count at child p % count.
 * getItemViewType asks the manager's bindData for that child's view type, and createItemViewHolder
 * turns the view type back into an ItemDelegate to build the holder. Binding passes the group
 * index to BaseRecyclerAdapter.bindItem, so every row of a group binds the same data item. A count
 * of 0 means one row per item, handled by the manager itself.
 */
package com.sankuai.wme.baseui.widget.recycleview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支持嵌套多个多Type的填充
 */
public abstract class GroupedAdapter<VH extends DelegateManager, D> extends BaseRecyclerAdapter<D> {
	public static ChangeQuickRedirect changeQuickRedirect;


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds for holders built by createItemViewHolder, which always returns a
		// BaseViewHolder.
		bindItem((BaseViewHolder) holder, position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	@NonNull
	public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {

// When a patch is installed, its holder is returned and the delegate lookup below is skipped.
if(PatchProxy.isSupport(new Object[]{parent,viewType},this,changeQuickRedirect,false,"ce0b1922670cb243bcc67df5affd85c6" ,4611686018427387904L)){
	return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{parent,viewType},this,changeQuickRedirect,false,"ce0b1922670cb243bcc67df5affd85c6" );
};


		// The view type, not a list position, selects the delegate, and the manager's local
		// position for that type is passed on. getGroupInfo is null unless a subclass overrides
		// it.
		ItemDelegate delegate = getHolderForPosition(viewType);
		return delegate.createViewHolder(parent, getGroupInfo(), getDelegateManager().getLocalPosition(viewType));
	}

	@Override
	public int getItemViewType(int position) {

if(PatchProxy.isSupport(new Object[]{position},this,changeQuickRedirect,false,"c58cc6dba54028f5ca6ed693ecf8e33f" ,4611686018427387904L)){
	return (int) PatchProxy.accessDispatch(new Object[]{position},this,changeQuickRedirect,false,"c58cc6dba54028f5ca6ed693ecf8e33f" );
};
// With count 3, row 7 reads data item 2, and the manager returns the view type for child 1.
D data = getItem(getGroupIndex(position));
		return getDelegateManager().bindData(data, getChildIndex(position));
	}

	/**
	 * 每组数据展开为 getCount() 个条目
	 */
	@Override
	public int getItemCount() {

if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,"454e69b7751837745257ca3833655b76" ,4611686018427387904L)){
	return (int) PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,"454e69b7751837745257ca3833655b76" );
};
// A count of 0 would make the product below 0, so each data item becomes a single row instead.
if (getDelegateManager().getCount() == 0) {
			return super.getItemCount();
		}
		// For example, 4 data items with 3 rows each give 12 rows.
		return super.getItemCount() * getDelegateManager().getCount();
	}

	private ItemDelegate getHolderForPosition(int position) {

if(PatchProxy.isSupport(new Object[]{position},this,changeQuickRedirect,false,"400b2ae4188f389eafeb8707b148a3e9" ,4611686018427387904L)){
	return (ItemDelegate) PatchProxy.accessDispatch(new Object[]{position},this,changeQuickRedirect,false,"400b2ae4188f389eafeb8707b148a3e9" );
};
// With no per-group count, the manager itself acts as the one delegate.
if (getDelegateManager().getCount() == 0) {
			return getDelegateManager();
		}
		return getDelegateManager().getDelegateForPosition(position);
	}

	@Override
	public void bindItem(BaseViewHolder holder, int position) {

if(PatchProxy.isSupport(new Object[]{holder,position},this,changeQuickRedirect,false,"a4b765c47cce44f271a12f51885ded49" ,4611686018427387904L)){
	PatchProxy.accessDispatch(new Object[]{holder,position},this,changeQuickRedirect,false,"a4b765c47cce44f271a12f51885ded49" );
	return;
};
// The row position is converted to its group first. With count 2, row 5 binds data item 2.
super.bindItem(holder, getGroupIndex(position));
	}

	/**
	 * The row mapping assumes every group has the same getCount, read fresh from this manager on
	 * each call.
	 */
	@NonNull
	public abstract VH getDelegateManager();

	/**
	 * 列表位置所属的数据组下标
	 */
	private int getGroupIndex(int position) {

if(PatchProxy.isSupport(new Object[]{position},this,changeQuickRedirect,false,"466afacd95f5404c751fb5c1c795420c" ,4611686018427387904L)){
	return (int) PatchProxy.accessDispatch(new Object[]{position},this,changeQuickRedirect,false,"466afacd95f5404c751fb5c1c795420c" );
};
int itemCountPreGroup = getDelegateManager().getCount();
		if (itemCountPreGroup == 0) {
			return position;
		}
		// Integer division; with count 3, rows 0 to 2 map to group 0 and rows 3 to 5 to group 1.
		return position == 0 ? 0 : (position / itemCountPreGroup);
	}

	/**
	 * 列表位置在所属组内的下标
	 */
	private int getChildIndex(int position) {

if(PatchProxy.isSupport(new Object[]{position},this,changeQuickRedirect,false,"2b6b64db5c31d5239c221e7deb85dc34" ,4611686018427387904L)){
	return (int) PatchProxy.accessDispatch(new Object[]{position},this,changeQuickRedirect,false,"2b6b64db5c31d5239c221e7deb85dc34" );
};
int itemCountPreGroup = getDelegateManager().getCount();
		if (itemCountPreGroup == 0) {
			return position;
		}
		// Remainder gives the slot inside the group; with count 3, row 4 is child 1.
		return position == 0 ? 0 : (position % itemCountPreGroup);
	}

	/**
	 * Holds a group name; the adapter hands an instance to each delegate when it creates a holder.
	 */
	public static class GroupInfo {
		public static ChangeQuickRedirect changeQuickRedirect;
		public String groupName;
	}

	public GroupInfo getGroupInfo() {
		// Returns null by default; subclasses can override it to supply group details.
		return null;
	}
}
