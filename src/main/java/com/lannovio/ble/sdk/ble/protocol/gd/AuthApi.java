/*
 * Runs a device authentication exchange as static calls sharing one Transport and CommandBuilder,
 * which init must set before any auth_ method runs. Each auth_ method checks its hex arguments,
 * builds a frame for its command byte, sends it and requires checkResponse to accept the reply for
 * 0xb6. All but auth_C7 then check the reported data length and slice fixed fields from the first
 * response array into static hex strings. A method clears the fields it fills before sending, so
 * after a failure they read null, and the getters return what the latest call left.
 */
package com.lannovio.ble.sdk.ble.protocol.gd;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import gd.transfer.CommandBuilder;

import app.ble.wx.send.Transport;

import java.util.ArrayList;

public class AuthApi {
	
	public static Transport exchanger;
	public static CommandBuilder encoder;
	public static String devCert;
	public static String rnd1;
	public static String a1;
	public static String s1;
	public static String e1;
	public static String f2;
	public static String sn;
	
	public static GvApiResult auth_C0()
	{
		rnd1 = null;
		a1 = null;
		
		byte[] cmd = encoder.buildHexFrame((byte) 0xc0, null);
		
		ArrayList<byte[]> response = new ArrayList<>();
		GvApiResult r = exchanger.send(cmd, response);
		if( r != GvApiResult.SUCCESS )
		{
			return r;
		}
		
		r = encoder.checkResponse((byte) 0xb6, response, 0);
		
		if( r != GvApiResult.SUCCESS )
		{
			return r;
		}
		
		byte[] e3 = response.get(0);
		// The data length is little-endian in bytes 2 and 3: e3[2]=0x22, e3[3]=0x00 gives 34.
		// Fields are read from offset 5, and the length counts one byte more than the 33 read
		// here.
		int dataLength = ((e3[3] << 8) & 0xFF00) | (e3[2] & 0xFF);
		
		if( dataLength != 34)
		{
			return GvApiResult.RECV_DATA_INVALID_ERROR;
		}
		rnd1 = Utils.binToHex(e3, 5, 32);
		a1 = Utils.binToHex(e3, 37, 1);
		
		Logger.log("认证指令1成功");
		
		return r;
	}
	
	public static GvApiResult auth_C1(byte privkeyType, String privKey, String pubKey)
	{
		if( privkeyType != 1 && privkeyType != 2 && privkeyType != 3 )
		{
			return GvApiResult.DATA_PARAM_INVALID;
		}
		
		if( privKey == null || pubKey == null )
		{
			return GvApiResult.DATA_PARAM_INVALID;
		}
		
		if( pubKey.length() != 64 ) //= 32 bytes
		{
			return GvApiResult.DATA_PARAM_INVALID;
		}
		
		if( privKey.length() < 128 )//最少 = 64 bytes 
		{
			return GvApiResult.DATA_PARAM_INVALID;
		}
		
		s1 = null;
		e1 = null;
		devCert = null;
		
		Utils.hexToBin(privKey);
		
		// The payload is the key type as two hex digits followed by both keys, so type 1 puts 01
		// first.
		String data = String.format("%02X%s%s", privkeyType, privKey, pubKey);
		byte[] cmd = encoder.buildHexFrame((byte) 0xc1, data);
		
		ArrayList<byte[]> response = new ArrayList<>();
		GvApiResult r = exchanger.send(cmd, response);
		if( r != GvApiResult.SUCCESS ) 
		{
			return r;
		}
		
		r = encoder.checkResponse((byte) 0xb6, response, 0);
		
		if( r != GvApiResult.SUCCESS )
		{
			return r;
		}
		
		byte[] e3 = response.get(0);
		int dataLength = ((e3[3] << 8) & 0xFF00) | (e3[2] & 0xFF);
		
		// At least 385 bytes, two 128-byte fields plus one, and the array must hold the 4 bytes
		// before the data; the certificate takes the rest, e.g. dataLength 400 leaves 143 bytes
		// from offset 261.
		if( dataLength < 128 * 3 + 1 || e3.length < dataLength + 4)
		{
			return GvApiResult.RECV_DATA_INVALID_ERROR;
		}
		
		s1 = Utils.binToHex(e3, 5, 128);
		e1 = Utils.binToHex(e3, 133, 128);
		devCert = Utils.binToHex(e3, 261, dataLength - 128*2 - 1);
		Logger.log("认证指令2成功");
		return r;
	}
	
	public static GvApiResult auth_C2(String validationValue)
	{
		if( validationValue == null )
			return GvApiResult.DATA_PARAM_INVALID;
		
		if( validationValue.length() != 40 ) //= 20 bytes 
		{
			return GvApiResult.DATA_PARAM_INVALID;
		}
		
		f2 = null;
		
		byte[] cmd = encoder.buildHexFrame((byte) 0xc2, validationValue);
		
		ArrayList<byte[]> response = new ArrayList<>();
		GvApiResult r = exchanger.send(cmd, response);
		if( r != GvApiResult.SUCCESS ) 
		{
			return r;
		}
		
		r = encoder.checkResponse((byte) 0xb6, response, 0);
		
		if( r != GvApiResult.SUCCESS )
		{
			return r;
		}
		
		byte[] e3 = response.get(0);
		int dataLength = ((e3[3] << 8) & 0xFF00) | (e3[2] & 0xFF);
		
		// 21 = the 20-byte value read at offset 5 plus one byte.
		if( dataLength != 20 + 1 )
		{
			return GvApiResult.RECV_DATA_INVALID_ERROR;
		}
		
		f2 = Utils.binToHex(e3, 5, 20);
		
		Logger.log("认证指令3成功");
		return r;
	}
	
