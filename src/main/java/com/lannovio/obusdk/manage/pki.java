/*
 * Runs card-side key, certificate and issuance commands by building hex APDU strings and sending
 * them in batches through BleApi.samCommand. Each batch is then checked with BleApi.judgeResp,
 * where 0x9000 means success. The code reads each response back from the same array slot, with the
 * two-byte status word as its last four hex characters. The shared static flag bUseSM4 switches
 * between DES and SM4 variants: 8- or 16-byte challenges, the MAC and cipher routines, and several
 * instruction and parameter bytes. CreateFile issues the card's directories, keys and PIN, which
 * later calls such as VerifyPin and PrikeyDecypt rely on.
 */
package com.lannovio.obusdk.manage;

import com.lannovio.obusdk.recharge.DES;

public class pki {
	/**
	 * Global mutable mode, read at call time by most methods; set it before issuing or using the
	 * card, since both must agree on the SM4 or DES variant.
	 */
	public static boolean bUseSM4=false;
	
	/**
	 * Success depends on the status word from judgeResp alone.
	 */
	public static boolean GenRSAKey(int filePriKey) {
		int err;
		String[] pApduList = { "" };
		pApduList[0] = "80AE04000400120011";
		BleApi.samCommand(1, pApduList);
		err = BleApi.judgeResp(1, pApduList);
		if (err != 0x9000) {
			return false;
		}
		return true;
	}

	/**
	 * Unlike GenRSAKey, a nonzero samCommand result also yields false.
	 */
	public static boolean GenSM2Key() {
		int err;
		String[] pApduList = { "" };
		pApduList[0] = "80CE00000400120011";
		err = BleApi.samCommand(1, pApduList);
		if (err != 0) {
			return false;
		}
		err = BleApi.judgeResp(1, pApduList);
		if (err != 0x9000) {
			return false;
		}
		return true;
	}

	// Selects the given directory
	public static boolean EnterDir(String dir) {
		int err;
		String[] pApduList = { "" };
		// dir must be four hex characters, since Lc is 02.
		pApduList[0]="00A4000002"+dir;
		err = BleApi.samCommand(1, pApduList);
		if (err != 0) {
			return false;
		}
		err = BleApi.judgeResp(1, pApduList);
		if (err != 0x9000) {
			return false;
		}
		return true;
	}

