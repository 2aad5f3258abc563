/*
 * Maps an etcTypeId string to the Activity class for each change-car step. getTransferCarClass
 * picks the car page for transferType 1 or 2, and getTransferETCIdentityClass picks the
 * owner-identity page. Both return null for an id they do not list.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import com.zalvarex.module.advance.activity.etc_transfer.gz.TransferCarForGZActivity;
import com.zalvarex.module.advance.activity.etc_transfer.gz.TransferETCIdentityForGzActivity;
import com.zalvarex.module.advance.activity.etc_transfer.hbjt.TransferETCCheckCarForHBJTActivity;
import com.zalvarex.module.advance.activity.etc_transfer.hn.TransferETCCheckCarForHNActivity;

public class TransferETCJumpFactory {


    /**
     * 根据 etcTypeId 和 transferType（1 或 2）返回换车页面，不支持时返回 null
     */

    public static Class getTransferCarClass(String etcTypeId, int transferType) {
        // Only "52012" depends on transferType: 1 gives TransferCarForGZActivity and 2 gives
        // TransferETCCheckCarActivity. The other listed ids return the same class for both types.
        switch (etcTypeId) {
            case "13022":
                return TransferETCCheckCarForHBJTActivity.class;
            case "43012":
                return TransferETCCheckCarForHNActivity.class;
            case "52012":
                if (transferType == 2) {
                    return TransferETCCheckCarActivity.class;
                }
                return TransferCarForGZActivity.class;
            case "54014":
                return TransferETCCheckCarActivity.class;

        }
        return null;
    }

    /**
     * "52012" gets its own identity page; "13022", "43012" and "54014" share
     * TransferETCIdentityActivity.
     */
    public static Class getTransferETCIdentityClass(String etcTypeId) {
        switch (etcTypeId) {
            case "13022":
            case "43012":
            case "54014":
                return TransferETCIdentityActivity.class;
            case "52012":
                return TransferETCIdentityForGzActivity.class;
        }
        return null;
    }

}
