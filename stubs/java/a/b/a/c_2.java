// Stand-in for a.b.a.c_2, the shrunk protobuf runtime's ByteString: an immutable copy of a byte range, bytes readable
// through the field `bytes`.
package a.b.a;

import java.util.Arrays;

public final class c_2 {
    public static final c_2 EMPTY = new c_2(new byte[0]);

    public final byte[] bytes;

    private c_2(byte[] bytes) {
        this.bytes = bytes;
    }

    /** copyFrom(byte[]) */
    public static c_2 a(byte[] data) {
        return a(data, 0, data.length);
    }

    /** copyFrom(byte[], offset, length) */
    public static c_2 a(byte[] data, int offset, int length) {
        return new c_2(Arrays.copyOfRange(data, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }
}
