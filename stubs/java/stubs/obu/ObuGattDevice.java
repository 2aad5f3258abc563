/*
 * Stand-in for the on-board unit (OBU) Bluetooth device at the GATT level, as the vendor SDKs of the families
 * A-D see it: ATS HuNan (com.altator.hunaninterface + app.ble) and ATS HeBei (com.example.hebei_sdk + app.ble.codec)
 * over the WeChat AirSync frame on FEE7, ATS GuiZhou (com.altator.artcbleapi) with GB "P" frames on FF17, and
 * WJ/AldaRia (com.aldaria.etcble) with "P" frames on FEE7. It holds the GATT service the SDK discovers, watches what
 * the SDK writes through a callback placed in front of the SDK's own (attach), and answers from its own thread with
 * notifications, the way the device does: the WeChat auth/init requests after the CCCD write, then one reply per
 * command (handshake, device info, power off, APDU channels answered by ObuCard; the WJ OBU also reads the card's
 * transaction records in one batch). Hooking it to a BluetoothGatt is the caller's part (under Robolectric: the gatt
 * connection interceptor of ShadowBluetoothDevice).
 */
package stubs.obu;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ObuGattDevice {

    public enum Profile {
        /** WeChat AirSync frames carrying 0x33 frames of ATS commands (A2/A3/A5/A7/AC ...): SDKs A and B. */
        ATS_WX("fee7", "fec7", "fec8"),
        /** GB "P" frames of 8x commands on FF17: SDK C. */
        GB_FF17("ff17", "ff02", "ff03"),
        /** GB "P" frames of 8x commands on FEE7, no WeChat frame: SDK D. */
        GB_FEE7("fee7", "fec7", "fec8");

        final UUID service, write, notify;

        Profile(String s, String w, String n) {
            service = uuid(s);
            write = uuid(w);
            notify = uuid(n);
        }
    }

    public static final UUID CCCD = uuid("2902");

    public final Profile profile;
    public final ObuCard card;
    /** Application-layer requests received (hex), oldest first. */
    public final List<String> requests = new ArrayList<>();

    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic writeChar;
    private final BluetoothGattCharacteristic notifyChar;
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> new Thread(r, "obu-device"));
    private final List<byte[]> written = new ArrayList<>();
    private final ThreadLocal<int[]> depth = ThreadLocal.withInitial(() -> new int[1]);
    private final ThreadLocal<List<byte[]>> writing = ThreadLocal.withInitial(ArrayList::new);
    private final ByteArrayOutputStream inFrame = new ByteArrayOutputStream();
    private final ByteArrayOutputStream inMessage = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private Runnable linkDrop;
    private int innerSeq = 1;
    private int pFrames;

    public ObuGattDevice(Profile profile, ObuCard card) {
        this.profile = profile;
        this.card = card;
        service = new BluetoothGattService(profile.service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        writeChar = new BluetoothGattCharacteristic(profile.write, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyChar = new BluetoothGattCharacteristic(profile.notify, BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_INDICATE | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notifyChar.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(writeChar);
        service.addCharacteristic(notifyChar);
    }

    public BluetoothGattService service() {
        return service;
    }

    public BluetoothGattCharacteristic writeCharacteristic() {
        return writeChar;
    }

    public BluetoothGattCharacteristic notifyCharacteristic() {
        return notifyChar;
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
                if (status == BluetoothGatt.GATT_SUCCESS && c.getUuid().equals(profile.write) && c.getValue() != null) {
                    writing.get().add(c.getValue().clone());
                }
                run(() -> app.onCharacteristicWrite(g, c, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                run(() -> app.onDescriptorWrite(g, d, status));
                if (status == BluetoothGatt.GATT_SUCCESS && d.getUuid().equals(CCCD) && profile == Profile.ATS_WX) {
                    thread.execute(() -> sendWx(0x2711, 1, ObuCard.hex("0A0018848004200128024206C0A8B0010203")));
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                run(() -> app.onCharacteristicRead(g, c, status));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v, int status) {
                run(() -> app.onCharacteristicRead(g, c, v, status));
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
            public void onReliableWriteCompleted(BluetoothGatt g, int status) {
                run(() -> app.onReliableWriteCompleted(g, status));
            }
        };
    }

    /**
     * Runs an SDK callback; once the outermost one on this thread has returned (the SDK is then waiting for the
     * answer), the device takes what was written meanwhile.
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
            if (profile == Profile.ATS_WX) {
                wxChunk(chunk);
            } else {
                pChunk(chunk);
            }
        }
    }

    // ---- WeChat AirSync frame: FE 01 | LEN (BE, whole frame) | CMD (BE) | SEQ (BE) | body ----

    private void wxChunk(byte[] chunk) {
        if (inFrame.size() == 0 && (chunk.length < 2 || (chunk[0] & 0xFF) != 0xFE || chunk[1] != 0x01)) return;
        inFrame.write(chunk, 0, chunk.length);
        byte[] f = inFrame.toByteArray();
        if (f.length < 8 || f.length < ((f[2] & 0xFF) << 8 | (f[3] & 0xFF))) return;
        inFrame.reset();
        int cmd = (f[4] & 0xFF) << 8 | (f[5] & 0xFF);
        if (cmd == 0x4E21) {                                        // AuthResponse: go on with InitRequest
            sendWx(0x2713, 2, ObuCard.hex("0A001A0412345678"));
        } else if (cmd == 0x7531 && f.length > 12) {                // RecvDataPush: 0A 00 12 LL <0x33 frame> 18 00
            int ll = f[11] & 0xFF;
            if (f.length >= 12 + ll) innerFrame(Arrays.copyOfRange(f, 12, 12 + ll));
        }
    }

    /** 0x33 frame: 33 | seq | ctl (remaining frames, 0x80 on the first of several) | len | data | bcc. */
    private void innerFrame(byte[] fr) {
        if (fr.length < 5 || fr[0] != 0x33) return;
        innerSeq = fr[1];
        int len = fr[3] & 0xFF;
        inMessage.write(fr, 4, Math.min(len, fr.length - 5));
        if ((fr[2] & 0x7F) != 0) return;
        byte[] request = inMessage.toByteArray();
        inMessage.reset();
        byte[] reply = atsReply(request);
        if (reply != null) {
            List<byte[]> frames = split(reply, 92);
            for (int i = 0; i < frames.size(); i++) {
                byte[] data = frames.get(i);
                int ctl = frames.size() - 1 - i + (i == 0 ? 0x80 : 0);
                byte[] inner = new byte[data.length + 5];
                inner[0] = 0x33;
                inner[1] = (byte) innerSeq;
                inner[2] = (byte) ctl;
                inner[3] = (byte) data.length;
                System.arraycopy(data, 0, inner, 4, data.length);
                inner[inner.length - 1] = xor(inner, 1, inner.length - 1);
                byte[] body = new byte[inner.length + 6];
                body[0] = 0x0A;
                body[2] = 0x12;
                body[3] = (byte) inner.length;
                System.arraycopy(inner, 0, body, 4, inner.length);
                body[body.length - 2] = 0x18;
                sendWx(0x2712, 0, body);
            }
        }
        powerOffAfter(request);
    }

    /** ATS application layer: A2 handshake, A3/A7/AC APDU channels (TLV), A5 device info, A6/A8/AB/AC other ops. */
    private byte[] atsReply(byte[] q) {
        synchronized (requests) {
            requests.add(ObuCard.hex(q));
        }
        int code = q[0] & 0xFF;
        switch (code) {
            case 0xA2:                                              // status, cos length, device type, frame size, version
                return ObuCard.hex("B2000201640100");
            case 0xA3:
            case 0xA7:
            case 0xAC:
                if (q.length < 5) return new byte[]{(byte) (code + 0x10), 0x01};
                return withLe(new byte[]{(byte) (code + 0x10), 0x00, q[1]},
                        apduTlv(code == 0xA3 ? ObuCard.ICC : ObuCard.ESAM, Arrays.copyOfRange(q, 4, q.length)));
            case 0xA5: {
                byte[] info = deviceInfo(q.length > 2 ? q[2] : 0);
                byte[] r = new byte[3 + info.length];
                r[0] = (byte) 0xB5;
                r[2] = (byte) info.length;
                System.arraycopy(info, 0, r, 3, info.length);
                return r;
            }
            default:
                return withLe(new byte[]{(byte) (code + 0x10), 0x00}, new byte[0]);
        }
    }

    // ---- GB "P" frame: 50 | IDX (first 0x8000 + count, then the frame number) | len | data | bcc (XOR of all) ----

    private void pChunk(byte[] chunk) {
        if (inFrame.size() == 0 && (chunk.length < 1 || chunk[0] != 0x50)) return;
        inFrame.write(chunk, 0, chunk.length);
        byte[] f = inFrame.toByteArray();
        if (f.length < 4 || f.length < (f[3] & 0xFF) + 5) return;
        inFrame.reset();
        inMessage.write(f, 4, f[3] & 0xFF);
        int idx = (f[1] & 0xFF) << 8 | (f[2] & 0xFF);
        if ((idx & 0x8000) != 0) {
            pFrames = idx & 0x7FFF;
        }
        if ((idx & 0x8000) != 0 ? pFrames > 1 : idx < pFrames) return;
        byte[] request = inMessage.toByteArray();
        inMessage.reset();
        byte[] reply = gbReply(request);
        if (reply != null) {
            List<byte[]> frames = split(reply, 92);
            for (int i = 0; i < frames.size(); i++) {
                byte[] data = frames.get(i);
                int seq = i == 0 ? 0x8000 + frames.size() : i + 1;
                byte[] p = new byte[data.length + 5];
                p[0] = 0x50;
                p[1] = (byte) (seq >> 8);
                p[2] = (byte) seq;
                p[3] = (byte) data.length;
                System.arraycopy(data, 0, p, 4, data.length);
                p[p.length - 1] = xor(p, 0, p.length - 1);
                notifyChunks(p);
            }
        }
        powerOffAfter(request);
    }

    /** GB application layer: 80 initialise, 81 device info / power off, 82 APDU channels (10 card, 20 ESAM). */
    private byte[] gbReply(byte[] q) {
        synchronized (requests) {
            requests.add(ObuCard.hex(q));
        }
        switch (q[0] & 0xFF) {
            case 0x80:
                return new byte[]{(byte) 0x90, 0x00, 0x00, 0x00};
            case 0x81:
                return withLe(new byte[]{(byte) 0x91, 0x00}, deviceInfo(q.length > 3 ? q[3] : 0));
            case 0x82:
                if (q.length < 5) return new byte[]{(byte) 0x92, 0x01};
                return withLe(new byte[]{(byte) 0x92, 0x00, q[1]},
                        apduTlv(q[1] == 0x20 ? ObuCard.ESAM : ObuCard.ICC, Arrays.copyOfRange(q, 4, q.length)));
            default:
                return null;
        }
    }

    /** Device information by type: C6 OBU id, C7 vendor check (01 = ATS), CC version/battery/address, C3 power off. */
    private byte[] deviceInfo(byte type) {
        switch (type & 0xFF) {
            case 0xC6:
                return concat(new byte[]{type}, card.obuId);
            case 0xC7:
                return concat(new byte[]{type, 0x01}, card.obuId);
            case 0xCC:
                return concat(ObuCard.hex("CC0109641122334455667788"), ObuCard.hex("C0A8B0010203"));
            default:
                return new byte[]{type};
        }
    }

    /** Runs each APDU of a request TLV (80 L {n len apdu}...) and answers 81 L {n len response+SW}... */
    private byte[] apduTlv(int channel, byte[] tlv) {
        ByteArrayOutputStream items = new ByteArrayOutputStream();
        int[] pos = {1};
        int end = Math.min(tlv.length, tlvLength(tlv, pos) + pos[0]);
        while (pos[0] < end) {
            int tag = tlv[pos[0]++];
            int len = tlvLength(tlv, pos);
            byte[] apdu = Arrays.copyOfRange(tlv, pos[0], Math.min(end, pos[0] + len));
            pos[0] += len;
            if (profile == Profile.GB_FEE7 && channel == ObuCard.ICC && ObuCard.hex(apdu).matches("00B2..C400")) {
                readRecords(items, apdu[2] & 0xFF);
                continue;
            }
            byte[] rsp = card.apdu(channel, apdu);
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

    /**
     * The WJ OBU's batch read of the card's transaction records (READ RECORD of file 0018 with P1 = how many): records
     * 1..n read from the card, each answered in a fixed 27-byte slot (record number, response length, response with its
     * status word, zero filled), up to the first the card does not hold (6A83), whose slot ends the answer.
     */
    private void readRecords(ByteArrayOutputStream out, int n) {
        for (int k = 1; k <= n; k++) {
            byte[] rsp = card.apdu(ObuCard.ICC, new byte[]{0x00, (byte) 0xB2, (byte) k, (byte) 0xC4, 0x00});
            byte[] slot = new byte[27];
            slot[0] = (byte) k;
            slot[1] = (byte) rsp.length;
            System.arraycopy(rsp, 0, slot, 2, Math.min(rsp.length, 25));
            out.write(slot, 0, slot.length);
            if ((rsp[rsp.length - 2] & 0xFF) != 0x90) return;
        }
    }

    private static int tlvLength(byte[] b, int[] pos) {
        if (pos[0] >= b.length) return 0;
        int first = b[pos[0]++] & 0xFF;
        if (first < 0x80) return first;
        int n = first & 0x7F, v = 0;
        for (int i = 0; i < n && pos[0] < b.length; i++) v = v << 8 | (b[pos[0]++] & 0xFF);
        return v;
    }

    private static void writeLength(ByteArrayOutputStream out, int len) {
        if (len >= 0x100) {
            out.write(0x82);
            out.write(len >> 8);
        } else if (len >= 0x80) {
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

    /** A power-off request (device info C3) makes the OBU drop the link once it has answered. */
    private void powerOffAfter(byte[] request) {
        boolean off = (request.length == 3 && (request[0] & 0xFF) == 0xA5 && (request[2] & 0xFF) == 0xC3)
                || (request.length == 4 && (request[0] & 0xFF) == 0x81 && (request[3] & 0xFF) == 0xC3);
        if (!off) return;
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
        notifyChunks(f);
    }

    /** Sends bytes to the SDK as notifications of at most 20 bytes, as the device's radio does. */
    private void notifyChunks(byte[] bytes) {
        for (byte[] chunk : split(bytes, 20)) {
            notifyChar.setValue(chunk);
            app.onCharacteristicChanged(gatt, notifyChar);
        }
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

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static UUID uuid(String short16) {
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805f9b34fb");
    }
}
