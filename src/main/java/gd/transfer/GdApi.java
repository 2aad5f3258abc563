/*
 * Builds device command payloads and exchanges them over the link chosen at construction. Each
 * send method lays out a payload whose first byte selects the command, passes it to link.send,
 * which fills recvDatas with the reply, and on success has builder check the reply against the
 * matching response byte. The constructor also installs the receive-side decoder in the shared
 * GdBuffer and passes link and builder to AuthApi, so one instance sets up both directions.
 */
package gd.transfer;

import android.text.TextUtils;

import com.lannovio.ble.sdk.ble.protocol.gd.AuthApi;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.ble.wx.auth.BaseFrameLayer;
import app.ble.wx.auth.FrameCheck;
import app.ble.wx.auth.FrameCheckWrapper;
import app.ble.wx.send.BleTransport;
import app.ble.wx.send.BufferedTransport;
import app.ble.wx.send.ProtocolLayer;
import app.ble.wx.send.Transport;

/**
 * 发送各种类型指令实现类
 */
public class GdApi {

	public Transport link;
	public CommandBuilder builder;

	public GdApi() {
		// Both chains are chosen from the same flag; GdBuffer.setHandler is static, so this also
		// sets the decoder used by every GdSender receive callback.
		if (ConfigFile.mIsSupportWx) {
			link = new GdSender(new ProtocolLayer(new BufferedTransport(new BleTransport())));
			GdBuffer.setHandler(new FrameCheck(new FrameCheckWrapper(new GdFrameDecoder(new BaseFrameLayer()))));
		} else {
			link = new GdSender(new BleTransport());
			GdBuffer.setHandler(new GdFrameDecoder(new BaseFrameLayer()));
		}
		builder = new CommandBuilder();
		AuthApi.init(link, builder);
	}

	public GvApiResult sendParams(byte p1, String[] params) {
		if (params != null && params.length > 0) {
			// p1 goes in the high nibble with a zero low nibble; for p1 = 0x03 the key is 0x30,
			// and bits of p1 above the low four are lost in the byte cast.
			byte keyP1 = (byte) (p1 << 4 | 0x00);
			byte[] send = builder.buildFrame(keyP1, (byte) 0xA1, params);
			List<byte[]> recvDatas = new ArrayList<>();
			GvApiResult result = link.send(send, recvDatas);
			// Transport failures return before any parsing, so recvDatas is only read after
			// link.send succeeded.
			if (result != GvApiResult.SUCCESS) {
				return result;
			}
			
			return builder.parseResponse((byte) 0xB1, recvDatas, params, 5);
		}
		return GvApiResult.DATA_PARAM_INVALID;
	}

	/**
	 * Payload is p1 followed by sendDatas after Utils.strToHex; an empty or null sendDatas sends
	 * p1 alone, e.g. p1 = 0x07 gives AE 01 07.
	 */
	public GvApiResult requestHexParams(byte p1, String sendDatas, List<byte[]> recvDatas) {
		// 参数为字符串，先转为十六进制
		byte[] data = Utils.hexToBin(TextUtils.isEmpty(sendDatas) ? String.format("%02X", p1)
				: String.format("%02X%s", p1, Utils.strToHex(sendDatas)));
		byte[] send = new byte[2 + data.length];
		send[0] = (byte) 0xAE;
		// Single length byte, so a payload over 255 bytes keeps only the low eight bits of its
		// length.
		send[1] = (byte) data.length;
		System.arraycopy(data, 0, send, 2, data.length);
		GvApiResult result = link.send(send, recvDatas);
		if (result != GvApiResult.SUCCESS) {
			return result;
		}
		return builder.checkResponse((byte) 0xBE, recvDatas, 4);
	}

