/*
 * Builds card requests as byte arrays, sends them through a transport chain and checks the replies
 * with CommandCodec. The constructor picks the send chain and installs the matching receive decode
 * chain in the static RecvState, depending on ConfigFile.mIsSupportWx. Each method builds a
 * request with its own header byte, either directly or through CommandCodec.packCommand. It then
 * calls transport.send, which blocks until a reply arrives or times out. On success it passes the
 * collected responses to the codec with the reply header paired to that request, for example 0xA0
 * with 0xB0.
 */
package app.card.protocol;

import android.text.TextUtils;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import app.ble.wx.auth.BaseFrameLayer;
import app.ble.wx.auth.FrameCheck;
import app.ble.wx.auth.FrameCheckWrapper;
import app.ble.wx.send.BleTransport;
import app.ble.wx.send.BufferedTransport;
import app.ble.wx.send.ProtocolLayer;
import app.ble.wx.send.Transport;

import java.util.ArrayList;
import java.util.List;

/**
 * 将发送链、接收解码链与命令编解码组装起来的命令发送器。
 * <p>微信模式下发送链与解码链各自加入额外的处理层，
 * 接收帧的解码链通过 {@link RecvState#frameSink} 设置。
 */
public class CommandSender {

    /**
     * Head of the send chain and always a FrameSender, whose send waits for the reply and appends
     * it to the caller's list.
     */
    final Transport transport;
    final CommandCodec responseParser;

    public CommandSender() {
        // Building a FrameSender registers its receive callback, and setFrameSink replaces a
        // static field, so the most recently built CommandSender decides how all incoming data is
        // decoded.
        if (ConfigFile.mIsSupportWx) {
            transport = new FrameSender(new ProtocolLayer(new BufferedTransport(new BleTransport())));
            // In WeChat mode replies pass FrameCheck and FrameCheckWrapper before FrameDecoder
            // strips the 0x33 frame wrapping.
            RecvState.setFrameSink(new FrameCheck(new FrameCheckWrapper(new FrameDecoder(new BaseFrameLayer()))));
        } else {
            transport = new FrameSender(new BleTransport());
            RecvState.setFrameSink(new FrameDecoder(new BaseFrameLayer()));
        }
        responseParser = new CommandCodec();
    }

    /**
     * 发送带二进制参数的命令（命令头 0xA0）。
     *
     * @param type      命令类型
     * @param data      命令参数
     * @param responses 解码后的响应数据列表
     * @return 执行结果
     */
    public GvApiResult sendCommand(byte type, byte[] data, List<byte[]> responses) {
        // The request layout is 0xA0, length, type, then data, and the length byte counts the type
        // plus data. So data {0x11, 0x22} gives A0 03 type 11 22, while null or empty data sends
        // only the three header bytes with length 1.
        byte[] commandData;
        int length;
        if (data != null && data.length > 0) {
            commandData = new byte[data.length + 3];
            System.arraycopy(data, 0, commandData, 3, data.length);
            length = data.length + 1;
        } else {
            commandData = new byte[3];
            length = 1;
        }
        commandData[0] = (byte) 0xA0;
        // Only the low eight bits are kept, so data of 255 bytes or more wraps the length byte.
        commandData[1] = (byte) length;
        commandData[2] = type;
        // responses is the caller's list, and the transport adds the decoded reply to it.
        GvApiResult result = transport.send(commandData, responses);
        if (result != GvApiResult.SUCCESS) {
            return result;
        }
        return responseParser.parseResponse((byte) 0xB0, responses, 4);
    }

    /**
     * 发送字符串参数列表命令（命令头 0xAC）。
     *
     * @param keys 参数列表
     * @return 执行结果
     */
    public GvApiResult readStrings(String[] keys) {
        List<byte[]> responses = new ArrayList<byte[]>();
        // The request bytes come from CommandCodec with request header 0xAC, and the reply is
        // checked against 0xBC together with keys.
        byte[] command = responseParser.packCommand((byte) 0x00, (byte) 0xAC, keys);
        GvApiResult result = transport.send(command, responses);
        if (result != GvApiResult.SUCCESS) {
            return result;
        }
        return responseParser.parseSwResponses((byte) 0xBC, responses, keys, 5);
    }

