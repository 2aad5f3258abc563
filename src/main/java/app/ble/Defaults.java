/*
 * Holds a single public mutable static integer that starts at three.
 */
package app.ble;

public final class Defaults {
    public static int counter = 3;
}
