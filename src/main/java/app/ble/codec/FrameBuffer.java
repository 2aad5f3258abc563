/*
 * Process-wide static storage for one frame byte array, a list of frames and a frame count.
 */
package app.ble.codec;

import java.util.ArrayList;

public class FrameBuffer {
    public static byte[] frameData;
    public static ArrayList<byte[]> frameList;
    public static int frameCount = 0;

    static {
        frameList = new ArrayList<>();
    }
}
