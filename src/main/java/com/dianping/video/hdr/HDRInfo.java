/*
 * Parses a byte buffer into three chromaticity primaries, a white point and a luminance value, and
 * builds 3x3 colour matrices from such data. setHdrInfo fills colorPrimaries, whitePoints and
 * maxLuminance. isValid checks those fields, and yuvToRgbMat reads them to build a YUV-to-RGB
 * matrix from the luma weights that the primaries and white point imply. getGamutMat does not read
 * instance fields: it combines caller-supplied primaries with the fixed D65 white to map RGB from
 * one gamut into another. Every method except the constructor and isValid first asks PatchProxy
 * whether a replacement is registered, and if so returns the dispatched result and skips its own
 * body.
 */
package com.dianping.video.hdr;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

public class HDRInfo {
    /**
     * Read by each method except the constructor and isValid, before that method runs its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor; nothing in this class reads it back.
     */
    public boolean isHDR;
    public boolean isHLG;
    /**
     * Three (x, y) pairs in the same layout as the constants below, ordered by descending x after
     * setHdrInfo sorts them. Null until setHdrInfo succeeds.
     */
    public float[] colorPrimaries;
    /**
     * Holds the white point as {x, y}, which yuvToRgbMat uses as the target white.
     */
    public float[] whitePoints;
    /**
     * Raw 16-bit integer taken from the buffer with no unit scaling.
     */
    public int maxLuminance;
    public static final String HDR_INFO_KEY = "hdr-static-info";
    /**
     * Each gamut constant is three (x, y) pairs listed by descending x, which is the same order
     * setHdrInfo gives colorPrimaries.
     */
    public static final float[] REC_2020 = {0.708f, 0.292f, 0.170f, 0.797f, 0.131f, 0.046f};
    public static final float[] DCI_P3 = {0.68f, 0.32f, 0.265f, 0.69f, 0.15f, 0.06f};
    public static final float[] REC_709 = {0.64f, 0.33f, 0.3f, 0.6f, 0.15f, 0.06f};
    /**
     * The only white point used by the gamut helpers, whatever whitePoints holds.
     */
    public static final float[] ILLUMINANT_D65 = {0.3127f, 0.329f};

    static {
        Paladin.record(-1661422148229403126L);
    }

    public HDRInfo(boolean isHDR, boolean isHLG) {
        this.isHDR = isHDR;
        this.isHLG = isHLG;
    }

