/*
 * Contract for listing use categories, looking one up by an id pair, and mapping a use type id.
 */
package com.zalvarex.common.util.carusetype;

import java.util.List;

//接口区分车的类型，如果传入的参数不对传NULL
public interface CarUseTypeGenerator {
    List<CarUseType> getListCarUseType();

    CarUseType getCarUseTypeById(String userType,String cardUseId);

    String getUseTypeId(String useTypeId, int isContainer);

}
