/*
 * Uncaught-exception handler that hands each non-null throwable to LogUtil.writeLogError.
 */
package com.base.library.util;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler{
    @Override
    public void uncaughtException(Thread t, Throwable exception) {

        if (exception == null){
            return;
        }
        LogUtil.writeLogError(exception);
    }
}
