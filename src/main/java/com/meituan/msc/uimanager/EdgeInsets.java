package com.meituan.msc.uimanager;

/**
 * The insets of a node on each edge (0 left, 1 top, 2 right, 3 bottom, then start, end,
 * horizontal, vertical, all as in YogaEdge); unset edges are 0.
 */
public class EdgeInsets implements RectData {
    private final float[] edges = new float[9];

    public float getEdge(int edge) {
        return edges[edge];
    }

    public void setEdge(int edge, float value) {
        edges[edge] = value;
    }

    @Override
    public float getValue(int index) {
        return edges[index];
    }
}
