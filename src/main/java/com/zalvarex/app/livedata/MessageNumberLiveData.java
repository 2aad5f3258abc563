/*
 * Lazily created app-wide LiveData for a message count starting at 0; the first getInstance call
 * must run on the main thread because the constructor calls setValue.
 */
package com.zalvarex.app.livedata;

import androidx.lifecycle.MutableLiveData;

public class MessageNumberLiveData extends MutableLiveData<Integer> {
    static MessageNumberLiveData liveData;

    private MessageNumberLiveData() {
        setValue(0);
    }

    public static synchronized MessageNumberLiveData getInstance(){
        if (liveData == null) {
            liveData = new MessageNumberLiveData();
        }
        return liveData;
    }
}
