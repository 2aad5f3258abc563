/*
 * Stand-in for the "GV" on-board unit (OBU) Bluetooth device at the GATT level, as the lannovio/xizang SDK families see
 * it: com.lannovio.obusdk (E), com.lannovio.ble.sdk with its app.ble/gd/app.card fragments (F) and the privevia /
 * com.app.library BLE code (G). All three talk to the FEE7 service (write FEC7, notify/indicate FEC8) through the
 * WeChat AirSync frame (FE 01 | length | command | sequence | protobuf body), with 0x33 frames
 * (33 | seq | ctl | len | data | bcc) inside the protobuf data field. After the SDK writes the CCCD the device pushes
 * AuthRequest (10001), then InitRequest (10003) once the AuthResponse is in; then it answers each command the SDK
 * pushes (30001) with SendDataRequest frames (10002): the box commands A1/A3/A4 (APDU channels, answered by ObuCard),
 * A2 (handshake / box init: frame size 100; a front-mounted OBU adds its protocol mark), A5/AE (device information),
 * A6/A8/AC/AD (other operations). E sends one APDU per channel command, F and G a TLV list (80 L {n len apdu}),
 * answered as 81 L {n len response+SW}; list items whose tag has bit 7 set are run but not answered (G's "no reply
 * wanted" flag). Hooking it to a BluetoothGatt is the caller's part (under Robolectric: the gatt connection interceptor
 * of ShadowBluetoothDevice).
 */
