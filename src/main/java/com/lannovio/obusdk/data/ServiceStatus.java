/*
 * Carries one call's outcome: status code, text, data and the method name, which appears only in
 * toString. Until changed, status is -1 and the message is the failure text.
 */
package com.lannovio.obusdk.data;

/**
 * 接口返回结果：状态（0 成功）、信息与数据。新建时为失败状态，由接口在成功时改写。
 */
public class ServiceStatus<T> {
    /**
     * These are instance fields, so each object holds its own copies; they come before message
     * because its initializer reads the failure text.
     */
    public final String RESULT_SUCCESS_MESSAGE = "操作成功";
    public final String RESULT_FAIL_MESSAGE = "操作失败";
    public final String SERVICECONTROL_NULL_MESSAGE = "服务未初始化";

    private String methodName;
    private int status = -1;
    private String message = RESULT_FAIL_MESSAGE;
    private T data;

    public ServiceStatus() {
    }

    public ServiceStatus(String methodName) {
        this.methodName = methodName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ServiceStatus{" +
                "methodName='" + methodName + '\'' +
                ", status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
