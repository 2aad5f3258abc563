/*
 * Holds static receive state shared by MlFrameSender's callback and the decoding step: the
 * collected frames, the expected frame count, the decoder and the last result.
 */
package ml.protocol;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import app.ble.wx.auth.FrameDecoder;

import java.util.ArrayList;
import java.util.List;

public class FrameBuffer {
    public static List<byte[]> recvFrames = new ArrayList<>();

    public static int frameCount;
    public static FrameDecoder callback;

    public static GvApiResult recvResult;

    public static void setCallback(FrameDecoder callback) {
        FrameBuffer.callback = callback;
    }

    public static void reset() {
        // A new list replaces the old one, so a list already handed to the decoder stays
        // untouched.
        recvFrames = new ArrayList<>();
        frameCount = 0;
    }
}
