/*
 * Base of the network subscribers. It keeps its host only weakly and adds itself to the host's
 * CompositeDisposable, so disposing that composite cancels the request.
 */
package com.base.library.http;

import io.reactivex.subscribers.DisposableSubscriber;

import java.lang.ref.WeakReference;

public abstract class ResultSubscriber<T> extends DisposableSubscriber<T> {
    protected WeakReference<NetDisposableInterface> disposable;

    public ResultSubscriber(NetDisposableInterface baseDisposable) {
        disposable = new WeakReference<>(baseDisposable);
        // baseDisposable must not be null here, since it is dereferenced before any check.
        baseDisposable.getCompositeDisposable().add(this);
    }

}
