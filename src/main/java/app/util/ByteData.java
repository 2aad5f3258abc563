package app.util;

/**
 * A byte buffer handed to ApduUtil.isValidUtf8.
 */
public class ByteData {
    public byte[] data;

    public ByteData(byte[] data) {
        this.data = data;
    }
}
