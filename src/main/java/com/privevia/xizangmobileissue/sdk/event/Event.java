/*
 * Immutable wrapper: the content is fixed at construction, and peekContent always returns that
 * same reference.
 */
package com.privevia.xizangmobileissue.sdk.event;

/**
 * 一次性事件：LiveData 中传递的结果包装，观察者用 peekContent 读取内容。
 */
public class Event<T> {

    private final T content;

    public Event(T content) {
        this.content = content;
    }

    /**
     * 返回内容，不论是否已处理过
     */
    public T peekContent() {
        return content;
    }
}
