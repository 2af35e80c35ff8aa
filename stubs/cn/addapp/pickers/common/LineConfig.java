// Stand-in for cn.addapp.pickers.common.LineConfig of the android-pickers library: divider line settings of a wheel (not the original).
package cn.addapp.pickers.common;

public class LineConfig {
    public enum DividerType {
        FILL, WRAP
    }

    public boolean visible = true;
    public int color = 0xFF83CDE6;
    public float ratio = 0f;
    public float thick = 1f;

    /** Divider color. */
    public void a(int color) {
        this.color = color;
    }

    /** Divider length ratio, 0..1 of the width. */
    public void a(float ratio) {
        this.ratio = ratio;
    }

    /** Divider thickness in px. */
    public void b(float thick) {
        this.thick = thick;
    }
}
