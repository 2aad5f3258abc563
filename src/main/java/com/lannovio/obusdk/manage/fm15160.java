/*
 * Drives a card-side security module by building APDU hex strings and passing them to BleApi. The
 * operations cover file selection, certificate storage and readback, RSA public-key and
 * private-key operations, PIN verification and card personalisation. Every method fills a String
 * array with command hex and calls BleApi.samCommand with a count. It then calls BleApi.judgeResp
 * and treats 0 from the first and 0x9000 from the second as success, reading each response back
 * from the same array slot. Commands act on whatever file the card currently has selected, so
 * methods select their target file first, and private-key calls and SaveCert run VerifyPin before
 * anything else.
 */
package com.lannovio.obusdk.manage;

import com.lannovio.obusdk.recharge.DES;

public class fm15160 {
    /**
     * Sends one fixed command and returns true only when the transport succeeds and the card's
     * status word is 0x9000; keylen does not affect the command.
     */
    public static boolean GenRSAKey(int keylen) {
        String apdu[] = {"80CE121100"};

        int result = BleApi.samCommand(1, apdu);
        if (result != 0) return false;
        result = BleApi.judgeResp(1, apdu);
        if (result != 0x9000) return false;
        return true;
    }

    /**
     * name is appended after an LC of 02, so it must be a two-byte file identifier written as four
     * hex characters; true only on status 0x9000.
     */
    public static boolean EnterDir(String name) {
        String apdu[] = {"00A4000002" + name};
        int result = BleApi.samCommand(1, apdu);
        if (result != 0) return false;
        result = BleApi.judgeResp(1, apdu);
        if (result != 0x9000) return false;
        return true;
    }

    //单次写入证书数据的最大长度
    static final int MAX_SPLIT_CERT_LEN = 494;

