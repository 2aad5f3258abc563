/*
 * Host of network subscribers: it holds their disposables, shows toasts and reacts when the login
 * expires.
 */
package com.base.library.http;

import io.reactivex.disposables.CompositeDisposable;

public interface NetDisposableInterface {

    CompositeDisposable getCompositeDisposable();

    void showLoginExpires();

    void showToast(String msg);
}