	public static GvApiResult auth_C3(byte pkType, String pubKey)
	{
		if( pkType != 1 && pkType != 2 && pkType != 3 )
		{
			return GvApiResult.DATA_PARAM_INVALID;
		}
		
		if( pubKey == null )
		{
			return GvApiResult.DATA_PARAM_INVALID;
		}
		
		if( pubKey.length() != 64 ) //= 32 bytes
		{
			return GvApiResult.DATA_PARAM_INVALID;
		}
		
		s1 = null;
		e1 = null;
		sn = null;

		String data = String.format("%02X%s", pkType, pubKey);
		byte[] cmd = encoder.buildHexFrame((byte) 0xc3, data);
		
		ArrayList<byte[]> response = new ArrayList<>();
		GvApiResult r = exchanger.send(cmd, response);
		if( r != GvApiResult.SUCCESS ) 
		{
			return r;
		}
		
		r = encoder.checkResponse((byte) 0xb6, response, 0);
		
		if( r != GvApiResult.SUCCESS )
		{
			return r;
		}
		
		byte[] e3 = response.get(0);
		int dataLength = ((e3[3] << 8) & 0xFF00) | (e3[2] & 0xFF);
		
		// 265 = two 128-byte fields, the 8-byte sn and one byte; sn follows e1 at offset 261.
		if( dataLength != 128 * 2 + 8 + 1 )
		{
			return GvApiResult.RECV_DATA_INVALID_ERROR;
		}
		
		s1 = Utils.binToHex(e3, 5, 128);
		e1 = Utils.binToHex(e3, 133, 128);
		sn = Utils.binToHex(e3, 261, 8);
		
		Logger.log("认证指令4成功");
		return r;
	}
	
	public static GvApiResult auth_C6()
	{
		rnd1 = null;
		a1 = null;
		
		sn = null;
		s1 = null;
		
		byte[] cmd = encoder.buildHexFrame((byte) 0xc6, null);
		
		ArrayList<byte[]> response = new ArrayList<>();
		GvApiResult r = exchanger.send(cmd, response);
		if( r != GvApiResult.SUCCESS ) 
		{
			return r;
		}
		
		r = encoder.checkResponse((byte) 0xb6, response, 0);
		if( r != GvApiResult.SUCCESS )
		{
			return r;
		}
		
		byte[] e3 = response.get(0);
		int dataLength = ((e3[3] << 8) & 0xFF00) | (e3[2] & 0xFF);
		
		// 154 bytes: sn 8 at offset 5, rnd1 16 at 13, s1 128 at 29, a1 1 at 157, plus one byte;
		// rnd1 is 16 bytes here but 32 after auth_C0.
		if( dataLength != 8 + 16 + 128 + 1 + 1 )
		{
			return GvApiResult.RECV_DATA_INVALID_ERROR;
		}
		sn = Utils.binToHex(e3, 5, 8);
		rnd1 = Utils.binToHex(e3, 13, 16);
		s1 = Utils.binToHex(e3, 29, 128);
		a1 = Utils.binToHex(e3, 157, 1);
		
		Logger.log("认证指令1成功");
		
		return r;
	}
	
	public static GvApiResult auth_C7(byte[] cert, byte[] signData)
	{
		// Sends the certificate hex followed by the signature hex; nothing is stored, only the
		// checkResponse status is returned.
		String cmdData = String.format("%s%s", Utils.binToHex(cert, 0, cert.length), Utils.binToHex(signData, 0, signData.length));
		byte[] cmd = encoder.buildHexFrame((byte) 0xc7, cmdData);
		
		ArrayList<byte[]> response = new ArrayList<>();
		GvApiResult r = exchanger.send(cmd, response);
		
		if( r != GvApiResult.SUCCESS ) 
		{	
			return r;
		}
		
		r = encoder.checkResponse((byte) 0xb6, response, 0);
		
		if( r != GvApiResult.SUCCESS )
		{
			return r;
		}
		
		//认证成功
		Logger.log("认证指令2成功");
		return r;
	}

	public static String getRnd1() {
		return rnd1;
	}

	public static String getA1() {
		return a1;
	}

	public static String getS1() {
		return s1;
	}

	public static String getE1() {
		return e1;
	}

	public static String getF2() {
		return f2;
	}

	public static String getSN() {
		return sn;
	}

	public static String getDevCert() {
		return devCert;
	}

	/**
	 * Must run before any auth_ call, since each one uses encoder and exchanger.
	 */
	public static void init(Transport transport, CommandBuilder builder)
	{
		exchanger = transport;
		encoder = builder;
	}
}
