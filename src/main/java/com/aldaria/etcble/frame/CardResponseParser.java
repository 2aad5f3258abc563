/*
 * Decodes the latest received frame in BleProtocolState.packetFrame into shared BleProtocolState
 * structures, one method per reply layout, returning 0 on success and a negative code on failure.
 * Most methods store a header byte and a body length from indexes 0 and 1, require the last two
 * bytes of that body to be 0x90 0x00, then copy fields at fixed offsets. The others copy the raw
 * frame, walk length-prefixed entries, or check a leading marker byte. Every bounds test goes
 * through inFrame, which caps reads at both the declared frame length and the backing array. Each
 * call overwrites its target structure, so values must be read before the same kind of reply is
 * parsed again.
 */
package com.aldaria.etcble.frame;

import com.lannovio.obusdk.data.CardTransactionRecord;
import com.aldaria.etcble.constants.BleProtocolState;
import com.aldaria.etcble.util.DataParser;
import com.aldaria.etcble.util.LogUtil;

import java.util.List;

public class CardResponseParser {
	/**
	 * Returns 0 only when the frame holds the whole body and the body's last two bytes are 0x90
	 * 0x00; anything else, including a frame shorter than 2, gives -1. Example: frame 00 04 aa bb
	 * 90 00 with length 6 sets length 4, passes inFrame(6) and reads the status from indexes 4 and
	 * 5.
	 */
	public static int checkStatus() {//接收带状态字的数据，并解析
		if(BleProtocolState.packetFrame.length >= 2) {
			BleProtocolState.statusRecord.header = BleProtocolState.packetFrame.data[0];
			BleProtocolState.statusRecord.length = BleProtocolState.packetFrame.data[1];
			// The length byte is signed, so a value of 0x80 or more reads as negative and fails
			// the >= 2 test; inFrame(2+length) keeps the status read inside the frame.
			if(BleProtocolState.statusRecord.length >= 2 && inFrame(2+BleProtocolState.statusRecord.length)) {
				BleProtocolState.statusRecord.statusWord[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.statusRecord.length-2];
				BleProtocolState.statusRecord.statusWord[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.statusRecord.length-1];
				if((BleProtocolState.statusRecord.statusWord[0] == (byte) 0x90) && (BleProtocolState.statusRecord.statusWord[1] == 0x00)) {
					return 0;//接收正确，并解析成功
				}
			}
		}
		return -1;
	}

