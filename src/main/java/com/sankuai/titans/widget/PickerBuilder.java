// Stand-in for the Titans media picker's options (com.sankuai.titans.widget, not in the build; not the original): what to pick, from where, how many.
package com.sankuai.titans.widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickerBuilder {

    /** Request code the picker result comes back with. */
    public int requestCode;
    String mediaType = "image";
    List<String> sources = new ArrayList<>();
    ArrayList<String> selectedIdentifiers = new ArrayList<>();
    int maxCount = 1;
    int maxDuration;

    /** "image" or "video". */
    public PickerBuilder setMediaType(String mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    /** "album" and/or "camera". */
    public PickerBuilder setSources(String... sources) {
        this.sources = new ArrayList<>(Arrays.asList(sources));
        return this;
    }

    public PickerBuilder setSelectedIdentifiers(List<String> selectedIdentifiers) {
        this.selectedIdentifiers = selectedIdentifiers == null ? new ArrayList<String>() : new ArrayList<>(selectedIdentifiers);
        return this;
    }

    public PickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Longest video in seconds; 0 for no limit. */
    public PickerBuilder setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }
}
