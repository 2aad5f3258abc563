/*
 * Holds shared error-message prefix strings and the lower and upper record bounds as static
 * constants.
 */
package com.app.library.etc.operation.bean.etc;

public class Constants {


    //region 错误提示
    public static final String PARSE_FAIL = "数据解析失败 ";
    public static final String ERROR_ARGUMENT ="参数错误 ";
    //endregion

    public static final int RecordDownLimit=0;

    public static final int RecordUpperLimit=50;
}
