/*
 * Builds the view of a marker's info window and places it in a FrameLayout container created
 * against the marker's map view. attachMarker stores the marker context and creates the container
 * once. updateInfoWindow picks the view in this order: the adapter's getInfoWindow view, then
 * getInfoContents wrapped in a box layout, then the default title and snippet layout. It then
 * fills in the text, measures the view and adds it to the container. The click and touch listeners
 * share offsetX and offsetY, and release ends the cycle by nulling every reference and setting the
 * released flag.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.mt.MTMapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

public abstract class InfoWindowOverlay {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by release; afterwards updateInfoWindow returns at once, and prepareInfoWindow and
     * ensureContainer return early when PatchProxy does not take the call, so a released overlay
     * rebuilds nothing.
     */
    public boolean released = false;
    public MarkerOptions markerOptions;
    /**
     * Weak, so the overlay does not by itself keep the map view reachable; get() can then return
     * null, which most uses below check for.
     */
    public WeakReference<ViewGroup> mapViewRef;
    /**
     * Wrapper around the current window view; it carries the click and touch listeners, and
     * SnapshotInfoWindowOverlay draws it into a bitmap.
     */
    public FrameLayout infoContainer;
    public View infoWindowView;
    /**
     * True while the view came from the InfoWindowAdapter; createDefaultContent resets it to
     * false, and bindTitleSnippet fills in text only when it is false.
     */
    public boolean customInfoWindow = false;
    /**
     * MeasureSpecs of the last measure pass, both UNSPECIFIED with size 0; getMeasuredSize returns
     * these specs, not pixel sizes.
     */
    public int measuredWidthSpec, measuredHeightSpec;
    /**
     * Touch-down position inside the container in whole pixels, stored by the touch listener and
     * then reported and zeroed by the click listener.
     */
    public int offsetX, offsetY;
    /**
     * Set by attachMarker and read without a null check by updateInfoWindow, so attachMarker must
     * run first; release sets it back to null.
     */
    public MTMarker.MarkerContext markerData;

    public InfoWindowOverlay(MarkerOptions markerOptions) {
        this.markerOptions = markerOptions;
    }

    /**
     * Rebuilds the window view, fills in the default text, and re-adds the view to the container
     * at its natural size.
     */
    public void updateInfoWindow() {
        if (released) {
            return;
        }
        // When PatchProxy takes over, only the view-choosing part goes to it; the text binding and
        // measuring after the else block still run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87ae8e2e6b5f242ba32f1241f979e078", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87ae8e2e6b5f242ba32f1241f979e078");
        } else {
            MTMap.InfoWindowAdapter adapter = markerData.getInfoWindowAdapter();
            IMTMarker marker = markerData.getMarker();
            // Without both an adapter and a marker, the current view is kept, or a default one is
            // created below.
            if (adapter != null && marker != null) {
                customInfoWindow = true;
                View window = adapter.getInfoWindow(new Marker(marker));
                // getInfoWindow supplies the whole window; only when it returns null is the
                // contents view put inside the inflated box layout.
                if (window == null) {
                    View view = adapter.getInfoContents(new Marker(marker));
                    if (view != null && mapViewRef != null && mapViewRef.get() != null && mapViewRef.get().getContext() != null) {
                        window = LayoutInflater.from(mapViewRef.get().getContext()).inflate(Paladin.trace(R.layout.mtmapsdk_info_window_box), null);
                        ViewGroup group = (ViewGroup) window;
                        // A view can have only one parent, so the contents view is taken out of
                        // any earlier box before it is added to the new one.
                        if (view.getParent() != null) {
                            ViewGroup parent = (ViewGroup) view.getParent();
                            parent.removeView(view);
                        }
                        group.addView(view);
                    }
                }
                // Drops the previous view and takes the container off the map view before the new
                // view replaces it.
                if (infoWindowView != null && infoContainer != null && mapViewRef.get() != null) {
                    infoContainer.removeView(infoWindowView);
                    mapViewRef.get().removeView(infoContainer);
                }
                // Null when the adapter returned null from both calls, which leads to the default
                // view just below.
                infoWindowView = window;
            }
            if (infoWindowView == null) {
                // Example: an adapter exists but both calls return null, so window is null; the
                // default layout is inflated here and customInfoWindow goes back to false. The
                // view stays null if there is no map view or container.
                infoWindowView = createDefaultContent();
            }
            // With the default layout in use, the container is taken off the map view.
            if (!customInfoWindow && mapViewRef != null && mapViewRef.get() != null) {
                mapViewRef.get().removeView(infoContainer);
            }
            //添加点击事件
            if (infoContainer != null && markerData.getInfoWindowClickListener() != null) {
                // The listener is looked up again at click time, so a listener set or cleared
                // after this call is the one used.
                infoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MTMap.OnInfoWindowClickListener listener = markerData.getInfoWindowClickListener();
                        if (listener != null && markerData.getMarker() != null) {
                            listener.onInfoWindowClick(new Marker(markerData.getMarker()));
                            // Example: a touch at (35.7, 12.2) on a 200 by 80 container reports
                            // 200, 80, 35, 12, and then both offsets go back to 0.
                            listener.onInfoWindowClickLocation(v.getWidth(), v.getHeight(), offsetX, offsetY);
                            offsetX = offsetY = 0;
                        }
                    }
                });
                infoContainer.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only the down event is recorded, cast to int so any fraction is dropped;
                        // returning false lets the container go on to handle the click.
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            offsetX = (int) event.getX();
                            offsetY = (int) event.getY();
                        }
                        return false;
                    }
                });
            }
        }
        // Placed after the else block, so text binding runs whether or not PatchProxy took the
        // first part.
        bindTitleSnippet();
        if (infoContainer != null && infoWindowView != null) {

            // UNSPECIFIED in both directions lets the view take its own natural size, not limited
            // by the map view.
            measuredWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            measuredHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            infoWindowView.measure(measuredWidthSpec, measuredHeightSpec);
            // The layout params fix the child to exactly its measured size inside the WRAP_CONTENT
            // container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(infoWindowView.getMeasuredWidth(), infoWindowView.getMeasuredHeight());
            // Android throws if a view that already has a parent is added again. On repeated
            // updates the view is therefore first taken out of its old parent, which may be this
            // same container.
            if (infoWindowView.getParent() != null) {
                ViewGroup tmp = (ViewGroup) infoWindowView.getParent();
                tmp.removeView(infoWindowView);
            }
            infoContainer.addView(infoWindowView, params);
        }
    }

    /**
     * Copies the marker's title and snippet into the default layout and leaves custom views
     * untouched. Example: a title with an empty snippet gives a visible title and a GONE
     * description, while both empty hide the whole window view.
     */
    private void bindTitleSnippet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6f4c99736e3b95e4eb2b6d09d265c48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6f4c99736e3b95e4eb2b6d09d265c48");
            return;
        }
        IMarker marker = markerData.getMarker();
        if (marker == null) {
            return;
        }
        if (customInfoWindow) {
            return;
        }
        if (infoWindowView != null) {
            // Either id may be absent from the layout, and then that field is skipped.
            TextView titleView = infoWindowView.findViewById(R.id.infowindow_title);
            TextView snippetView = infoWindowView.findViewById(R.id.infowindow_description);
            String title = marker.getTitle();
            String snippet = marker.getSnippet();
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(snippet)) {
                infoWindowView.setVisibility(View.GONE);
                return;
            }
            infoWindowView.setVisibility(View.VISIBLE);
            if (titleView != null) {
                if (TextUtils.isEmpty(title)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(marker.getTitle());
                    titleView.setVisibility(View.VISIBLE);
                }
            }
            if (snippetView != null) {
                if (TextUtils.isEmpty(snippet)) {
                    snippetView.setVisibility(View.GONE);
                } else {
                    snippetView.setText(marker.getSnippet());
                    snippetView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Binds the overlay to a marker context and sets up the container; a null context is ignored
     * and the previous binding stays.
     */
    public final void attachMarker(MTMarker.MarkerContext markerContext) {
        if (PatchProxy.isSupport(new Object[]{markerContext}, this, changeQuickRedirect, false, "2f4e88b87d5154fc0bc67e9cecb5a2da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{markerContext}, this, changeQuickRedirect, false, "2f4e88b87d5154fc0bc67e9cecb5a2da");
            return;
        }
        if (markerContext == null) {
            return;
        }
        markerData = markerContext;
        ensureContainer();
    }


    /**
     * Creates the container only once: a non-null mapViewRef means it already exists, so later
     * attachMarker calls keep the first map view. Nothing is created when the context has no map
     * view.
     */
    private void ensureContainer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e893a9ad8a46118ad2bd2e4af2e16cf6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e893a9ad8a46118ad2bd2e4af2e16cf6");
            return;
        }
        if (released) {
            return;
        }
        if (mapViewRef != null) {
            return;
        }
        MTMapView view = markerData.getMapView();
        if (view == null) {
            return;
        }
        mapViewRef = new WeakReference(view);
        // WRAP_CONTENT lets the container take its size from the child that updateInfoWindow adds.
        infoContainer = new FrameLayout(mapViewRef.get().getContext());
        infoContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Repeats the view-choosing steps of updateInfoWindow without the text binding, measuring and
     * adding. It calls mapViewRef.get() directly in places, so it needs the map view that
     * ensureContainer sets up.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void prepareInfoWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87ae8e2e6b5f242ba32f1241f979e078", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87ae8e2e6b5f242ba32f1241f979e078");
            return;
        }
        if (released) {
            return;
        }
        MTMap.InfoWindowAdapter adapter = markerData.getInfoWindowAdapter();
        IMTMarker marker = markerData.getMarker();
        if (adapter != null && marker != null) {
            customInfoWindow = true;
            View window = adapter.getInfoWindow(new Marker(marker));
            if (window == null) {
                View view = adapter.getInfoContents(new Marker(marker));
                if (view != null && mapViewRef.get().getContext() != null) {
                    window = LayoutInflater.from(mapViewRef.get().getContext()).inflate(Paladin.trace(R.layout.mtmapsdk_info_window_box), null);
                    ViewGroup group = (ViewGroup) window;
                    if (view.getParent() != null) {
                        ViewGroup parent = (ViewGroup) view.getParent();
                        parent.removeView(view);
                    }
                    group.addView(view);
                }
            }
            if (infoWindowView != null && infoContainer != null && mapViewRef.get() != null) {
                infoContainer.removeView(infoWindowView);
                mapViewRef.get().removeView(infoContainer);
            }
            infoWindowView = window;
        }
        if (infoWindowView == null) {
            infoWindowView = createDefaultContent();
        }
        if (!customInfoWindow) {
            mapViewRef.get().removeView(infoContainer);
        }
        //添加点击事件
        if (infoContainer != null && markerData.getInfoWindowClickListener() != null) {
            infoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MTMap.OnInfoWindowClickListener listener = markerData.getInfoWindowClickListener();
                    if (listener != null && markerData.getMarker() != null) {
                        listener.onInfoWindowClick(new Marker(markerData.getMarker()));
                        listener.onInfoWindowClickLocation(v.getWidth(), v.getHeight(), offsetX, offsetY);
                        offsetX = offsetY = 0;
                    }
                }
            });
            infoContainer.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        offsetX = (int) event.getX();
                        offsetY = (int) event.getY();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Inflates the default layout with infoContainer as parent for layout params only;
     * attachToRoot is false, so updateInfoWindow adds the view later. It returns null, leaving
     * customInfoWindow unchanged, when the map view or container is missing.
     */
    private View createDefaultContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f797d49b5faf5b915e28e42170f8b07c", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f797d49b5faf5b915e28e42170f8b07c");
        }
        if (mapViewRef == null || mapViewRef.get() == null || infoContainer == null) {
            return null;
        }
        customInfoWindow = false;
        View windowView = LayoutInflater.from(mapViewRef.get().getContext()).inflate(Paladin.trace(R.layout.mtmapsdk_infowindow_content), infoContainer, false);
        return windowView;
    }

    /**
     * Returns the two stored MeasureSpecs, or null while there is no window view.
     */
    private int[] getMeasuredSize() {
        if (infoWindowView == null) {
            return null;
        }
        return new int[]{measuredWidthSpec, measuredHeightSpec};
    }

    /**
     * Takes the view out of the container and the container off the map view, but keeps every
     * reference so a later updateInfoWindow can reuse them.
     */
    private void removeFromContainer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "922c18c39a0732206bd6dc7fdda12e51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "922c18c39a0732206bd6dc7fdda12e51");
            return;
        }
        if (infoContainer == null) {
            return;
        }
        if (infoWindowView != null && infoContainer != null && mapViewRef.get() != null) {
            infoContainer.removeView(infoWindowView);
            mapViewRef.get().removeView(infoContainer);
        }
    }

    /**
     * Detaches the views as removeFromContainer does, then marks the overlay released and drops
     * all references; the flag and the nulls are set even when PatchProxy handles the first part.
     */
    private void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "922c18c39a0732206bd6dc7fdda12e51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "922c18c39a0732206bd6dc7fdda12e51");
        } else if (infoContainer != null && infoWindowView != null && infoContainer != null && mapViewRef.get() != null) {
            infoContainer.removeView(infoWindowView);
            mapViewRef.get().removeView(infoContainer);
        }
        released = true;
        markerData = null;
        infoContainer = null;
        mapViewRef = null;
        infoWindowView = null;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onAnchorMoved(float widthFactor, float heightFactor) {
    }

}
