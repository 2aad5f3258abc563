/*
 * Defines the SDK's result codes as enum constants, each pairing an integer code with a Chinese
 * message that begins with that code in hex. The codes fall into four groups: link setup failures
 * (0x0001 to 0x000B), send and receive protocol failures (0x1001 to 0x100F), upgrade failures
 * (0x2001 to 0x2009, plus 0x2000), and single-byte device status values (0x80 to 0xFF).
 * valueOf(int) turns a raw code back into its constant and falls back to ERROR for any code it
 * does not list. ServiceStatus(GvApiResult) copies a constant's code and message into a result
 * object.
 */
package com.lannovio.ble.sdk.manager.entity;

import android.util.Log;

import com.lannovio.ble.sdk.utils.Logger;

public enum GvApiResult {

    /**
     * Zero means success and equals ServiceStatus.RESULT_OK, so a ServiceStatus built from this
     * constant reports the same code as the no-argument ServiceStatus constructor, though with a
     * shorter message.
     */
    SUCCESS(0,"成功"),
    /**
     * Catch-all returned by valueOf for any code without a case label; -1 itself has no label and
     * reaches this constant only through the default branch.
     */
    ERROR(-1,"其他错误"),
    /**
     * Codes 0x0001 to 0x000B cover failures while opening the Bluetooth adapter, GATT connection,
     * services and characteristics, before any protocol data is exchanged.
     */
    ADAPTER_INVALID(0x0001,"0x0001,设备不支持BLE或未打开手机蓝牙"),
    CONNECT_GATT_ERROR(0x0002,"0x0002,连接GATT服务失败"),
    DISCOVER_SERVICES_ERROR(0x0003,"0x0003,搜索蓝牙服务失败"),
    NOT_FIND_SERVICE(0x0004,"0x0004,找不到对应的服务"),
    NOT_FIND_WRITE_CHARACTERISTIC(0x0005,"0x0005,找不到对应的写特征值"),
    NOT_FIND_READ_CHARACTERISTIC(0x0006,"0x0006,找不到对应的读特征值"),
    WRITE_DESCRIPTOR_ERROR(0x0007,"0x0007,写入特征失败"),
    START_DESCRIPTOR_NOTIFY_ERROR(0x0008,"0x0008,启动特征通知失败"),
    CONNECT_TIMEOUT(0x0009,"0x0009,连接超时"),
    DISCONNECT_TIMEOUT(0x000A,"0x000A,断开连接超时"),
    GATT_IS_NULL(0x000B,"0x000B,GATT对象为null"),
    //发送数据的时候报的错误
    DATA_PARAM_INVALID(0x1001,"0x1001,参数无效"),
    SEND_DATA_BUSY(0x1002,"0x1002,指令执行频繁"),
    SEND_DATA_INVALID(0x1003,"0x1003,数据无效"),
    BLE_NOT_CONNECTED(0x1004,"0x1004,蓝牙未连接"),
    WRITE_DATA_ERROR(0x1005,"0x1005,写数据异常"),
    RECV_ACK_TIMEOUT(0x1006,"0x1006,接收ack超时"),
    RECV_DATA_IMPERFECT(0x1007,"0x1007,接收数据不完整"),
    RECV_DATA_TIMEOUT(0x1008,"0x1008,接收数据超时"),
    HEAD_FRAME_ERROR(0x1009,"0x1009,协议数据帧头错误"),
    RECV_DATA_LEN_ERROR(0x100A,"0x100A,接收数据长度错误"),
    DATA_BCC_VERIFY_ERROR(0x100B,"0x100B,数据bcc校验失败"),
    RECV_CMD_TYPE_ERROR(0x100C,"0x100C,接收数据指令类型错误"),
    TLV_DATA_PARSE_ERROR(0x100D,"0x100D,tlv格式数据解析错误"),
    RECV_DATA_INVALID_ERROR(0x100E,"0x100E,接收数据不合法"),
    SUBPACKAGE_DATA_INCOMPLETE_ERROR(0x100F,"0x100E,分包数据不完整"),
    //升级过程中的错误
    UPDATE_ENCRYPT_AUTH_ERROR(0x2001,"0x2001,升级加密认证不通过"),
    UPDATE_TARGET_MISMATCH(0x2002,"0x2002,升级目标不匹配"),
    UPDATE_FILE_TOO_LARGE(0x2003,"0x2003,升级文件过大"),
    UPDATE_FILE_TOO_SMALL(0x2004,"0x2004,升级文件过小"),
    UPDATE_CHECK_ERROR(0x2005,"0x2005,校验错误"),
    UPDATE_SUBPACKAGE_ERROR(0x2006,"0x2006,分包错误"),
    UPDATE_UNABLE_UPGRADE_ERROR(0x2007,"0x2007,无法升级"),
    UPDATE_OTHER_ERROR(0x2008,"0x2008,其他错误"),
    UPDATE_ERROR(0x2009,"0x2009,升级失败"),

