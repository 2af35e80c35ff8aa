/*
 * Turns LatLng points into flat double arrays and turns double arrays back into coordinates,
 * optionally running each coordinate through the maps.util CoordinateConverter for a given
 * CoordinateType. The LatLng-to-doubles direction passes DataFlowType.IN and the
 * doubles-to-coordinates direction passes DataFlowType.OUT, each with flag 3. The LatLng[]
 * overload copies its input into a list and delegates to the List overload. Callers choose whether
 * pairs are written latitude-first or longitude-first, and whether the first pair is repeated at
 * the end to close a ring.
 */
package com.sankuai.meituan.mapsdk.core.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.utils.LatLngChecker;
import com.sankuai.meituan.mapsdk.maps.model.ConvertType;
import com.sankuai.meituan.mapsdk.maps.model.CoordinateType;
import com.sankuai.meituan.mapsdk.maps.model.DataFlowType;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CoordinateConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CONVERT_FLAG = 3;

    static {
        Paladin.record(-8123708745333456296L);
    }

    public static double[] toDoubles(LatLng srcLatLng, CoordinateType type, boolean valueLatFirst) {
        Object[] objArr = {srcLatLng, type, new Byte(valueLatFirst ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this method, that result is
        // returned and the body below does not run; the same guard opens every method in these
        // files.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c191b786b5d10812333b5be97f0c0c63", 4611686018427387904L)) {
            return (double[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c191b786b5d10812333b5be97f0c0c63");
        } else if (srcLatLng == null) {
            // A null point gives an empty array rather than null, unlike the List overload.
            return new double[0];
        } else {
            double[] dArr = {srcLatLng.latitude, srcLatLng.longitude};
            // Conversion runs while the pair is still in latitude, longitude order, so
            // convertCoordinates always sees that order; the swap below happens only afterwards.
            if (!(type == null || type == CoordinateType.DEFAULT)) {
                dArr = com.sankuai.meituan.mapsdk.maps.util.CoordinateConverter.convertCoordinates(dArr, 3, type, DataFlowType.IN);
            }
            // Example: (30.5, 120.1) with valueLatFirst false and no type returns {120.1, 30.5}.
            if (!valueLatFirst) {
                double d2 = dArr[0];
                dArr[0] = dArr[1];
                dArr[1] = d2;
            }
            return dArr;
        }
    }

    /**
     * Returns null for a null list, but for an empty list returns an empty array, or a two-element
     * array of zeros when valueCircularly is set.
     */
    public static double[] toDoubles(List<LatLng> list, CoordinateType type, boolean valueLatFirst, boolean valueCircularly) {
        Object[] objArr = {list, type, new Byte(valueLatFirst ? (byte) 1 : (byte) 0), new Byte(valueCircularly ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2f43d65e149242dd4e6cfc2634f6d954", 4611686018427387904L)) {
            return (double[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2f43d65e149242dd4e6cfc2634f6d954");
        } else if (list == null) {
            return null;
        } else {
            // Two slots per point, plus two more when closing the ring; for example, three points
            // closed circularly give 8 doubles.
            int size = list.size() * 2;
            if (valueCircularly) {
                size += 2;
            }
            double[] dArr = new double[size];
            // NONE means no conversion. Null means the conversion type is not yet known; it is
            // resolved from the first valid point and reused for every later point.
            ConvertType convertType = (type == null || type == CoordinateType.DEFAULT) ? ConvertType.NONE : null;
            for (int i = 0; i < list.size(); i++) {
                LatLng latLng = list.get(i);
                // Points that fail LatLngChecker are skipped, so their two slots stay at the array
                // default of 0.0 while later points keep their own positions.
                if (LatLngChecker.isValid(latLng)) {
                    if (convertType == null) {
                        convertType = com.sankuai.meituan.mapsdk.maps.util.CoordinateConverter.getConvertType(list.get(i), 3, type, DataFlowType.IN);
                    }
                    LatLng convert = com.sankuai.meituan.mapsdk.maps.util.CoordinateConverter.convert(latLng, convertType);
                    if (valueLatFirst) {
                        dArr[i * 2] = convert.latitude;
                        dArr[(i * 2) + 1] = convert.longitude;
                    } else {
                        dArr[i * 2] = convert.longitude;
                        dArr[(i * 2) + 1] = convert.latitude;
                    }
                }
            }
            // The size > 2 check skips the copy for an empty list. The closing pair copies slots 0
            // and 1, which are zeros if the first point was invalid.
            if (valueCircularly && size > 2) {
                dArr[size - 2] = dArr[0];
                dArr[size - 1] = dArr[1];
            }
            return dArr;
        }
    }

    public static double[] toDoubles(LatLng[] srcLatLngs, CoordinateType type, boolean valueLatFirst, boolean valueCircularly) {
        Object[] objArr = {srcLatLngs, type, new Byte(valueLatFirst ? (byte) 1 : (byte) 0), new Byte(valueCircularly ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e1bb4c66fce7a9d8a1b1d5e1f2c4c1f3", 4611686018427387904L)) {
            return (double[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e1bb4c66fce7a9d8a1b1d5e1f2c4c1f3");
        } else if (srcLatLngs == null || srcLatLngs.length == 0) {
            return new double[0];
        } else {
            return toDoubles(new ArrayList(Arrays.asList(srcLatLngs)), type, valueLatFirst, valueCircularly);
        }
    }

    /**
     * Returns null unless exactly two values are given. dArr[0] is always read as latitude, and
     * conversion uses the OUT direction.
     */
    public static LatLng toLatLng(double[] dArr, CoordinateType type) {
        Object[] objArr = {dArr, type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "65e1daf735fc2dfc8bfd2096cc44fd2d", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "65e1daf735fc2dfc8bfd2096cc44fd2d");
        } else if (dArr == null || dArr.length != 2) {
            return null;
        } else {
            if (!(type == null || type == CoordinateType.DEFAULT)) {
                dArr = com.sankuai.meituan.mapsdk.maps.util.CoordinateConverter.convertCoordinates(dArr, 3, type, DataFlowType.OUT);
            }
            return new LatLng(dArr[0], dArr[1]);
        }
    }

    /**
     * Returns null for null, empty or odd-length input. Each pair is read in the order
     * valueLatFirst gives and is written back in that same order after conversion; for example,
     * {120.1, 30.5} with valueLatFirst false becomes LatLng(30.5, 120.1) and is written back as
     * {longitude, latitude}.
     */
    private static double[] toLatLngList(double[] srcLatLngs, CoordinateType type, boolean valueLatFirst, boolean valueCircularly) {
        Object[] objArr = {srcLatLngs, type, new Byte(valueLatFirst ? (byte) 1 : (byte) 0), new Byte(valueCircularly ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4952b07421d755a5644747154dac0b7c", 4611686018427387904L)) {
            return (double[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4952b07421d755a5644747154dac0b7c");
        } else if (srcLatLngs == null || srcLatLngs.length == 0 || srcLatLngs.length % 2 != 0) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < srcLatLngs.length / 2; i++) {
                double d2 = valueLatFirst ? srcLatLngs[i * 2] : srcLatLngs[(i * 2) + 1];
                double d3 = valueLatFirst ? srcLatLngs[(i * 2) + 1] : srcLatLngs[i * 2];
                LatLng latLng = new LatLng(d2, d3);
                arrayList.add(latLng);
            }
            double[] dArr = new double[srcLatLngs.length];
            // This follows the same lazy rule as the List overload: the first valid point fixes
            // the conversion type for all the rest, and invalid points leave 0.0 in their slots.
            ConvertType convertType = (type == null || type == CoordinateType.DEFAULT) ? ConvertType.NONE : null;
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                LatLng latLng2 = (LatLng) arrayList.get(i2);
                if (LatLngChecker.isValid(latLng2)) {
                    if (convertType == null) {
                        convertType = com.sankuai.meituan.mapsdk.maps.util.CoordinateConverter.getConvertType((LatLng) arrayList.get(i2), 3, type, DataFlowType.OUT);
                    }
                    LatLng convert = com.sankuai.meituan.mapsdk.maps.util.CoordinateConverter.convert(latLng2, convertType);
                    if (valueLatFirst) {
                        dArr[i2 * 2] = convert.latitude;
                        dArr[(i2 * 2) + 1] = convert.longitude;
                    } else {
                        dArr[i2 * 2] = convert.longitude;
                        dArr[(i2 * 2) + 1] = convert.latitude;
                    }
                }
            }
            return dArr;
        }
    }
}
