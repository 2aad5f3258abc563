/*
 * Builds truck use categories whose vehicle-kind lists come from getCardUserTypeList, which keys
 * on the exact category name. The trailer name gives a tractor and two container kinds, and every
 * other name gives a single ordinary kind. Lookups by id, the id map and isRational all rebuild
 * their lists on each call, so no returned object is shared between calls. isTractor tests the
 * same three ids that the trailer list holds.
 */
package com.zalvarex.common.util.carusetype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultTruckUserTypeGenerator implements TruckUserTypeGenerator {

    @Override
    public List<CarUseType> getListCarUseType() {
        List<CarUseType> list = new ArrayList<>();
        // Both operating entries share id "1", so only the name tells them apart, and the name
        // also selects the kind list.
        list.add(new CarUseType("营运(普通车)", "1", getCardUserTypeList("营运")));
        list.add(new CarUseType("营运(挂车)", "1", getCardUserTypeList("营运(挂车)")));
        list.add(new CarUseType("非营运(普通车)", "0", getCardUserTypeList("非营运")));
        return list;
    }

    /**
     * Maps source codes to categories whose ids differ from the keys ("5", "4", "7"); codes "7",
     * "9" and "10" all give the trailer category.
     */
    private Map<String, CarUseType> geCarUsetMap() {
        Map<String, CarUseType> map = new HashMap<>();
        map.put("1", new CarUseType("营运(普通车)", "5", getCardUserTypeList("营运(普通车)")));

        map.put("0", new CarUseType("非营运(普通车)", "4", getCardUserTypeList("非营运(普通车)")));

        map.put("7", new CarUseType("营运(挂车)", "7", getCardUserTypeList("营运(挂车)")));
        map.put("9", new CarUseType("营运(挂车)", "7", getCardUserTypeList("营运(挂车)")));
        map.put("10", new CarUseType("营运(挂车)", "7", getCardUserTypeList("营运(挂车)")));

        return map;
    }

    @Override
    public CarUseType getCarUseTypeById(String userType, String cardUseId) {
        // userType "0" wins whatever cardUseId is, and "1" with cardUseId "0" gives the ordinary
        // operating category. Every other pair, including nulls and unknown userTypes, falls to
        // the trailer category; for example ("1", "24") gives trailer.
        if ("0".equals(userType)) {
            return new CarUseType("非营运(普通车)", "0", getCardUserTypeList("非营运(普通车)"));
        } else if ("1".equals(userType) && "0".equals(cardUseId)) {
            return new CarUseType("营运(普通车)", "1", getCardUserTypeList("营运(普通车)"));
        } else {
            return new CarUseType("营运(挂车)", "1", getCardUserTypeList("营运(挂车)"));
        }
    }

    @Override
    public List<CardUserType> getCardUserTypeList(String carUserName) {
        List<CardUserType> list = new ArrayList<>();
        // Only an exact match selects the trailer list, so "营运", "非营运" and null all get the
        // one-item ordinary list.
        if ("营运(挂车)".equals(carUserName)) {
            list.add(new CardUserType("牵引车", "27", 0));
            list.add(new CardUserType("单用途集装箱车", "24", 1));
            list.add(new CardUserType("多用途集装箱车", "28", 2));
        } else {
            list.add(new CardUserType("普通车", "0", 0));
        }
        return list;
    }


    @Override
    public Map<String, CardUserType> getCardUserMap() {
        Map<String, CardUserType> map = new HashMap<>();
        map.put("0", new CardUserType("普通车", "0", 0));
        map.put("27", new CardUserType("牵引车", "27", 0));
        map.put("24", new CardUserType("单用途集装箱车", "24", 1));
        map.put("28", new CardUserType("多用途集装箱车", "28", 2));
        return map;
    }

    @Override
    public CardUserType getCardUserType(String id) {
        // The map is rebuilt on each call, and an unknown or null id gives null.
        return getCardUserMap().get(id);
    }

    /**
     * 是否合理
     */
    @Override
    public boolean isRational(String cardUserTypeId, String carUserName) {
        // The id is valid when it appears in the kind list for that name: ("24", "营运(挂车)") is
        // true, while ("24", "营运") is false because that list holds only "0". A null id matches
        // nothing.
        List<CardUserType> list = getCardUserTypeList(carUserName);
        for (CardUserType type : list) {
            if (type.id.equals(cardUserTypeId)) return true;
        }
        return false;
    }


    @Override
    public boolean isTractor(String cardUserTypeId) {
        // Null or any other id gives false.
        if ("24".equals(cardUserTypeId) || "27".equals(cardUserTypeId) || "28".equals(cardUserTypeId)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getUseTypeId(String useTypeId, int isContainer) {
        // Passes the id through, and isContainer is ignored.
        return useTypeId;
    }
}
