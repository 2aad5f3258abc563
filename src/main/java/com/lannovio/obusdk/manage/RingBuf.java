/*
 * Fixed 4096-byte FIFO; every method is synchronized on the instance, so a writer and a reader on
 * different threads see a consistent head and count.
 */
package com.lannovio.obusdk.manage;

/**
 * 接收环形缓冲区：蓝牙回调线程写入，指令线程读出。写满时丢弃最早的数据。
 */
public class RingBuf {
    private static final int SIZE = 4096;
    private final byte[] buf = new byte[SIZE];
    private int head;
    private int count;

    public synchronized void initRing() {
        head = 0;
        count = 0;
    }

    public synchronized void ringWrite(byte[] data, int offset, int length) {
        for (int i = 0; i < length; i++) {
            // This is the slot after the newest byte; when the buffer is full it equals head, so
            // the oldest byte is overwritten and head advances.
            buf[(head + count) % SIZE] = data[offset + i];
            if (count < SIZE) {
                count++;
            } else {
                head = (head + 1) % SIZE;
            }
        }
    }

    /**
     * 读出最多 dataSize 字节到 pbuf[pOffset..]，返回实际读出的字节数
     */
    public synchronized int ringRead(byte[] pbuf, int pOffset, int dataSize) {
        // Never reads more than is stored; an empty buffer returns 0.
        int n = Math.min(dataSize, count);
        for (int i = 0; i < n; i++) {
            pbuf[pOffset + i] = buf[head];
            head = (head + 1) % SIZE;
        }
        count -= n;
        return n;
    }

    public synchronized int ringSize() {
        return count;
    }
}