    /**
     * 发送十六进制命令（命令头 0xAE），并记录命令参数日志。
     *
     * @param type      命令类型
     * @param data      命令参数
     * @param responses 解码后的响应数据列表
     * @return 执行结果
     */
    public GvApiResult sendHexCommandLogged(byte type, String data, List<byte[]> responses) {
        // A null argument is treated as empty, so the request still carries the type byte.
        if (data == null) {
            data = "";
        }
        String hexCommand;
        // Type 0xD8 converts the text with strToHex and prefixes its byte count, so if strToHex
        // returns "4142" the body is "D8024142". Type 0xDB converts with strToBin and re-encodes
        // as hex. Any other type appends data unchanged, so it must already be hex.
        if (type == (byte) 0xD8) {
            // 参数转为十六进制并在前面附加其字节长度
            String hexData = Utils.strToHex(data);
            // %02X on a Byte prints the unsigned two-digit form, so 0xD8 becomes "D8".
            hexCommand = String.format("%02X%02X%s", Byte.valueOf(type), Integer.valueOf(hexData.length() / 2), hexData);
        } else if (type == (byte) 0xDB) {
            // This method logs the raw argument, and only for type 0xDB.
            Logger.log("commond:" + data);
            byte[] binData = Utils.strToBin(data);
            hexCommand = String.format("%02X%s", Byte.valueOf(type), Utils.binToHex(binData, 0, binData.length));
        } else {
            hexCommand = String.format("%02X%s", Byte.valueOf(type), data);
        }
        // The body starts with the type byte, so the length byte counts the type plus parameters.
        // The resulting frame is 0xAE, length, body, and its reply is checked against 0xBE.
        byte[] body = Utils.hexToBin(hexCommand);
        byte[] commandData = new byte[body.length + 2];
        commandData[0] = (byte) 0xAE;
        commandData[1] = (byte) body.length;
        System.arraycopy(body, 0, commandData, 2, body.length);
        GvApiResult result = transport.send(commandData, responses);
        if (result != GvApiResult.SUCCESS) {
            return result;
        }
        return responseParser.parseResponse((byte) 0xBE, responses, 4);
    }

    /**
     * 发送字符串参数列表命令（命令头 0xA3）。
     *
     * @param items 参数列表
     * @return 执行结果
     */
    public GvApiResult writeStrings(String[] items) {
        // A null or empty list is rejected before anything is sent.
        if (items == null || items.length <= 0) {
            return GvApiResult.DATA_PARAM_INVALID;
        }
        byte[] commandData;
        List<byte[]> responses;
        GvApiResult result;
        responses = new ArrayList<byte[]>();
        commandData = responseParser.packCommand((byte) 0x00, (byte) 0xA3, items);
        result = transport.send(commandData, responses);
        if (result != GvApiResult.SUCCESS) {
            return result;
        }
        return responseParser.parseSwResponses((byte) 0xB3, responses, items, 5);
    }

    /**
     * 发送十六进制命令（命令头 0xA5）。
     *
     * @param type      命令类型
     * @param data      命令参数
     * @param responses 解码后的响应数据列表
     * @return 执行结果
     */
    public GvApiResult sendHexCommand(byte type, String data, List<byte[]> responses) {
        if (data == null) {
            data = "";
        }
        String hexCommand;
        if (type == (byte) 0xD8) {
            // 参数转为十六进制并在前面附加其字节长度
            String hexData = Utils.strToHex(data);
            hexCommand = String.format("%02X%02X%s", Byte.valueOf(type), Integer.valueOf(hexData.length() / 2), hexData);
        } else if (type == (byte) 0xDB) {
            byte[] binData = Utils.strToBin(data);
            hexCommand = String.format("%02X%s", Byte.valueOf(type), Utils.binToHex(binData, 0, binData.length));
        } else {
            hexCommand = String.format("%02X%s", Byte.valueOf(type), data);
        }
        // The body is built the same way as in sendHexCommandLogged, but with request header 0xA5,
        // reply header 0xB5 and no logging.
        byte[] body = Utils.hexToBin(hexCommand);
        byte[] commandData = new byte[body.length + 2];
        commandData[0] = (byte) 0xA5;
        commandData[1] = (byte) body.length;
        System.arraycopy(body, 0, commandData, 2, body.length);
        GvApiResult result = transport.send(commandData, responses);
        if (result != GvApiResult.SUCCESS) {
            return result;
        }
        return responseParser.parseResponse((byte) 0xB5, responses, 4);
    }

    /**
     * 发送一组十六进制命令参数（命令头 0xAD）。
     *
     * @param cmd1 第一组十六进制参数
     * @param cmd2 第二组十六进制参数，须为 8 个十六进制字符
     * @return 执行结果
     */
    public GvApiResult writeHexPair(String cmd1, String cmd2) {
        // cmd2 must be exactly 8 hex characters, which become 4 bytes, and cmd1 may be any
        // non-empty hex string.
        if (cmd1 == null || TextUtils.isEmpty(cmd1) || cmd2 == null || cmd2.length() != 8) {
            return GvApiResult.DATA_PARAM_INVALID;
        }
        List<byte[]> responses = new ArrayList<byte[]>();
        byte[] left = Utils.hexToBin(cmd1);
        byte[] right = Utils.hexToBin(cmd2);
        // The length counts the fixed 0xC1 byte plus both parts. With cmd1 "0102" and a 4-byte
        // cmd2 it is 7, and the request is 10 bytes: AD 07 00 C1 01 02, then the four cmd2 bytes.
        int payloadLen = left.length + right.length + 1;
        byte[] command = new byte[payloadLen + 3];
        System.arraycopy(left, 0, command, 4, left.length);
        System.arraycopy(right, 0, command, 4 + left.length, right.length);
        command[0] = (byte) 0xAD;
        // Here the length takes two bytes, low byte first.
        command[1] = (byte) (payloadLen & 0xFF);
        command[2] = (byte) ((payloadLen >> 8) & 0xFF);
        command[3] = (byte) 0xC1;
        GvApiResult result = transport.send(command, responses);
        if (result != GvApiResult.SUCCESS) {
            return result;
        }
        return responseParser.parseResponse((byte) 0xBD, responses, 4);
    }
}
