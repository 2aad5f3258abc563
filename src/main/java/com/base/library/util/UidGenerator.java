/*
 * Random identifiers from UUID.randomUUID: the standard 36-character string, or a long made by
 * XOR-ing the UUID's high and low 64 bits.
 */
package com.base.library.util;

import java.util.UUID;

public class UidGenerator {
    /**
     * 获取 UUID 字符串
     *
     * @return
     */
    public static String getStringUid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 获取64位 随机数
     * 非安全
     *
     * @return
     */
    public static long getLongUid() {
        UUID uuid = UUID.randomUUID();
        long mostBits = uuid.getMostSignificantBits();
        long leastBits = uuid.getLeastSignificantBits();
        return mostBits ^ leastBits;
    }
}
