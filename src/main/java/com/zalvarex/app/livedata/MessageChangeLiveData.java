/*
 * Holds one app-wide LiveData of Message, created lazily under a class lock; it starts without a
 * value, so observers get nothing until one is set.
 */
package com.zalvarex.app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.app.bean.Message;

public class MessageChangeLiveData extends MutableLiveData<Message> {
    static MessageChangeLiveData liveData;

    private MessageChangeLiveData() { }

    public static synchronized MessageChangeLiveData getInstance(){
        if (liveData == null) {
            liveData = new MessageChangeLiveData();
        }
        return liveData;
    }
}