    public void setHdrInfo(ByteBuffer buffer) {
        Object[] args = {buffer};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d9c7e3c5555df6cb3853b7834d0c7139", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d9c7e3c5555df6cb3853b7834d0c7139");
            return;
        }
        if (buffer == null) {
            return;
        }
        try {
            // Needs an array-backed buffer and reads from index 0 of the backing array, ignoring
            // position. If the buffer is not array-backed, the exception thrown here is caught
            // below and the fields are left unchanged.
            byte[] bytes = buffer.array();
            int[] values = new int[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                // Widens each signed byte to the range 0..255; for example, byte -1 becomes 255.
                int value = bytes[i];
                if (value >= 0) {
                    values[i] = value;
                } else {
                    values[i] = value + 256;
                }
            }
            if (values.length > 0) {
                // little-endian 16-bit chromaticity values in units of 1/50000
                float primary0X = ((values[1] & 255) | (values[2] << 8)) / 50000.0f;
                float primary0Y = ((values[3] & 255) | (values[4] << 8)) / 50000.0f;
                float primary1X = ((values[5] & 255) | (values[6] << 8)) / 50000.0f;
                float primary1Y = ((values[7] & 255) | (values[8] << 8)) / 50000.0f;
                float primary2X = ((values[9] & 255) | (values[10] << 8)) / 50000.0f;
                float primary2Y = ((values[11] & 255) | (values[12] << 8)) / 50000.0f;
                float whiteX = ((values[13] & 255) | (values[14] << 8)) / 50000.0f;
                float whiteY = ((values[15] & 255) | (values[16] << 8)) / 50000.0f;
                // Bytes 19 and 20 are never read.
                int luminance = (values[17] & 255) | (values[18] << 8);
                int preferredLuminance = (values[21] & 255) | (values[22] << 8);
                float[] primaries = {primary0X, primary0Y, primary1X, primary1Y, primary2X, primary2Y};
                this.colorPrimaries = primaries;
                // order the primaries by descending x
                if (primaries[0] < primaries[2]) {
                    this.colorPrimaries = new float[]{primaries[2], primaries[3], primaries[0], primaries[1], primaries[4], primaries[5]};
                }
                float[] sorted = this.colorPrimaries;
                if (sorted[0] < sorted[4]) {
                    this.colorPrimaries = new float[]{sorted[4], sorted[5], sorted[0], sorted[1], sorted[2], sorted[3]};
                } else if (sorted[2] < sorted[4]) {
                    this.colorPrimaries = new float[]{sorted[0], sorted[1], sorted[4], sorted[5], sorted[2], sorted[3]};
                }
                this.whitePoints = new float[]{whiteX, whiteY};
                // A zero in bytes 21 and 22 falls back to the value from bytes 17 and 18.
                if (preferredLuminance == 0) {
                    preferredLuminance = luminance;
                }
                this.maxLuminance = preferredLuminance;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getColorPrimaries() {
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5331b5593f733755c97777bcdbcb8a70", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5331b5593f733755c97777bcdbcb8a70");
        }
        // Returns the literal text "null" rather than a null reference.
        if (this.colorPrimaries == null || this.colorPrimaries.length == 0) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // Each value is followed by " ,", so the output looks like "{0.64 ,0.33 ,...0.06 ,}".
        for (float value : this.colorPrimaries) {
            sb.append(value);
            sb.append(" ,");
        }
        sb.append("}");
        return sb.toString();
    }

    public boolean isValid() {
        float[] points;
        // Returns false if either array is missing or if its first entry is zero, which is the
        // state of a zero-filled buffer. Check this before yuvToRgbMat, which dereferences both
        // arrays.
        return (this.colorPrimaries == null || (points = this.whitePoints) == null || this.colorPrimaries[0] == 0.0f || points[0] == 0.0f) ? false : true;
    }

    /**
     * Builds the YUV-to-RGB matrix by inverting an RGB-to-YUV matrix. That matrix comes from the
     * red and blue luma weights of the current primaries and white point.
     */
    public float[][] yuvToRgbMat() {
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a65840f4484cf1dc958e29913ed50db2", 4611686018427387904L)) {
            return (float[][]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a65840f4484cf1dc958e29913ed50db2");
        }
        float[] primaries = this.colorPrimaries;
        float[] redXyz = xyToXyz(primaries[0], primaries[1]);
        float[] primaries2 = this.colorPrimaries;
        float[] greenXyz = xyToXyz(primaries2[2], primaries2[3]);
        float[] primaries3 = this.colorPrimaries;
        float[] blueXyz = xyToXyz(primaries3[4], primaries3[5]);
        float[] white = this.whitePoints;
        float[] whiteXyz = xyToXyz(white[0], white[1]);
        // These rows form the matrix whose columns are the primaries' XYZ vectors. The denominator
        // dot(xRow, cross(yRow, zRow)) is its determinant.
        float[] xRow = {redXyz[0], greenXyz[0], blueXyz[0]};
        float[] yRow = {redXyz[1], greenXyz[1], blueXyz[1]};
        float[] zRow = {redXyz[2], greenXyz[2], blueXyz[2]};
        // Uses Cramer's rule to solve redScale*R + greenScale*G + blueScale*B = white; each triple
        // product replaces one column with the white vector. Every XYZ here has Y = 1, so each
        // scale equals that primary's luma weight. With REC_709 and D65 this gives about 0.2126
        // for red and 0.0722 for blue.
        float redWeight = dot(whiteXyz, cross(greenXyz, blueXyz)) / dot(xRow, cross(yRow, zRow));
        return inverse(rgbToYuvMatrix(redWeight, dot(whiteXyz, cross(redXyz, greenXyz)) / dot(xRow, cross(yRow, zRow))));
    }

    /**
     * The matrix on the right maps source RGB to XYZ and the one on the left maps XYZ to target
     * RGB. The product therefore converts a column vector of source RGB into target RGB, with both
     * ends assuming the D65 white.
     */
    public float[][] getGamutMat(float[] sourcePrimaries, float[] targetPrimaries) {
        Object[] args = {sourcePrimaries, targetPrimaries};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e3c9b60842463f41aacbf5996af7aa61", 4611686018427387904L) ? (float[][]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e3c9b60842463f41aacbf5996af7aa61") : matrixMulMatrix(gamutXyzToRgb(targetPrimaries), gamutRgbToXyz(sourcePrimaries));
    }

    private float[][] gamutXyzToRgb(float[] primaries) {
        Object[] args = {primaries};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0373d31b484de8b1f6311b258c1fc580", 4611686018427387904L) ? (float[][]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0373d31b484de8b1f6311b258c1fc580") : inverse(gamutRgbToXyz(primaries));
    }

    private float[][] gamutRgbToXyz(float[] primaries) {
        Object[] args = {primaries};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d7bcac4c0b482c3ccc9fcaaa69463eff", 4611686018427387904L)) {
            return (float[][]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d7bcac4c0b482c3ccc9fcaaa69463eff");
        }
        // The columns of this matrix are the primaries' XYZ vectors, each with Y = 1.
        float[][] primariesXyz = getPrimariesXyz(primaries);
        float[] whiteXyz = xyToXyz(ILLUMINANT_D65[0], ILLUMINANT_D65[1]);
        // Gives the per-primary scale so that RGB (1, 1, 1) sums to the D65 white with Y = 1.
        float[] scale = matrixMulXyz(inverse(primariesXyz), whiteXyz);
        float[][] result = (float[][]) Array.newInstance(float.class, 3, 3);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Scales column j by scale[j]. This multiplies the matrix on the right by a
                // diagonal matrix, so primary j keeps its direction and gets its share of white.
                result[i][j] = primariesXyz[i][j] * scale[j];
            }
        }
        return result;
    }

    /**
     * Multiplies a 3x3 matrix by a column vector.
     */
    private float[] matrixMulXyz(float[][] matrix, float[] vector) {
        Object[] args = {matrix, vector};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2137b36ba73253d990f329a16c4b9459", 4611686018427387904L) ? (float[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2137b36ba73253d990f329a16c4b9459") : new float[]{(matrix[0][0] * vector[0]) + (matrix[0][1] * vector[1]) + (matrix[0][2] * vector[2]), (matrix[1][0] * vector[0]) + (matrix[1][1] * vector[1]) + (matrix[1][2] * vector[2]), (matrix[2][0] * vector[0]) + (matrix[2][1] * vector[1]) + (matrix[2][2] * vector[2])};
    }

    /**
     * Standard row-by-column product; when applied to a vector, right acts first and left second.
     */
    private float[][] matrixMulMatrix(float[][] left, float[][] right) {
        Object[] args = {left, right};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "abad7d1a4f0e349f9ff4c4593a89957e", 4611686018427387904L)) {
            return (float[][]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "abad7d1a4f0e349f9ff4c4593a89957e");
        }
        float[][] result = (float[][]) Array.newInstance(float.class, 3, 3);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float sum = 0.0f;
                for (int k = 0; k < 3; k++) {
                    sum += left[i][k] * right[k][j];
                }
                result[i][j] = sum;
            }
        }
        return result;
    }

    private float[][] getPrimariesXyz(float[] primaries) {
        Object[] args = {primaries};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d97dd30bf3cea1c97b8b8e6d6ac5abe0", 4611686018427387904L)) {
            return (float[][]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d97dd30bf3cea1c97b8b8e6d6ac5abe0");
        }
        // Each xyToXyz call replaces a preallocated row, and the transpose turns the primaries
        // from rows into columns.
        float[][] rows = (float[][]) Array.newInstance(float.class, 3, 3);
        rows[0] = xyToXyz(primaries[0], primaries[1]);
        rows[1] = xyToXyz(primaries[2], primaries[3]);
        rows[2] = xyToXyz(primaries[4], primaries[5]);
        return transpose(rows);
    }

    private float[][] transpose(float[][] matrix) {
        Object[] args = {matrix};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2c2e18abf2c73bb268a5acc180b4a529", 4611686018427387904L)) {
            return (float[][]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2c2e18abf2c73bb268a5acc180b4a529");
        }
        float[][] result = (float[][]) Array.newInstance(float.class, 3, 3);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                result[i][j] = matrix[j][i];
            }
        }
        return result;
    }

    /**
     * Fixes Y at 1. For D65 (0.3127, 0.329) this gives about {0.9505, 1, 1.0891}. When y is 0 the
     * float division yields infinity or NaN instead of throwing.
     */
    private float[] xyToXyz(float x, float y) {
        Object[] args = {new Float(x), new Float(y)};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "80e576a5cb99dbad012658f240ff3e23", 4611686018427387904L) ? (float[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "80e576a5cb99dbad012658f240ff3e23") : new float[]{x / y, 1.0f, ((1.0f - x) - y) / y};
    }

    /**
     * Computes the adjugate divided by the determinant. Each det2 call orders its arguments so
     * that the cofactor sign is already applied and the transpose is built into the indices. A
     * singular matrix divides by zero and fills the result with infinity or NaN, without throwing.
     */
    private float[][] inverse(float[][] matrix) {
        Object[] args = {matrix};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "859a2cd912a7c0832a37b9735a2e2f68", 4611686018427387904L)) {
            return (float[][]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "859a2cd912a7c0832a37b9735a2e2f68");
        }
        float[][] result = (float[][]) Array.newInstance(float.class, 3, 3);
        float determinant = determinant(matrix);
        result[0][0] = det2(matrix[1][1], matrix[1][2], matrix[2][1], matrix[2][2]) / determinant;
        result[0][1] = det2(matrix[0][2], matrix[0][1], matrix[2][2], matrix[2][1]) / determinant;
        result[0][2] = det2(matrix[0][1], matrix[0][2], matrix[1][1], matrix[1][2]) / determinant;
        result[1][0] = det2(matrix[1][2], matrix[1][0], matrix[2][2], matrix[2][0]) / determinant;
        result[1][1] = det2(matrix[0][0], matrix[0][2], matrix[2][0], matrix[2][2]) / determinant;
        result[1][2] = det2(matrix[0][2], matrix[0][0], matrix[1][2], matrix[1][0]) / determinant;
        result[2][0] = det2(matrix[1][0], matrix[1][1], matrix[2][0], matrix[2][1]) / determinant;
        result[2][1] = det2(matrix[0][1], matrix[0][0], matrix[2][1], matrix[2][0]) / determinant;
        result[2][2] = det2(matrix[0][0], matrix[0][1], matrix[1][0], matrix[1][1]) / determinant;
        return result;
    }

    private float determinant(float[][] matrix) {
        Object[] args = {matrix};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        // Cofactor expansion along the first row, with the sign of the middle term negated
        // explicitly.
        return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b79a28ea6cc1348a407878f337de0dc4", 4611686018427387904L) ? ((Float) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b79a28ea6cc1348a407878f337de0dc4")).floatValue() : (matrix[0][0] * det2(matrix[1][1], matrix[1][2], matrix[2][1], matrix[2][2])) + 0.0f + (matrix[0][1] * (-det2(matrix[1][0], matrix[1][2], matrix[2][0], matrix[2][2]))) + (matrix[0][2] * det2(matrix[1][0], matrix[1][1], matrix[2][0], matrix[2][1]));
    }

    private float dot(float[] left, float[] right) {
        Object[] args = {left, right};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "41d01c60b0051eca9bab43ed868c9e4a", 4611686018427387904L) ? ((Float) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "41d01c60b0051eca9bab43ed868c9e4a")).floatValue() : (left[0] * right[0]) + (left[1] * right[1]) + (left[2] * right[2]);
    }

    /**
     * Determinant of the 2x2 matrix [[a, b], [c, d]].
     */
    private float det2(float a, float b, float c, float d) {
        Object[] args = {new Float(a), new Float(b), new Float(c), new Float(d)};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "44ad9ebd34b70c5fa7a7ed4a05d1a63c", 4611686018427387904L) ? ((Float) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "44ad9ebd34b70c5fa7a7ed4a05d1a63c")).floatValue() : (a * d) - (b * c);
    }

    /**
     * Right-handed cross product; dot(a, cross(b, c)) is the determinant of the matrix with rows
     * a, b and c.
     */
    private float[] cross(float[] left, float[] right) {
        Object[] args = {left, right};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4cdb0c0379dcec5e9790cbdd13823659", 4611686018427387904L) ? (float[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4cdb0c0379dcec5e9790cbdd13823659") : new float[]{(left[1] * right[2]) - (left[2] * right[1]), (left[2] * right[0]) - (left[0] * right[2]), (left[0] * right[1]) - (left[1] * right[0])};
    }

    /**
     * Row 0 is luma Y = Kr*R + Kg*G + Kb*B. Rows 1 and 2 are (B - Y) and (R - Y), scaled so that
     * each chroma spans -0.5 to 0.5. Example: Kb = 0.0722 gives uScale = 1 / 1.8556 ≈ 0.539.
     */
    private float[][] rgbToYuvMatrix(float redWeight, float blueWeight) {
        Object[] args = {new Float(redWeight), new Float(blueWeight)};
        ChangeQuickRedirect changeQuickRedirect = HDRInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f20e2531531a22a79259ce0bcb8ca15c", 4611686018427387904L)) {
            return (float[][]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f20e2531531a22a79259ce0bcb8ca15c");
        }
        float[][] matrix = (float[][]) Array.newInstance(float.class, 3, 3);
        // The three weights sum to 1, so white (1, 1, 1) maps to Y = 1 with zero chroma.
        float greenWeight = (1.0f - redWeight) - blueWeight;
        float uScale = 1.0f / (2.0f - blueWeight * 2.0f);
        float vScale = 1.0f / (2.0f - redWeight * 2.0f);
        matrix[0][0] = redWeight;
        matrix[0][1] = greenWeight;
        matrix[0][2] = blueWeight;
        matrix[1][0] = (-redWeight) * uScale;
        matrix[1][1] = (-greenWeight) * uScale;
        // (1 - Kb) - (Kr + Kg) is zero, so this row is exactly (B - Y) * uScale.
        matrix[1][2] = (1.0f - blueWeight) * uScale;
        matrix[2][0] = (1.0f - redWeight) * vScale;
        matrix[2][1] = (-greenWeight) * vScale;
        matrix[2][2] = (-blueWeight) * vScale;
        return matrix;
    }
}
