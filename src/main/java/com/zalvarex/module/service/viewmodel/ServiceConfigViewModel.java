/*
 * Loads page and question configuration from the server, retrying through RetryWithFunctionP.
 * netQueryPageConfigList groups the page config entries by serviceType and posts the map to the
 * shared LiveDataServiceConfig instance, so every screen observing it gets the result.
 * netQueryQuestionConfigList returns its result directly as LiveData.
 */
package com.zalvarex.module.service.viewmodel;

import androidx.lifecycle.LiveData;

import com.base.library.http.RetryWithFunctionP;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.QuestionInfo;
import com.zalvarex.module.service.bean.ServiceConfigBean;
import com.zalvarex.module.service.http.ServiceAPI;
import com.zalvarex.module.service.livedata.LiveDataServiceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceConfigViewModel extends BaseViewModel {

    public void netQueryPageConfigList(){
        // Requests config types 1 through 6. retryWhen with RetryWithFunctionP(3) is applied
        // before the listener sees an error.
        HttpManage.requestData(HttpManage.createApi(ServiceAPI.class).queryPageConfigList("1,2,3,4,5,6")
                        .retryWhen(new RetryWithFunctionP(3)), this, false,
                new HttpManage.ResultDataListener<List<ServiceConfigBean>>() {
                    @Override
                    public void success(IResultData<List<ServiceConfigBean>> data) {
                        // A null or empty list posts nothing, so observers keep the last map they
                        // received.
                        if (data.getData()==null||data.getData().size()==0){
                            return;
                        }
                        List<ServiceConfigBean> serviceList;
                        Map<Integer,List<ServiceConfigBean>> map=new HashMap<>();
                        // Entries keep their response order within each serviceType list. For
                        // example, types 1, 2, 1 give {1: [first, third], 2: [second]}.
                        for (ServiceConfigBean serviceConfig : data.getData()) {
                            serviceList=map.get(serviceConfig.serviceType);
                            if (serviceList==null){
                                serviceList=new ArrayList<>();
                            }
                            serviceList.add(serviceConfig);
                            map.put(serviceConfig.serviceType,serviceList);
                        }
                        LiveDataServiceConfig.getInstence().postValue(map);
                    }

                    // Errors are ignored, and the shared LiveData keeps its previous value.
                    @Override
                    public void error(IResultData<List<ServiceConfigBean>> data) {

                    }
                });
    }

    public LiveData<IResultData<List<QuestionInfo>>> netQueryQuestionConfigList(){
      // The question config uses its own type list, which leaves out 5.
      return   HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryQuestionConfigList("1,2,3,4,6")
                        .retryWhen(new RetryWithFunctionP(3)), this, false);
    }
}
