/*
 * Process-wide message bus that keeps one MutableLiveData per string channel. observer creates a
 * channel on its first subscription, attaches the observer for the owner's lifecycle, and
 * registers a LifecycleObserver that removes it once the owner is destroyed. removeObserver drops
 * the channel when its last observer leaves. post delivers only to channels that already exist, so
 * a message sent before anyone subscribes is discarded.
 */
package com.zalvarex.common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {

    static LiveDataBus instance;

    /**
     * Synchronized so that two threads making the first call at once still create only one
     * instance.
     */
    public static synchronized LiveDataBus getInstance(){
        if (instance ==null){
            instance = new LiveDataBus();
        }
        return instance;
    }

    /**
     * One channel per key; entries are added in observer and removed when their last observer
     * goes.
     */
    Map<String, MutableLiveData> mapLiveData =new HashMap<>();

    private LiveDataBus() {
    }

    public  <T> void observer(String key, LifecycleOwner owner, Observer<T> observer){//监听消息

        // Null or empty keys are ignored, so no channel is ever created for them.
        if (TextUtils.isEmpty(key)){
            return;
        }

        if (mapLiveData.get(key)==null){
            MutableLiveData<T> liveData =new MutableLiveData<>();
            mapLiveData.put(key,liveData);
        }
       // A later subscriber to an existing channel receives the channel's last posted value once
       // its owner is active.
       mapLiveData.get(key).observe(owner,observer);

       owner.getLifecycle().addObserver(new LifecycleObserver(key,observer));
    }

    public  void removeObserver(String key, Observer observer){//移除消息

        MutableLiveData mutableLiveData = mapLiveData.get(key);

        if (mutableLiveData!=null){
            mutableLiveData.removeObserver(observer);
            if (!mutableLiveData.hasObservers()){
                //如果该通道没有订阅者，移除
                mapLiveData.remove(key);
            }
        }
    }

    public  <T> void post(String key, T values){//发送消息

        MutableLiveData mutableLiveData = mapLiveData.get(key);
        if (mutableLiveData==null){
            return;
        }
        // postValue hands the value to the main thread; if several posts arrive before it runs,
        // only the last one is delivered.
        mutableLiveData.postValue(values);
    }

    class LifecycleObserver implements LifecycleEventObserver {

        String key;

        Observer observer;

        public LifecycleObserver(String key, Observer observer) {
            this.key = key;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Observers are unsubscribed only at DESTROYED, which may also remove the whole
            // channel.
            if (source.getLifecycle().getCurrentState()== Lifecycle.State.DESTROYED){
                removeObserver(key,observer);
            }
        }
    }
}
