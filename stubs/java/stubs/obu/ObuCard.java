/*
 * Stand-in for the two chips behind an on-board unit (OBU): the user's ETC CPU card (ICC channel) and the OBU's ESAM.
 * Used by the GATT-level OBU stand-in (ObuGattDevice), which hands it every APDU the vendor Bluetooth SDKs pass through.
 * It keeps a small state (selected directory, files, balance, online serial, load in progress, transaction records)
 * and answers the APDUs the app sends: SELECT, GET CHALLENGE, READ BINARY/RECORD, VERIFY PIN, GET BALANCE, INITIALIZE
 * FOR LOAD / CREDIT FOR LOAD, UPDATE BINARY/RECORD and the ESAM's encrypted read (00B4). MAC1/TAC are not the card
 * keys' DES MACs (no keys here) but a digest of the same inputs, so they change with the transaction as real ones do.
 */
package stubs.obu;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObuCard {
    public static final int ICC = 0;
    public static final int ESAM = 1;

    private static final Charset GBK = Charset.forName("GBK");

    /** Card files by short file id: 0015 issuer info, 0016 card holder, 0019 entry/exit record. */
    public final Map<Integer, byte[]> cardFiles = new HashMap<>();
    /** ESAM files by short file id: EF01 system info (27 bytes), EF02 vehicle info (read encrypted with 00B4). */
    public final Map<Integer, byte[]> esamFiles = new HashMap<>();
    /** Electronic purse balance in fen. */
    public int balance = 10000;
    public int onlineSerial = 1;
    /** Transaction records (file 0018), newest first, 23 bytes each. */
    public final List<byte[]> records = new ArrayList<>();
    /** OBU id reported for the device-info request C6. */
    public final byte[] obuId = {0x01, 0x02, 0x03, 0x04};

    private final String[] selected = {"3F00", "3F00"};
    private boolean pinVerified;
    private byte[] lastRandom = new byte[4];
    private int loadAmount = -1;
    private byte[] loadTerminal;
    private final SecureRandom random = new SecureRandom();

    public ObuCard() {
        byte[] f15 = new byte[43];
        put(f15, 0, gbk("湘"));                                    // issuer: province in GBK + 4 bytes
        put(f15, 2, hex("43010001"));
        f15[8] = 0x16;                                              // card type: stored value
        f15[9] = 0x40;                                              // card version
        put(f15, 10, hex("43012301000012345678"));                  // network id + card id
        put(f15, 20, hex("20230101"));                              // signed date
        put(f15, 24, hex("20330101"));                              // expiry date
        put(f15, 28, gbk("湘A12345"));                               // plate, 12 bytes zero padded
        f15[40] = 0x00;                                             // user type
        f15[41] = 0x00;                                             // plate colour (blue)
        f15[42] = 0x01;                                             // vehicle class
        cardFiles.put(0x15, f15);
        byte[] f16 = new byte[55];
        put(f16, 2, gbk("张三"));
        put(f16, 22, "430102199001011234".getBytes(GBK));
        cardFiles.put(0x16, f16);
        byte[] f19 = new byte[43];
        f19[0] = (byte) 0xAA;
        f19[1] = 0x29;
        put(f19, 27, gbk("湘A12345"));
        cardFiles.put(0x19, f19);
        byte[] ef01 = new byte[27];
        put(ef01, 0, gbk("湘"));
        put(ef01, 2, hex("43010001"));
        ef01[8] = 0x01;                                             // contract type
        ef01[9] = 0x40;                                             // contract version
        put(ef01, 10, hex("4301230100001234"));                     // contract serial number
        put(ef01, 18, hex("20230101"));
        put(ef01, 22, hex("20330101"));
        ef01[26] = 0x00;                                            // tamper flag: not removed
        esamFiles.put(0x01, ef01);
        byte[] vehicle = new byte[79];
        put(vehicle, 0, gbk("湘A12345"));
        vehicle[14] = 0x01;
        esamFiles.put(0x02, vehicle);
    }

    /** Gives the card another number (20 digits: network and card id) and plate, as its issuer would; refuses any other number. */
    public synchronized void issue(String cardNo, String plate) {
        if (!cardNo.matches("[0-9]{20}")) throw new IllegalArgumentException("a card number is 20 digits (network and card id), not \"" + cardNo + "\"");
        byte[] plate12 = Arrays.copyOf(gbk(plate), 12);
        put(cardFiles.get(0x15), 10, hex(cardNo));
        put(cardFiles.get(0x15), 28, plate12);
        put(cardFiles.get(0x19), 27, plate12);
        put(esamFiles.get(0x02), 0, plate12);
    }

    /** Answers one APDU (hex) on the given channel; the reply is hex with the status word at the end. */
    public synchronized String command(int channel, String apdu) {
        return hex(apdu(channel, hex(apdu)));
    }

    public synchronized byte[] apdu(int channel, byte[] c) {
        if (c.length < 4) return sw(0x6700);
        int cla = c[0] & 0xFF, ins = c[1] & 0xFF, p1 = c[2] & 0xFF, p2 = c[3] & 0xFF;
        int lc = c.length > 5 ? c[4] & 0xFF : 0;
        byte[] data = c.length > 5 ? Arrays.copyOfRange(c, 5, Math.min(c.length, 5 + lc)) : new byte[0];
        int le = c.length == 5 ? c[4] & 0xFF : (c.length > 5 + lc ? c[5 + lc] & 0xFF : 0);
        Map<Integer, byte[]> files = channel == ESAM ? esamFiles : cardFiles;
        switch (ins) {
            case 0xA4: {                                            // SELECT by file id
                String fid = hex(data);
                if (!fid.equals("3F00") && !fid.equals("1001") && !fid.equals("DF01")) return sw(0x6A82);
                selected[channel] = fid;
                pinVerified = pinVerified && channel == ESAM;
                return sw(0x9000);
            }
            case 0x84:                                              // GET CHALLENGE
                lastRandom = new byte[le == 0 ? 4 : le];
                random.nextBytes(lastRandom);
                return ok(lastRandom);
            case 0xB0: {                                            // READ BINARY, P1 = 0x80 | SFI
                byte[] f = (p1 & 0x80) != 0 ? files.get(p1 & 0x1F) : null;
                if (f == null) return sw(0x6A82);
                if (p2 >= f.length) return sw(0x6B00);
                return ok(Arrays.copyOfRange(f, p2, le == 0 ? f.length : Math.min(f.length, p2 + le)));
            }
            case 0xB4: {                                            // ESAM: read vehicle info (encrypted in the real chip)
                byte[] f = esamFiles.get(0x02);
                return ok(Arrays.copyOf(f, le == 0 ? f.length : le));
            }
            case 0xB2: {                                            // READ RECORD, P2 = SFI << 3 | 4
                if ((p2 >> 3) == 0x18) {
                    if (p1 < 1 || p1 > records.size()) return sw(0x6A83);
                    return ok(records.get(p1 - 1));
                }
                byte[] f = files.get(p2 >> 3);
                return f == null ? sw(0x6A82) : ok(f);
            }
            case 0x20:                                              // VERIFY PIN
                if (hex(data).equals("313233343536") || hex(data).equals("888888")) {
                    pinVerified = true;
                    return sw(0x9000);
                }
                return sw(0x63C2);
            case 0x5C:                                              // GET BALANCE
                return cla == 0x80 ? ok(int4(balance)) : sw(0x6E00);
            case 0x50: {                                            // INITIALIZE FOR LOAD: key index, amount, terminal
                if (data.length < 11) return sw(0x6700);
                loadAmount = ((data[1] & 0xFF) << 24) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 8) | (data[4] & 0xFF);
                loadTerminal = Arrays.copyOfRange(data, 5, 11);
                lastRandom = new byte[4];
                random.nextBytes(lastRandom);
                byte[] r = new byte[16];
                put(r, 0, int4(balance));
                r[4] = (byte) (onlineSerial >> 8);
                r[5] = (byte) onlineSerial;
                r[6] = 0x01;                                        // key version
                r[7] = 0x00;                                        // algorithm
                put(r, 8, lastRandom);
                put(r, 12, mac(int4(balance), int4(loadAmount), loadTerminal, lastRandom));
                return ok(r);
            }
            case 0x52: {                                            // CREDIT FOR LOAD: date, time, MAC2
                if (loadAmount < 0) return sw(0x6901);
                if (data.length < 11) return sw(0x6700);
                balance += loadAmount;
                byte[] rec = new byte[23];
                rec[0] = (byte) (onlineSerial >> 8);
                rec[1] = (byte) onlineSerial;
                put(rec, 5, int4(loadAmount));
                rec[9] = 0x02;                                      // transaction type: load
                put(rec, 10, loadTerminal);
                put(rec, 16, Arrays.copyOfRange(data, 0, 7));      // date + time
                records.add(0, rec);
                onlineSerial++;
                loadAmount = -1;
                return ok(mac(int4(balance), rec));
            }
            case 0xD6: {                                            // UPDATE BINARY (04 = with MAC)
                byte[] f = (p1 & 0x80) != 0 ? files.get(p1 & 0x1F) : null;
                if (f == null) return sw(0x6A82);
                byte[] body = cla == 0x04 && data.length > 4 ? Arrays.copyOf(data, data.length - 4) : data;
                if (p2 + body.length > f.length) return sw(0x6700);
                System.arraycopy(body, 0, f, p2, body.length);
                return sw(0x9000);
            }
            case 0xDC:                                              // UPDATE RECORD
                return sw(0x9000);
            default:
                return sw(0x6D00);
        }
    }

    private byte[] mac(byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            for (byte[] p : parts) md.update(p);
            return Arrays.copyOf(md.digest(), 4);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] ok(byte[] data) {
        byte[] r = Arrays.copyOf(data, data.length + 2);
        r[data.length] = (byte) 0x90;
        return r;
    }

    private static byte[] sw(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static void put(byte[] dst, int off, byte[] src) {
        System.arraycopy(src, 0, dst, off, src.length);
    }

    private static byte[] gbk(String s) {
        return s.getBytes(GBK);
    }

    public static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x & 0xFF));
        return sb.toString();
    }
}
