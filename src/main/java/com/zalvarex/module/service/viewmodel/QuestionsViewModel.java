/*
 * Runs the question requests: submitting or resubmitting a question, loading its message log,
 * loading the related traffic record and marking it resolved. Each request publishes its result on
 * its own LiveData. Both success and error results are posted into the same LiveData, so observers
 * must inspect the IResultData to tell them apart. The getters hand out these holders as read-only
 * LiveData, and an observer receives the latest posted value whether it subscribes before or after
 * the request.
 */
package com.zalvarex.module.service.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.QuestionsInfo;
import com.zalvarex.module.service.bean.TrafficRecordInfo;
import com.zalvarex.module.service.http.ServiceAPI;

import io.reactivex.Flowable;

import java.util.List;

public class QuestionsViewModel extends BaseViewModel {

    /**
     * There is one holder per request kind, and each keeps only the most recently posted result,
     * so two quick calls of the same method leave only the later one.
     */
    MutableLiveData<IResultData<Object>> liveDataSendQuestions = new MutableLiveData<>();
    MutableLiveData<IResultData<List<QuestionsInfo>>> liveDataQuestionsList = new MutableLiveData<>();
    MutableLiveData<IResultData<TrafficRecordInfo>> liveDataTrafficRecord = new MutableLiveData<>();

    MutableLiveData<IResultData<Object>> liveDataResolve = new MutableLiveData<>();

    public QuestionsViewModel() {
    }

    public LiveData<IResultData<Object>> getSendQuestionsLiveData() {
        return liveDataSendQuestions;
    }

    /**
     * isAgen chooses the resubmission endpoint instead of the first-submission one. Both endpoints
     * take the same id and content.
     */
    public void submitQuestions(String id, String content, boolean isAgen) {
        Flowable<ResponseData<Object>> flowableQuestions;
        if (isAgen) {
            flowableQuestions = HttpManage.createApi(ServiceAPI.class)
                    .submitQuestionsAgen(id, content);
        } else {
            flowableQuestions = HttpManage.createApi(ServiceAPI.class)
                    .submitQuestions(id, content);

        }
        HttpManage.requestData(flowableQuestions,
                QuestionsViewModel.this, false, new HttpManage.ResultDataListener<Object>() {
                    @Override
                    public void success(IResultData<Object> data) {
                        // postValue works from whichever thread the listener is called on.
                        liveDataSendQuestions.postValue(data);
                    }

                    @Override
                    public void error(IResultData<Object> data) {
                        // Errors go into the same LiveData as successes, so observers must check
                        // the result.
                        liveDataSendQuestions.postValue(data);
                    }
                });

    }


    public LiveData<IResultData<List<QuestionsInfo>>> getQuestionsListLiveData() {
        return liveDataQuestionsList;
    }

    /**
     * Loads the message log for id through getQuestionsRecordlog.
     */
    public void getQuestionsList(String id) {
        HttpManage.requestData(HttpManage.createApi(ServiceAPI.class)
                        .getQuestionsRecordlog(id),
                QuestionsViewModel.this, false, new HttpManage.ResultDataListener<List<QuestionsInfo>>() {
                    @Override
                    public void success(IResultData<List<QuestionsInfo>> data) {
                        liveDataQuestionsList.postValue(data);
                    }

                    @Override
                    public void error(IResultData<List<QuestionsInfo>> data) {
                        liveDataQuestionsList.postValue(data);
                    }
                });
    }

    public LiveData<IResultData<TrafficRecordInfo>> getTrafficRecordLiveData() {
        return liveDataTrafficRecord;
    }

    /**
     * The result of getQuestionsRecord is typed as TrafficRecordInfo and lands in
     * liveDataTrafficRecord.
     */
    public void getTrafficRecordInfo(String id) {
        HttpManage.requestData(HttpManage.createApi(ServiceAPI.class)
                        .getQuestionsRecord(id),
                QuestionsViewModel.this, false, new HttpManage.ResultDataListener<TrafficRecordInfo>() {
                    @Override
                    public void success(IResultData<TrafficRecordInfo> data) {
                        liveDataTrafficRecord.postValue(data);
                    }

                    @Override
                    public void error(IResultData<TrafficRecordInfo> data) {
                        liveDataTrafficRecord.postValue(data);
                    }
                });
    }

    public LiveData<IResultData<Object>> getResolveLiveData() {
        return liveDataResolve;
    }

    /**
     * Posts the outcome of marking question id resolved, whether it succeeds or fails.
     */
    public void resolve(String id) {
        HttpManage.requestData(HttpManage.createApi(ServiceAPI.class)
                        .resolveQuestions(id),
                QuestionsViewModel.this, false, new HttpManage.ResultDataListener<Object>() {
                    @Override
                    public void success(IResultData<Object> data) {
                        liveDataResolve.postValue(data);
                    }

                    @Override
                    public void error(IResultData<Object> data) {
                        liveDataResolve.postValue(data);
                    }
                });
    }
}
