/*
 * Chooses which ETCOperationViewModel subclass handles a job, looking it up by ETC type id and
 * then by operation handle.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import com.zalvarex.module.advance.bean.OBUHandle;

import java.util.HashMap;
import java.util.Map;

import static com.zalvarex.module.advance.bean.OBUHandle.Activation;
import static com.zalvarex.module.advance.bean.OBUHandle.ChangeCard;
import static com.zalvarex.module.advance.bean.OBUHandle.ChangeCardtag;
import static com.zalvarex.module.advance.bean.OBUHandle.ChangeObu;
import static com.zalvarex.module.advance.bean.OBUHandle.GZReActivation;
import static com.zalvarex.module.advance.bean.OBUHandle.ReActivation;
import static com.zalvarex.module.advance.bean.OBUHandle.correctVehicle;

public class ETCOperationViewModelFactory  {

    /**
     * 根据etc类型获取对应的ViewModel处理
     * @param etcTypeId
     * @return
     */
    public static Class<ETCOperationViewModel> getViewModelClass(String etcTypeId,OBUHandle optType){
        // A fresh map is filled for the given type id only; the switch throws NullPointerException
        // if etcTypeId is null, and an unlisted id leaves the map empty.
        Map<OBUHandle,Class> map=new HashMap<>();
        switch (etcTypeId){
            case "43012": //湖南国高
                map.put(ReActivation,HNETCReActvationViewModel.class);
                map.put(Activation,HNETCActvationViewModel.class);
                map.put(ChangeCardtag,HNETCChangeCardtagViewModel.class);
                break;
            case "52012":
                // For "52012", both GZReActivation and ReActivation resolve to the same class.
                map.put(GZReActivation,GZETCReActvationViewModel.class);
                map.put(ReActivation,GZETCReActvationViewModel.class);
                break;
            case "13021":
            case "13022":
                map.put(Activation,HBJTETCActvationViewModel.class);
                map.put(ReActivation,HBJTETCReActvationViewModel.class);
                map.put(ChangeObu,HBJTETCChangeOBUViewModel.class);
                map.put(ChangeCard,HBJTETCChangeCardViewModel.class);
                map.put(correctVehicle,HBJTETCCorrectVehicleViewModel.class);

                break;
        }
        // Returns null when the type id is unlisted or has no entry for the operation, e.g.
        // "52012" with Activation; the raw Class is returned unchecked as
        // Class<ETCOperationViewModel>.
        return map.get(optType);
    }

}
