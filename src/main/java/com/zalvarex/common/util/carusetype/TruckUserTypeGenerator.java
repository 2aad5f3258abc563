/*
 * Extends the use-category contract with vehicle-kind lookups: a kind list per category name, an
 * id-keyed map with a single-id lookup, a membership check and a tractor test.
 */
package com.zalvarex.common.util.carusetype;

import java.util.List;
import java.util.Map;

public interface TruckUserTypeGenerator extends CarUseTypeGenerator {
    List<CardUserType> getCardUserTypeList(String carUserName);

    Map<String, CardUserType> getCardUserMap();

    CardUserType getCardUserType(String id);

    /**
     * 是否合理
     */
    boolean isRational(String cardUserTypeId, String carUserName);

    boolean isTractor(String cardUserTypeId);
}
