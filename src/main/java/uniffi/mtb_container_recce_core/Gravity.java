/*
 * Lists five placement choices: four edges and center.
 */
package uniffi.mtb_container_recce_core;

public enum Gravity {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    CENTER;
}
