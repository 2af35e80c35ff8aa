package com.meituan.android.fmp.horn;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Remote switches and lists of FMP detection and reporting; until a config sets them, reporting is
 * on, no page is excluded and only the built-in pixel-fill views are known.
 */
public final class FmpHornConfig {

    /**
     * Whether the FMP metric values are sent; the page data is reported either way.
     */
    public static volatile boolean reportEnabled = true;

    /**
     * Activity class names whose pages are not measured.
     */
    public static volatile Set<String> excludedPages = new HashSet<>();

    /**
     * Class names of further views that draw their content themselves and count as filled.
     */
    public static volatile List<String> pixelViewClasses = new ArrayList<>();

    /**
     * Height share of the frame (0..1) from which such a view counts as filling the page.
     */
    public static volatile float fillCoverageThreshold = 0.8f;

    private FmpHornConfig() {
    }
}
