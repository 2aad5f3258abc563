/*
 * Generic result holder that pairs an int state code with an optional message and a typed payload;
 * any field a constructor does not take stays null.
 */
package com.zalvarex.common.bean;

public class DefaultState<T> {
    public int state;
    public String message;
    public T data;

    public DefaultState(int state) {
        this.state = state;
    }

    public DefaultState(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public DefaultState(int state, String message, T data) {
        this.state = state;
        this.message = message;
        this.data = data;
    }
}