    //COS 回应包状态
    COS_EXECUTION_TIMEOUT(0x80,"0x80,COS操作超时"),
    /**
     * Like COS_EXECUTION_TIMEOUT above, the status values from 0x80 to 0xFF fit in one byte, so
     * they cannot collide with the 0x0001, 0x1001 or 0x2000 ranges, and a single switch in valueOf
     * can decode all groups.
     */
    COS_NOT_SUPPORT_PROTOCOL(0x83,"0x83,COS操作返回不支持的协议"),
    COS_CACHE_OVERFLOW(0x84,"0x84,COS操作返回缓存溢出"),
    TLV_TAG_CMD_ERROR(0x8A,"0x8A,TLV tag cmd错误"),
    TLV_LEN_PARSE_ERROR(0x8B,"0x8B,TLV len解析错误"),
    TLV_LEN_OVERSTEP(0x8C,"0x8C,TLV len大于实际长度"),
    TLV_LEN_SMALLER(0x8D,"0x8D,TLV len小于实际长度"),
    TPDU_TAG_DISCONTINUOUS(0x8E,"0x8E,TPDU tag不连续"),
    COMMUNICATION_SEQUENTIAL_ERROR(0x91,"0x91,通信错时"),
    DATA_SUBCONTRACT_ERROR(0x93,"0x93,数据分包错误"),
    CARD_TYPE_ERROR(0xA0,"0xA0,卡类型错误"),
    OTHER_ERROR(0xA1,"0xA1,其他错误/操作条件不满足/未通过认证"),
    EXECUTION_ERROR(0xCF,"0xCF,执行失败"),
    COMPARISON_ERROR(0xE1,"0xE1,比较错误(验签未通过)"),
    CHANNEL_INSTRUCTION_NOT_SUPPORT(0xE2,"0xE2,通道指令不支持"),
    CHANNEL_SUB_INSTRUCTION_NOT_SUPPORT(0xE3,"0xE3,通道子指令不支持"),
    NOT_SUPPORT_MODULE(0xE4,"0xE4,DataType不支持/不支持密文/不支持该模块"),
    READ_CARD_ERROR(0xE5,"0xE5,无法读取卡片/PICC复位失败"),
    READ_ESAM_ERROR(0xE6,"0xE6,无法读取ESAM/ESAM复位失败"),
    CHANNEL_INSTRUCTION_EXECUTION_ERROR(0xE7,"0xE7,通道指令执行失败"),
    CHANNEL_SUB_INSTRUCTION_EXECUTION_ERROR(0xE8,"0xE8,通道子指令执行失败"),
    COS_LEN_OVERSTEP(0xE9,"0xE9,COS指令长度过大(超过384)"),
    CMD_LEN_OVERSTEP(0xEA,"0xEA,指令长度不匹配，小于指令数据长度"),
    CMD_LEN_SMALLER(0xEB,"0xEB,指令长度不匹配，大于指令数据长度"),
    VERIFY_ERROR(0xEC,"0xEC,验证错误"),
    RECV_DIGIT_ERROR(0xF0,"0xF0,收到的位数错误"),
    RECV_BYTE_ERROR(0xF5,"0xF5,收到的字节错误"),
    BCC_ERROR(0xF6,"0xF6,BCC错误"),
    CRC_ERROR(0xF7,"0xF7,CRC错误"),
    RECEIVE_FIFO_OVERFLOW_ERROR(0xF8,"0xF8,接收数据FIFO溢出错误"),
    RESPONSE_FIFO_OVERFLOW_ERROR(0xF9,"0xF9,应答数据FIFO溢出错误"),
    PARITY_CHECK_ERROR(0xFA,"0xFA,奇偶校验错误"),
    BIT_CONFLICT_ERROR(0xFB,"0xFB,位冲突错误"),
    NO_RESPONSE_ERROR(0xFC,"0xFC,无应答错误"),
    ACCESS_TIMEOUT(0xFD,"0xFD,访问超时"),
    DATA_LEN_ERROR(0xFF,"0xFF,数据长度错误"),
    /**
     * 0x2000 is numerically next to the upgrade codes but is declared last; valueOf maps it by an
     * explicit case, so its place in this list does not affect lookup, only its ordinal.
     */
    COS_RSP_SW_ERROR(0x2000,"0x2000,COS回应包状态错误");


