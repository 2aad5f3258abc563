/*
 * Lists operation outcomes: one success value and five failure kinds.
 */
package com.lannovio.obusdk.data;

public  enum FunctionStatus {
    /*
    错误码列表
     */
    SUCCESS,
    FAIL,
    BLE_INVALID,
    TIMEOUT,
    NO_FIND_DEVICE,
    PARA_INVALID,//参数无效


}
