package com.base.library.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * MutableLiveData whose observeNoStick leaves out the value already held when observing starts,
 * so the observer only sees values set after it.
 */
public class OptionalMutableLiveData<T> extends MutableLiveData<T> {

    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    public void observeNoStick(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int startVersion = version;
        observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (version > startVersion) {
                    observer.onChanged(t);
                }
            }
        });
    }
}