	// Writes a length-prefixed certificate to the given file, optionally protected by a MAC
	public static int SaveCert(int filesn, String cert, boolean bSMAC) {
	    int err;
	    String[] pApduList = new String[2];
	    
	    // The file id is sent as two bytes taken from its byte form, matching Lc 02 in the select
	    // command.
	    byte[] binfile = MyUtil.bigIntToBytes(filesn);
	    MyUtil.writeLog("readCer fileid = " + filesn);
	    // cert is hex text, so 4096 characters means 2048 bytes; lengths at or above that are
	    // rejected, matching the 2048-byte limit in GetDevCertID.
	    if (cert == null || cert.length() == 0) {
	        return -1;
	    }
	    if (cert.length() >= 1024 * 4) {
	        return -1;
	    }
	    
	    // select the certificate file
	    pApduList[0] = "00A4000002" + MyUtil.binToHex(binfile, 2, 2);
	    err = BleApi.samCommand(1, pApduList);
	    if (err != 0) {
	        return err;
	    }
	    err = BleApi.judgeResp(1, pApduList);
	    if (err != 0x9000) {
	        return err;
	    }

	    // The prefix holds the byte count, so a 600-character cert (300 bytes, 0x012C) becomes
	    // "012C" followed by the cert, 604 characters in all.
	    String cSM2Cer = MyUtil.binToHex(MyUtil.bigIntToBytes(cert.length() / 2), 2, 2) + cert;// 2-byte length prefix + certificate
	    int AllDataLen = cSM2Cer.length();

	    int index = 0;
	    // 494 hex characters is 247 bytes per update; the 604-character example goes out as 494
	    // characters at byte offset 0, then 110 characters at offset 247.
	    int len = 494;
	    while (AllDataLen > 0) {
	    	
	        // hex chars written in this chunk
	        int temp = (AllDataLen < len) ? AllDataLen : len;
	        
	        System.out.println("len = "+temp);
	        System.out.println("index = "+index);
	        System.out.println("temp = "+AllDataLen);

	        // index counts hex characters, so it is halved to give the byte offset in P1-P2.
	        byte[] btmp1 = MyUtil.bigIntToBytes(index / 2);
	        
	        byte[] btmp2 = null;
	        if (bSMAC) {
	            // Under secure messaging Lc also counts the 4 MAC bytes, so a full chunk gives 247
	            // + 4 = 251.
	            btmp2 = MyUtil.intToBytes((4 + temp / 2));
	        } else {
	            btmp2 = MyUtil.intToBytes((temp / 2));
	        }


	        // Each chunk fetches a fresh challenge because its MAC is keyed on that challenge. The
	        // challenge must come right before the update it protects.
	        if (bSMAC) {
	        	if(!bUseSM4)
	        		pApduList[0] = "0084000008";
	        	else
	        		pApduList[0] = "0084000010";
	            err = BleApi.samCommand(1, pApduList);
	            if (err != 0) {
	                return (err);
	            }
	            err = BleApi.judgeResp(1, pApduList);
	            if (err != 0x9000) {
	                return (err);
	            }

	            // the challenge serves as the MAC initial value
	            String key = "";
	            if(!bUseSM4) {
	            	key = pApduList[0].substring(0, 16);
	            }else {
	            	key = pApduList[0].substring(0, 32);
	            }

	            // CLA 04 marks the secured form; the MAC covers the header, Lc and the chunk data.
	            String desdata = "04D6" + MyUtil.binToHex(btmp1, 2, 2) + MyUtil.binToHex(btmp2, 0, 1) + cSM2Cer.substring(index, index + temp);

	            String smac = "";
	            if(!bUseSM4) {
	            	smac = DES.CalcSingleMac("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", key, desdata);
	            }else {
	            	smac = DES.Sm4CbcMacWithPadding("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", key, desdata);
	            }
	            if (smac == null) {
	                return (-1);
	            }

	            MyUtil.writeLog("smac = " + smac);
	            // Only the first 4 MAC bytes (8 hex characters) are appended, which is what the 4
	            // extra bytes in Lc account for.
	            pApduList[0] = desdata + smac.substring(0, 8);
	        } else {
	            // plain update binary
	            pApduList[0] = "00D6" + MyUtil.binToHex(btmp1, 2, 2)
	                    + MyUtil.binToHex(btmp2, 0, 1)
	                    + cSM2Cer.substring(index, index + temp);
	        }

	        err = BleApi.samCommand(1, pApduList);
	        if (err != 0) {
	            return (err);
	        }
	        err = BleApi.judgeResp(1, pApduList);
	        if (err != 0x9000) {
	            return (err);
	        }

	        // Both counters are in hex characters, so they move by the same amount.
	        AllDataLen -= temp;
	        index += temp;

	    }

	    // Returns 0 on success, -1 for rejected input or a failed MAC, and otherwise the transport
	    // error or the card's status word.
	    return (0);
	}

