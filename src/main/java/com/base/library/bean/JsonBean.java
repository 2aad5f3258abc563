/*
 * Model of one province with its list of cities; each city holds its area names as plain strings.
 * getPickerViewText returns the province name, which is the text the picker shows for this item.
 */
package com.base.library.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the asset province.json: {"name": "...", "city": [{"name": "...", "area": [...]}]}.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
