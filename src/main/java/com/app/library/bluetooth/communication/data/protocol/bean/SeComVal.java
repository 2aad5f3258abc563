/*
 * Holds one payload for the SE_COM instruction with two flags. One flag says whether the payload's
 * high and low order is reversed on transfer. The other flag is read with a different meaning in
 * each direction, so whoever fills it decides its sense.
 */
package com.app.library.bluetooth.communication.data.protocol.bean;

import java.util.Arrays;

/**
 * SE_COM 指令
 */
public class SeComVal {

    /**
     * 当前要发送的数据
     */
    private byte[] data;

    /**
     * 数据是否反向传入 true 则传输的数据高低位要相反，false 则不相反
     */
    private boolean back;

    /**
     * 发送要点：继续运行下条指令; 返回要点：是否支持NFC
     */
    private boolean continueRun;

    public SeComVal() {
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through getData.
     */
    public SeComVal(byte[] data, boolean back, boolean continueRun) {
        this.data = data;
        this.back = back;
        this.continueRun = continueRun;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isBack() {
        return back;
    }

    public boolean isContinueRun() {
        return continueRun;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public void setContinueRun(boolean continueRun) {
        this.continueRun = continueRun;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the byte values instead of the array's identity hash.
        return "SeComVal {" +
                "data=" + Arrays.toString(data) +
                ", back=" + back +
                ", continueRun=" + continueRun +
                '}';
    }


}
