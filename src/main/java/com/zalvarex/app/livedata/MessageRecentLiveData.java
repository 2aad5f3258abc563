/*
 * Lazily created app-wide LiveData of MessageBean; the constructor sets null explicitly, so
 * observers receive null when they register and must handle it.
 */
package com.zalvarex.app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.bean.MessageBean;

public class MessageRecentLiveData extends MutableLiveData<MessageBean> {
    static MessageRecentLiveData liveData;

    private MessageRecentLiveData() {
        setValue(null);
    }

    public static synchronized MessageRecentLiveData getInstance(){
        if (liveData == null) {
            liveData = new MessageRecentLiveData();
        }
        return liveData;
    }
}
