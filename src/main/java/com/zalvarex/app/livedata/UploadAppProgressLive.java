/*
 * Lazily created app-wide LiveData of Integer values with no initial value, shared by every caller
 * through the synchronized getInstance.
 */
package com.zalvarex.app.livedata;

import androidx.lifecycle.MutableLiveData;

public class UploadAppProgressLive extends MutableLiveData<Integer> {
    static UploadAppProgressLive uploadAppProgressLive;

    private UploadAppProgressLive() {

    }

    public static synchronized UploadAppProgressLive getInstance() {
        if (uploadAppProgressLive == null) {
            uploadAppProgressLive = new UploadAppProgressLive();
        }
        return uploadAppProgressLive;
    }


}
