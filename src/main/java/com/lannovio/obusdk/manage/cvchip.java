/*
 * Drives a smart card security module through BleApi.samCommand by building ISO 7816 style APDUs
 * as hex strings, sending one or several per call, and accepting a step only when BleApi.judgeResp
 * reports status 0x9000. Replies are read back from the same strsend array slots, and most callers
 * strip the last four hex characters, which hold the status word. The static bUseSM4 flag is read
 * on every call. It picks the challenge length, the MAC and cipher routines from DES, and the
 * instruction bytes. CreateFile issues the card's directory, key and file structure, while the
 * other methods select files, write and read certificates, authenticate, and run public key
 * operations.
 */
package com.lannovio.obusdk.manage;

import com.lannovio.obusdk.recharge.DES;

public class cvchip {
	// true 使用国密SM4/SM2算法 false 使用DES/RSA算法
	public static boolean bUseSM4 = false;

	// 生成公私钥对
	public static boolean GenRSAKey(int keylen) {
		boolean ret = false;
		// Sends one fixed command and reports true only on status 0x9000.
		String[] strsend = { "80AE04000400120011" };
		BleApi.samCommand(1, strsend);

		int sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 == 0x9000)
			ret = true;

		return ret;
	}

	public static boolean GenSM2Key() {
		boolean ret = false;
		String[] strsend = { "80CE00000400120011" };
		int isSucc = BleApi.samCommand(1, strsend);
		// A nonzero transport code means there is no reply to judge, so false is returned before
		// any status is read.
		if (isSucc != 0)
			return ret;

		int sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 == 0x9000)
			ret = true;

		return ret;
	}

	/*
	 * 进入或者选择目录 DirName 为十六进制字符串 返回true或者false
	 */
	public static boolean EnterDir(String DirName) {
		boolean ret = false;
		int respCode;
		// DirName must be exactly four hex digits, because the command fixes the data length byte
		// at 02.
		String[] strsend = { "00A4000002" + DirName };
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0) {
			return ret;
		}
		int sw = BleApi.judgeResp(1, strsend);
		if (sw == 0x9000)
			ret = true;
		return ret;
	}

	// 写证书 fileid为证书文件标识 strcert为证书十六进制字符串 secure 是否安全写
	// 返回0 表示写证操作成功 其他表示失败
	public static int SaveCert(int fileId, String strcert, boolean secure) {
		int respCode;
		String[] strsend = new String[2];

		byte[] temp0 = MyUtil.bigIntToBytes(fileId);
		MyUtil.writeLog("readCer fileid = " + fileId);

		// Null or empty input returns -1, as does input of 4096 or more hex characters, that is
		// 2048 bytes or more.
		if (strcert == null || strcert.length() == 0)
			return -1;

		int strlen = strcert.length();
		if (strlen >= 4096)
			return -1;

		// select file
		strsend[0] = "00A4000002" + MyUtil.binToHex(temp0, 2, 2);
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return respCode;
		int sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000) {
			return sw1;
		}

		// write cert
		strcert = MyUtil.binToHex(MyUtil.bigIntToBytes(strcert.length() / 2), 2, 2) + strcert;
		strlen = strcert.length();
		int indx = 0;
		int index = 0;
		byte[] templen;
		int len = 0;
		// Chunk size in hex characters, so 247 bytes per write; 1004 characters go out as 494, 494
		// and 16 at byte offsets 0, 247 and 494.
		int mlen = 494;
		String mac = null;

		while (strlen > 0) {
			if (strlen < mlen) {
				len = strlen;
			} else {
				len = mlen;
			}
			System.out.println("len = " + len);
			System.out.println("index = " + index);
			System.out.println("temp = " + strlen);
			// index counts hex characters, so halving it gives the byte offset placed in P1 P2.
			indx = index >> 1;
			temp0 = MyUtil.bigIntToBytes(indx);
			// In secure mode Lc adds 4 bytes for the MAC appended after the data, so 247 data
			// bytes give Lc 251.
			if (secure)
				templen = MyUtil.intToBytes((len >> 1) + 4);
			else
				templen = MyUtil.intToBytes(len >> 1);

			// Each chunk fetches a new challenge, since the MAC below takes that challenge as an
			// input.
			if (secure) {
				// 取随机数
				if (!bUseSM4)
					strsend[0] = "0084000008";
				else
					strsend[0] = "0084000010";

				respCode = BleApi.samCommand(1, strsend);
				if (respCode != 0)
					return respCode;
				sw1 = BleApi.judgeResp(1, strsend);
				if (sw1 != 0x9000)
					return sw1;

				String strK;
				// Keeps only the 8 or 16 challenge bytes and drops the status word from the reply.
				if (!bUseSM4)
					strK = strsend[0].substring(0, 16);
				else
					strK = strsend[0].substring(0, 32);

				// Class byte 04 marks secure messaging, and the MAC covers this header together
				// with the data chunk.
				String strMsg = "04D6" + MyUtil.binToHex(temp0, 2, 2) + MyUtil.binToHex(templen, 0, 1)
						+ strcert.substring(index, index + len);

				if (!bUseSM4)
					mac = DES.CalcSingleMac("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", strK, strMsg);
				else
					mac = DES.Sm4CbcMacWithPadding("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", strK, strMsg);

				if (mac == null)
					return -1;

				MyUtil.writeLog("smac = " + mac);

				// Only the first four MAC bytes are appended to the command.
				strsend[0] = strMsg + mac.substring(0, 8);
			} else {// 单独写
				strsend[0] = "00D6" + MyUtil.binToHex(temp0, 2, 2) + MyUtil.binToHex(templen, 0, 1)
						+ strcert.substring(index, index + len);
			}

			respCode = BleApi.samCommand(1, strsend);
			if (respCode != 0)
				return respCode;

			sw1 = BleApi.judgeResp(1, strsend);
			if (sw1 != 0x9000)
				return sw1;

			// The cursor advances only after success; a failing status returns at once, and chunks
			// already written stay on the card.
			index = index + len;
			strlen = strlen - len;
		}

		// 0 means every chunk was accepted; other results are transport codes, status words or -1.
		return 0;
	}

	// 读取证书文件中的证书 fileid为证书文件标识 返回值 如果正确返回为十六进制字符串 否则返回为null
	public static String GetDevCertID(int fileId) {
		int respCode;
		String[] strsend = new String[2];

		String cert = null;
		byte[] temp0 = MyUtil.bigIntToBytes(fileId);
		MyUtil.writeLog("readCer fileid = " + fileId);

		// select file
		strsend[0] = "00A4000002" + MyUtil.binToHex(temp0, 2, 2);
		// Sends SELECT and a two-byte READ BINARY at offset 0 in one batch, fetching the length
		// header that SaveCert writes.
		strsend[1] = "00B0000002";
		respCode = BleApi.samCommand(2, strsend);
		if (respCode != 0)
			return null;

		int sw1 = BleApi.judgeResp(2, strsend);
		if (sw1 != 0x9000)
			return null;

		// Reply slot 1 holds the two header bytes, read big-endian; 01 2C gives 300.
		byte[] src = MyUtil.hexToBin(strsend[1]);
		int certallen = ((src[0] << 8) & 0xff00) | (src[1] & 0xff);
		// A length of zero, or of 2048 bytes and above, returns null.
		if ((certallen == 0) || (certallen >= 2048)) {
			return null;
		}
		MyUtil.writeLog("cer total = " + certallen);

		// Data starts after the two-byte header; 300 bytes are read as 120, 120 and 60 at offsets
		// 2, 122 and 242.
		int index = 2;
		boolean first = true;
		while (certallen > 0) {
			int recvLen = 0;
			byte[] templen;

			if (certallen <= 120) {
				recvLen = certallen;
			} else {
				recvLen = 120;
			}

			temp0 = MyUtil.bigIntToBytes(index);
			templen = MyUtil.intToBytes(recvLen);

			strsend[0] = "00B0" + MyUtil.binToHex(temp0, 2, 2) + MyUtil.binToHex(templen, 0, 1);
			respCode = BleApi.samCommand(1, strsend);
			if (respCode != 0)
				return null;

			sw1 = BleApi.judgeResp(1, strsend);
			if (sw1 != 0x9000)
				return null;
			if (first) {
				// Drops the last four hex characters, the status word, before the chunk is kept.
				cert = strsend[0].substring(0, strsend[0].length() - 4);
				first = false;
			} else
				cert += strsend[0].substring(0, strsend[0].length() - 4);

			index = index + recvLen;
			certallen = certallen - recvLen;
		}
		if (cert != null)
			MyUtil.writeLog("get cer len = " + cert.length());

		return cert;
	}

	public static String GetResponse(int sw1) {
		int respCode;
		String[] strsend = new String[1];
		// Only a 61xx status is followed up, and its low byte becomes Le, so 0x6110 sends
		// 00C0000010.
		if ((sw1 & 0xFF00) != 0x6100)
			return null;

		strsend[0] = String.format("00C00000%02X", (sw1 & 0xff));
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return null;

		sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return null;

		return strsend[0];
	}

	public static String GetDevPubkey(int fileId) {
		int respCode;
		String[] strsend = new String[2];

		byte[] temp0 = MyUtil.bigIntToBytes(fileId);
		MyUtil.writeLog("readKey fileid = " + fileId);

		// 选定文件
		strsend[0] = "00A4000002" + MyUtil.binToHex(temp0, 2, 2);
		// 取随机数
		if (!bUseSM4)
			strsend[1] = "0084000008";
		else
			strsend[1] = "0084000010";
		// Selects the key file and takes a challenge in one batch; the challenge in slot 1 then
		// feeds the MAC of the fixed command.
		respCode = BleApi.samCommand(2, strsend);
		if (respCode != 0)
			return null;

		int sw1 = BleApi.judgeResp(2, strsend);
		if (sw1 != 0x9000)
			return null;

		String strK;
		if (!bUseSM4)
			strK = strsend[1].substring(0, 16);
		else
			strK = strsend[1].substring(0, 32);

		String strMsg = "04C5920004";

		String mac;
		if (!bUseSM4)
			mac = DES.CalcSingleMac("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", strK, strMsg);
		else
			mac = DES.Sm4CbcMacWithPadding("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", strK, strMsg);

		if (mac == null)
			return null;

		MyUtil.writeLog("smac = " + mac);

		// Appends the first four MAC bytes to the fixed command and sends it alone.
		strsend[0] = strMsg + mac.substring(0, 8);

		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return null;

		sw1 = BleApi.judgeResp(1, strsend);
		// A 61xx status fetches the reply through GetResponse; any other status than 0x9000 gives
		// null.
		if ((sw1 & 0x6100) == 0x6100) {
			strsend[0] = GetResponse(sw1);
			if (strsend[0] == null)
				return null;
		} else if (sw1 != 0x9000) {
			return null;
		}

		// Strips the last 12 hex characters, six bytes, from the reply before decryption.
		String cstr = strsend[0].substring(0, strsend[0].length() - 12);
		MyUtil.writeLog("公钥密文长度：" + cstr.length());

		// 使用默认密钥解密。
		if (!bUseSM4)
			cstr = DES.TripleDesWithPadding((byte) 0x01, (byte) 0x00, cstr, "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", true);
		else
			cstr = DES.Sm4EcbWithPadding("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", 0, cstr, true);

		MyUtil.writeLog("公钥明文长度：" + cstr.length());
		return cstr;
	}

	// 使用设备公钥加密数据 hexstr为十六进制原始数据 加密后也返回十六进制字符串
	public static String PubkeyEncypt(String hexstr) {
		int respCode;
		String[] strsend = new String[1];

		if (hexstr == null || hexstr.length() == 0)
			return null;

		int datalen = hexstr.length() >> 1;
		// Input over 117 bytes returns null.
		if (datalen > 117)
			return null;

		// The data field is the two bytes 0012 plus the input, so P2 and Lc are both the input
		// length plus 2; 16 bytes give 80A6801212, then 0012, then the data.
		int temp = datalen + 2;
		if (!bUseSM4)
			strsend[0] = String.format("80A680%02X%02X0012%s", temp, temp, hexstr);
		else
			strsend[0] = String.format("80C480%02X%02X0012%s", temp, temp, hexstr);

		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return null;

		int sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return null;

		// Returns the reply without its trailing status word.
		return strsend[0].substring(0, strsend[0].length() - 4);
	}

	// 使用设备私钥解密数据 hexstr为十六进制密文数据 解密后也返回十六进制字符串
	public static String PrikeyDecypt(String hexstr) {
		int respCode;
		String[] strsend = new String[1];

		if (hexstr == null)
			return null;

		MyUtil.writeLog("PrikeyDecypt: dataLen = " + hexstr.length() / 2);

		// A failed VerifyPin stops the call before the decrypt command is sent.
		respCode = VerifyPin();
		if (respCode != 0)
			return null;

		// Lc is the ciphertext length plus 2 for the 0011 prefix; the DES/RSA form uses P1 P2
		// 0000, and the SM2 form repeats Lc in P2.
		int temp = hexstr.length() / 2 + 2;

		if (!bUseSM4)
			strsend[0] = String.format("80A80000%02X0011%s", temp, hexstr);
		else
			strsend[0] = String.format("80C880%02X%02X0011%s", temp, temp, hexstr);

		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return null;

		int sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return null;

		return strsend[0].substring(0, strsend[0].length() - 4);
	}

	public static int VerifyPin() {
		int respCode;
		String[] strsend = new String[1];

		// Sends a fixed VERIFY command and returns 0, a transport code or the status word.
		strsend[0] = "0020000006554E49544F4C";
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return respCode;

		int sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return sw1;

		return 0;
	}

	// 分段发送非对称运算指令 P1为运算类型 P2为算法标志 hexstr为十六进制数据 返回最后一条指令的响应
	private static String HashAsymc(byte P1, byte P2, String hexstr) {
		int respCode;
		String[] strsend = new String[1];

		int datalen = hexstr.length() / 2;
		if (hexstr == null || datalen == 0)
			return null;

		int tmplen = 0;
		int index = 0;

		// Sends the data in pieces of at most 223 bytes. P2 bit 0x02 is set on every piece but the
		// last, where P2 &= 0x01 keeps only the low bit. 500 bytes go as 223, 223 and 54.
		while (datalen > 0) {
			if (datalen > 223) {
				P2 |= 0x02;
				tmplen = 223;
			} else {
				P2 &= 0x01;
				tmplen = datalen;
			}

			String datastr = hexstr.substring(index, index + tmplen * 2);
			strsend[0] = String.format("80CD%02X%02X%02X%s", P1, P2, tmplen, datastr);
			datalen = datalen - tmplen;
			index = index + tmplen * 2;

			respCode = BleApi.samCommand(1, strsend);
			if (respCode != 0)
				return null;

			int sw1 = BleApi.judgeResp(1, strsend);
			if (sw1 != 0x9000)
				return null;
		}

		// Returns the whole final reply, status word included, and callers strip what they need.
		return strsend[0];
	}

	// 私钥签名 hexstr为十六进制原始数据 返回十六进制字符串
	public static String PrikeySign(String hexstr) {

		if (hexstr == null)
			return null;

		// Fixed prefix bytes go before the data, and the SM2 form uses a longer fixed prefix.
		if (!bUseSM4)
			hexstr = "0011" + hexstr;
		else
			hexstr = "001100121031323334353637383132333435363738" + hexstr;

		String respstr;
		if (!bUseSM4)
			respstr = HashAsymc((byte) 0x01, (byte) 0x00, hexstr);
		else
			respstr = HashAsymc((byte) 0x01, (byte) 0x01, hexstr);

		if (respstr == null)
			return null;

		MyUtil.writeLog("PrikeySign: resDataLen = " + respstr.length() / 2);

		// Skips the first 20 bytes (40 hex) or 32 bytes (64 hex) of the final reply and its status
		// word, and keeps the rest.
		if (!bUseSM4)
			respstr = respstr.substring(40, respstr.length() - 4);
		else
			respstr = respstr.substring(64, respstr.length() - 4);

		return respstr;
	}

	// 公钥验证签名 返回0表示执行成功 返回负数则表示执行失败
	public static int PubkeyVerify(String strpublickey, String hexID) {
		if (strpublickey == null || hexID == null)
			return -1;

		// Builds the same kind of prefixed input as PrikeySign, followed by the identifier and the
		// public key.
		String strKey = "";
		if (!bUseSM4)
			strKey = "0012" + hexID + strpublickey;
		else
			strKey = "00121031323334353637383132333435363738" + hexID + strpublickey;

		String respstr;
		if (!bUseSM4)
			respstr = HashAsymc((byte) 0x02, (byte) 0x00, strKey);
		else
			respstr = HashAsymc((byte) 0x02, (byte) 0x01, strKey);

		// The result depends only on every piece returning 0x9000, because the reply content is
		// not inspected.
		if (respstr == null)
			return -2;

		return 0;
	}

	public static int Sm4ExternalAuth() {
		int respCode;
		String[] strsend = new String[6];

		// Takes a 16-byte challenge, encrypts it with the fixed key constant and returns it in
		// EXTERNAL AUTHENTICATE.
		strsend[0] = "0084000010";
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return respCode;

		int sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return sw1;
		System.out.println("IssuedReader:外部认证");

		// substring(0, 32) keeps the 16 challenge bytes without the status word.
		strsend[0] = "0082000010" + DES.Sm4Ecb("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF",
				1, strsend[0].substring(0, 32));
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return respCode;

		sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return sw1;
		return 0;
	}

	public static int DesExternalAuth() {
		int respCode;
		String[] strsend = new String[6];

		// Same flow with an 8-byte challenge and triple DES.
		strsend[0] = "0084000008";
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return respCode;

		int sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return sw1;
		System.out.println("IssuedReader:外部认证");

		strsend[0] = "0082000008" + DES.TripleDes((byte) 0x00, (byte) 0x00,
				strsend[0].substring(0, 16), "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return respCode;

		sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return sw1;
		return 0;
	}

	private static int Write0015File(String zone) {
		int respCode;
		String[] strsend = new String[6];
		String strmac;
		String apdu;
		if (!bUseSM4)
			strsend[0] = "0084000008";
		else
			strsend[0] = "0084000010";
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return respCode;

		int sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return sw1;

		// Encrypts the zone data with padding, then builds a secure UPDATE BINARY whose P1 95
		// addresses short file identifier 15 under ISO 7816-4; Lc adds 4 for the MAC.
		if (!bUseSM4) {
			String sk = strsend[0].substring(0, 16);
			String encryonbuf = DES.TripleDesWithPadding((byte) 0x00, (byte) 0x00, zone,
					"FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", true);
			apdu = String.format("04D69500%02X%s", 4 + encryonbuf.length() / 2,
					encryonbuf);
			strmac = DES.CalcSingleMac("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF",
					sk, apdu);
		} else {
			String sk = strsend[0].substring(0, 32);
			String encryonbuf = DES.Sm4EcbWithPadding("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF",
					1, zone, true);
			apdu = String.format("04D69500%02X%s", 4 + encryonbuf.length() / 2,
					encryonbuf);
			strmac = DES.Sm4CbcMacWithPadding("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF",
					sk, apdu);		
		}

		strsend[0] = apdu + strmac.substring(0, 8);

		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return respCode;

		sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return sw1;

		// Reads back 0x2D bytes from the same file, and only the status word is checked.
		strsend[0] = "00B095002D";
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0)
			return respCode;
		
		sw1 = BleApi.judgeResp(1, strsend);
		if (sw1 != 0x9000)
			return sw1;
		return 0;
	}

	public static int CreateFile() {
		int respCode;
		String[] strsend = new String[6];

		System.out.println("CreateFile:进入3F00目录,取随机数");
		// Selects the master file 3F00; if that answers with any status other than 0x9000,
		// authentication and the next command are skipped and issuing goes straight on.
		strsend[0] = "00A40000023F00";
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0) {
			return respCode;
		}
		int sw = BleApi.judgeResp(1, strsend);
		if (sw == 0x9000) {
			if (bUseSM4)
				sw = cvchip.Sm4ExternalAuth();
			else
				sw = cvchip.DesExternalAuth();
			// Besides success, statuses 9403, 6A88 and 6A82 from authentication are tolerated;
			// other codes abort.
			if ((sw != 0) && (sw != 0x9403) && (sw != 0x6A88) && (sw != 0x6A82))
				return sw;
			strsend[0] = "800e000000";
			respCode = BleApi.samCommand(1, strsend);
			if (respCode != 0) {
				return respCode;
			}
			sw = BleApi.judgeResp(1, strsend);
			// Status 6982 is tolerated for this command as well.
			if ((sw != 0x9000) && (sw != 0x6982))
				return sw;
		}

		System.out.println("IssuedReader:擦除MF,创建KEY文件,装载主控密钥");
		int icount = 0;
		// The four-command batch is tried up to three times; sw keeps the last transport code or
		// status and is returned if no attempt reaches 0x9000.
		while (icount < 3) {
			strsend[0] = "80E03F000D38FFFFF0F0FFFFFFFFFFFFFFFF";
			strsend[1] = "80E00000073F0080FFF000FF";
			// The SM4 key commands differ only in the byte 4F in place of 0F.
			if (!bUseSM4) {
				strsend[2] = "80D401001539F0F00A0F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
				strsend[3] = "80D401001536F0F00F0F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			} else {
				strsend[2] = "80D401001539F0F00A4F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
				strsend[3] = "80D401001536F0F00F4F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
				
			}
			
			respCode = BleApi.samCommand(4, strsend);
			if (respCode != 0) {
				sw = respCode;
			}
			else {
				sw = BleApi.judgeResp(4, strsend);
				if (sw==0x9000)
					break;
			}
			icount++;
		}
		if (sw != 0x9000) {
			return sw;
		}
		MyUtil.writeLog("CreateFile:创建0015文件");
		strsend[0] = "80E000150728002DF0F0F300";
		respCode = BleApi.samCommand(1, strsend);
		if (respCode != 0) {
			return respCode;
		}

		sw = BleApi.judgeResp(1, strsend);
		if (sw != 0x9000)
			return sw;

		MyUtil.writeLog("CreateFile:创建DF0A,装载密钥");
		// Creates DF0A, selects it, then loads its keys and a constant PIN in one six-command
		// batch; the PIN bytes match those VerifyPin sends.
		strsend[0] = "80E0DF0A11383333F0F0FFFFFFA00000000386980701";
		strsend[1] = "00A4000002DF0A";
		strsend[2] = "80E00000073F0200FFF000FF";
		if (!bUseSM4) {
			strsend[3] = "80D401001539F0F00A0F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			strsend[4] = "80D401001536F0F00F0F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			strsend[5] = "80D401000B3AF0F0000F554E49544F4C";
		}
		else {
			strsend[3] = "80D401001539F0F00A4F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			strsend[4] = "80D401001536F0F00F4F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			strsend[5] = "80D401000B3AF0F0004F554E49544F4C";
		}
		respCode = BleApi.samCommand(6, strsend);
		if (respCode != 0) {
			return respCode;
		}
		sw = BleApi.judgeResp(6, strsend);
		if (sw != 0x9000)
			return sw;

		System.out.println("IssuedReader:创建文件");
		// Creates three files whose size bytes differ between the two algorithm families.
		if (!bUseSM4) {
			strsend[0] = "80E00011073D04000FF000FF";
			strsend[1] = "80E00012073C0080F0F0FF00";
			strsend[2] = "80E00013073C0080F0F0FF00";
		}
		else {
			strsend[0] = "80E00011073D02000FF000FF";
			strsend[1] = "80E00012073C0040F0F0FF00";
			strsend[2] = "80E00013073C0040F0F0FF00";
		}
		respCode = BleApi.samCommand(3, strsend);
		if (respCode != 0) {
			return respCode;
		}

		sw = BleApi.judgeResp(3, strsend);
		if (sw != 0x9000)
			return sw;

		// The last batch creates two more files and sends a closing command, and 0 is returned
		// only after it succeeds.
		strsend[0] = "80E0001A07280800F0F0F2FF";
		strsend[1] = "80E0001B07280800F0F0F0FF";
		strsend[2] = "80e0050000";
		respCode = BleApi.samCommand(3, strsend);
		if (respCode != 0) {
			return respCode;
		}

		sw = BleApi.judgeResp(3, strsend);
		if (sw != 0x9000)
			return sw;
		MyUtil.writeLog("CreateFile:发行成功！");
		return 0;
	}

}