	/**
	 * Walks records from index 0 and appends each decoded record to the caller's list, which is
	 * never cleared here. It returns -1 on a frame under 4 bytes or a record that runs past the
	 * frame. Otherwise it returns 0, also when it stops early at a record whose status is not 0x90
	 * 0x00 or whose first two field bytes render as "ffff" or "0000". Records added before the
	 * stop stay in the list, and a recordAmount of zero or less adds nothing.
	 */
	public static int parseTransactionRecords(List<CardTransactionRecord> l_cardTransactionRecords, int recordAmount) {//接收带状态字的数据，并解析
		if(BleProtocolState.packetFrame.length < 4) {
			return -1;
		}
		int itemCur = 0;
		for(int i = 0; i < recordAmount; i++) {
			// Both header bytes of the record must exist before they are read.
			if(!inFrame(itemCur + 2)) {
				return -1;
			}
			BleProtocolState.fileInfo.sequence = BleProtocolState.packetFrame.data[itemCur++];
			BleProtocolState.fileInfo.amount = BleProtocolState.packetFrame.data[itemCur++];
			// amount only locates the status pair and never moves the cursor; inFrame(itemCur +
			// 23) separately guarantees the 23 field bytes read below. Example: the first record
			// has itemCur 2 after its header; with amount 25 the status sits at 25 and 26, exactly
			// the two bytes skipped after the fields.
			if(BleProtocolState.fileInfo.amount < 2 || !inFrame(itemCur+BleProtocolState.fileInfo.amount) || !inFrame(itemCur + 23)) {
				return -1;
			}
			BleProtocolState.fileInfo.fileId[0] = BleProtocolState.packetFrame.data[itemCur+BleProtocolState.fileInfo.amount-2];
			BleProtocolState.fileInfo.fileId[1] = BleProtocolState.packetFrame.data[itemCur+BleProtocolState.fileInfo.amount-1];
			// A record with a status other than 0x90 0x00 ends the walk with 0, the same code as a
			// full read.
			if(!((BleProtocolState.fileInfo.fileId[0] == (byte) 0x90) && (BleProtocolState.fileInfo.fileId[1] == 0x00))) {
				return 0;
			}
			BleProtocolState.fileInfo.fileType[0] = BleProtocolState.packetFrame.data[itemCur++];
			BleProtocolState.fileInfo.fileType[1] = BleProtocolState.packetFrame.data[itemCur++];
			for(int j = 0; j < 3; j++) {
				BleProtocolState.fileInfo.fileSize[j] = BleProtocolState.packetFrame.data[itemCur++];
			}
			for(int j = 0; j < 4; j++) {
				BleProtocolState.fileInfo.fileDate[j] = BleProtocolState.packetFrame.data[itemCur++];
			}
			BleProtocolState.fileInfo.status = BleProtocolState.packetFrame.data[itemCur++];
			for(int j = 0; j < 6; j++) {
				BleProtocolState.fileInfo.cardNo[j] = BleProtocolState.packetFrame.data[itemCur++];
			}
			for(int j = 0; j < 4; j++) {
				BleProtocolState.fileInfo.mac[j] = BleProtocolState.packetFrame.data[itemCur++];
			}
			for(int j = 0; j < 3; j++) {
				BleProtocolState.fileInfo.reserved[j] = BleProtocolState.packetFrame.data[itemCur++];
			}
			//跳过记录末尾的两个字节
			itemCur++;
			// The two skipped bytes are not bounds-checked, making the stride 2+23+2 = 27 whatever
			// amount says; the next record's inFrame(itemCur + 2) test catches a frame that ends
			// here.
			itemCur++;
			//将各条交易记录加入到记录列表
			CardTransactionRecord l_record = new CardTransactionRecord();
			
			// The two fileType bytes become onlineSn as concatenated hex, which the end-of-data
			// checks below compare.
			l_record.setOnlineSn((DataParser.byteToHex(BleProtocolState.fileInfo.fileType[0])+DataParser.byteToHex(BleProtocolState.fileInfo.fileType[1])));
			LogUtil.warn("l_record.onlineSn:"+l_record.getOnlineSn());
			byte l_temp_byte[] = new byte[3];
			System.arraycopy(BleProtocolState.fileInfo.fileSize, 0, l_temp_byte, 0, 3);
			// The three fileSize bytes become overdrawLimit as a decimal string, and the four
			// fileDate bytes below become transAmount the same way.
			int l_overdraw_limit = DataParser.bytesToTruncatedInt(l_temp_byte, 3);
			l_record.setOverdrawLimit("" + l_overdraw_limit);
			l_temp_byte = new byte[4];
			System.arraycopy(BleProtocolState.fileInfo.fileDate, 0, l_temp_byte, 0, 4);
			int l_trans_amount = DataParser.bytesToTruncatedInt(l_temp_byte, 4);
			l_record.setTransAmount("" + l_trans_amount);
			l_record.setTransType((DataParser.byteToHex(BleProtocolState.fileInfo.status)));
			l_temp_byte = new byte[6];
			System.arraycopy(BleProtocolState.fileInfo.cardNo, 0, l_temp_byte, 0, 6);
			// The six cardNo bytes become terminalNo as joined hex with an empty separator.
			l_record.setTerminalNo((DataParser.joinHexBytes(l_temp_byte, 6, 0, 6, "")));
			// transDate is the hex text of the four mac bytes, and transTime below is the hex text
			// of the three reserved bytes.
			l_record.setTransDate((DataParser.byteToHex(BleProtocolState.fileInfo.mac[0]) +
					DataParser.byteToHex(BleProtocolState.fileInfo.mac[1]) +
					DataParser.byteToHex(BleProtocolState.fileInfo.mac[2]) +
					DataParser.byteToHex(BleProtocolState.fileInfo.mac[3])));
			l_record.setTransTime((DataParser.byteToHex(BleProtocolState.fileInfo.reserved[0]) +
					DataParser.byteToHex(BleProtocolState.fileInfo.reserved[1]) +
					DataParser.byteToHex(BleProtocolState.fileInfo.reserved[2])));
			// String.equals is case-sensitive, so these tests match only if byteToHex yields
			// lowercase letters; the record that triggers the stop is not added.
			if(l_record.getOnlineSn().equals("ffff")) {//遇到被删除无效交易记录，结束解析
				return 0;
			}
			if(l_record.getOnlineSn().equals("0000")) {//遇到被删除无效交易记录，结束解析
				return 0;
			}
			//记录有效
			l_cardTransactionRecords.add(l_record);
			LogUtil.warn(l_record.toString());
		}		
		return 0;
	}

