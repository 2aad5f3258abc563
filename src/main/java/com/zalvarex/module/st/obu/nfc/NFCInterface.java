/*
 * Drives an ETC card over Android's IsoDep by sending hex APDU strings and turning the replies
 * into NFCResult objects, with JSON in data for structured results. A single process-wide instance
 * holds the one IsoDep connection, and connectDevice must succeed first. Each card command method
 * starts by checking isConnected; if that fails it returns status -1 with a disconnect message.
 * The card-info, record and recharge reads each re-select the same directory first.
 * loadCreditWriteCard and command send only their own APDU, so they act on whatever card state
 * earlier calls on this connection left. A caught IOException leaves status -1.
 */
package com.zalvarex.module.st.obu.nfc;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.base.library.util.LogUtil;
import com.lannovio.obusdk.manage.MyUtil;
import com.google.gson.Gson;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCCreditForLoadResult;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NFCInterface {

    /**
     * The first constructor run sets this to true, so any second construction throws and only the
     * holder's instance can exist.
     */
    private static boolean flag = false;
    /**
     * The live card connection shared by every method. It is null until connectDevice runs and is
     * replaced on each later connectDevice.
     */
    IsoDep isoDep;

    private NFCInterface() {
        synchronized (NFCInterface.class) {
            if (!flag) {
                flag = !flag;
            } else {
                throw new RuntimeException("单例模式被攻击");
            }
        }
    }

    public static NFCInterface getInstance() {
        return NFCInterface.InstanceClass.nfcInterface;
    }

    /**
     * Initialization-on-demand holder: the JVM creates the instance on the first getInstance call,
     * and class initialization makes that happen once.
     */
    private static class InstanceClass {
        private static NFCInterface nfcInterface = new NFCInterface();
    }

    public boolean isConnected() {
        // Returns false before any connectDevice; otherwise it reports IsoDep's own connection
        // state.
        return isoDep == null ? false : isoDep.isConnected();
    }

    /**
     * True only when the reply ends in the ISO 7816 success status word 0x90 0x00. A null reply,
     * or one shorter than two bytes, gives false, so callers can pass transceive output without
     * checking it first.
     */
    private static boolean isSuccess(byte[] reply) {
        return reply != null && reply.length >= 2
                && reply[reply.length - 2] == (byte) 0x90 && reply[reply.length - 1] == 0x00;
    }

    /**
     * Closes any previous connection, wraps the new tag and connects. It returns status 0 on
     * success and -1 if connect throws IOException. The field is replaced even when connect fails,
     * so isConnected then reports the new, unconnected IsoDep.
     */
    public NFCResult connectDevice(Tag tag) {

        LogUtil.writeLog("-------********-----********-------*******------------");
        LogUtil.writeLog("-------**--------------**----------**-----------------");
        LogUtil.writeLog("----智-*******---源--- **-----易-- **---------行------");
        LogUtil.writeLog("-------**--------------**----------**-----------------");
        LogUtil.writeLog("-------********--------**----------*******------------");

        // A close failure is only printed; the old object is dropped either way.
        if (isoDep != null) {
            try {
                isoDep.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        isoDep = IsoDep.get(tag);
        NFCResult result = new NFCResult();
        try {
            isoDep.connect();
            result.status = 0;
            result.message = "设备已连接";
            LogUtil.writeLog("nfc连接,返回数据:" + result.toString());
        } catch (IOException e) {
            e.printStackTrace();
            result.status = -1;
            result.message = "NFC连接失败";
            LogUtil.writeLog("nfc连接,返回数据:" + result.toString());
        }
        return result;
    }



    /**
     * Selects the directory, reads one binary block and then the balance, and returns them as
     * ETCCardInfo JSON. A select without a success status word leaves status -1. The later replies
     * are not checked for a status word.
     */
    public NFCResult getCardInformation() {

        NFCResult result = new NFCResult();
        result.status = -1;
        if (!isConnected()) {
            result.message = "NFC断开";
            return result;
        }
        result.message = "获取数据失败";
        try {
            // This is the same select APDU that inEtc0015 sends; its status word decides whether
            // anything else runs.
            byte[] cmd = MyUtil.hexToBin("00A40000021001");
            byte byteRec[] = isoDep.transceive(cmd);
            if (isSuccess(byteRec)) {

                cmd = MyUtil.hexToBin("00B095002B");
                byteRec = isoDep.transceive(cmd);
                String hex = MyUtil.binToHex(byteRec, 0, byteRec.length);
                LogUtil.writeLog("NFC连接获取卡信息，返回数据：" + hex);

                // The offsets below are reply bytes, and each byte is two hex characters, so a hex
                // index is twice the byte index. The layout is: provider bytes 0-7, card type byte
                // 8, version byte 9, card id bytes 10-19, dates bytes 20-23 and 24-27, plate text
                // bytes 28-39, user type byte 40. A reply with fewer than 43 bytes makes a
                // substring throw StringIndexOutOfBoundsException, which the IOException handler
                // does not catch.
                ETCCardInfo etcCardInfo = new ETCCardInfo();
                etcCardInfo.provider = MyUtil.byteToString(byteRec, 0, 8);
                etcCardInfo.licencePlateNumber = MyUtil.byteToString(byteRec, 28, 12);
                etcCardInfo.cardType = hex.substring(16, 18);
                etcCardInfo.cardVersion = hex.substring(18, 20);
                etcCardInfo.cardId = hex.substring(20, 40);
                etcCardInfo.signedDate = hex.substring(40, 48);
                etcCardInfo.expiredDate = hex.substring(48, 56);
                etcCardInfo.userType = hex.substring(80, 82);
                // Tests bit 0x40 of byte 9, the version byte. When it is set, plate colour is byte
                // 41 and vehicle model is byte 42. When it is clear, plate colour is byte 42 and
                // the model is fixed to "00". For example, a version byte of 0x40 takes the first
                // layout and 0x10 the second.
                if ((byteRec[9] & 0x40) == 64) {
                    etcCardInfo.plateColor = hex.substring(82, 84);
                    etcCardInfo.vehicleModel = hex.substring(84, 86);
                } else {
                    etcCardInfo.plateColor = hex.substring(84, 86);
                    etcCardInfo.vehicleModel = "00";
                }

                cmd = MyUtil.hexToBin("805C000204");
                byteRec = isoDep.transceive(cmd);
                LogUtil.writeLog("NFC连接获取余额，返回数据：" + MyUtil.binToHex(byteRec, 0, byteRec.length));
                etcCardInfo.balanceInt = MyUtil.bigBytesToInt(byteRec, 4);
                // balanceString is the decimal text of balanceInt, so 1500 becomes "1500".
                etcCardInfo.balanceString = "" + etcCardInfo.balanceInt;

                result.message = "获取成功";
                result.status = 0;
                result.data = new Gson().toJson(etcCardInfo);
                LogUtil.writeLog("NFC连接获取卡信息，返回数据：" + result.toString());
            } else {
                LogUtil.writeLog("NFC连接获取卡信息，返回数据：" + result.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();

            LogUtil.writeLog("NFC连接获取卡信息，返回数据：" + result.toString());
        }

        return result;
    }

    /**
     * 查询交易记录
     *
     * @param pinCode
     * @param maxNumber
     */
    public NFCResult readCardTransactionRecord(String pinCode, int maxNumber) {

        // Selects the directory, verifies the PIN, then reads records numbered from 1 and returns
        // them as a JSON list. Reading stops when a record fails to parse or maxNumber is reached.
        // For example, a maxNumber of 3 reads records 1, 2 and 3, while 0 or a negative number
        // still reads record 1.
        NFCResult result = new NFCResult();
        result.status = -1;

        if (!isConnected()) {
            result.message = "NFC断开";
            LogUtil.writeLog("NFC连接readCardTransactionRecord，返回数据：" + result.toString());
            return result;
        }

        result.message = "获取数据失败";
        try {
            byte[] cmd = MyUtil.hexToBin("00A40000021001");
            byte byteRec[] = isoDep.transceive(cmd);
            // PIN码
            String length = "0" + pinCode.length() / 2;

            // The PIN length byte is half the hex length with a leading "0", so a 6-character PIN
            // gives "03" and a 12-character one "06". It stays two characters only while the PIN
            // has at most 19 hex characters. A null pinCode throws NullPointerException, which is
            // not caught here.
            cmd = MyUtil.hexToBin("00200000" + length + pinCode);
            byteRec = isoDep.transceive(cmd);
            // Only a null or empty reply stops here; the verify status word is not examined.
            if (byteRec == null || byteRec.length == 0) {
                return result;
            }
            List<ETCTransactionRecord> transactionRecords = new ArrayList<>();
            int index = 0;
            while (true) {
                // The record number is the first byte MyUtil.intToBytes produces for the counter.
                // The counter is pre-incremented, so the first request is for record 1.
                byte[] indexBytes = MyUtil.intToBytes(++index);
                String sIndex = MyUtil.binToHex(indexBytes, 0, 1);
                cmd = MyUtil.hexToBin("00B2" + sIndex + "C400");
                byteRec = isoDep.transceive(cmd);

                // An empty reply in mid-loop returns the failure result and discards any records
                // already collected.
                if (byteRec == null || byteRec.length == 0) {
                    LogUtil.writeLog("NFC连接readCardTransactionRecord，返回数据：" + result.toString());
                    return result;
                } else {
                    String hex = MyUtil.binToHex(byteRec, 0, byteRec.length);
                    ETCTransactionRecord record = new ETCTransactionRecord();
                    boolean success = record.parseFromString(hex);
                    if (success) {
                        transactionRecords.add(record);
                    }

                    // A record that fails to parse ends the loop without failing the call, so
                    // status is 0 with the records read so far.
                    if (!success || maxNumber <= 0 || index >= maxNumber) {
                        break;
                    }
                }
            }

            result.message = "获取成功";
            result.status = 0;
            result.data = new Gson().toJson(transactionRecords);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtil.writeLog("NFC连接readCardTransactionRecord，返回数据：" + result.toString());
        return result;
    }


    /**
     * 增加充值
     *
     * @param credit    充值金额
     * @param terminalNo 终端编号
     * @param pinCode 密码
     * @param procType 交易类型
     * @param keyIndex 密钥索引
     * @return
     */
    public NFCResult loadCreditGetMac1(int credit,  String terminalNo,String pinCode, String procType, String keyIndex) {
        // Selects the directory and verifies the PIN, then sends the 8050 command built below and
        // parses its reply into ETCCreditForLoadResult JSON.
        LogUtil.writeLog("NFC连接loadCreditGetMac1，credit="+credit+",terminalNo="+terminalNo);
        NFCResult result = new NFCResult();
        result.status = -1;

        if (!isConnected()) {
            result.message = "NFC断开";
            LogUtil.writeLog("NFC连接loadCreditGetMac1，返回数据" +result.toString());
            return result;
        }

        result.message = "获取数据失败";
        try {
            byte[] cmd = MyUtil.hexToBin("00A40000021001");
            byte byteRec[] = isoDep.transceive(cmd);
            if (byteRec == null || byteRec.length == 0) {
                LogUtil.writeLog("NFC连接loadCreditGetMac1，返回数据" +result.toString());
                return result;
            }
            // The amount field is the first four bytes of MyUtil.bigIntToBytes(credit), written as
            // eight hex characters.
            String changeAmound = MyUtil.binToHex(MyUtil.bigIntToBytes(credit), 0, 4);

            // PIN码
            String length = "0" + pinCode.length() / 2;

            // Works like the PIN verify in readCardTransactionRecord, except that here a reply
            // without 0x9000 stops the recharge with status -1.
            cmd = MyUtil.hexToBin("00200000" + length + pinCode);
            byteRec = isoDep.transceive(cmd);
            if (!isSuccess(byteRec)) {
                LogUtil.writeLog("NFC连接loadCreditGetMac1，返回数据" +result.toString());
                return result;
            }
            // The 0B length byte counts 11 data bytes: keyIndex is 1 and the amount is 4, so
            // terminalNo must supply 6 bytes (12 hex characters). The trailing "10" follows the
            // data. STNFCManage passes procType "02" and keyIndex "01".
            cmd = MyUtil.hexToBin("805000" + procType + "0B" + keyIndex + changeAmound
                    + terminalNo
                    + "10");
            byteRec = isoDep.transceive(cmd);
            String hex = MyUtil.binToHex(byteRec, 0, byteRec.length);
            if (hex == null) {
                LogUtil.writeLog("NFC连接loadCreditGetMac1，返回数据" +result.toString());
                return result;
            }

            // Reply fields by hex range: sOldMoney 0-8 as an int, sPaySerial 8-12, sKeyVersion
            // 12-14, sSuanfaId 14-16, sRand 16-24, sMac1 24-32. A reply under 16 bytes makes
            // substring throw StringIndexOutOfBoundsException, which is not caught.
            ETCCreditForLoadResult loadResult = new ETCCreditForLoadResult();
            loadResult.sOldMoney = "" + MyUtil.bigBytesToInt(MyUtil.hexToBin(hex.substring(0, 8)), 4);
            loadResult.sPaySerial = hex.substring(8, 12);
            loadResult.sKeyVersion = hex.substring(12, 14);
            loadResult.sSuanfaId = hex.substring(14, 16);
            loadResult.sRand = hex.substring(16, 24);
            loadResult.sMac1 = hex.substring(24, 32);

            result.message = "获取成功";
            result.status = 0;
            result.data = new Gson().toJson(loadResult);
            LogUtil.writeLog("NFC连接loadCreditGetMac1，返回数据" +result.toString());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.writeLog("NFC连接loadCreditGetMac1，返回数据" +result.toString());
        }
        return result;
    }
    /**
     * 圈存写卡
     *
     * @param sDateMac2：MAC2
     *
     */
    public NFCResult loadCreditWriteCard( String sDateMac2) {
        // Sends one 8052 APDU carrying the caller's string; its 0B length byte expects 11 bytes,
        // that is 22 hex characters. No select or PIN step is sent first. Any non-empty reply
        // counts as success.
        LogUtil.writeLog("NFC连接loadCreditWriteCard,mac="+sDateMac2);
        NFCResult result = new NFCResult();
        result.status = -1;

        if (!isConnected()) {
            LogUtil.writeLog("NFC连接loadCreditWriteCard，返回数据" +result.toString());
            result.message = "NFC断开";
            return result;
        }
        result.message = "获取数据失败";
        try {
            String cmdstr = "805200000B" + sDateMac2;

            byte[] cmd = MyUtil.hexToBin(cmdstr);
            byte byteRec[] = isoDep.transceive(cmd);
            if (byteRec == null || byteRec.length == 0) {
                return result;
            }

            String hex = MyUtil.binToHex(byteRec, 0, byteRec.length);
            result.message = "圈存成功";
            result.status = 0;
            // data is the first four reply bytes as eight hex characters. A reply shorter than
            // four bytes makes this substring throw an uncaught StringIndexOutOfBoundsException.
            result.data = hex.substring(0, 8);
            LogUtil.writeLog("NFC连接loadCreditWriteCard，返回数据" +result.toString());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.writeLog("NFC连接loadCreditWriteCard，返回数据" +result.toString());
        }
        return result;
    }

    /***
     * 执行单条指令
     * @param cmd
     * @return
     */
    public NFCResult command(String cmd) {
        // Sends one hex APDU and returns the whole reply as hex, status word included, so callers
        // read the last four characters for it. A null or empty reply, or an IOException, leaves
        // status -1.
        NFCResult nfcResult = new NFCResult();
        nfcResult.status = -1;

        if (!isConnected()) {
            nfcResult.message = "NFC断开";
            return nfcResult;
        }
        nfcResult.message = "获取数据失败";

        byte outData[];
        try {
            byte init[] = MyUtil.hexToBin(cmd);
            outData = isoDep.transceive(init);
            if (outData == null || outData.length == 0) {
                LogUtil.writeLog("NFC连接etcCommand,cmd="+cmd+"返回数据："+nfcResult.toString());
                return nfcResult;
            }
            nfcResult.message = "获取成功";
            nfcResult.status = 0;
            nfcResult.data = MyUtil.binToHex(outData, 0, outData.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtil.writeLog("NFC连接etcCommand,cmd="+cmd+"返回数据："+nfcResult.toString());
        return nfcResult;
    }


}