	// Reads the length-prefixed certificate stored in the given file
	public static String GetDevCertID(int filesn) {
		String sRet = null;
		int err;
		String[] pApduList = { "", "" }; 
		
		
		byte[] binfile = MyUtil.bigIntToBytes(filesn);
		MyUtil.writeLog("readCer fileid = " + filesn);
		pApduList[0] = "00A4000002" + MyUtil.binToHex(binfile, 2, 2);
		// The select and a 2-byte read of the length prefix go out as one batch of two.
		pApduList[1] = "00B0000002";
		err = BleApi.samCommand(2, pApduList);
		if (err != 0) {
			return null;
		}
		err = BleApi.judgeResp(2, pApduList);
		if (err != 0x9000) {
			return null;
		}
		String Ret = pApduList[1];

		// certificate length from the first two bytes
		byte[] bLen = MyUtil.hexToBin(Ret);
		// Big-endian length: a prefix read of "012C9000" gives bytes 0x01 and 0x2C, so nLen is
		// 300.
		int nLen = 0x000000ff & bLen[0];
		nLen = (nLen << 8) & 0x0000ff00;
		nLen = nLen | (0x000000ff & bLen[1]);
		// An empty or oversize (2048 bytes or more) length is treated as a bad file and returns
		// null.
		if (nLen == 0 || nLen >= 2048) {
			return null;
		}
		MyUtil.writeLog("cer total = " + nLen);
		// Reading starts after the 2-byte prefix, so the returned hex excludes it.
		int nOffset = 2;
		int len_cul = 0;
		boolean flag = true;
		while (nLen > 0) {

			// Reads 120 bytes at a time; 300 bytes are read as 120, 120 and 60 at offsets 2, 122
			// and 242.
			len_cul = (nLen > 120) ? 120 : nLen;

			byte[] btmp1 = MyUtil.bigIntToBytes(nOffset);
			byte[] btmp2 = MyUtil.intToBytes(len_cul);

			pApduList[0] = "00B0" + MyUtil.binToHex(btmp1, 2, 2) + MyUtil.binToHex(btmp2, 0, 1);
			err = BleApi.samCommand(1, pApduList);
			if (err != 0) {
				return (null);
			}
			err = BleApi.judgeResp(1, pApduList);
			if (err != 0x9000) {
				return (null);
			}
			// The first chunk assigns sRet and later ones append; each drops its 4-character
			// status word.
			if (flag) {
				sRet = pApduList[0].substring(0, pApduList[0].length() - 4);
			} else {
				sRet += pApduList[0].substring(0, pApduList[0].length() - 4);
			}
			nOffset += len_cul;
			nLen -= len_cul;
			flag = false;

		}

		if (sRet != null) {
			MyUtil.writeLog("get cer len = " + sRet.length());
		}

		return sRet;
	}

	/**
	 * Handles a 61xx status, where xx is the number of bytes waiting; for example 0x6180 sends
	 * "00C0000080". The returned string still ends with the status word.
	 */
	public static String GetResponse(int status) {
		String[] pApduList = { "" };
		int err;

		if ((status & 0xff00) != 0x6100) {
			return null;
		}

		pApduList[0] = String.format("00C00000%02X", (status & 0x00ff));
		err = BleApi.samCommand(1, pApduList);
		if (err != 0) {
			return null;
		}
		err = BleApi.judgeResp(1, pApduList);
		if (err != 0x9000) {
			return null;
		}

		return pApduList[0];
	}

	// Exports the public key from the given file and decrypts it
	public static String GetDevPubkey(int filesn) {
		String[] pApduList = { "", "" }; 
		String sRet = null;
		int err;
		
		byte[] binfile = MyUtil.bigIntToBytes(filesn);
		MyUtil.writeLog("readKey fileid = " + filesn);
		// The select and a challenge request share one batch, so the challenge answer is in slot
		// 1.
		pApduList[0] = "00A4000002" + MyUtil.binToHex(binfile, 2, 2);
		if(!bUseSM4) {
			pApduList[1] = "0084000008";
		}else {
			pApduList[1] = "0084000010";
		}

		err = BleApi.samCommand(2, pApduList);
		if (err != 0) {
			return null;
		}
		err = BleApi.judgeResp(2, pApduList);
		if (err != 0x9000) {
			return null;
		}

		// the challenge serves as the MAC initial value
		String key = "";
		if(!bUseSM4) {
			key = pApduList[1].substring(0, 16);
		}else {
			key = pApduList[1].substring(0, 32);
		}

		// Secured command whose Lc of 04 means its body is just the 4 MAC bytes appended below.
		String desdata = "04C5920004";
		String smac="";
		if(!bUseSM4) {
		 smac = DES.CalcSingleMac("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", key, desdata);
		}else {
			 smac = DES.Sm4CbcMacWithPadding("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", key, desdata);
		}
		if (smac == null) {
			return null;
		}

		MyUtil.writeLog("smac = " + smac);
		pApduList[0] = desdata + smac.substring(0, 8);

		err = BleApi.samCommand(1, pApduList);
		if (err != 0) {
			return null;
		}
		err = BleApi.judgeResp(1, pApduList);

		// A 61xx answer means the data must be fetched with GetResponse, which replaces the
		// response in slot 0.
		if ((err & 0xff00) == 0x6100) {
			pApduList[0] = GetResponse(err);
			if (pApduList[0] == null) {
				return null;
			}
		} else if (err != 0x9000) {
			return null;
		}

		// Drops the last 12 hex characters (six bytes) of the response, which include the status
		// word, before decryption with the fixed key.
		int dataLen = pApduList[0].length() - 12;
		MyUtil.writeLog("公钥密文长度：" + dataLen);
		String eData = pApduList[0].substring(0, dataLen);

		String pubkey = "";
		if(!bUseSM4) {
			pubkey = DES.TripleDesWithPadding((byte) 1, (byte) 0, eData, "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", true);
		}else {
			pubkey = DES.Sm4EcbWithPadding("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", 0, eData, true);
		}

		MyUtil.writeLog("公钥明文长度：" + pubkey.length());
		sRet = pubkey;

		return sRet;
	}

