/*
 * Maps status strings returned by a card or by Bluetooth firmware to named constants with Chinese
 * descriptions. Card statuses carry two hex bytes, sw1 and sw2, while firmware statuses carry only
 * sw1 and get sw2 "XX" from the two-argument constructor. getValuesOf takes such a string and
 * scans values() in declaration order, so when two constants share a code the earlier one wins.
 */
package com.app.library.etc.operation.enumconstant;

/**
 * Description:
 * 多种分类的项目使用的枚举类
 */
public enum ProtocolResultStatus {

    /**
     * "XX" marks a variable second byte; getValuesOf accepts any second byte for it.
     */
    NORMAL_TREATMENT("61", "XX", "正常处理或还有XX字节需要返回"),
    NO_INFORMATION_AVAILABLE("62", "00", "无信息提供"),
    FILE_LENGTH_LESS_THAN_MINIMUM("62", "81", "文件长度<Le或回送的数据有错"),
    INVALID_SELECT_FILE("62", "83", "选择的文件无效"),
    FCI_NOT_MATCH_P2("62", "84", "FCI 格式与 P2 指定的不符"),
    AUTHENTICATION_FAILED("63", "00", "认证失败"),
    VALIDATION_FAILED_0_ATTEMPTS_LEFT("63", "C0", "验证失败，还剩下 0 次尝试机会，永久锁定"),
    VALIDATION_FAILED_1_ATTEMPTS_LEFT("63", "C1", "验证失败，还剩下 1 次尝试机会，将永久锁定"),
    VALIDATION_FAILED_2_ATTEMPTS_LEFT("63", "C2", "验证失败，还剩下 2 次尝试机会，将永久锁定"),
    VALIDATION_FAILED_3_ATTEMPTS_LEFT("63", "C3", "验证失败，还剩下 3 次尝试机会，将永久锁定"),
    STATUS_FLAG_NOT_CHANGE("64", "00", "状态标志位未变"),
    MEMORY_ERROR("65", "81", "内存错误"),
    LENGTH_ERROR("67", "00", "长度错误"),
    SECURITY_MESSAGE_NOT_SUPPORTED("68", "82", "不支持安全报文"),
    CANT_HANDLE_IT("69", "00", "不能处理"),
    COMMAND_NOT_ACCEPTED_INVALID_STATE("69", "01", "命令不接受（无效状态）"),
    COMMAND_INCOMPATIBLE_WITH_STRUCTURE("69", "81", "命令与文件结构不相容"),
    SAFETY_STATUS_NOT_SATISFIED("69", "82", "不满足安全状态"),
    VALIDATION_METHOD_LOCKING("69", "83", "验证方法锁定"),
    INVALID_REFERENCE_DATA("69", "84", "引用数据无效（未申请随机数）"),
    CONDITIONS_NOT_SATISFIED("69", "85", "使用条件不满足"),
    COMMAND_EXECUTION_NOT_MET_NOT_CURRENT_EF("69", "86", "不满足命令执行的条件:没有选择当前文件"),
    SECURITY_MESSAGE_DATA_ITEM_LOST("69", "87", "安全报文数据项丢失"),
    INCORRECT_SECURITY_INFO_DATA_OBJECT("69", "88", "安全信息数据对象（MAC和加密）不正确，3次错误将永久锁定"),
    INCORRECT_DATA_FIELD_PARAMETERS("6A", "80", "数据域参数不正确"),
    FEATURE_NOT_SUPPORTED("6A", "81", "功能不支持"),
    NO_FILES_FOUND("6A", "82", "未找到文件"),
    RECORD_NOT_FOUND("6A", "83", "未找到记录"),
    NOT_ENOUGH_STORAGE_SPACE("6A", "84", "文件中存储空间不够"),
    P1_AND_P2_ARE_INCORRECT("6A", "86", "P1 和 P2 参数不正确"),
    REFERENCE_DATA_NOT_FOUND("6A", "88", "引用数据找不到或未找到密钥数据"),
    PARAMETER_ERROR_OFFSET_ADDRESS_EXCEEDS_EF("6B", "00", "参数错误（偏移地址超出了当前文件范围）"),
    LENGTH_ERROR_LE_ERROR("6C", "XX", "长度错误（Le 错误；'XX'为实际长度）"),
    DATA_IS_INVALID("6F", "00", "数据无效"),
    SUCCESS("90", "00", "成功执行，无错误"),
    INSUFFICIENT_AMOUNT("93", "01", "金额不足"),
    MAC_INVALID("93", "02", "MAC 无效"),
    APPLY_PERMANENT("93", "03", "应用永久锁住"),
    INSUFFICIENT_AMOUNT_TWO("94", "01", "金额不足"),
    TRANSACTION_COUNTER_REACHES_MAXIMUM("94", "02", "交易计数器到达最大值"),
    KEY_INDEX_NOT_SUPPORTED("94", "03", "密钥索引不支持"),
    REQUIRED_MAC_NOT_AVAILABLE("94", "06", "所需 MAC 不可用"),
    UNSUPPORTED_CLASS_CLA_ERROR("6E", "00", "不支持的类：CLA 错"),
    UNSUPPORTED_INSTRUCTION_CODE("6D", "00", "不支持的指令代码"),
    RECEIVING_COMMUNICATION_TIMEOUT("66", "00", "接收通讯超时"),
    RECEIVE_CHARACTER_PARITY_ERROR("66", "01", "接收字符奇偶错"),
    CHECK_SUM_NOT_CORRECT("66", "02", "校验和不对"),
    NO_FCI_CURRENT_DF_FILE("66", "03", "当前 DF 文件无 FCI"),
    NO_SF_OR_KF_UNDER_CURRENT_DF("66", "04", "当前 DF 下无 SF 或 KF"),