package stubs.obu;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GvObuDevice {

    public static final UUID SERVICE = uuid("fee7");
    public static final UUID WRITE = uuid("fec7");
    public static final UUID NOTIFY = uuid("fec8");
    public static final UUID CCCD = uuid("2902");

    /** Device serial number (AE C0), version (AE CC) and security element id (AE CE). */
    public static final String SERIAL = "GV20230001000001";
    public static final String VERSION = "GV-OBU V1.0.7";

    /** Whether channel commands carry one APDU (E) or a TLV list of APDUs (F, G). */
    public final boolean tlv;
    public final ObuCard card;
    /** Application-layer requests received (hex), oldest first. */
    public final List<String> requests = new ArrayList<>();
    /**
     * A front-mounted OBU: its A2 reply carries the packet size and the protocol mark "OE", which makes F switch to its
     * PRE protocol (app.card.protocol), where AC carries the ESAM's APDU list; otherwise the short reply keeps F on GD.
     */
    public volatile boolean pre;

    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic notifyChar;
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gv-obu-device");
        t.setDaemon(true);
        return t;
    });
    private final List<byte[]> written = new ArrayList<>();
    private final ThreadLocal<int[]> depth = ThreadLocal.withInitial(() -> new int[1]);
    private final ThreadLocal<List<byte[]>> writing = ThreadLocal.withInitial(ArrayList::new);
    private final ByteArrayOutputStream inFrame = new ByteArrayOutputStream();
    private final ByteArrayOutputStream inMessage = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private Runnable linkDrop;
    private boolean authStarted;
    private int innerSeq;

    /**
     * @param tlv true for F and G (TLV lists in A1/A3), false for E (one APDU per command)
     */
    public GvObuDevice(boolean tlv, ObuCard card) {
        this.tlv = tlv;
        this.card = card;
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic writeChar = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyChar = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_INDICATE
                | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyChar.setValue(new byte[0]);                           // nothing to read on FEC8
        notifyChar.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(writeChar);
        service.addCharacteristic(notifyChar);
    }

    public BluetoothGattService service() {
        return service;
    }

    /** What to do when the OBU drops the link (after a power-off command); default: report it to the SDK. */
    public void setLinkDrop(Runnable linkDrop) {
        this.linkDrop = linkDrop;
    }

    /**
     * Connects the device to the SDK's gatt: returns the callback to install in place of the SDK's one. It passes
     * every event on to the SDK and lets the device see the SDK's writes; the device answers once the SDK's own
     * callbacks have returned (writes are reported synchronously and SDKs chain their next write from them).
     */
    public BluetoothGattCallback attach(BluetoothGatt gatt, BluetoothGattCallback app) {
        this.gatt = gatt;
        this.app = app;
        synchronized (written) {
            written.clear();
        }
        authStarted = false;
        inFrame.reset();
        inMessage.reset();
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                run(() -> app.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                run(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS && c.getUuid().equals(WRITE) && c.getValue() != null) {
                    writing.get().add(c.getValue().clone());
                }
                run(() -> app.onCharacteristicWrite(g, c, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                run(() -> app.onDescriptorWrite(g, d, status));
                if (status == BluetoothGatt.GATT_SUCCESS && d.getUuid().equals(CCCD) && !authStarted) {
                    authStarted = true;
                    thread.execute(() -> {                          // the device starts a moment later
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException ignored) {
                        }
                        sendWx(10001, 1, ObuCard.hex("0A00120201021A0100"));
                    });
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                synchronized (notifyChar) {                         // a read of FEC8 gives nothing, even mid-notification
                    byte[] pending = c == notifyChar ? c.getValue() : null;
                    if (c == notifyChar) c.setValue(new byte[0]);
                    run(() -> app.onCharacteristicRead(g, c, status));
                    if (c == notifyChar) c.setValue(pending);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v, int status) {
                synchronized (notifyChar) {
                    byte[] pending = c == notifyChar ? c.getValue() : null;
                    if (c == notifyChar) c.setValue(new byte[0]);
                    run(() -> app.onCharacteristicRead(g, c, c == notifyChar ? new byte[0] : v, status));
                    if (c == notifyChar) c.setValue(pending);
                }
            }

            @Override
            public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                run(() -> app.onDescriptorRead(g, d, status));
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                run(() -> app.onMtuChanged(g, mtu, status));
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
                run(() -> app.onReadRemoteRssi(g, rssi, status));
            }

            @Override
            public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
                run(() -> app.onPhyUpdate(g, txPhy, rxPhy, status));
            }

            @Override
            public void onConnectionUpdated(BluetoothGatt g, int interval, int latency, int timeout, int status) {
                run(() -> app.onConnectionUpdated(g, interval, latency, timeout, status));
            }
        };
    }

    /**
     * Runs an SDK callback; once the outermost one on this thread has returned, the device takes what was written
     * meanwhile.
     */
    private void run(Runnable sdkCallback) {
        int[] d = depth.get();
        d[0]++;
        try {
            sdkCallback.run();
        } finally {
            if (--d[0] == 0 && !writing.get().isEmpty()) {
                synchronized (written) {
                    written.addAll(writing.get());
                }
                writing.get().clear();
                thread.execute(this::takeWritten);
            }
        }
    }

    private void takeWritten() {
        List<byte[]> chunks;
        synchronized (written) {
            chunks = new ArrayList<>(written);
            written.clear();
        }
        for (byte[] chunk : chunks) {
            wxChunk(chunk);
        }
    }

    // ---- WeChat AirSync frame: FE 01 | LEN (BE, whole frame) | CMD (BE) | SEQ (BE) | protobuf body ----

    private void wxChunk(byte[] chunk) {
        if (inFrame.size() == 0 && (chunk.length < 2 || (chunk[0] & 0xFF) != 0xFE)) return;
        inFrame.write(chunk, 0, chunk.length);
        byte[] f = inFrame.toByteArray();
        if (f.length < 8 || f.length < ((f[2] & 0xFF) << 8 | (f[3] & 0xFF))) return;
        inFrame.reset();
        int cmd = (f[4] & 0xFF) << 8 | (f[5] & 0xFF);
        if (cmd == 20001) {                                         // AuthResponse: go on with InitRequest
            sendWx(10003, 2, ObuCard.hex("0A001A0412345678"));
        } else if (cmd == 30001) {                                  // data push: protobuf field 2 holds a 0x33 frame
            byte[] inner = protobufBytes(Arrays.copyOfRange(f, 8, f.length), 2);
            if (inner != null) innerFrame(inner);
        }
    }

    /** 0x33 frame: 33 | seq | ctl (remaining frames, 0x80 on the first) | len | data | bcc. */
    private void innerFrame(byte[] fr) {
        if (fr.length < 5 || fr[0] != 0x33) return;
        if ((fr[2] & 0x80) != 0) inMessage.reset();
        innerSeq = fr[1];
        int len = fr[3] & 0xFF;
        inMessage.write(fr, 4, Math.min(len, fr.length - 5));
        if ((fr[2] & 0x7F) != 0) return;
        byte[] request = inMessage.toByteArray();
        inMessage.reset();
        if (request.length == 0) return;
        synchronized (requests) {
            requests.add(ObuCard.hex(request));
        }
        byte[] reply = reply(request);
        List<byte[]> frames = split(reply, 92);
        for (int i = 0; i < frames.size(); i++) {
            byte[] data = frames.get(i);
            byte[] inner = new byte[data.length + 5];
            inner[0] = 0x33;
            inner[1] = (byte) innerSeq;
            inner[2] = (byte) (frames.size() - 1 - i + (i == 0 ? 0x80 : 0));
            inner[3] = (byte) data.length;
            System.arraycopy(data, 0, inner, 4, data.length);
            inner[inner.length - 1] = xor(inner, 1, inner.length - 1);
            byte[] body = new byte[inner.length + 6];               // SendDataRequest{1: {}, 2: inner, 3: 0}
            body[0] = 0x0A;
            body[2] = 0x12;
            body[3] = (byte) inner.length;
            System.arraycopy(inner, 0, body, 4, inner.length);
            body[body.length - 2] = 0x18;
            sendWx(10002, 0, body);
        }
        if ((request[0] & 0xFF) == 0xA5 && request.length >= 3 && (request[2] & 0xFF) == 0xC3) {
            dropLink();                                             // power off: the OBU leaves once it has answered
        }
    }

    // ---- box commands ----

    private byte[] reply(byte[] q) {
        int code = q[0] & 0xFF;
        byte r = (byte) (code + 0x10);
        switch (code) {
            case 0xA1:                                              // A1 (channel << 4 | reboot) lenLE apdu|TLV
            case 0xA3:                                              // A3 reboot lenLE apdu|TLV: user card
            case 0xA4: {                                            // A4 reboot lenLE apdu: ESAM
                if (q.length < 4) return new byte[]{r, 0x01};
                int channel = code == 0xA3 ? ObuCard.ICC : code == 0xA4 ? ObuCard.ESAM
                        : ((q[1] & 0xF0) == 0 ? ObuCard.ICC : ObuCard.ESAM);
                byte[] body = Arrays.copyOfRange(q, 4, q.length);
                byte[] rsp = tlv && body.length > 0 && (body[0] & 0xFF) == 0x80 ? apduTlv(channel, body)
                        : card.apdu(channel, body);
                return withLe(new byte[]{r, 0x00, q[1]}, rsp);
            }
            case 0xA2:                                              // handshake / box init: frame size 100 (LE)
                return withLe(new byte[]{r, 0x00}, pre ? new byte[]{0x64, 'O', 'E'} : new byte[]{0x64, 0x00});
            case 0xA5:                                              // A5 len sub [data]
            case 0xAE: {                                            // AE len sub [ascii]
                int sub = q.length > 2 ? q[2] & 0xFF : 0;
                byte[] info = info(sub);
                byte[] out = new byte[4 + info.length];
                out[0] = r;
                out[2] = (byte) (1 + info.length);
                out[3] = (byte) sub;
                System.arraycopy(info, 0, out, 4, info.length);
                return out;
            }
            case 0xAC: {                                            // AC ... [TLV]: OBU record / system commands
                int at = indexOf(q, (byte) 0x80, 2);
                byte[] rsp = tlv && at > 0 ? apduTlv(pre ? ObuCard.ESAM : ObuCard.ICC, Arrays.copyOfRange(q, at, q.length)) : new byte[0];
                return withLe(new byte[]{r, 0x00, 0x00}, rsp);
            }
            default:                                                // A6, A8, AD ...: done
                return withLe(new byte[]{r, 0x00}, new byte[0]);
        }
    }

    /** Device information: C0 serial, C1 hardware version, C2 battery, CC software version, CD protocol, CE SE id. */
    private byte[] info(int sub) {
        switch (sub) {
            case 0xC0:
                return SERIAL.getBytes(StandardCharsets.US_ASCII);
            case 0xC1:
                return ObuCard.hex("0107");
            case 0xC2:
                return new byte[]{0x50};
            case 0xCC:
                return VERSION.getBytes(StandardCharsets.US_ASCII);
            case 0xCD:
                return ObuCard.hex("0100");
            case 0xCE:
                return ObuCard.hex("4301230100001234");
            default:
                return new byte[0];
        }
    }

    /** Runs each APDU of a request TLV (80 L {n len apdu}...); answers 81 L {n len response+SW} for n without bit 7. */
    private byte[] apduTlv(int channel, byte[] tlv) {
        ByteArrayOutputStream items = new ByteArrayOutputStream();
        int[] pos = {1};
        int end = Math.min(tlv.length, tlvLength(tlv, pos) + pos[0]);
        while (pos[0] < end) {
            int tag = tlv[pos[0]++] & 0xFF;
            int len = tlvLength(tlv, pos);
            byte[] rsp = card.apdu(channel, Arrays.copyOfRange(tlv, pos[0], Math.min(end, pos[0] + len)));
            pos[0] += len;
            if ((tag & 0x80) != 0) continue;
            items.write(tag);
            writeLength(items, rsp.length);
            items.write(rsp, 0, rsp.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x81);
        writeLength(out, items.size());
        byte[] b = items.toByteArray();
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    private static int tlvLength(byte[] b, int[] pos) {
        if (pos[0] >= b.length) return 0;
        int first = b[pos[0]++] & 0xFF;
        if (first <= 0x80) return first;
        int n = first & 0x0F, v = 0;
        for (int i = 0; i < n && pos[0] < b.length; i++) v = v << 8 | (b[pos[0]++] & 0xFF);
        return v;
    }

    /** Lengths up to 128 in one byte (what all three SDKs read), longer ones as 81 xx / 82 xx xx. */
    private static void writeLength(ByteArrayOutputStream out, int len) {
        if (len >= 0x100) {
            out.write(0x82);
            out.write(len >> 8);
        } else if (len > 0x80) {
            out.write(0x81);
        }
        out.write(len);
    }

    /** head | length (2 bytes, low first) | data */
    private static byte[] withLe(byte[] head, byte[] data) {
        byte[] r = new byte[head.length + 2 + data.length];
        System.arraycopy(head, 0, r, 0, head.length);
        r[head.length] = (byte) data.length;
        r[head.length + 1] = (byte) (data.length >> 8);
        System.arraycopy(data, 0, r, head.length + 2, data.length);
        return r;
    }

    private void dropLink() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException ignored) {
        }
        if (linkDrop != null) {
            linkDrop.run();
        } else {
            app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    private void sendWx(int cmd, int seq, byte[] body) {
        byte[] f = new byte[8 + body.length];
        f[0] = (byte) 0xFE;
        f[1] = 0x01;
        f[2] = (byte) (f.length >> 8);
        f[3] = (byte) f.length;
        f[4] = (byte) (cmd >> 8);
        f[5] = (byte) cmd;
        f[6] = (byte) (seq >> 8);
        f[7] = (byte) seq;
        System.arraycopy(body, 0, f, 8, body.length);
        for (byte[] chunk : split(f, 20)) {                         // notifications of at most 20 bytes
            synchronized (notifyChar) {
                notifyChar.setValue(chunk);
                app.onCharacteristicChanged(gatt, notifyChar);
                notifyChar.setValue(new byte[0]);
            }
        }
    }

    /** The bytes of a length-delimited protobuf field, or null. */
    private static byte[] protobufBytes(byte[] message, int field) {
        try {
            CodedInputStream in = CodedInputStream.newInstance(message);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (WireFormat.getTagFieldNumber(tag) == field
                        && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    return in.readByteArray();
                }
                in.skipField(tag);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static int indexOf(byte[] b, byte v, int from) {
        for (int i = from; i < b.length; i++) if (b[i] == v) return i;
        return -1;
    }

    private static List<byte[]> split(byte[] b, int size) {
        List<byte[]> parts = new ArrayList<>();
        for (int i = 0; i < b.length; i += size) parts.add(Arrays.copyOfRange(b, i, Math.min(b.length, i + size)));
        if (parts.isEmpty()) parts.add(new byte[0]);
        return parts;
    }

    private static byte xor(byte[] b, int from, int to) {
        byte x = 0;
        for (int i = from; i < to; i++) x ^= b[i];
        return x;
    }

    private static UUID uuid(String short16) {
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805f9b34fb");
    }
}
