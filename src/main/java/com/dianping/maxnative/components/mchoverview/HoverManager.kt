/*
 * Connects a hover registry to a hovering holder. It implements both interfaces by forwarding each
 * call to the matching collaborator and listens to the registry's state changes. On each change it
 * compares the view's previous state with the new one and tells the holder to insert, remove or
 * update the view's hovering copy. The listener is attached during construction, so the manager
 * starts reacting as soon as it exists.
 */
package com.dianping.maxnative.components.mchoverview

import android.view.ViewGroup

class HoverManager(
    registry: IHoverRegistry,
    holder: IHoveringHolder
) : IHoverRegistry, IHoveringHolder, OnHoverStateChangeListener{

    /**
     * Source of state changes and hover-point checks; it is also the target of all registry calls
     * made on this manager.
     */
    private val registry: IHoverRegistry
    private val holder: IHoveringHolder


    init {
        this.registry = registry
        this.holder = holder
        // Without this subscription onHoverStateChanged is never called, and the holder would not
        // follow state changes; no matching removal is made here.
        registry.addOnHoverStateChangeListener(this)
    }

    override fun onHoverStateChanged(info: HoverStateInfo) {
        changeHoverState(info)
    }

    /**
     * For example, IDLE to HOVERING inserts the view, HOVER_STOPPING then reports stopping,
     * HOVER_STOPPED removes it, and a later HOVERING re-inserts it and reports the return.
     */
    private fun changeHoverState(hoverInfo: HoverStateInfo) {
        val hoverState = hoverInfo.hoverState
        val hoverView = hoverInfo.hoverView
        // The previous state is read from the view before the view is notified, so each transition
        // is judged against the view's last known state.
        val preState = hoverView.hoverState
        when (hoverState) {

            //初始或者初始状态更新
            HoverState.IDLE -> {
                // A repeated IDLE does nothing; only leaving another state notifies the view and
                // removes it from the holder.
                if (preState != HoverState.IDLE) {
                    hoverView.onHoverStateChange(hoverInfo)
                    holder.removeHover(hoverView);
                }
            }

            //吸顶
            HoverState.HOVERING -> {
                //初始状态插入吸顶
                if (preState == HoverState.IDLE) {
                    hoverView.onHoverStateChange(hoverInfo)
                    holder.insertHover(hoverView,hoverInfo);
                } else if (preState == HoverState.HOVERING) {
                    // Props changed while hovering are applied by removing and re-inserting the
                    // view; the flag is cleared so this happens only once per update.
                    if (hoverView.isPropsUpdate) {
                        holder.removeHover(hoverView);
                        holder.insertHover(hoverView,hoverInfo);
                        hoverView.isPropsUpdate = false;
                    }
                    holder.onHoveringStateChange(hoverView,hoverInfo)
                } else {
                    // Reached from HOVER_STOPPING or HOVER_STOPPED; only STOPPED had removed the
                    // view from the holder, so only that case inserts it again.
                    if (preState == HoverState.HOVER_STOPPED) {
                        holder.insertHover(hoverView,hoverInfo);
                    }
                    hoverView.onHoverStateChange(hoverInfo)
                    holder.onStopHoverReturn(hoverView,hoverInfo);
                }
            }

            HoverState.HOVER_STOPPING -> {
                // A view coming back from HOVER_STOPPED was removed from the holder and must be
                // inserted before the stopping callback.
                if (preState == HoverState.HOVER_STOPPED) {
                    holder.insertHover(hoverView,hoverInfo);
                }
                hoverView.onHoverStateChange(hoverInfo)
                holder.onStopHoverStopping(hoverView,hoverInfo);
            }

            HoverState.HOVER_STOPPED -> {
                // Removal happens once on entering HOVER_STOPPED, but the stopped callback runs on
                // every HOVER_STOPPED update.
                if (preState != HoverState.HOVER_STOPPED) {
                    hoverView.onHoverStateChange(hoverInfo)
                    holder.removeHover(hoverView);
                }
                holder.onStopHoverStopped(hoverView,hoverInfo);
            }
        }
    }


    override fun register(hoverView:MCHoverView) {
        registry.register(hoverView)
    }

    override fun unregister(hoverView:MCHoverView) {
        registry.unregister(hoverView);
        // Also clears any hovering copy, so an unregistered view does not stay in the containers.
        holder.removeHover(hoverView);
    }

    override fun addOnHoverStateChangeListener(listener: OnHoverStateChangeListener) {
        registry.addOnHoverStateChangeListener(listener)
    }

    override fun removeOnHoverStateChangeListener(listener: OnHoverStateChangeListener) {
        registry.removeOnHoverStateChangeListener(listener)
    }

    override fun checkHoverPoints(scrollY:Int) {
        registry.checkHoverPoints(scrollY);
    }

    override fun calcHoveringHeightBefore(position:Float):Float {
        return registry.calcHoveringHeightBefore(position);
    }

    override fun getHoverComponents():List<HoverStateInfo> {
        return registry.getHoverComponents();
    }

    override fun insertHover(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo):MCHoveringInfo? {
        return holder.insertHover(hoverView, hoverStateInfo);

    }

    override fun removeHover(hoverView: MCHoverView): MCHoveringInfo? {
        return holder.removeHover(hoverView)
    }

    override fun onHoveringStateChange(hoverView:MCHoverView,stateInfo: HoverStateInfo) {
        holder.onHoveringStateChange(hoverView,stateInfo)
    }
    override fun onStopHoverStopping(hoverView:MCHoverView, stateInfo: HoverStateInfo) {
        holder.onStopHoverStopping(hoverView,stateInfo)
    }
    override fun onStopHoverStopped(hoverView:MCHoverView,stateInfo: HoverStateInfo) {
        holder.onStopHoverStopped(hoverView,stateInfo);
    }
    override fun onStopHoverReturn(hoverView:MCHoverView,stateInfo: HoverStateInfo){
        holder.onStopHoverReturn(hoverView,stateInfo);
    }
    override fun getTopContainer():ViewGroup {
        return holder.getTopContainer();
    }
    override fun getBottomContainer():ViewGroup {
        return holder.getBottomContainer();
    }
    override fun getTopContainerLayoutParams():ViewGroup.LayoutParams {
        return holder.getTopContainerLayoutParams();
    }
    override fun getBottomContainerLayoutParams():ViewGroup.LayoutParams {
        return holder.getBottomContainerLayoutParams();
    }
    override fun getTopHeight():Int {
        return holder.getTopHeight();
    }
    override fun getBottomHeight():Int {
        return holder.getBottomHeight();
    }
    override fun invalidate(){
        // Both collaborators are invalidated, registry first.
        registry.invalidate();
        holder.invalidate();
    }
}