	/**
	 * Same flow as sendParams but with a fixed key byte of 0 and command 0xA3, checked against
	 * 0xB3.
	 */
	public GvApiResult sendStrings(String[] params) {
		if (params != null && params.length > 0) {
			List<byte[]> recvDatas = new ArrayList<>();
			byte[] send = builder.buildFrame((byte) 0x00, (byte) 0xA3, params);
			GvApiResult result = link.send(send, recvDatas);
			if (result != GvApiResult.SUCCESS) {
				return result;
			}
			
			return builder.parseResponse((byte) 0xB3, recvDatas, params, 5);
		}
		return GvApiResult.DATA_PARAM_INVALID;
	}

	/**
	 * Unlike requestHexParams, sendDatas goes to hexToBin as is, e.g. p1 = 0x01 and "0A0B" give A5
	 * 03 01 0A 0B.
	 */
	public GvApiResult sendHexParam(byte p1, String sendDatas, List<byte[]> recvDatas) {
		// 参数已是十六进制字符串
		byte[] data = Utils.hexToBin(TextUtils.isEmpty(sendDatas) ? String.format("%02X", p1)
				: String.format("%02X%s", p1, sendDatas));
		byte[] send = new byte[2 + data.length];
		send[0] = (byte) 0xA5;
		send[1] = (byte) data.length;
		System.arraycopy(data, 0, send, 2, data.length);
		GvApiResult result = link.send(send, recvDatas);
		if (result != GvApiResult.SUCCESS) {
			return result;
		}
		return builder.checkResponse((byte) 0xB5, recvDatas, 4);
	}

	/**
	 * Length spans two bytes here, e.g. 300 bytes of data give A6 2C 01; data must be non-null,
	 * and the reply check passes 0 where the other commands pass 4 or 5.
	 */
	public GvApiResult sendRaw(byte[] data, List<byte[]> recvDatas) {
		// 两字节长度，低字节在前
		byte[] send = new byte[3 + data.length];
		send[0] = (byte) 0xA6;
		send[1] = (byte) (data.length & 0xFF);
		send[2] = (byte) ((data.length >> 8) & 0xFF);
		System.arraycopy(data, 0, send, 3, data.length);
		GvApiResult result = link.send(send, recvDatas);
		if (result != GvApiResult.SUCCESS) {
			return result;
		}
		return builder.checkResponse((byte) 0xB6, recvDatas, 0);
	}

	public GvApiResult sendByteParam(byte p1, byte[] data, List<byte[]> recvDatas) {
		// The frame is always AC 01 00 p1: a two-byte little-endian length of 1, then p1.
		byte[] send = {(byte) 0xAC, 1, 0, p1};
		GvApiResult result = link.send(send, recvDatas);
		if (result != GvApiResult.SUCCESS) {
			return result;
		}
		return builder.checkResponse((byte) 0xBC, recvDatas, 5);
	}

	/**
	 * enKey must be exactly eight hex characters; the length field counts pu, key and the 0xC1
	 * tag, e.g. a 64-byte pu gives 69, sent as 45 00, so the frame is AD 45 00 C1 pu key.
	 */
	public GvApiResult sendKeyPair(String puDatas, String enKey) {
		if (puDatas == null || TextUtils.isEmpty(puDatas) || enKey == null || enKey.length() != 8) {
			return GvApiResult.DATA_PARAM_INVALID;
		}
		List<byte[]> recvData = new ArrayList<>();
		byte[] pu = Utils.hexToBin(puDatas);
		byte[] key = Utils.hexToBin(enKey);
		byte[] send = new byte[pu.length + key.length + 1 + 3];
		System.arraycopy(pu, 0, send, 4, pu.length);
		System.arraycopy(key, 0, send, pu.length + 4, key.length);
		send[0] = (byte) 0xAD;
		send[1] = (byte) (((pu.length + key.length + 1) >> 0) & 0x000000FF);
		send[2] = (byte) (((pu.length + key.length + 1) >> 8) & 0x000000FF);
		send[3] = (byte) 0xC1;
		GvApiResult result = link.send(send, recvData);
		if (result != GvApiResult.SUCCESS) {
			return result;
		}
		return builder.checkResponse((byte) 0xBD, recvData, 4);
	}

}
