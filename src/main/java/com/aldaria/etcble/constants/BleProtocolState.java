/*
 * Global mutable state for a BLE protocol layer: timing settings, a connection flag, send and
 * receive indexes, raw byte buffers, and one shared instance of each bean type. Every member is
 * public and static, so all callers share a single copy. The buffers and bean instances are
 * created once, when the class loads, and keep their contents between uses unless a caller clears
 * them.
 */
package com.aldaria.etcble.constants;

import com.aldaria.etcble.bean.CardAuthData;
import com.aldaria.etcble.bean.CardFileBuffer;
import com.aldaria.etcble.bean.CardFileCache;
import com.aldaria.etcble.bean.CardInitData;
import com.aldaria.etcble.bean.CardReadData;
import com.aldaria.etcble.bean.CommandResponse;
import com.aldaria.etcble.bean.DataBlock;
import com.aldaria.etcble.bean.DebitRecord;
import com.aldaria.etcble.bean.ExtendedCardData;
import com.aldaria.etcble.bean.FileBlock;
import com.aldaria.etcble.bean.FileInfoData;
import com.aldaria.etcble.bean.KeyAgreementData;
import com.aldaria.etcble.bean.KeyChallenge;
import com.aldaria.etcble.bean.PacketFrame;
import com.aldaria.etcble.bean.ReadResponse;
import com.aldaria.etcble.bean.SimpleResponse;
import com.aldaria.etcble.bean.StatusRecord;
import com.aldaria.etcble.bean.TransactionData;

public class BleProtocolState {
    /**
     * Both intervals default to 10000; read as milliseconds, that is 10 seconds.
     */
    public static long scanTimeoutMillis = 10000;
    public static long retryIntervalMillis = 10000;
    /**
     * Only this flag is volatile, so a write to it from one thread is visible to others; the
     * indexes and buffers below carry no such guarantee.
     */
    public static volatile boolean connected = false;
    /**
     * Masking with 0xFF turns a signed byte into the range 0..255, so (byte)0x9C & 0xFF gives 156
     * instead of -100.
     */
    public static final int BYTE_MASK = 0xFF;
    public static int sendIndex = 0;
    public static int receiveIndex = 0;

    public static int retryLimit = 15;

    /**
     * Ten send buffers of 0x104 = 260 bytes each.
     */
    public static byte[][] sendBuffers = new byte[10][0x104];
    /**
     * Room for 100 entries; any index above 99 throws ArrayIndexOutOfBoundsException.
     */
    public static int[] responseTimes = new int[100];

    /**
     * Same 1400-byte size as PacketFrame.data, so a frame that fits one fits the other.
     */
    public static byte[] RxData_Buffer = new byte[1400];
    /**
     * Holds 1024 bytes, fewer than the 1400 bytes of RxData_Buffer.
     */
    public static byte[] readBuffer = new byte[1024];

    /**
     * The length and offset counters start at 0, and startChar and endChar start at the null
     * character.
     */
    public static int _nRxLen = 0;
    public static int frameLength = 0;
    public static int dataOffset = 0;
    public static char startChar = '\0';
    public static char endChar = '\0';

    /**
     * None of these references is final, so a caller can replace the shared object, and every
     * other user then sees the new one.
     */
    public static PacketFrame packetFrame = new PacketFrame();
    public static StatusRecord statusRecord = new StatusRecord();
    public static TransactionData transactionData = new TransactionData();
    public static CardReadData cardReadData = new CardReadData();
    public static ReadResponse readResponse = new ReadResponse();
    public static SimpleResponse simpleResponse = new SimpleResponse();
    public static FileInfoData fileInfo = new FileInfoData();
    public static ExtendedCardData extendedCardData = new ExtendedCardData();
    public static KeyAgreementData keyAgreement = new KeyAgreementData();
    public static DataBlock dataBlock = new DataBlock();
    public static CardAuthData cardAuthData = new CardAuthData();
    public static FileBlock fileBlock = new FileBlock();
    public static CardFileCache cardFileCache = new CardFileCache();
    public static CardFileBuffer cardFileBuffer = new CardFileBuffer();
    public static KeyChallenge keyChallenge = new KeyChallenge();
    public static DebitRecord debitRecord = new DebitRecord();
    public static CardInitData cardInitData = new CardInitData();
    public static CommandResponse commandResponse = new CommandResponse();
}
