// Stand-in for a.b.a.p, the shrunk (obfuscated) protobuf runtime's InvalidProtocolBufferException that a vendor BLE
// jar carried: thrown by com.lannovio.ble.sdk.ble.protobuf.BleProbuf.*.parseFrom on malformed input.
package a.b.a;

import java.io.IOException;

public class p extends IOException {
    public p(String message) {
        super(message);
    }

    public p(Throwable cause) {
        super(cause);
    }
}
