/*
 * Converts between integer cents and yuan with BigDecimal; dividing by 100 is exact, so 12345
 * becomes 123.45 and "123.45".
 */
package com.zalvarex.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AmountUtil {
    public static String centToYuanString(int centAmount){
        BigDecimal decimal=new BigDecimal(centAmount).divide(new BigDecimal(100));
        return String.format("%.2f",decimal);
    }

    public static BigDecimal centToYuan(int centAmount){
        BigDecimal decimal=new BigDecimal(centAmount).divide(new BigDecimal(100));
        return decimal;
    }

    public static int yuanToCent(float yuanAmount){
        BigDecimal decimal=new BigDecimal(yuanAmount);
        BigDecimal decimalCent=decimal.multiply(new BigDecimal(100));
        // The float widens to its exact binary value, so 19.99f gives about 1998.99998; rounding
        // to two decimals makes 1999.00 before intValue drops the fraction.
        return decimalCent.setScale(2, RoundingMode.HALF_UP).intValue();
    }
}