	/**
	 * Checks the first body's status, reads fixed fields from index 2 up to index 48, then treats
	 * the byte at 48 as the length of a second status-terminated section and takes four more bytes
	 * from it. Any length or status failure returns -1.
	 */
	public static int parseCardInfo() {//接收车道卡数据，并解析
		if(BleProtocolState.packetFrame.length < 2) {
			return -1;
		}
		BleProtocolState.transactionData.header = BleProtocolState.packetFrame.data[0];
		BleProtocolState.transactionData.length = BleProtocolState.packetFrame.data[1];
		if(BleProtocolState.transactionData.length < 2 || !inFrame(2+BleProtocolState.transactionData.length)) {
			return -1;
		}
		BleProtocolState.transactionData.tradeCounter[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.transactionData.length-2];
		BleProtocolState.transactionData.tradeCounter[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.transactionData.length-1];
		if(!((BleProtocolState.transactionData.tradeCounter[0] == (byte) 0x90) && (BleProtocolState.transactionData.tradeCounter[1] == 0x00))) {
			return -1;
		}
		// 49 covers every fixed field: 8+1+1+10+4+4+12+3 bytes from index 2 end at 45, two skipped
		// bytes bring it to 47, then the bytes at 47 and 48.
		if(!inFrame(49)) {
			return -1;
		}
		int itemCur = 2;
		for(int i = 0; i < 8; i++) {
			BleProtocolState.transactionData.randomNumber[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.transactionData.keyIndex = BleProtocolState.packetFrame.data[itemCur++];
		BleProtocolState.transactionData.algorithm = BleProtocolState.packetFrame.data[itemCur++];
		for(int i = 0; i < 10; i++) {
			BleProtocolState.transactionData.terminalId[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 4; i++) {
			BleProtocolState.transactionData.tac[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 4; i++) {
			BleProtocolState.transactionData.mac[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 12; i++) {
			BleProtocolState.transactionData.terminalInfo[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.transactionData.keyFlag = BleProtocolState.packetFrame.data[itemCur++];
		BleProtocolState.transactionData.cardType = BleProtocolState.packetFrame.data[itemCur++];
		BleProtocolState.transactionData.status = BleProtocolState.packetFrame.data[itemCur++];
		// algorithm is a signed byte, so values of 0x80 and above also count as below 0x40; in
		// that case the byte read as status is moved into cardType and status is set to 0x00.
		if(BleProtocolState.transactionData.algorithm < 0x40){
		    BleProtocolState.transactionData.cardType = BleProtocolState.transactionData.status;
			BleProtocolState.transactionData.status = 0x00;
		}
		// Indexes 45 and 46 are skipped; inFrame(49) already covers them.
		itemCur++;
		itemCur++;
		BleProtocolState.transactionData.timestamp = BleProtocolState.packetFrame.data[itemCur++];
		BleProtocolState.transactionData.timeout = BleProtocolState.packetFrame.data[itemCur++];
		// timeout is used as a length from index 49: the last two bytes of that span must be 0x90
		// 0x00, and inFrame(itemCur + 4) guards the four cardSerial bytes read from index 49.
		if(BleProtocolState.transactionData.timeout < 2 || !inFrame(itemCur+BleProtocolState.transactionData.timeout) || !inFrame(itemCur + 4)) {
			return -1;
		}
		BleProtocolState.transactionData.sign[0] = BleProtocolState.packetFrame.data[itemCur+BleProtocolState.transactionData.timeout-2];
		BleProtocolState.transactionData.sign[1] = BleProtocolState.packetFrame.data[itemCur+BleProtocolState.transactionData.timeout-1];
		if(!((BleProtocolState.transactionData.sign[0] == (byte) 0x90) && (BleProtocolState.transactionData.sign[1] == 0x00))) {
			return -1;
		}
		// cardSerial is written only after the second status check, so a failure there leaves the
		// earlier fields filled and cardSerial unchanged.
		for(int i = 0; i < 4; i++) {
			BleProtocolState.transactionData.cardSerial[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		return 0;
	}

	/**
	 * Unlike the other parsers, a body length below 2, including a negative one from a byte of
	 * 0x80 or more, returns 0 without reading any status or field.
	 */
	public static int parseIssuerData() {//接收发行相关数据，并解析
        if(BleProtocolState.packetFrame.length >= 2 ){
            BleProtocolState.cardReadData.header = BleProtocolState.packetFrame.data[0];
            BleProtocolState.cardReadData.length = BleProtocolState.packetFrame.data[1];
            if(BleProtocolState.cardReadData.length >= 2) {
                if(!inFrame(2+BleProtocolState.cardReadData.length)) {
                    return -1;
                }
                BleProtocolState.cardReadData.statusWord[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.cardReadData.length-2];
                BleProtocolState.cardReadData.statusWord[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.cardReadData.length-1];
                
                
                // inFrame(18) covers the serial at 2 to 5, issuerId at 6 and 7, two skipped bytes
                // at 8 and 9, balance at 10 to 13 and limit at 14 to 17; a good status in a
                // shorter frame returns -1.
                if((BleProtocolState.cardReadData.statusWord[0] == (byte) 0x90) && (BleProtocolState.cardReadData.statusWord[1] == 0x00) && inFrame(18)) {
                    int itemCur = 2;
                    for(int i = 0; i < 4; i++) {
                        BleProtocolState.cardReadData.serialNo[i] = BleProtocolState.packetFrame.data[itemCur++];
                    }
                    BleProtocolState.cardReadData.issuerId[0] = BleProtocolState.packetFrame.data[itemCur++];
                    // The cursor is not advanced on this read, so the three increments below move
                    // it from 7 to 10, past issuerId[1] and the bytes at 8 and 9.
                    BleProtocolState.cardReadData.issuerId[1] = BleProtocolState.packetFrame.data[itemCur];
                    itemCur++;
                    itemCur++;
                    itemCur++;
                    for(int i = 0; i < 4; i++) {
                        BleProtocolState.cardReadData.balance[i] = BleProtocolState.packetFrame.data[itemCur++];
                    }
                    for(int i = 0; i < 4; i++) {
                        BleProtocolState.cardReadData.limit[i] = BleProtocolState.packetFrame.data[itemCur++];
                    }
                    return 0;   //接收正确并解析完成          
                }else
                    return -1;
            } else{
                return 0;   //接收正确
            }         
        }else {
            return -1;
        }
	}

	/**
	 * Copies the four bytes at indexes 2 to 5 into readResponse.data only when the status is 0x90
	 * 0x00 and inFrame(6) holds; any failure returns -1, possibly after header and length were
	 * overwritten.
	 */
	public static int parseStatusBlock() {//接收发行数据读取的是状态/数据块，并解析
		if(BleProtocolState.packetFrame.length >= 2 ){
			BleProtocolState.readResponse.header = BleProtocolState.packetFrame.data[0];
			BleProtocolState.readResponse.length = BleProtocolState.packetFrame.data[1];
			if(BleProtocolState.readResponse.length >= 2 && inFrame(2+BleProtocolState.readResponse.length) && inFrame(6)) {
				BleProtocolState.readResponse.statusWord[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.readResponse.length-2];
				BleProtocolState.readResponse.statusWord[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.readResponse.length-1];
				if((BleProtocolState.readResponse.statusWord[0] == (byte) 0x90) && (BleProtocolState.readResponse.statusWord[1] == 0x00)) {
					int itemCur = 2;
					for(int i = 0; i < 4; i++) {
						BleProtocolState.readResponse.data[i] = BleProtocolState.packetFrame.data[itemCur++];
					}
					return 0;	//接收正确并解析完成					
				}
			}
		}
		return -1;
	}

	/**
	 * Only validates: header and length are stored and the status pair is checked, but no body
	 * fields are read.
	 */
	public static int parseUnitInfo() {//接收车道机单元信息，并解析
		if(BleProtocolState.packetFrame.length < 2 ) {
			return -1;
		}
		BleProtocolState.simpleResponse.header = BleProtocolState.packetFrame.data[0];
		BleProtocolState.simpleResponse.length = BleProtocolState.packetFrame.data[1];
		if(BleProtocolState.simpleResponse.length < 2 || !inFrame(2+BleProtocolState.simpleResponse.length)) {
			return -1;
		}
		BleProtocolState.simpleResponse.statusWord[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.simpleResponse.length-2];
		BleProtocolState.simpleResponse.statusWord[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.simpleResponse.length-1];
		if(!((BleProtocolState.simpleResponse.statusWord[0] == (byte) 0x90) && (BleProtocolState.simpleResponse.statusWord[1] == 0x00))) {
			return -1;
		}
		return 0;
	}

	/**
	 * Uses distinct codes: -3 for a frame shorter than 2, -2 for a bad length or a frame under 45
	 * bytes, -1 for a status other than 0x90 0x00. The status is checked before the 45-byte test,
	 * so a short reply with a good status gives -2.
	 */
	public static int parseCardStatus() {//接收车道卡状态，并解析
		if(BleProtocolState.packetFrame.length < 2) {
			return -3;
		}
		BleProtocolState.extendedCardData.header = BleProtocolState.packetFrame.data[0];
		BleProtocolState.extendedCardData.length = BleProtocolState.packetFrame.data[1];
		if(BleProtocolState.extendedCardData.length < 2 || !inFrame(2+BleProtocolState.extendedCardData.length)) {
			return -2;
		}
		BleProtocolState.extendedCardData.statusWord[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.extendedCardData.length-2];
		BleProtocolState.extendedCardData.statusWord[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.extendedCardData.length-1];
		if(!((BleProtocolState.extendedCardData.statusWord[0] == (byte) 0x90) && (BleProtocolState.extendedCardData.statusWord[1] == 0x00))) {
			return -1;
		}
		// 45 is 2 header bytes plus 43 field bytes: counter, keyIndex and flag, 2 sign, 2
		// terminalId, keyFlag, 4 tac, status, cardType, 9 cardNo, 3 date, version, 12 info and 4
		// mac.
		if(!inFrame(45)) {
			return -2;
		}
		int itemCur = 2;
		BleProtocolState.extendedCardData.counter = BleProtocolState.packetFrame.data[itemCur++];
		BleProtocolState.extendedCardData.keyIndex = BleProtocolState.packetFrame.data[itemCur++];
		BleProtocolState.extendedCardData.flag = BleProtocolState.packetFrame.data[itemCur++];
		for(int i = 0; i < 2; i++) {
			BleProtocolState.extendedCardData.sign[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 2; i++) {
			BleProtocolState.extendedCardData.terminalId[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.extendedCardData.keyFlag = BleProtocolState.packetFrame.data[itemCur++];
		for(int i = 0; i < 4; i++) {
			BleProtocolState.extendedCardData.tac[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.extendedCardData.status = BleProtocolState.packetFrame.data[itemCur++];
		BleProtocolState.extendedCardData.cardType = BleProtocolState.packetFrame.data[itemCur++];
		for(int i = 0; i < 9; i++) {
			BleProtocolState.extendedCardData.cardNo[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 3; i++) {
			BleProtocolState.extendedCardData.date[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.extendedCardData.version = BleProtocolState.packetFrame.data[itemCur++];
		for(int i = 0; i < 12; i++) {
			BleProtocolState.extendedCardData.info[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 4; i++) {
			BleProtocolState.extendedCardData.mac[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		return 0;
	}

	/**
	 * Fields run from index 2: counter, keyIndex, 20 publicKey bytes (4+16), 32 certificate bytes
	 * and one status byte at index 56, hence inFrame(57).
	 */
	public static int parseExtendedInfo() {//接收车道卡扩展信息，并解析
		if(BleProtocolState.packetFrame.length < 2) {
			return -1;
		}
		BleProtocolState.keyAgreement.header = BleProtocolState.packetFrame.data[0];
		BleProtocolState.keyAgreement.length = BleProtocolState.packetFrame.data[1];
		if(BleProtocolState.keyAgreement.length < 2 || !inFrame(2+BleProtocolState.keyAgreement.length)) {
			return -1;
		}
		BleProtocolState.keyAgreement.statusWord[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.keyAgreement.length-2];
		BleProtocolState.keyAgreement.statusWord[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.keyAgreement.length-1];
		if(!((BleProtocolState.keyAgreement.statusWord[0] == (byte) 0x90) && (BleProtocolState.keyAgreement.statusWord[1] == 0x00))) {
			return -1;
		}
		if(!inFrame(57)) {
			return -1;
		}
		int itemCur = 2;
		BleProtocolState.keyAgreement.counter = BleProtocolState.packetFrame.data[itemCur++];
		BleProtocolState.keyAgreement.keyIndex = BleProtocolState.packetFrame.data[itemCur++];
		for(int i = 0; i < 4+16; i++) {
			BleProtocolState.keyAgreement.publicKey[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 32; i++) {
			BleProtocolState.keyAgreement.certificate[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.keyAgreement.status = BleProtocolState.packetFrame.data[itemCur++];
		return 0;
	}

	/**
	 * Copies the whole frame, header included, into dataBlock when it is non-empty and fits both
	 * the frame array and dataBlock.data; otherwise it returns -1 and leaves dataBlock untouched.
	 */
	public static int copyPayload() {//接收数据，进行复制
		if(BleProtocolState.packetFrame.length > 0 && inFrame(BleProtocolState.packetFrame.length)
				&& BleProtocolState.packetFrame.length <= BleProtocolState.dataBlock.data.length) {
			BleProtocolState.dataBlock.length = BleProtocolState.packetFrame.length;
			System.arraycopy(BleProtocolState.packetFrame.data, 0, BleProtocolState.dataBlock.data, 0, BleProtocolState.dataBlock.length);
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Same rules as copyPayload, but the target is fileBlock.
	 */
	public static int copyRawPayload() {//接收数据，进行复制
		if(BleProtocolState.packetFrame.length > 0 && inFrame(BleProtocolState.packetFrame.length)
				&& BleProtocolState.packetFrame.length <= BleProtocolState.fileBlock.data.length) {
			BleProtocolState.fileBlock.length = BleProtocolState.packetFrame.length;
			System.arraycopy(BleProtocolState.packetFrame.data, 0, BleProtocolState.fileBlock.data, 0, BleProtocolState.fileBlock.length);
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Reads a count byte, then count entries each made of a length byte and that many bytes, then
	 * an optional 64-byte trailer. hasSignature is cleared first, so it is true only when this
	 * frame held those 64 bytes. Example: frame 02 03 aa bb cc 01 dd followed by 64 bytes stores
	 * entries of 3 and 1 bytes, leaves seek at 7 and copies bytes 7 to 70 as the signature.
	 */
	public static int parseSignedBlock() {
		int seek = 0;
		BleProtocolState.cardFileCache.hasSignature = false;
		if(BleProtocolState.packetFrame.length > 0) {
			// length and count are stored before validation, so after a -1 partway they still
			// reflect this frame, along with any entries already copied.
			BleProtocolState.cardFileCache.length = BleProtocolState.packetFrame.length;
			BleProtocolState.cardFileCache.count = BleProtocolState.packetFrame.data[seek++];
			if(BleProtocolState.cardFileCache.count > 0) {
				for(int i = 0; i < (BleProtocolState.cardFileCache.count); i++) {
					// A count larger than lengths or entries can hold makes the loop return -1 at
					// the first index past either array, before anything is written there.
					if(i >= BleProtocolState.cardFileCache.lengths.length || i >= BleProtocolState.cardFileCache.entries.length || !inFrame(seek + 1)) {
						return -1;
					}
					BleProtocolState.cardFileCache.lengths[i] = (BleProtocolState.packetFrame.data[seek++]);
					// Entry lengths are signed bytes, so 0x80 and above read as negative and are
					// rejected, as is any length beyond the entry's buffer or the bytes left in
					// the frame.
					if(BleProtocolState.cardFileCache.lengths[i] < 0
							|| BleProtocolState.cardFileCache.lengths[i] > BleProtocolState.cardFileCache.entries[i].length
							|| !inFrame(seek + BleProtocolState.cardFileCache.lengths[i])) {
						return -1;
					}
					System.arraycopy(BleProtocolState.packetFrame.data, seek, BleProtocolState.cardFileCache.entries[i], 0, BleProtocolState.cardFileCache.lengths[i]);
					seek += BleProtocolState.cardFileCache.lengths[i];
				}
				//剩余数据足够时读取64字节签名
				if(inFrame(seek + 64)) {
					System.arraycopy(BleProtocolState.packetFrame.data, seek, BleProtocolState.cardFileCache.signature, 0, 64);
					BleProtocolState.cardFileCache.hasSignature = true;
				}
				return 0;
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}

	/**
	 * Same layout as parseSignedBlock but into cardFileBuffer, with the 64-byte trailer mandatory:
	 * a frame without it returns -1, and there is no flag to reset.
	 */
	public static int parseSignedBlockAlt() {
		int seek = 0;
		if(BleProtocolState.packetFrame.length > 0) {
			BleProtocolState.cardFileBuffer.length = BleProtocolState.packetFrame.length;
			BleProtocolState.cardFileBuffer.count = BleProtocolState.packetFrame.data[seek++];
			if(BleProtocolState.cardFileBuffer.count > 0) {
				for(int i = 0; i < (BleProtocolState.cardFileBuffer.count); i++) {
					if(i >= BleProtocolState.cardFileBuffer.lengths.length || i >= BleProtocolState.cardFileBuffer.entries.length || !inFrame(seek + 1)) {
						return -1;
					}
					BleProtocolState.cardFileBuffer.lengths[i] = (BleProtocolState.packetFrame.data[seek++]);
					if(BleProtocolState.cardFileBuffer.lengths[i] < 0
							|| BleProtocolState.cardFileBuffer.lengths[i] > BleProtocolState.cardFileBuffer.entries[i].length
							|| !inFrame(seek + BleProtocolState.cardFileBuffer.lengths[i])) {
						return -1;
					}
					System.arraycopy(BleProtocolState.packetFrame.data, seek, BleProtocolState.cardFileBuffer.entries[i], 0, BleProtocolState.cardFileBuffer.lengths[i]);
					seek += BleProtocolState.cardFileBuffer.lengths[i];
				}
				if(!inFrame(seek + 64)) {
					return -1;
				}
				System.arraycopy(BleProtocolState.packetFrame.data, seek, BleProtocolState.cardFileBuffer.signature, 0, 64);
				return 0;
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}

	/**
	 * Accepts a frame of at least 17 bytes whose first byte is 0xc0 and copies every byte after
	 * that marker into challenge; a 17-byte frame copies 16 bytes. keyChallenge.length is set to
	 * the frame length before the checks, so it changes even when -1 is returned.
	 */
	public static int parseDataBlock() {//接收带状态字的数据，并解析
		BleProtocolState.keyChallenge.length = BleProtocolState.packetFrame.length;
		if((BleProtocolState.keyChallenge.length < 17) || !inFrame(BleProtocolState.keyChallenge.length)
				|| (BleProtocolState.keyChallenge.length-1 > BleProtocolState.keyChallenge.challenge.length)
				|| (BleProtocolState.packetFrame.data[0] != (byte) 0xc0)) {
			return -1;
		}
		System.arraycopy(BleProtocolState.packetFrame.data, 1, BleProtocolState.keyChallenge.challenge, 0, BleProtocolState.keyChallenge.length-1);
		return 0;
	}

	public static int parseAppInfo() {//接收应用信息，并解析
		// The marker test reads the backing array; packetFrame.length is checked only by the
		// exact-size tests below, which return -2 for any size other than 18 or 22.
		if(BleProtocolState.packetFrame.data.length < 1 || BleProtocolState.packetFrame.data[0] != (byte) 0xcc) {
			return -1;
		}
		// An 18-byte frame holds the marker, header at 1 and 2, algorithm at 3, random at 4 to 11
		// and cardNo at 12 to 17; the 22-byte form adds mac at 18 to 21. With 18 bytes, mac keeps
		// its previous content.
		if(BleProtocolState.packetFrame.length == 18 && inFrame(18)) {
			for(int i = 0; i < 2; i++) {
				BleProtocolState.cardAuthData.header[i] = BleProtocolState.packetFrame.data[1+i];
			}
			BleProtocolState.cardAuthData.algorithm = BleProtocolState.packetFrame.data[3];
			for(int i = 0; i < 8; i++) {
				BleProtocolState.cardAuthData.random[i] = BleProtocolState.packetFrame.data[4+i];
			}
			for(int i = 0; i < 6; i++) {
				BleProtocolState.cardAuthData.cardNo[i] = BleProtocolState.packetFrame.data[12+i];
			}
			return 0;
		} else if(BleProtocolState.packetFrame.length == 22 && inFrame(22)) {
			for(int i = 0; i < 2; i++) {
				BleProtocolState.cardAuthData.header[i] = BleProtocolState.packetFrame.data[1+i];
			}
			BleProtocolState.cardAuthData.algorithm = BleProtocolState.packetFrame.data[3];
			for(int i = 0; i < 8; i++) {
				BleProtocolState.cardAuthData.random[i] = BleProtocolState.packetFrame.data[4+i];
			}
			for(int i = 0; i < 6; i++) {
				BleProtocolState.cardAuthData.cardNo[i] = BleProtocolState.packetFrame.data[12+i];
			}
			for(int i = 0; i < 4; i++) {
				BleProtocolState.cardAuthData.mac[i] = BleProtocolState.packetFrame.data[18+i];
			}
			return 0;
		} else {
			return -2;
		}
	}

	/**
	 * After the 0x90 0x00 check, reads 38 field bytes from index 2, ending with cardType at index
	 * 39, hence inFrame(40).
	 */
	public static int parseAccountInfo() {//接收账户信息，并解析
		if(BleProtocolState.packetFrame.length < 2) {
			return -1;
		}
		BleProtocolState.debitRecord.header = BleProtocolState.packetFrame.data[0];
		BleProtocolState.debitRecord.length = BleProtocolState.packetFrame.data[1];
		if(BleProtocolState.debitRecord.length < 2 || !inFrame(2+BleProtocolState.debitRecord.length)) {
			return -1;
		}
		BleProtocolState.debitRecord.statusWord[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.debitRecord.length-2];
		BleProtocolState.debitRecord.statusWord[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.debitRecord.length-1];
		if(!((BleProtocolState.debitRecord.statusWord[0] == (byte) 0x90) && (BleProtocolState.debitRecord.statusWord[1] == 0x00))) {
			return -1;
		}
		if(!inFrame(40)) {
			return -1;
		}
		int itemCur = 2;
		for(int i = 0; i < 4; i++) {
			BleProtocolState.debitRecord.tac[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 2; i++) {
			BleProtocolState.debitRecord.sign[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 2; i++) {
			BleProtocolState.debitRecord.terminalSeq[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.debitRecord.keyFlag = BleProtocolState.packetFrame.data[itemCur++];
		BleProtocolState.debitRecord.algorithm = BleProtocolState.packetFrame.data[itemCur++];
		for(int i = 0; i < 8; i++) {
			BleProtocolState.debitRecord.random[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.debitRecord.status = BleProtocolState.packetFrame.data[itemCur++];
		for(int i = 0; i < 12; i++) {
			BleProtocolState.debitRecord.terminalInfo[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 2; i++) {
			BleProtocolState.debitRecord.date[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 4; i++) {
			BleProtocolState.debitRecord.time[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.debitRecord.cardType = BleProtocolState.packetFrame.data[itemCur++];
		return 0;
	}

	/**
	 * The trailing status pair is stored in counter; the fixed fields from index 2 end with
	 * keyFlag at index 28, hence inFrame(29).
	 */
	public static int parseBalanceInfo() {//接收余额信息，并解析
		if(BleProtocolState.packetFrame.length < 2) {
			return -1;
		}
		BleProtocolState.cardInitData.header = BleProtocolState.packetFrame.data[0];
		BleProtocolState.cardInitData.length = BleProtocolState.packetFrame.data[1];
		if(BleProtocolState.cardInitData.length < 2 || !inFrame(2+BleProtocolState.cardInitData.length)) {
			return -1;
		}
		BleProtocolState.cardInitData.counter[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.cardInitData.length-2];
		BleProtocolState.cardInitData.counter[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.cardInitData.length-1];
		if(!((BleProtocolState.cardInitData.counter[0] == (byte) 0x90) && (BleProtocolState.cardInitData.counter[1] == 0x00))) {
			return -1;
		}
		if(!inFrame(29)) {
			return -1;
		}
		int itemCur = 2;
		for(int i = 0; i < 8; i++) {
			BleProtocolState.cardInitData.random[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.cardInitData.algorithm = BleProtocolState.packetFrame.data[itemCur++];
		BleProtocolState.cardInitData.keyIndex = BleProtocolState.packetFrame.data[itemCur++];
		for(int i = 0; i < 8; i++) {
			BleProtocolState.cardInitData.cardSerial[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 4; i++) {
			BleProtocolState.cardInitData.mac1[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		for(int i = 0; i < 4; i++) {
			BleProtocolState.cardInitData.mac2[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		BleProtocolState.cardInitData.keyFlag = BleProtocolState.packetFrame.data[itemCur++];
		return 0;
	}

	/**
	 * Returns -3, -2 or -1 as parseCardStatus does, and on success copies the four bytes at
	 * indexes 2 to 5 into commandResponse.data; inFrame(6) is tested with the length, so a short
	 * reply gives -2 even with a good status.
	 */
	public static int parseLimitInfo() {//接收限额信息，并解析
		if(BleProtocolState.packetFrame.length < 2) {
			return -3;
		}
		BleProtocolState.commandResponse.header = BleProtocolState.packetFrame.data[0];
		BleProtocolState.commandResponse.length = BleProtocolState.packetFrame.data[1];
		if(BleProtocolState.commandResponse.length < 2 || !inFrame(2+BleProtocolState.commandResponse.length) || !inFrame(6)) {
			return -2;
		}
		BleProtocolState.commandResponse.statusWord[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.commandResponse.length-2];
		BleProtocolState.commandResponse.statusWord[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.commandResponse.length-1];
		if(!((BleProtocolState.commandResponse.statusWord[0] == (byte) 0x90) && (BleProtocolState.commandResponse.statusWord[1] == 0x00))) {
			return -1;
		}
		int itemCur = 2;
		for(int i = 0; i < 4; i++) {
			BleProtocolState.commandResponse.data[i] = BleProtocolState.packetFrame.data[itemCur++];
		}
		return 0;
	}

	/**
	 * Shares commandResponse with parseLimitInfo but only checks the status, so
	 * commandResponse.data keeps whatever it held.
	 */
	public static int checkLimitInfo() {//接收限额信息，并解析
		if(BleProtocolState.packetFrame.length < 2) {
			return -3;
		}
		BleProtocolState.commandResponse.header = BleProtocolState.packetFrame.data[0];
		BleProtocolState.commandResponse.length = BleProtocolState.packetFrame.data[1];
		if(BleProtocolState.commandResponse.length < 2 || !inFrame(2+BleProtocolState.commandResponse.length)) {
			return -2;
		}
		BleProtocolState.commandResponse.statusWord[0] = BleProtocolState.packetFrame.data[2+BleProtocolState.commandResponse.length-2];
		BleProtocolState.commandResponse.statusWord[1] = BleProtocolState.packetFrame.data[2+BleProtocolState.commandResponse.length-1];
		if(!((BleProtocolState.commandResponse.statusWord[0] == (byte) 0x90) && (BleProtocolState.commandResponse.statusWord[1] == 0x00))) {
			return -1;
		}
		return 0;
	}

	/**
	 * inFrame(n) is true when indexes 0 to n-1 are readable. Testing both packetFrame.length and
	 * data.length keeps reads inside the declared frame even when the array is larger, and a
	 * negative n from a signed length byte fails.
	 */
	private static boolean inFrame(int end) {//判断接收数据是否至少包含end个字节
		return end >= 0 && end <= BleProtocolState.packetFrame.length && end <= BleProtocolState.packetFrame.data.length;
	}
}