    /**
     * Has the same bytes as CONDITIONS_NOT_SATISFIED, which is declared first, so
     * getValuesOf("6985") returns that constant.
     */
    CONDITIONS_NOT_SATISFIED_DISASSEMBLY_HAVE_BEEN_0("69", "85", "使用条件不满足，拆卸次数已经为0"),
    ASSEMBLE_FAIL("99", "96", "组装指令失败"),

    ANALYSIS_FAIL("99", "97", "数据解析失败"),
    FAIL("99", "98", "失败"),
    UNDEFINED("99", "99", "未定义状态"),

    /**
     * 以下是蓝牙固件协议状态
     */
    COMMUNICATION_TIMEOUT("81", "通信超时"),
    COMMUNICATION_TIMEOUT_TWO("83", "通信超时"),
    COMMUNICATION_ERROR_TIME("91", "通信错时"),
    DATA_PACKET_ERROR("93", "数据分包错误"),
    CARD_TYPE_ERROR("A0", "卡类型错误"),
    OTHER_ERROR("A1", "其它错误"),
    EXECUTION_FAILED("CF", "执行失败"),
    COMPARISON_ERROR("E1", "比较错误(验签未通过)"),
    UNSUPPORTED_COMMAND("E2", "不支持的命令/无效命令"),
    CANNOT_READ_CARD("E3", "无法读取卡片/或写入命令"),
    VALIDATION_ERROR("EC", "验证错误"),
    WRONG_NUMBER_OF_BITS_RECEIVED("F0", "收到的位数错误"),
    BYTE_RECEIVED_ERROR("F5", "收到的字节错误"),
    BCC_ERROR("F6", "BCC错误"),
    CRC_ERROR("F7", "CRC错误"),
    FIFO_ERROR("F8", "FIFO错误"),
    PARITY_ERROR("FA", "奇偶校验错误"),
    BIT_CONFICT_ERROR("FB", "位冲突错误"),
    NO_RESPONSE_ERROR("FC", "无应答错误"),
    ACCESS_TIMEOUT("FD", "无应答错误"),
    DATA_LENGTH_ERROR("FF", "数据长度错误"),

    /**
     * Found by the two-character lookup for "XX", and also returned there whenever no firmware
     * status matches.
     */
    BLE_UNDEFINED("XX", "未定义错误"),
    BLE_SUCCESS("00", "正确无错误");

    /**
     * Both codes are kept as text and compared ignoring case, so "6a82" and "6A82" map to the same
     * constant.
     */
    private String sw1;
    private String sw2;
    private String text;

    ProtocolResultStatus(String sw1, String sw2, String text) {
        this.sw1 = sw1;
        this.sw2 = sw2;
        this.text = text;
    }

    /**
     * Used by the firmware statuses, which have one status byte; the fixed sw2 "XX" is what the
     * two-character lookup in getValuesOf matches on, and getCode then gives e.g. "81XX".
     */
    ProtocolResultStatus(String sw1, String text) {
        this.sw1 = sw1;
        this.sw2 = "XX";
        this.text = text;
    }

    /**
     * Null input throws NullPointerException at the length check, and input longer than four
     * characters is judged by its first four characters only.
     */
    public static ProtocolResultStatus getValuesOf(String value) {

        if (value.length() < 4) {
            // A two-character value is treated as a firmware status: only constants with sw2 "XX"
            // qualify and declaration order decides, so "61" yields the card constant
            // NORMAL_TREATMENT and "6C" yields LENGTH_ERROR_LE_ERROR before any firmware constant
            // is reached.
            if (value.length() == 2) {
                for (ProtocolResultStatus result : values()) {
                    if (result.sw1.equalsIgnoreCase(value) && result.sw2.equalsIgnoreCase("XX")) {
                        return result;
                    }
                }
                // No firmware match, e.g. "99", whose constants all have numeric sw2, falls back
                // to BLE_UNDEFINED.
                return BLE_UNDEFINED;
            } else {
                // Lengths 0, 1 and 3 are not treated as status codes.
                return UNDEFINED;
            }
        } else {
            // Each constant whose sw1 matches is checked in order; a firmware constant's sw2 "XX"
            // only matches a literal "XX", so "93FF" passes DATA_PACKET_ERROR and ends in
            // UNDEFINED.
            for (ProtocolResultStatus result : values()) {
                if (result.sw1.equalsIgnoreCase(value.substring(0, 2))) {
                    if (result.sw2.equalsIgnoreCase(value.substring(2, 4))) {
                        return result;
                    }
                    // Reached only when sw1 matches but sw2 does not. For 61 and 6C the second
                    // byte is a length, so any value is accepted instead of moving on.
                    // The shared constant is returned as it is, with sw2 "XX": "6110" gives
                    // NORMAL_TREATMENT, code "61XX".
                    if (NORMAL_TREATMENT.sw1.equalsIgnoreCase(value.substring(0, 2))) {
                        return result;
                    } else if (LENGTH_ERROR_LE_ERROR.sw1.equalsIgnoreCase(value.substring(0, 2))) {
                        return result;
                    }
                }
            }
        }
        // Reached when no constant matches both bytes and sw1 is neither 61 nor 6C, e.g. "9100",
        // which only shares sw1 with COMMUNICATION_ERROR_TIME.
        return UNDEFINED;
    }

    /**
     * sw1 and sw2 as declared, e.g. "61XX".
     */
    public String getCode() {
        return sw1 + sw2;
    }

    public String getSw1() {
        return sw1;
    }

    public String getSw2() {
        return sw2;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "ProtocolResultStatus{" +
                "sw1='" + sw1 + '\'' +
                ", sw2='" + sw2 + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}
