/*
 * Generic response that adds a typed module payload to the inherited base fields; toString prints
 * the payload first, then the base fields.
 */
package com.app.library.remote.data.model;

/**
 * 带业务数据的响应：ParamInterceptor 把解密后的 bizContent 放在 module 字段里。
 */
public class DataObjectModel<T> extends BaseModel {

    private T module;

    public T getModule() {
        return module;
    }

    public void setModule(T module) {
        this.module = module;
    }

    @Override
    public String toString() {
        return "DataObjectModel{" +
                "module=" + module +
                ", " + super.toString() +
                '}';
    }
}
