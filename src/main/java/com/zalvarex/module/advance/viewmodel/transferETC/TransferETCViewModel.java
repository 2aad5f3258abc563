/*
 * Wraps the ETC transfer list and record queries. Each method builds one AdvApi call and hands it
 * to HttpManage.requestLD, which returns a new LiveData for each call carrying the wrapped result.
 * No method keeps state, and nothing in this class assigns the three list fields.
 */
package com.zalvarex.module.advance.viewmodel.transferETC;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.EtcChannelBean;
import com.zalvarex.module.advance.bean.TransferETCCarBean;
import com.zalvarex.module.advance.bean.TransferETCRecord;
import com.zalvarex.module.advance.http.AdvApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferETCViewModel extends BaseViewModel {

    public List<TransferETCCarBean> listCar;
    public List<TransferETCRecord> listRecordCar;
    public List<EtcChannelBean> listETCChannel;

    /**
     * 查询车辆过户记录
     */
    public MutableLiveData<IResultData<List<TransferETCRecord>>> queryCarRecordList() {
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryTransferCarRecordList(), this, false);
    }

    public MutableLiveData<IResultData<List<TransferETCCarBean>>> queryCarList() {
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryTransferCarList(), this, false);
    }

    /**
     * Loads a single transfer record by its id, while queryCarRecordList loads the whole record
     * list.
     */
    public MutableLiveData<IResultData<TransferETCRecord>> queryTransferETCRrecord(String id) {
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryTransferRrecord(id), this, false);
    }

    /**
     * Sends the record id and the chosen address id as a two-entry map to change the address tied
     * to that transfer record.
     */
    public MutableLiveData<IResultData<Map<String, String>>> changeTransferAddress(String id, String addressId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("addressId", addressId);
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).changeTransferAddress(params), this, false);
    }


    public MutableLiveData<IResultData<Map<String, String>>> queryFee(String id) {
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryTransferFee(id), this, false);
    }

    /**
     * Lists the ETC channels the server offers for the given old ETC order id.
     */
    public MutableLiveData<IResultData<List<EtcChannelBean>>> queryTransferETCChannel(String oldEtcOrderId) {
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryTransferETCChannel(oldEtcOrderId), this, false);
    }
}
