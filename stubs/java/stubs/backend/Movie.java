/*
 * The videos the backend stand-in serves (the product notice video, the OBU install tutorial): an MP4 with no picture,
 * only its file type and movie header, which is where a player reads the length from.
 */
package stubs.backend;

import java.nio.ByteBuffer;

public class Movie {

    /** An MP4 of this many seconds. */
    public static byte[] blank(int seconds) {
        ByteBuffer mp4 = ByteBuffer.allocate(24 + 8 + 108);
        mp4.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
        mp4.putInt(8 + 108).put("moov".getBytes());
        mp4.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000);
        mp4.putInt(0x00010000).putShort((short) 0x0100).position(mp4.position() + 10);
        for (int m : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) mp4.putInt(m); // identity matrix
        mp4.position(mp4.position() + 24).putInt(1);
        return mp4.array();
    }
}