    /**
     * Set once per constant by the constructor; both fields are non-final, so the setters below
     * can replace them later.
     */
    private int code;
    private String msg;


    /**
     * Enum constructors run once per constant when the class is first initialised, so each code
     * and message pair is fixed unless a setter is called.
     */
    GvApiResult(int code,String msg){
        this.code = code;
        this.msg = msg;
    }


    /**
     * ServiceStatus(GvApiResult) reads this value into its own code field, so whatever is stored
     * here at that moment is what the result object carries.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Each enum constant is a single shared instance, so a change made here is seen by every
     * caller holding this constant. valueOf still matches on its fixed case labels and does not
     * read this field.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * Maps a raw integer to its constant through a fixed switch rather than by scanning values(),
     * so the result follows the case labels, not the stored code fields. Each call first logs the
     * incoming value at INFO through Logger. For example, valueOf(0xE5), which is 229, returns
     * READ_CARD_ERROR, while valueOf(0x3000) matches no label and returns ERROR. This overload
     * sits beside the built-in valueOf(String) that looks up a constant by name.
     */
    public static GvApiResult valueOf(int value){
        Logger.log(Log.INFO, "value：" + value);
        switch (value) {
            case 0:
                return GvApiResult.SUCCESS;
            case 0x0001:
                return GvApiResult.ADAPTER_INVALID;
            case 0x0002:
                return GvApiResult.CONNECT_GATT_ERROR;
            case 0x0003:
                return GvApiResult.DISCOVER_SERVICES_ERROR;
            case 0x0004:
                return GvApiResult.NOT_FIND_SERVICE;
            case 0x0005:
                return GvApiResult.NOT_FIND_WRITE_CHARACTERISTIC;
            case 0x0006:
                return GvApiResult.NOT_FIND_READ_CHARACTERISTIC;
            case 0x0007:
                return GvApiResult.WRITE_DESCRIPTOR_ERROR;
            case 0x0008:
                return GvApiResult.START_DESCRIPTOR_NOTIFY_ERROR;
            case 0x0009:
                return GvApiResult.CONNECT_TIMEOUT;
            case 0x000A:
                return GvApiResult.DISCONNECT_TIMEOUT;
            case 0x000B:
                return GvApiResult.GATT_IS_NULL;
            //发送数据的时候报的错误
            case 0x1001:
                return GvApiResult.DATA_PARAM_INVALID;
            case 0x1002:
                return GvApiResult.SEND_DATA_BUSY;
            case 0x1003:
                return GvApiResult.SEND_DATA_INVALID;
            case 0x1004:
                return GvApiResult.BLE_NOT_CONNECTED;
            case 0x1005:
                return GvApiResult.WRITE_DATA_ERROR;
            case 0x1006:
                return GvApiResult.RECV_ACK_TIMEOUT;
            case 0x1007:
                return GvApiResult.RECV_DATA_IMPERFECT;
            case 0x1008:
                return GvApiResult.RECV_DATA_TIMEOUT;
            case 0x1009:
                return GvApiResult.HEAD_FRAME_ERROR;
            case 0x100A:
                return GvApiResult.RECV_DATA_LEN_ERROR;
            case 0x100B:
                return GvApiResult.DATA_BCC_VERIFY_ERROR;
            case 0x100C:
                return GvApiResult.RECV_CMD_TYPE_ERROR;
            case 0x100D:
                return GvApiResult.TLV_DATA_PARSE_ERROR;
            case 0x100E:
                return GvApiResult.RECV_DATA_INVALID_ERROR;
            case 0x100F:
                return GvApiResult.SUBPACKAGE_DATA_INCOMPLETE_ERROR;
            //升级过程中的错误
            case 0x2001:
                return GvApiResult.UPDATE_ENCRYPT_AUTH_ERROR;
            case 0x2002:
                return GvApiResult.UPDATE_TARGET_MISMATCH;
            case 0x2003:
                return GvApiResult.UPDATE_FILE_TOO_LARGE;
            case 0x2004:
                return GvApiResult.UPDATE_FILE_TOO_SMALL;
            case 0x2005:
                return GvApiResult.UPDATE_CHECK_ERROR;
            case 0x2006:
                return GvApiResult.UPDATE_SUBPACKAGE_ERROR;
            case 0x2007:
                return GvApiResult.UPDATE_UNABLE_UPGRADE_ERROR;
            case 0x2008:
                return GvApiResult.UPDATE_OTHER_ERROR;
            case 0x2009:
                return GvApiResult.UPDATE_ERROR;
            // 0x2000 is matched here among the upgrade codes, but it yields COS_RSP_SW_ERROR
            // rather than an upgrade constant.
            case 0x2000:
                return GvApiResult.COS_RSP_SW_ERROR;
            // Single-byte status values start here and must arrive as unsigned ints. A signed byte
            // such as (byte) 0xE5 widens to -27, matches no label and falls through to ERROR.
            case 0x80:
                return GvApiResult.COS_EXECUTION_TIMEOUT;
            case 0x83:
                return GvApiResult.COS_NOT_SUPPORT_PROTOCOL;
            case 0x84:
                return GvApiResult.COS_CACHE_OVERFLOW;
            case 0x8A:
                return GvApiResult.TLV_TAG_CMD_ERROR;
            case 0x8B:
                return GvApiResult.TLV_LEN_PARSE_ERROR;
            case 0x8C:
                return GvApiResult.TLV_LEN_OVERSTEP;
            case 0x8D:
                return GvApiResult.TLV_LEN_SMALLER;
            case 0x8E:
                return GvApiResult.TPDU_TAG_DISCONTINUOUS;
            case 0x91:
                return GvApiResult.COMMUNICATION_SEQUENTIAL_ERROR;
            case 0x93:
                return GvApiResult.DATA_SUBCONTRACT_ERROR;
            case 0xA0:
                return GvApiResult.CARD_TYPE_ERROR;
            case 0xA1:
                return GvApiResult.OTHER_ERROR;
            case 0xCF:
                return GvApiResult.EXECUTION_ERROR;
            case 0xE1:
                return GvApiResult.COMPARISON_ERROR;
            case 0xE2:
                return GvApiResult.CHANNEL_INSTRUCTION_NOT_SUPPORT;
            case 0xE3:
                return GvApiResult.CHANNEL_SUB_INSTRUCTION_NOT_SUPPORT;
            case 0xE4:
                return GvApiResult.NOT_SUPPORT_MODULE;
            case 0xE5:
                return GvApiResult.READ_CARD_ERROR;
            case 0xE6:
                return GvApiResult.READ_ESAM_ERROR;
            case 0xE7:
                return GvApiResult.CHANNEL_INSTRUCTION_EXECUTION_ERROR;
            case 0xE8:
                return GvApiResult.CHANNEL_SUB_INSTRUCTION_EXECUTION_ERROR;
            case 0xE9:
                return GvApiResult.COS_LEN_OVERSTEP;
            case 0xEA:
                return GvApiResult.CMD_LEN_OVERSTEP;
            case 0xEB:
                return GvApiResult.CMD_LEN_SMALLER;
            case 0xEC:
                return GvApiResult.VERIFY_ERROR;
            case 0xF0:
                return GvApiResult.RECV_DIGIT_ERROR;
            case 0xF5:
                return GvApiResult.RECV_BYTE_ERROR;
            case 0xF6:
                return GvApiResult.BCC_ERROR;
            case 0xF7:
                return GvApiResult.CRC_ERROR;
            case 0xF8:
                return GvApiResult.RECEIVE_FIFO_OVERFLOW_ERROR;
            case 0xF9:
                return GvApiResult.RESPONSE_FIFO_OVERFLOW_ERROR;
            case 0xFA:
                return GvApiResult.PARITY_CHECK_ERROR;
            case 0xFB:
                return GvApiResult.BIT_CONFLICT_ERROR;
            case 0xFC:
                return GvApiResult.NO_RESPONSE_ERROR;
            case 0xFD:
                return GvApiResult.ACCESS_TIMEOUT;
            case 0xFF:
                return GvApiResult.DATA_LEN_ERROR;
            // Any unlisted value lands here, including negatives, 0x000C to 0x1000, 0xF1 to 0xF4
            // and 0xFE, so callers cannot tell an unknown code from a genuine ERROR.
            default:
                return GvApiResult.ERROR;
        }
    }

}
