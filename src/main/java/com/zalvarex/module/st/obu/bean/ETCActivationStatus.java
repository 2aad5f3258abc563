/*
 * Tracks one ETC activation flow: the current Step, a status for that step of 0 (pending), 1
 * (success) or 2 (failure), and an optional message and payload. Callers call switchStep when a
 * step starts, which resets the status, and then call success or fail.
 */
package com.zalvarex.module.st.obu.bean;

import java.util.HashMap;
import java.util.Map;

public class ETCActivationStatus {
    Step step;
    int status;//状态码0原始,1.成功,2.失败
    String message;
    Object data;
    Map<Step, String> mapStepName;

    /**
     * Builds the step-to-label map on first use; returns null while no step has been set.
     */
    public String getStepName() {
        if (mapStepName == null) {
            mapStepName = new HashMap<>();
            mapStepName.put(Step.scan, "扫描设备中");//扫描
            mapStepName.put(Step.connect, "连接设备中");//连接
            mapStepName.put(Step.writeCard, "写卡中");
            mapStepName.put(Step.activation, "激活中");
            mapStepName.put(Step.recharge, "充值中");
            mapStepName.put(Step.getCardInfo, "获取卡信息中");
            mapStepName.put(Step.reActivation, "重新激活中");
        }
        return mapStepName.get(step);
    }

    /**
     * Resetting status to 0 keeps the previous step's result from carrying over to the new step.
     */
    public void switchStep(Step step) {
        this.step = step;
        this.status = 0;
    }

    public void success() {
        this.status = 1;
    }

    public void fail() {
        this.status = 2;
    }

    public boolean isSuccess() {
        return this.status == 1;
    }

    public boolean isFail() {
        return this.status == 2;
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public enum Step {
        scan, connect, writeCard, activation, recharge, getCardInfo, reActivation
    }
}
