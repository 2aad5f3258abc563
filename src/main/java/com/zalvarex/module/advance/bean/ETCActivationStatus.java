/*
 * Tracks which step a device activation has reached and whether that step is pending, succeeded or
 * failed, along with a message, code and payload. switchStep must come before success or fail for
 * that step, because it resets the outcome to 0. For example, switchStep(connect) then success()
 * makes isSuccess true, and a following switchStep(writeCard) makes both isSuccess and isFail
 * false.
 */
package com.zalvarex.module.advance.bean;

import java.util.HashMap;
import java.util.Map;

public class ETCActivationStatus {

    Step step;
    int status;//0未开始,1成功,2失败
    String message;
    int code;
    Object data;
    Object tag;
    /**
     * Created lazily by getStepName and then reused.
     */
    Map<Step, String> mapStepName;


    /**
     * Builds the label map on the first call only. Returns null if step is unset or has no entry,
     * as with Dsconnect.
     */
    public String getStepName() {
        if (mapStepName == null) {
            mapStepName = new HashMap<>();
            mapStepName.put(Step.scan, "扫描设备中");
            mapStepName.put(Step.connect, "连接设备中");
            mapStepName.put(Step.connected, "连接设备成功");
            mapStepName.put(Step.writeCard, "写卡中");
            mapStepName.put(Step.activation, "激活中");
            mapStepName.put(Step.recharge, "充值中");
            mapStepName.put(Step.getCardInfo, "获取卡信息中");
            mapStepName.put(Step.reActivation, "重新激活中");
            mapStepName.put(Step.stopOperation, "中断操作");
        }
        return mapStepName.get(step);
    }


    public enum Step {
        scan, connect, connected, writeCard, activation, recharge, getCardInfo, reActivation,Dsconnect,stopOperation
    }

    public void switchStep(Step step) {
        this.step = step;
        this.status = 0;
    }

    public void success() {
        status = 1;
    }

    public void fail() {
        status = 2;
    }

    public boolean isSuccess() {
        return status == 1;
    }

    public boolean isFail() {
        return status == 2;
    }

    public Step getStep() {
        return step;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