	// Encrypts data with the public key
	public static String PubkeyEncypt(String data) {
		String sRet = null;
		int err;
		String[] pApduList = { "" }; 

		if ((data == null) || (data.length() == 0)) {
			return null;
		}

		// Len is in bytes and capped at 117; the 2 added bytes are the "0012" that precedes the
		// data. For example, 100 bytes give Len 0x66, sent as both P2 and Lc.
		int Len = (data.length() >> 1) ;
		if(Len > 117) {return null;}
		Len +=2;
		if(!bUseSM4) {
		pApduList[0] = String.format("80A680%02X%02X0012%s", Len,Len,data);
		}else {
			pApduList[0] = String.format("80C480%02X%02X0012%s", Len,Len,data);
		}
		err = BleApi.samCommand(1, pApduList);
		if (err != 0) {
			return null;
		}
		err = BleApi.judgeResp(1, pApduList);
		if (err != 0x9000) {
			return null;
		}
		// Returns the card's output without its status word.
		sRet = pApduList[0].substring(0, (pApduList[0].length() - 4));

		return sRet;
	}

	// Decrypts data with the private key after PIN verification
	public static String PrikeyDecypt(String data) {
		String sRet = null;
		int err;
		String[] pApduList = { "" }; 

		if (data == null) {
			return null;
		}

		MyUtil.writeLog("PrikeyDecypt: dataLen = " + (data.length() / 2));

		// The PIN is verified immediately before the decrypt command, and any verification failure
		// makes the result null.
		err = VerifyPin();
		if (err != 0) {
			return null;
		}

		// The DES form carries Len only in Lc with P2 00, while the SM4 form repeats it in P2 as
		// PubkeyEncypt does.
		int Len = (data.length() / 2) + 2;
		if(!bUseSM4) {
			pApduList[0] = String.format("80A80000%02X0011%s", Len, data);
		}else {
			pApduList[0] = String.format("80C880%02X%02X0011%s", Len,Len, data);
		}
		err = BleApi.samCommand(1, pApduList);
		if (err != 0) {
			return null;
		}
		err = BleApi.judgeResp(1, pApduList);
		if (err != 0x9000) {
			return null;
		}
		sRet = pApduList[0].substring(0, (pApduList[0].length() - 4));

		return sRet;
	}

	// PIN verification
	public static int VerifyPin() {
		int err;
		String[] pApduList = { "" }; 
		// Sends a fixed 6-byte PIN, the same value CreateFile loads into DF0A.
		pApduList[0]="0020000006554E49544F4C";
		err = BleApi.samCommand(1, pApduList);
		if (err != 0) {
			return err;
		}
		err = BleApi.judgeResp(1, pApduList);
		if (err != 0x9000) {
			return err;
		}
		return 0;
	}

