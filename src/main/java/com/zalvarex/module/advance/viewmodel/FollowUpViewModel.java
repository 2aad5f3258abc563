/*
 * Backs the follow-up screens: a paged list of follow-up records, a single follow-up shown in a
 * dialog, and cancelling a record. The list and dialog queries each post into a long-lived
 * LiveData that screens observe. The cancel call instead returns the LiveData that
 * HttpManage.requestLD hands back.
 */
package com.zalvarex.module.advance.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.FollowUpRecord;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowUpViewModel extends BaseViewModel {

    MutableLiveData<IResultData<ListData<FollowUpRecord>>> ldFollowUpList = new MutableLiveData<>();

    /**
     * Exposed as read-only LiveData, so only this class can post to it.
     */
    public LiveData<IResultData<ListData<FollowUpRecord>>> getLdFollowUpList() {
        return ldFollowUpList;
    }

    /**
     * Page size is fixed at 20. Each call replaces the previous value on ldFollowUpList, so
     * callers must combine pages themselves.
     */
    public void netFollowUpList(int page){
        Flowable<?> followUpListF = HttpManage.createApi(AdvApi.class)
                .queryFollowUpRecordList(page, 20);
        HttpManage.requestData(followUpListF, this, false, new HttpManage.ResultDataListener<ListData<FollowUpRecord>>() {
            @Override
            public void success(IResultData<ListData<FollowUpRecord>> data) {
                ldFollowUpList.postValue(data);
            }

            @Override
            public void error(IResultData<ListData<FollowUpRecord>> data) {
                ldFollowUpList.postValue(data);
            }
        });
    }

    /**
     * Public and mutable, so screens can observe it directly. It holds the last dialog query
     * result, success and failure alike.
     */
    public MutableLiveData<IResultData<FollowUpRecord>> ldFollowUp = new MutableLiveData<>();
    public List<FollowUpRecord> listFollowUp = new ArrayList<>();

    public void queryFollowUp(){
        Flowable<?> followUpF = HttpManage.createApi(AdvApi.class)
                .queryFollowUpDialog();

        HttpManage.requestData(followUpF, this, false,
                new HttpManage.ResultDataListener<FollowUpRecord>() {

                    @Override
                    public void success(IResultData<FollowUpRecord> data) {
                        ldFollowUp.postValue(data);
                    }

                    @Override
                    public void error(IResultData<FollowUpRecord> data) {
                        ldFollowUp.postValue(data);
                    }
                });
    }

    /**
     * Cancels by submitting the record id, with a fixed sure value of "4", to the same submit
     * endpoint.
     */
    public MutableLiveData<IResultData<Object>> cancelFollowUp(String id){
        Map<String, String> map = new HashMap<>();
        map.put("recordId", id);
        map.put("sure", "4");
        Flowable<?> followUpF = HttpManage.createApi(AdvApi.class)
                .submitFollowUp(map);
        return HttpManage.requestLD(followUpF, this, false);
    }
}
