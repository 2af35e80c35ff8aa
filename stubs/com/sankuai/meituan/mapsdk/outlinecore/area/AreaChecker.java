// Stand-in for the map SDK's outline-core AreaChecker: a bounding-box test for mainland China, 0 inside, 1 outside (not the original).
package com.sankuai.meituan.mapsdk.outlinecore.area;

public class AreaChecker {

    public static int checkArea(AreaRequest request) {
        return check(request);
    }

    public static int check(AreaRequest request) {
        if (request == null) {
            return 1;
        }
        boolean inside = request.longitude >= 73.66 && request.longitude <= 135.05
                && request.latitude >= 3.86 && request.latitude <= 53.55;
        return inside ? 0 : 1;
    }
}
