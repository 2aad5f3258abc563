/*
 * Supplies the two plain use categories, operating and non-operating, with no vehicle-kind lists,
 * and builds new objects on each call.
 */
package com.zalvarex.common.util.carusetype;

import java.util.ArrayList;
import java.util.List;

public class DefaultCarUseTypeGenerator implements CarUseTypeGenerator {
    @Override
    public List<CarUseType> getListCarUseType() {
        List<CarUseType> list = new ArrayList<>();
        list.add(new CarUseType("营运", "1", null));
        list.add(new CarUseType("非营运", "0", null));
        return list;
    }

    @Override
    public CarUseType getCarUseTypeById(String userType, String cardUseId) {
        if ("0".equals(userType)) {
            return new CarUseType("非营运", "0", null);
        }
        if ("1".equals(userType)) {
            return new CarUseType("营运", "1", null);
        }
        // Any userType other than "0" or "1", including null, gives null, and cardUseId is never
        // read.
        return null;
    }

    @Override
    public String getUseTypeId(String useTypeId, int isContainer) {
        // Returns the id unchanged, and isContainer has no effect here.
        return useTypeId;
    }
}
