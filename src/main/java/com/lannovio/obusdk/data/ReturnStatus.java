/*
 * Records an operation's outcome as an SDK status plus the raw device error code. setStatus stores
 * the pair and folds device success codes into SUCCESS, getStatus picks which of the two to
 * report, and getErrString turns the status into a Chinese message. Before any setStatus call both
 * ints are 0, which reads as SUCCESS.
 */
package com.lannovio.obusdk.data;

public class ReturnStatus {
    /*
    错误码列表
     */
    public static final int BLE_INVALID = 0x10001;
    public static final int FAIL = 0x10000;
    public static final int RECV_TIMEOUT = 0x10002;
    public static final int NO_FIND_DEVICE = 0x10003;
    public static final int PARA_INVALID = 0x10004;//参数无效
    public static final int SERVICE_INVALID = 0x10005;//找不到服务
    public static final int DISCONNECTED = 0x10006;// 蓝牙断开
    public static final int OTHER_ERROR = 0x10007;// 其他错误
    public static final int ACK_ERROR = 0x10008;// 通用应答包状态错误
    public static final int COS_ERROR = 0x10009;// COS应答包状态错误
    public static final int REPEAT_ERROR = 0x1000A;   // 重复操作
    public static final int BT_DISABLE = 0x1000B;   // 蓝牙未打开
    public static final int RECV_LENERR = 0x1000C;   // 接收数据长度错误
    public static final int CRC_ERR = 0x1000D;   // 数据校验错误
    public static final int CONNECT_TIMEOUT = 0X1000E; //设备连接超时
    public static final int BUSY = 0X1000F;//设备忙
    public static final int VALID_FAIL = 0X10010;   //设备验证失败

    /*
    成功
     */
    public static final int SUCCESS = 0;
    private int status;//返回接口自定义错误码
    private int errCode;//硬件返回错误码

    public void setStatus(int status, int errCode) {
        this.status = status;
        this.errCode = errCode;

        // Only the COS and ACK statuses are rewritten, and errCode is kept: setStatus(COS_ERROR,
        // 0x9000) stores SUCCESS, while setStatus(COS_ERROR, 0x1234) stays COS_ERROR.
        if (status == COS_ERROR && errCode == 0x9000) {
            this.status = SUCCESS;                                      //成功时，设置状态为0x00；
        }else if (status == ACK_ERROR && errCode == 0 ) {
            this.status = SUCCESS;                                      //成功时，设置状态为0x00；
        }
    }

    public int getStatus() {

        // For these two statuses the caller gets the raw device code, so getStatus may return
        // 0x1234 instead of 0x10009; other statuses come back unchanged.
        if (status == COS_ERROR || status == ACK_ERROR) {
            return errCode;
        }
        return status;
    }

    public String getErrString() {
        String errMsg;

        // Switches on the stored status, not getStatus, so ACK and COS errors get their errCode in
        // hex, e.g. 0x1234 appears as "0x1234"; OTHER_ERROR and any unlisted value fall to the
        // default text.
        switch (status) {
            case FAIL:
                errMsg = "操作失败";
                break;

            case BLE_INVALID:
                errMsg = "无蓝牙功能";
                break;

            case RECV_TIMEOUT:
                errMsg = "指令接收超时";
                break;

            case NO_FIND_DEVICE:
                errMsg = "未找到蓝牙设备";
                break;

            case PARA_INVALID:
                errMsg = "指令参数错误";
                break;

            case SERVICE_INVALID:
                errMsg = "未找到蓝牙服务";
                break;

            case DISCONNECTED:
                errMsg = "蓝牙未连接";
                break;

            case ACK_ERROR:
                errMsg = String.format("回应包状态错误，错误码为：0x%X", errCode);
                break;

            case COS_ERROR:
                errMsg = String.format("COS回应包状态错误，错误码为：0x%X", errCode);
                break;

            case SUCCESS :
                errMsg = "操作成功";
                break;

            case REPEAT_ERROR:
                errMsg = "重复操作";
                break;

            case BT_DISABLE:
                errMsg = "蓝牙未打开";
                break;

            case CRC_ERR:
                errMsg = "数据校验错误";
                break;

            case RECV_LENERR:
                errMsg = "接收数据长度错误";
                break;

            case CONNECT_TIMEOUT:
                errMsg = "设备连接超时";
                break;
            case BUSY:
                errMsg = "设备忙";
                break;
            case VALID_FAIL:
                errMsg = "设备验证失败";
                break;
            default:
                errMsg = "其他错误";
                break;
        }
        return errMsg;
    }
}