	// Sends data in chunks of up to 0xDF bytes; bit 0x02 of P2 marks that more chunks follow
	private static String HashAsymc(byte ins_3, byte ins_4, String data) {
		String sRet = null;
		int err;
		String[] pApduList = { "" }; 

		if ((data == null) || (data.length() == 0)) {
			return null;
		}

		// Each chunk holds at most 0xDF (223) bytes. For example, 300 bytes go out as 223 bytes
		// with bit 0x02 set in P2, then 77 bytes with that bit cleared.
		int AllDataLen = data.length() / 2;

		int index = 0;
		while (AllDataLen > 0) {
			int temp = (AllDataLen <= 0xdf) ? AllDataLen : 0xdf;

			if (AllDataLen > 0xdf) {
				// Bit 0x01 passed in by the caller stays set in every chunk.
				ins_4 |= 0x02;
			} else {
				// Clearing to bit 0x01 keeps the caller's low bit and removes the more-chunks
				// marker on the last chunk.
				ins_4 &= 0x01;
			}

			pApduList[0] = String.format("80CD%02X%02X%02X%s", ins_3, ins_4, temp,
					data.substring(index, index + temp * 2));

			AllDataLen -= temp;
			index += temp * 2;

			err = BleApi.samCommand(1, pApduList);
			if (err != 0) {
				return null;
			}
			err = BleApi.judgeResp(1, pApduList);
			if (err != 0x9000) {
				return null;
			}
		}
		
		// Only the last chunk's response is returned, status word included; an empty-data call
		// returns null before any command.
		sRet = pApduList[0];
		return sRet;
	}

	public static String PrikeySign(String hashdata) {
		String sRet = null;
		String data = null;
		if (hashdata == null) {
			return null;
		}
		// The SM4 variant prefixes the hash with a longer fixed block and sets bit 0x01 of P2.
		byte ins_4 = 0x00;
		if(!bUseSM4) {
			data = "0011" + hashdata;
		}else {
			data ="001100121031323334353637383132333435363738" +hashdata;
			ins_4 =0x01;
		}
		String as = HashAsymc((byte) 0x01, ins_4, data);
		if (as == null) {
			return null;
		}

		MyUtil.writeLog("PrikeySign: resDataLen = " + (as.length() / 2));

		if(!bUseSM4) {
			as.substring(0, 40);//r
			// Returns the response after its first 20 bytes (40 hex characters), minus the status
			// word; the SM4 branch skips 32 bytes instead.
			sRet = as.substring(40, as.length() - 4);//s
		}else {
			as.substring(0, 64);//r
			sRet = as.substring(64, as.length() - 4);//s
		}
		return sRet;
	}

	// Verifies a signature with the public key
	public static int PubkeyVerify(String hash,String sign) {
		String data = null;
		byte ins_4 = 0x00;
		if((hash == null) ||(sign == null)) {
			return -1;
		}
		if(!bUseSM4) {
			// The signature goes before the hash in the data sent.
			data = "0012" +sign+hash;
		}else {
			ins_4 =0x01;
			data ="00121031323334353637383132333435363738"+sign+hash;
		}
		String ret = HashAsymc((byte) 0x02, ins_4, data);
		// The card's answer is not inspected; 0 means every chunk returned 0x9000.
		if(ret == null) {
			return -2;
		}else {
			return 0;
		}
	}

	// SM4 external authentication
	public static int Sm4ExternalAuth()
	{
		
		String[] pApduList = new String[6];
		
		int err =0;
	
		// select 3F00 and get a challenge
		pApduList[0]="00A40000023F00";
		// Selects 3F00 and asks for a 16-byte challenge, the SM4 block size.
		pApduList[1]="0084000010";
	
		err=BleApi.samCommand(2, pApduList);
		if(err != 0)
		{
			return err;
		}
		
		err =BleApi.judgeResp(2, pApduList);
		if(err!=0x9000)
		{
			return err;
		}
		System.out.println("IssuedReader:"+"外部认证");
	
		// external authenticate with the encrypted challenge
		pApduList[0]="0082000010"+ DES.Sm4Ecb("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", 1, pApduList[1].substring(0, 32));
		err=BleApi.samCommand(1, pApduList);
		if(err != 0)
		{
			return err;
		}
		
		err =BleApi.judgeResp(1, pApduList);
		if(err!=0x9000)
		{
			return err;
		}
		
		return 0;
	}
	
