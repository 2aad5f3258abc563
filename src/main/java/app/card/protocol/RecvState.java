/*
 * Static receive state shared by FrameSender's callback and send: the partial frame, the completed
 * frames, the expected sizes, the last result and the decode chain.
 */
package app.card.protocol;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import app.ble.wx.auth.FrameDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收状态管理类，用于暂存接收到的数据。
 */
public class RecvState {
    public static List<Byte> rawBytes = new ArrayList<Byte>();
    public static List<byte[]> frames = new ArrayList<byte[]>();
    public static int expectedLen;
    public static int expectedFrames;
    public static GvApiResult lastResult;
    public static FrameDecoder frameSink;

    /**
     * 设置接收数据的帧解码链。
     */
    public static void setFrameSink(FrameDecoder sink) {
        frameSink = sink;
    }

    /**
     * 重置接收状态
     */
    public static void reset() {
        // New lists rather than clear(), so a frames list already handed out stays intact, while
        // lastResult and frameSink are kept.
        rawBytes = new ArrayList<Byte>();
        frames = new ArrayList<byte[]>();
        expectedLen = 0;
        expectedFrames = 0;
    }
}
