/*
 * Static reassembly state shared by GdSender's receive callback, which fills and decodes it, and
 * its send loop, which reads lastResult once a reply arrives.
 */
package gd.transfer;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

import java.util.ArrayList;
import java.util.List;

import app.ble.wx.auth.FrameDecoder;

/**
 * 接收buffer缓冲区
 */
public class GdBuffer {
	public static List<Byte> recvBytes = new ArrayList<>();
	public static List<byte[]> recvFrames = new ArrayList<>();
	public static int expectedLength = 0;
	public static FrameDecoder handler;
	public static int frameCount = 0;
	public static GvApiResult lastResult;
	
	public static void setHandler(FrameDecoder handler1) {
		handler = handler1;
	}

	/**
	 * New lists replace the old ones, so the recvFrames list GdSender holds just before reset
	 * stays intact; handler and lastResult are kept.
	 */
	public static void reset() {
		recvBytes = new ArrayList<>();
		recvFrames = new ArrayList<>();
		expectedLength = 0;
		frameCount = 0;
	}
}
