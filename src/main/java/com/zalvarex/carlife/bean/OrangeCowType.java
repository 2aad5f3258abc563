/*
 * Tree of service categories: nextType holds child nodes, and getServiceCodes collects the codes
 * of all leaves beneath a node.
 */
package com.zalvarex.carlife.bean;

import com.base.library.util.StringUtils;

import java.util.List;

public class OrangeCowType {

    public String id;
    public String name;
    public String serviceCode;
    public String serviceType;
    public String type;

    public List<OrangeCowType> nextType;

    //叶子节点返回自身编码，否则以逗号拼接所有子节点的编码
    public String getServiceCodes(){
        if(StringUtils.isListEmpty(nextType)){
            return serviceCode;
        }

        String str = "";
        for (OrangeCowType orangeCowType : nextType) {
            // Recurses depth first; children with codes A and B build "A,B," before the last comma
            // is cut.
            str+=orangeCowType.getServiceCodes()+",";
        }
        // The list is non-empty here, so str ends with a comma and removing one character stays in
        // range.
        str = str.substring(0,str.length()-1);
        return str;
    }
}