    //保存设备证书
    public static int SaveCert(int fileid, String certbin) {
        // certbin is the certificate as hex; it is written behind a two-byte length header in
        // chunks, and the result is 0 on success, -1 on bad input or PIN failure, otherwise the
        // transport code or card status word.
        String apdu[] = new String[2];
        //00A4000002 + certid
        byte id[] = MyUtil.bigIntToBytes(fileid);
		// The PIN is checked before the input is validated, and any PIN failure code is collapsed
		// to -1.
		int result = VerifyPin();
		if(result!=0)return -1;
        MyUtil.writeLog("readCer fileid = " + fileid);
        if (certbin == null || certbin.length() == 0) {
            return -1;
        }
        // The limit is counted in hex characters, so at most 2047 characters (under 2048 bytes)
        // are accepted.
        if (certbin.length() >= 4096) {
            return -1;
        }
        // ISO 7816 SELECT by file identifier, using two bytes of the converted fileid as the
        // identifier.
        apdu[0] = "00A4000002" + MyUtil.binToHex(id, 2, 2);

        result = BleApi.samCommand(1, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(1, apdu);
        if (result != 0x9000) {
            return result;
        }

        //再计算证书长度，发送证书
        String  certHex = certbin;
        int index = 0;
        //证书长度 + 证书数据
        String data = MyUtil.binToHex(MyUtil.bigIntToBytes(certbin.length() / 2), 2, 2) + certHex;
        int temp = data.length();
        // index and len count hex characters; with 604 characters the loop writes 494 characters
        // at index 0, then the remaining 110 at index 494.
        while (temp > 0) {
            int len;
            if (temp >= MAX_SPLIT_CERT_LEN) {
                len = MAX_SPLIT_CERT_LEN;
            } else {
                len = temp;
            }
            System.out.println("len = " + len);
            System.out.println("index = " + index);
            System.out.println("temp = " + temp);
            // Halving turns hex positions into byte positions, so the second chunk in that example
            // goes to file offset 247 with an LC of 55 bytes.
            byte[] start = MyUtil.bigIntToBytes(index >> 1);
            byte[] sendLenArray = MyUtil.intToBytes(len >> 1);
            String stStart = MyUtil.binToHex(start, 2, 2);
            String stlen = MyUtil.binToHex(sendLenArray, 0, 1);
            //00D6 PP QQ LEN DATA
            apdu[0] = "00D6" + stStart + stlen + data.substring(index, index + len);
            result = BleApi.samCommand(1, apdu);
            if (result != 0) {
                return result;
            }
            result = BleApi.judgeResp(1, apdu);
            if (result != 0x9000) {
                return result;
            }
            temp = temp - len;
            index = index + len;
        }
        return 0;
    }

    //获得设备证书ID
    public static String GetDevCertID(int fileid) {
        // Returns the stored certificate as hex, or null on any failure; it reads the same layout
        // SaveCert writes: a two-byte big-endian length, then the data.
        String apdu[] = new String[2];
        byte id[] = MyUtil.bigIntToBytes(fileid);
        MyUtil.writeLog("readCer fileid = " + fileid);
        apdu[0] = "00A4000002" + MyUtil.binToHex(id, 2, 2);
        // Both commands go in one batch, so the select must succeed before the two-byte header
        // read at offset 0 can return.
        apdu[1] = "00B0000002";
        int result = BleApi.samCommand(2, apdu);
        if (result != 0) {
            return null;
        }
        result = BleApi.judgeResp(2, apdu);
        if (result != 0x9000) {
            return null;
        }
        byte tempbuf[] = MyUtil.hexToBin(apdu[1]);
        //得到证书长度
        int total = (tempbuf[0] << 8) & 0xff00;
        total |= tempbuf[1] & 0xff;
        // Lengths of 0 or 2048 and above are rejected before any data is read.
        if (total == 0 || total >= 2048) {
            return null;
        }
        MyUtil.writeLog("cer total = " + total);
        boolean first = true;
        String certHex = null;
        //取出证书
        int pos = 2;
        while (total > 0) {
            int len;
            // Reads at most 120 bytes per command; total 300 reads 120 at offset 2, 120 at offset
            // 122, then 60 at offset 242.
            if (total > 120) {
                len = 120;
            } else {
                len = total;
            }
            byte[] page = MyUtil.bigIntToBytes(pos);
            byte[] sendLenArray = MyUtil.intToBytes(len);
            apdu[0] = "00B0" + MyUtil.binToHex(page, 2, 2) + MyUtil.binToHex(sendLenArray, 0, 1);
            result = BleApi.samCommand(1, apdu);
            if (result != 0) {
                return null;
            }
            result = BleApi.judgeResp(1, apdu);
            if (result != 0x9000) {
                return null;
            }
            if (first) {
                //去掉后面的状态字
                certHex = apdu[0].substring(0, apdu[0].length() - 4);
                first = false;
            } else {
                //去掉后面的状态字
                certHex = certHex + apdu[0].substring(0, apdu[0].length() - 4);
            }
            pos += len;
            total -= len;
        }
        if (certHex != null) {
            MyUtil.writeLog("get cer len = " + certHex.length());
        }
        return certHex;
    }


    //获得设备签名公钥模数
    public static String GetDevPubkey(int KeyIndex) {
        // Reads a record and returns its data as hex without the status word, or null on failure.
        String apdu[] = new String[1];
        byte keytype[] = new byte[2];
        // Per ISO 7816 READ RECORD, P2 = (SFI << 3) | 4 reads record P1 of the file with that
        // short identifier; KeyIndex 2 gives 0x14, and values above 31 lose their high bits in the
        // byte cast.
        keytype[0] = (byte) ((KeyIndex << 3) | 4);
        keytype[1] = (byte) 0x80;
        // The second byte, 0x80, is appended as Le, asking for 128 bytes of record 1.
        apdu[0] = "00B201" + MyUtil.binToHex(keytype, 0, 2);
        int ret = BleApi.samCommand(1, apdu);
        if (ret != 0) {
            return null;
        }
        ret = BleApi.judgeResp(1, apdu);
        if (ret != 0x9000) {
            return null;
        }
        String resp = apdu[0].substring(0, apdu[0].length() - 4);
        return resp;
    }

    //公钥加密
    //in data 输入数据
    //return 输出加密后的数据，加密失败，返回NULL
    public static String PubkeyEncypt(String data) {
        // data is hex; returns the card's output hex without status word, or null on empty input,
        // oversize input or any failure.
        String apdu[] = new String[1];
        if (data == null || data.length() == 0) {
            return null;
        }
        // An odd trailing hex character is dropped by the halving when computing the length.
        int datalen = data.length() >> 1;
        if (datalen > 117) {
            return null;
        }
        // LC is the byte count: 20 hex characters give datalen 10 and the command 80C600120A
        // followed by the data.
        apdu[0] = String.format("80C60012%02X%s", datalen, data);
        int ret = BleApi.samCommand(1, apdu);
        if (ret != 0) {
            return null;
        }
        ret = BleApi.judgeResp(1, apdu);
        if (ret != 0x9000) {
            return null;
        }
        String resp = apdu[0].substring(0, apdu[0].length() - 4);
        return resp;
    }

    //私钥解密
    public static String PrikeyDecypt(String crypt) {
        // Accepts exactly 256 hex characters, i.e. 128 bytes, matching the fixed LC of 80 in the
        // command.
        String apdu[] = new String[1];
        if (crypt == null) return null;
        if (crypt.length() != 256) return null;
        // The PIN must be verified in the same session before this command is sent; a PIN failure
        // returns null.
        int ret = VerifyPin();
        if (ret != 0) {
            return null;
        }
        apdu[0] = "80C8001180" + crypt;
        ret = BleApi.samCommand(1, apdu);
        if (ret != 0) {
            return null;
        }
        ret = BleApi.judgeResp(1, apdu);
        if (ret != 0x9000) {
            return null;
        }
        String resp = apdu[0].substring(0, apdu[0].length() - 4);
        return resp;
    }

    //验证pin
    //return 返回0验证正常，非0，验证失败
    public static int VerifyPin() {
        // Returns 0 on success, the nonzero transport code if sending fails, or the card status
        // word if it is not 0x9000.
        String apdu[] = new String[1];
        apdu[0] = "0020000006080906050303";
        int ret = BleApi.samCommand(1, apdu);
        if (ret != 0) {
            return ret;
        }
        ret = BleApi.judgeResp(1, apdu);
        if (ret != 0x9000) {
            return ret;
        }
        return 0;
    }

    //私钥签名
    //arg 输入的数据
    //return 失败返回null
    public static String PrikeySign(String indata) {
        // Signs up to 765 bytes of hex input, splitting it over up to three data commands, and
        // returns the card's last response without status word, or null.
        String apdu[] = new String[4];
        int result;
        int inlen;
        if (indata == null || indata.length() == 0) return null;
        inlen = indata.length() >> 1;
        // 765 is three blocks of 255 bytes, the most the branches below can split.
        if (inlen > 765) return null;

        // The single-pass loop lets every failure break out to the one return null at the end.
        do {
            result = VerifyPin();
            if (result != 0) {
                break;
            }
            int apdulen = 0;
            // Up to 255 bytes fit in one signing command; 300 bytes instead take two 80CC blocks
            // (255 bytes, then 45 with LC 2D followed by 14) and a separate 80C2 command.
            if (inlen <= 255) {
                apdu[0] = String.format("80C20011%02X%s", inlen, indata);
                apdulen = 1;
            } else if (inlen <= 510) {
                //80CC0100FF data1
                apdu[0] = String.format("80CC0100FF%s", indata.substring(0, 510));
                //80CC01FF LEN Data2 14
                apdu[1] = String.format("80CC01FF%02X%s14", (inlen - 255), indata.substring(510));
                apdu[2] = "80C200110000";
                apdulen = 3;
            } else {
                // Above 510 bytes, the first two blocks carry 255 bytes each and the third carries
                // the rest, e.g. 600 bytes gives a third LC of 5A.
                apdu[0] = String.format("80CC0100FF%s", indata.substring(0, 510));
                apdu[1] = String.format("80CC0101FF%s", indata.substring(510, 1020));
                apdu[2] = String.format("80CC01FF%02X%s14", (inlen - 510), indata.substring(1020));
                apdu[3] = "80C200110000";
                apdulen = 4;
            }
            result = BleApi.samCommand(apdulen, apdu);
            if (result != 0) {
                break;
            }
            result = BleApi.judgeResp(apdulen, apdu);
            if (result != 0x9000) {
                break;
            }
            // The signature is read from the final command's response, which is the 80C2 command
            // in the split cases.
            apdulen--;
            String resp = apdu[apdulen].substring(0, apdu[apdulen].length() - 4);
            return resp;
        } while (false);
        return null;
    }

    //公钥验证
    //arg 输入的数据
    //sign 需要验证的签名
    public static int PubkeyVerify(String inputdata, String sign) {
        // Returns 0 when the signature matches, -2 on mismatch, -1 on bad input, otherwise the
        // transport code or card status word.
        int result;
        String apdu[] = new String[4];
        if (inputdata == null || inputdata.length() == 0)return -1;
        if (sign == null || sign.length() != 256)return -1;
        int inlen = inputdata.length() >> 1;
        if (inlen > 765) {
            return -1;
        }
        int apdulen = 0;
        if (inlen <= 255) {
            // Feeds the input through the same 80CC block scheme as PrikeySign, but with no
            // trailing 80C2 command.
            apdu[0] = String.format("80CC0000%02X%s14", inlen, inputdata);
            apdulen = 1;
        } else if (inlen <= 510) {
            apdu[0] = String.format("80CC0100FF%s", inputdata.substring(0, 510));
            apdu[1] = String.format("80CC01FF%02X%s14", (inlen - 255), inputdata.substring(510));
            apdulen = 2;
        } else {
            apdu[0] = String.format("80CC0100FF%s", inputdata.substring(0, 510));
            apdu[1] = String.format("80CC0101FF%s", inputdata.substring(510, 1020));
            apdu[2] = String.format("80CC01FF%02X%s14", (inlen - 510), inputdata.substring(1020));
            apdulen = 3;
        }
        result = BleApi.samCommand(apdulen, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(apdulen, apdu);
        if (result != 0x9000) {
            return result;
        }
        apdulen--;
        // The last block's response, minus status word, is the value later compared with the
        // digest recovered from the signature.
        String hashresp = apdu[apdulen].substring(0, apdu[apdulen].length() - 4);
        // The signature must be exactly 128 bytes (256 hex characters), matching LC 80.
        apdu[0] = "80C4001280" + sign;
        result = BleApi.samCommand(1, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(1, apdu);
        if (result != 0x9000) {
            return result;
        }
        // Takes the 40 hex characters (20 bytes) just before the status word: for a 260-character
        // response, characters 216 to 255.
        int startindex = apdu[0].length() - 44;
        String digest = apdu[0].substring(startindex, apdu[0].length() - 4);
        // Plain String equality, so the two hex strings must match in case as well as value.
        if (!hashresp.equals(digest)) {
            return -2;
        }
        return 0;
    }

    /**
     * Creates file 0015 and writes data into it encrypted and MACed against a fresh card
     * challenge, then checks the file can be read back.
     */
    private static int Create0015File(String data) {
        String apdu[] = new String[6];
        apdu[0] = "80E0001507E8002DF0F0FFFF"; //创建0015
        // GET CHALLENGE for 8 bytes; its response supplies the MAC's initial value.
        apdu[1] = "0084000008";
        int result = BleApi.samCommand(2, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(2, apdu);
        if (result != 0x9000) {
            return result;
        }
        //带MAC加密写入
        String random = apdu[1].substring(0, 16);
        // data is hex; it is triple-DES encrypted with padding under the fixed 16-byte key.
        String crypt = DES.TripleDesWithPadding((byte) 0, (byte) 0, data, "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", true);
        // P1 95 addresses the file by short identifier 15; LC adds 4 bytes for the MAC, so 96 hex
        // characters of ciphertext give LC 34.
        String tmpWriteBinary = String.format("04D69500%02X%s", (4 + crypt.length() / 2), crypt);
        // The MAC covers the command header, LC and ciphertext, seeded with the challenge, so it
        // is valid only for this challenge.
        String mac = DES.CalcSingleMac("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", random, tmpWriteBinary);
        apdu[0] = tmpWriteBinary + mac;
        result = BleApi.samCommand(1, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(1, apdu);
        if (result != 0x9000) {
            return result;
        }
        // The readback data is ignored; only a 0x9000 status counts.
        apdu[0] = "00B095002D"; //0015
        result = BleApi.samCommand(1, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(1, apdu);
        if (result != 0x9000) {
            return result;
        }
        return 0;
    }

    //创建文件
    public static int CreateFile() {
        // Personalises the card: authenticates to the master file, rebuilds it with keys, writes
        // file 0015, creates and keys directory DF0A, then creates five files inside it; returns 0
        // or the first failing code.
        String apdu[] = new String[6];
        System.out.println("CreateFile:进入3F00目录,取随机数");
        apdu[0] = "00A40000023F00";
        apdu[1] = "0084000008";
        int result = BleApi.samCommand(2, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(2, apdu);
        if (result != 0x9000) {
            return result;
        }
        //外部认证
        System.out.println("CreateFile:外部认证");
        // EXTERNAL AUTHENTICATE: the 8-byte challenge is triple-DES encrypted under the fixed key
        // and returned to the card.
        apdu[0] = "0082000008" + DES.TripleDes((byte) 0, (byte) 0, apdu[1].substring(0, 16), "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        result = BleApi.samCommand(1, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(1, apdu);
        if (result != 0x9000) {
            return result;
        }

        //擦除MF,创建KEY文件,装载密钥
        System.out.println("IssuedReader:擦除MF,创建KEY文件,装载主控密钥");
        // Retries the erase-and-key batch up to three times, moving on after a transport failure
        // and stopping at the first 0x9000.
        for (int i = 0; i < 3; i++) {
            //擦除MF
            apdu[0] = "800E000000";
            //创建KEY文件
            apdu[1] = "80E00000073F007001FAFFFF";
            //装载密钥
            apdu[2] = "80D4010015" + "F9F0" + "FA" + "AA88" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
            apdu[3] = "80D4010015" + "F6F0" + "FA" + "AA88" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
            result = BleApi.samCommand(4, apdu);
            if (result != 0) {
                continue;
            }
            result = BleApi.judgeResp(4, apdu);
            if (result == 0x9000) {
                break;
            }
        }
        // After three failed tries, result holds the last transport code or status word.
        if (result != 0x9000) {
            return result;
        }
        MyUtil.writeLog("CreateFile:创建0015文件");
        // Runs while the freshly erased master file is selected, so 0015 is created there.
        result = Create0015File("C9BDB6AB440100011A014401000000000000006620160614FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        if (result != 0) {
            return result;
        }
        //创建DF0A,装载密钥
        MyUtil.writeLog("CreateFile:创建DF0A,装载密钥");
        // Creates DF0A and selects it, so the key file and keys in the same batch are placed
        // inside DF0A.
        apdu[0] = "80E0DF0A16382000FAFA95FFFF314554432E5359532E4444463041";
        apdu[1] = "00A4000002DF0A";
        //创建KEY文件
        apdu[2] = "80E00000073F007001FAFFFF";
        //装载密钥
        apdu[3] = "80D4010015" + "F9F0" + "FA" + "AA88" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        apdu[4] = "80D4010015" + "F6F0" + "FA" + "AA88" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        apdu[5] = "80D401000BFAF0EFAA88080906050303";
        result = BleApi.samCommand(6, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(6, apdu);
        if (result != 0x9000) {
            return result;
        }

        //创建文件
        System.out.println("IssuedReader:创建文件");
        //创建0011文件
        apdu[0] = "80E0001107290540F0FA7FFF";
        //创建0012文件
        apdu[1] = "80E0001207290280F0FAFFFF";
        //创建0013文件
        apdu[2] = "80E0001307290280F0FAFFFF";
        // DF0A is still selected, so files 0011 to 0013 and 001A to 001B are created inside it.
        result = BleApi.samCommand(3, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(3, apdu);
        if (result != 0x9000) {
            return result;
        }
        //创建001A文件
        apdu[0] = "80E0001A07280800F0FAFFFF";
        //创建001B文件
        apdu[1] = "80E0001B07280800F0FAFFFF";
        result = BleApi.samCommand(2, apdu);
        if (result != 0) {
            return result;
        }
        result = BleApi.judgeResp(2, apdu);
        if (result != 0x9000) {
            return result;
        }
        return 0;
    }

    /**
     * @param fileid    文件ID，参考文件系统
     * @param data      文件内容
     * @param isNeedMac 是否需要Mac
     * @return 0 成功  非0失败
     */
    public static int UpdateFile(String fileid, String data, boolean isNeedMac) {
        // Writes data at offset 0 of the file named by the four-hex-character fileid; returns 0 or
        // the first transport code or status word, and data must not be null.
        String apdu[] = new String[6];
        if (!isNeedMac) {
            apdu[0] = "00A4000002" + fileid;
            // The plain path sends the hex unchanged with LC as half its length in lowercase hex.
            apdu[1] = String.format("00d60000%02x%s", data.length() / 2, data);


            int result = BleApi.samCommand(2, apdu);
            if (result != 0) {
                return result;
            }
            result = BleApi.judgeResp(2, apdu);
            if (result != 0x9000) {
                return result;
            }
        } else {
            apdu[0] = "00A4000002" + fileid;
            // For the MAC path the select and GET CHALLENGE go in one batch so the challenge is
            // fresh for this write.
            apdu[1] = "0084000008";
            int result = BleApi.samCommand(2, apdu);
            if (result != 0) {
                return result;
            }
            result = BleApi.judgeResp(2, apdu);
            if (result != 0x9000) {
                return result;
            }
            //带MAC加密写入
            String random = apdu[1].substring(0, 16);
            String crypt = DES.TripleDesWithPadding((byte) 0, (byte) 0, data, "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", true);
            // Same encrypt-and-MAC layout as Create0015File, but at offset 0 of the currently
            // selected file rather than by short identifier.
            String tmpWriteBinary = String.format("04D60000%02X%s", (4 + crypt.length() / 2), crypt);
            String mac = DES.CalcSingleMac("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", random, tmpWriteBinary);
            apdu[0] = tmpWriteBinary + mac;
            result = BleApi.samCommand(1, apdu);
            if (result != 0) {
                return result;
            }
            result = BleApi.judgeResp(1, apdu);
            if (result != 0x9000) {
                return result;
            }
        }
        return 0;
    }
}
