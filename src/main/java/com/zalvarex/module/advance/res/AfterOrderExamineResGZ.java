/*
 * Response holder pairing a string rc with an AfterOrderExamineForGZ payload rd.
 */
package com.zalvarex.module.advance.res;

import com.zalvarex.module.advance.bean.AfterOrderExamineForGZ;

public class AfterOrderExamineResGZ {
    public String rc;
    public AfterOrderExamineForGZ rd;
}