	// DES external authentication
	public static int DesExternalAuth()
	{
		
		String[] pApduList = new String[6];
		
		int err =0;
	
		// select 3F00 and get a challenge
		pApduList[0]="00A40000023F00";
		// The DES variant uses an 8-byte challenge and triple DES with the same fixed key.
		pApduList[1]="0084000008";
	
		err=BleApi.samCommand(2, pApduList);
		if(err != 0)
		{
			return err;
		}
		
		err =BleApi.judgeResp(2, pApduList);
		if(err!=0x9000)
		{
			return err;
		}
		System.out.println("IssuedReader:"+"外部认证");
	
		// external authenticate with the encrypted challenge
		pApduList[0]="0082000008"+ DES.TripleDes((byte)0x00, (byte)0x00, pApduList[1].substring(0, 16), "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
		err=BleApi.samCommand(1, pApduList);
		if(err != 0)
		{
			return err;
		}
		
		err =BleApi.judgeResp(1, pApduList);
		if(err!=0x9000)
		{
			return err;
		}
		
		return 0;
	}
	
	// Creates file 0015 and writes the given data to it encrypted and MAC-protected
	private static int Create0015File(String sRandom) {
		
		String[] pApduList = new String[6];
	
		int err = 0;
		
		// Creates file 0015 and asks for a challenge in one batch of two.
		pApduList[0]="80E000150728002DF0F0F300";
		
		if(!bUseSM4) {
			pApduList[1]="0084000008";
		}else {
			pApduList[1]="0084000010";
		}
		
		err=BleApi.samCommand(2, pApduList);
		if(err != 0)
		{
			return err;
		}
		err =BleApi.judgeResp(2, pApduList);
		if(err!=0x9000)
		{
			return err;
		}

		String desdata="";
		String mac="";
		if(!bUseSM4) {
			String key = pApduList[1].substring(0, 16);
			desdata = DES.TripleDesWithPadding((byte) 0, (byte) 0, sRandom, "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", true);
			pApduList[0]="04D69500";
			// Lc is the ciphertext length plus 4 MAC bytes, so a 48-byte ciphertext gives Lc 0x34.
			desdata =String.format("%s%02X%s", pApduList[0],(desdata.length()/2+4),desdata);
			mac = DES.CalcSingleMac("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", key, desdata);
		}else {
			String key = pApduList[1].substring(0, 32);
			desdata = DES.Sm4EcbWithPadding("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", 1, sRandom, true);
			pApduList[0]="04D69500";
			desdata =String.format("%s%02X%s", pApduList[0],(desdata.length()/2+4),desdata);
			mac = DES.Sm4CbcMacWithPadding("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", key, desdata);
		}
		// append the MAC
		pApduList[0]=desdata+mac;
		
		err =BleApi.samCommand(1, pApduList);
		if(err != 0)
		{
			return err;
		}
		err =BleApi.judgeResp(1, pApduList);
		if(err!=0x9000)
		{
			return err;
		}

		// read the file back
		pApduList[0]="00B095002D";
		err =BleApi.samCommand(1, pApduList);
		if(err != 0)
		{
			return err;
		}
		err =BleApi.judgeResp(1, pApduList);
		if(err!=0x9000)
		{
			return err;
		}
		
		return 0;
	}
	
	// Erases the card and creates the file structure and keys
	public static int CreateFile() {

		String[] pApduList = new String[6];

		int err = -1;
		String sRandom = "C9BDB6AB440100011A014401000000000000006620160614FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		System.out.println("CreateFile:"+"进入3F00目录,取随机数");
		System.out.println("IssuedReader:"+"擦除MF,创建KEY文件,装载主控密钥");
		 // The erase-and-create batch is tried up to three times; err after the loop holds the
		 // last transport error or status word, and anything other than 0x9000 is returned.
		 for(int i=0;i<3;i++){
			pApduList[0] = "E5EA0000083230313430333139";
			pApduList[1] = "80ED000000";
			pApduList[2] = "80E03F000D38FFFFF0F0FFFFFFFFFFFFFFFF";
			pApduList[3] = "80E00000073F0080FFF000FF";

			if(!bUseSM4) {
			pApduList[4] = "80D401001539F0F00A0F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			pApduList[5] = "80D401001536F0F00F0F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			}else {
				pApduList[4] = "80D401001539F0F00A4F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
				pApduList[5] = "80D401001536F0F00F4F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			}

			err = BleApi.samCommand(6, pApduList);
			if (err != 0) {
				continue;
			}
			
			err = BleApi.judgeResp(6, pApduList);
			if (err != 0x9000) {
				continue;
			}

		if(err == 0x9000)
		{
			break;
		}
		 }
		if(err !=0x9000)
		{
			return err;
		}

		MyUtil.writeLog("CreateFile:"+"创建0015文件");
		// File 0015 is written with the fixed sRandom block, under the keys just loaded.
		err = Create0015File(sRandom);
		if (err != 0) {
			return err;
		}

		MyUtil.writeLog("CreateFile:"+"创建DF0A,装载密钥");

		// Creates DF0A, selects it, creates its key file and loads two keys plus the PIN in slot
		// 5, which VerifyPin then checks.
		pApduList[0]="80E0DF0A11383333F0F0FFFFFFA00000000386980701";
		pApduList[1]="00A4000002DF0A";
		pApduList[2]="80E00000073F0200FFF000FF";
		
		if(!bUseSM4) {
		pApduList[3]="80D401001539F0F00A0F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		pApduList[4]="80D401001536F0F00F0F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		pApduList[5]="80D401000B3AF0F0000F554E49544F4C";
		}else {
			pApduList[3]="80D401001539F0F00A4F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			pApduList[4]="80D401001536F0F00F4F" + "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
			pApduList[5]="80D401000B3AF0F0004F554E49544F4C";		
		}

		err = BleApi.samCommand(6, pApduList);
		if (err != 0) {
			return err;
		}
		err = BleApi.judgeResp(6, pApduList);
		if (err != 0x9000) {
			return err;
		}

		// PIN verification must succeed before the DF0A data files can be created.
		err = VerifyPin();
		if (err != 0) {
			return err;
		}

		System.out.println("IssuedReader:"+"创建文件");

		pApduList[0]="80E00011073D04" + "000FF000FF";
		pApduList[1]="80E00012073C00" + "80F0F0FF00";
		pApduList[2]="80E00013073C00" + "80F0F0FF00";
		// The SM4 mode overwrites all three create commands with its own access bytes.
		if(bUseSM4) {
		pApduList[0]="80E00011073D02" + "000FF000FF";
		pApduList[1]="80E00012073C00" + "40F0F0FF00";
		pApduList[2]="80E00013073C00" + "40F0F0FF00";		
		}

		err = BleApi.samCommand(3, pApduList);
		if (err != 0) {
			return err;
		}
		err = BleApi.judgeResp(3, pApduList);
		if (err != 0x9000) {
			return err;
		}

		// The split literals join into one continuous hex command each.
		pApduList[0]="80E0001A07" + "28080" + "0F0F0F2FF";
		pApduList[1]="80E0001B07" + "28080" + "0F0F0F0FF";
		err = BleApi.samCommand(2, pApduList);
		if (err != 0) {
			return err;
		}
		err = BleApi.judgeResp(2, pApduList);
		if (err != 0x9000) {
			return err;
		}
		// Returns 0 only after every batch and the PIN check succeed; any earlier failure returns
		// its error or status.
		MyUtil.writeLog("CreateFile:"+"发行成功！");
		return 0;
	}
}
