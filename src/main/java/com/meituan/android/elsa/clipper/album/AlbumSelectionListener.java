/*
 * Callback for selection changes keyed by media id, which also receives the whole id-to-integer
 * selection map and the selected count.
 */
package com.meituan.android.elsa.clipper.album;

import java.util.Map;

public interface AlbumSelectionListener {

	void onItemSelected(String id);

	void onItemUnselected(String id);

	/**
	 * @param selectedMap current selected mapping
	 */
	void onSelectionMapChanged(Map<String, Integer> selectedMap);

	void onCountChanged(int count);
}
