/*
 * Backs the invoice screens. It wraps the ServiceAPI calls for uninvoiced orders, invoice records,
 * previews and submissions as LiveData results, and it holds the order lists and selection maps
 * that the UI fills in. computeSelectAmount totals whatever is in mapSelectInvoice, so the
 * selection map must be up to date before it is called. The filter helpers turn fee types and
 * plate numbers into ConditionGroup and ConditionData objects, and concatCondition fetches both
 * lists together and merges them into one ConditionData. downloadPdf reports its progress through
 * a LiveData of its own and skips the network when the file is already on disk.
 */
package com.zalvarex.module.service.viewmodel;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.bean.DownloadBean;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.manage.DownloadManager;
import com.base.library.util.Md5Util;
import com.base.library.util.StringUtils;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.CarPlateNumber;
import com.zalvarex.module.service.bean.InvoiceOrderBean;
import com.zalvarex.module.service.bean.InvoicePreviewBean;
import com.zalvarex.module.service.bean.InvoiceRecordBean;
import com.zalvarex.module.service.bean.InvoiceTypeBean;
import com.zalvarex.module.service.bean.Local_business.Condition;
import com.zalvarex.module.service.bean.Local_business.ConditionData;
import com.zalvarex.module.service.bean.Local_business.ConditionGroup;
import com.zalvarex.module.service.bean.Local_business.ConditionType;
import com.zalvarex.module.service.bean.ResponseMsg;
import com.zalvarex.module.service.bean.request.ApplyInvoiceRequest;
import com.zalvarex.module.service.bean.request.ChangePlateNumberRequest;
import com.zalvarex.module.service.http.ServiceAPI;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceViewModel extends BaseViewModel {
    public MutableLiveData<List<InvoiceOrderBean>> listUnInvoice = new MutableLiveData<>();
    public MutableLiveData<List<InvoiceRecordBean>> listInvoiceRecord = new MutableLiveData<>();
    /**
     * Selected orders keyed by a String. computeSelectAmount sums the costCount of every value
     * here, so putting an order again under the same key replaces it and does not count it twice.
     */
    public MutableLiveData<Map<String, InvoiceOrderBean>> mapSelectInvoice = new MutableLiveData<>();
    public MutableLiveData<Map<String, InvoiceOrderBean>> mapCannoInvoice = new MutableLiveData<>();
    public MutableLiveData<List<InvoiceOrderBean>> listCannotInvoice = new MutableLiveData<>();


    /**
     * Seeds every map and list with an empty container so getValue() is non-null before any
     * request finishes. computeSelectAmount depends on this for mapSelectInvoice.
     */
    public InvoiceViewModel() {
        mapSelectInvoice.setValue(new HashMap<>());
        mapCannoInvoice.setValue(new HashMap<>());
        listUnInvoice.setValue(new ArrayList<>());
        listCannotInvoice.setValue(new ArrayList<>());
    }

    /**
     * 查询可开票类型
     */
    public MutableLiveData<IResultData<List<InvoiceTypeBean>>> queryInvoiceType(int ableStatus) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryInvoiceType(ableStatus), this, false);
    }

    /**
     * 查询待开发票
     */
    public MutableLiveData<IResultData<List<InvoiceOrderBean>>> queryUnInvoiceList(
            String startTime, String endTime, int pageNum, String costType, String plateNum) {
        // The page size is fixed at 20. pageNum is passed through unchanged, so the server's
        // paging base applies to it.
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).
                queryUnInvoiceList(startTime, endTime, pageNum, 20, costType, plateNum), this, false);
    }

    /**
     * 查询开票记录
     */
    public MutableLiveData<IResultData<List<InvoiceRecordBean>>> queryInvoiceRecord(int pageIndex, String costType) {
        // Sends an empty string as the first query argument and uses the same fixed page size of
        // 20.
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryInvoiceRecord("", pageIndex, costType, 20), this, false);
    }

    /**
     * 查询开票记录详情
     */
    public MutableLiveData<IResultData<InvoiceRecordBean>> queryInvoiceRecordDetails(String recordId) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryInvoiceRecordDetails(recordId), this, false);
    }

    /**
     * 查询开票预览
     */
    public MutableLiveData<IResultData<InvoicePreviewBean>> queryPreviewList(String requestArrayStr) {

        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryInvoicePreview(requestArrayStr), this, false);

    }

    /**
     * 查询不可开票的订单
     */
    public MutableLiveData<IResultData<List<InvoiceOrderBean>>> cannotInvoiceList(
            String startTime, String endTime, int pageNum, String costType, String plateNum) {
        // Paging and filters work as in queryUnInvoiceList, but this asks for orders that cannot
        // be invoiced.
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).
                queryCannotInvoiceList(startTime, endTime, pageNum, 20, costType, plateNum), this, false);
    }

    /**
     * 申请开票
     */
    public MutableLiveData<IResultData<Object>> subInvoiceCommit(String headerType, String type,
                                                                 String title, String taxCode, String project,
                                                                 String amount, List<ApplyInvoiceRequest.OrderListBean> arrayList) {
        // The user id is read at call time, so the request goes out under whoever is signed in at
        // that moment. amount is forwarded as the caller's string and is not recomputed here.
        String userId = ServiceManage.getInstance().getUserService().getUserId();
        ApplyInvoiceRequest applyInvoiceRequest = new ApplyInvoiceRequest();
        applyInvoiceRequest.setBuyDutyParagraph(taxCode);
        applyInvoiceRequest.setBuyName(title);
        applyInvoiceRequest.setInvoiceContent(project);
        applyInvoiceRequest.setInvoiceHeader(headerType);
        applyInvoiceRequest.setInvoiceType(type);
        applyInvoiceRequest.setOrderList(arrayList);
        applyInvoiceRequest.setTotalMoney(amount);
        applyInvoiceRequest.setUserId(userId);
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).subInvoiceCommit(applyInvoiceRequest), this, false);
    }

    /**
     * 计算金额
     */
    public String computeSelectAmount() {
        // An empty selection leaves the sum at 0, which prints as "0.00".
        BigDecimal amount = new BigDecimal(0);
        for (String key : mapSelectInvoice.getValue().keySet()) {
            // Example: selected costCount values of 150 and 275 add up to 425, which the return
            // divides by 100 and %.2f prints as "4.25". costCount is therefore taken as hundredths
            // of the displayed amount.
            amount = amount.add(new BigDecimal(mapSelectInvoice.getValue().get(key).costCount));
        }
        // Dividing by 100 always terminates, so divide() cannot throw here. The quotient stays
        // an exact BigDecimal up to formatting.
        return String.format("%.2f", amount.divide(new BigDecimal(100)));
    }

    /**
     * 下载发票
     */
    public MutableLiveData<DownloadBean> downloadPdf(final String invoicePdfUrl) {
        MutableLiveData<DownloadBean> downloadPdfProgress = new MutableLiveData<>();
        // Invoices are saved in the shared public Downloads directory.
        String fileDownloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        DownloadManager downloadManager = new DownloadManager();

        // The file name is the app name plus an MD5 of the URL. The same URL always gives the same
        // name, so a second call for it is caught by the exists() check below.
        String appName = SystemUtil.getAppName(MainApplication.appContext);
        //文件名
        String fileName = appName + "电子发票文件-" + Md5Util.GetMD5Code(invoicePdfUrl) + ".pdf";
        //文件已下载则直接返回
        File file = new File(fileDownloadPath + "/" + fileName);
        if (file.exists()) {


            // Status 2 is the value onDownloadSuccess also posts, so observers treat a file
            // already on disk like a finished download. A value posted before any observer
            // attaches is still delivered once one does.
            DownloadBean downloadBean = DownloadBean.createDownloadBean(2, invoicePdfUrl, fileDownloadPath + "/" + fileName);
            downloadPdfProgress.postValue(downloadBean);
            return downloadPdfProgress;
        }

        // Every callback posts into the LiveData returned below. An observer sees status 1 while
        // downloading, then 2 on success or 0 on failure. postValue can be called from whichever
        // thread the listener runs on.
        downloadManager.download(invoicePdfUrl, fileDownloadPath, fileName, new DownloadManager.OnDownloadListener() {


            @Override
            public void onDownloadSuccess(String filePath) {
                DownloadBean downloadBean = DownloadBean.createDownloadBean(2, invoicePdfUrl, filePath);
                downloadPdfProgress.postValue(downloadBean);
            }

            @Override
            public void onDownloading(int progress) {
                // Progress and failure beans carry the download folder, and only the success bean
                // carries the path of the finished file.
                DownloadBean downloadBean = DownloadBean.createDownloadBean(1, invoicePdfUrl, fileDownloadPath);
                downloadBean.progress = progress;
                downloadPdfProgress.postValue(downloadBean);
            }

            @Override
            public void onDownloadFailed() {
                DownloadBean downloadBean = DownloadBean.createDownloadBean(0, invoicePdfUrl, fileDownloadPath);
                downloadBean.reason = "下载失败";
                downloadPdfProgress.postValue(downloadBean);
            }
        });
        return downloadPdfProgress;
    }

    /**
     * These return the raw Flowables so that concatCondition can zip the two requests itself
     * instead of going through requestLD.
     */
    public Flowable<ResponseData<List<InvoiceTypeBean>>> getInvoiceType(int ableStatus) {
        return HttpManage.createApi(ServiceAPI.class).queryInvoiceType(ableStatus);
    }

    public Flowable<ResponseData<List<CarPlateNumber>>> getCarPlateNumber(String key) {
        return HttpManage.createApi(ServiceAPI.class).getCarPlateNumber(key);
    }

    /**
     * Each plate number serves as both the display name and the filter value. When
     * StringUtils.isListEmpty reports the list empty, the group gets no conditions.
     */
    private ConditionGroup buildPlateConditionGroup(boolean isSelect, List<CarPlateNumber> carPlateList) {
        ConditionGroup conditionPlate = new ConditionGroup();
        conditionPlate.setType(ConditionType.PlateNumber);
        conditionPlate.setSelect(isSelect);
        //构建车牌号数据
        List<Condition> conditions = new ArrayList<>();
        if (!StringUtils.isListEmpty(carPlateList)) {
            for (CarPlateNumber carPlate : carPlateList) {
                Condition condition = new Condition();
                condition.setName(carPlate.getPlateNumber());
                condition.setValue(carPlate.getPlateNumber());
                conditions.add(condition);
            }
        }
        conditionPlate.setConditions(conditions);
        return conditionPlate;
    }


    /**
     * The display name is feeName, and the value is costType converted to a String, which matches
     * the String costType parameter that the query methods above take.
     */
    private ConditionGroup buildCostTypeConditionGroup(boolean isSelect, List<InvoiceTypeBean> invoiceTypeBeans) {
        ConditionGroup conditionGroup = new ConditionGroup();
        conditionGroup.setType(ConditionType.CostType);
        conditionGroup.setSelect(isSelect);
        List<Condition> conditions = new ArrayList<>();
        if (!StringUtils.isListEmpty(invoiceTypeBeans)) {
            for (InvoiceTypeBean feeType : invoiceTypeBeans) {
                Condition condition = new Condition();
                condition.setName(feeType.feeName);
                condition.setValue(String.valueOf(feeType.costType));
                conditions.add(condition);
            }
        }

        conditionGroup.setConditions(conditions);
        return conditionGroup;
    }

    public ConditionData buildCostTypeCondition(List<InvoiceTypeBean> invoiceTypeBeans) {
        ConditionData conditionData = new ConditionData();
        List<ConditionGroup> groups = new ArrayList<>();
        groups.add(buildCostTypeConditionGroup(true, invoiceTypeBeans));
        conditionData.setGroups(groups);
        return conditionData;
    }

    public ConditionData buildPlateCondition(List<CarPlateNumber> plateNumbers) {
        ConditionData conditionData = new ConditionData();
        List<ConditionGroup> groups = new ArrayList<>();
        groups.add(buildPlateConditionGroup(true, plateNumbers));
        conditionData.setGroups(groups);
        return conditionData;
    }

    /**
     * Only the cost-type group starts out selected. getData() is read from each response without
     * checking its status.
     */
    public ConditionData buildConcatCondition(ResponseData<List<InvoiceTypeBean>> invoiceTypeBean, ResponseData<List<CarPlateNumber>> carPlateBeans) {
        ConditionData conditionData = new ConditionData();
        ConditionGroup conditionTypeGroup = buildCostTypeConditionGroup(true, invoiceTypeBean.getData());
        ConditionGroup conditionPlate = buildPlateConditionGroup(false, carPlateBeans.getData());
        List<ConditionGroup> groups = new ArrayList<>();
        groups.add(conditionTypeGroup);
        groups.add(conditionPlate);
        conditionData.setGroups(groups);
        return conditionData;
    }

    public MutableLiveData<IResultData<ConditionData>> concatCondition(String key, int ableStatus) {
        // zip waits for one response from each request and pairs them. If either request errors,
        // the zipped Flowable errors and no ConditionData is built.
        Flowable<ResponseData<ConditionData>> flowable = Flowable.zip(
                getInvoiceType(ableStatus),
                getCarPlateNumber(key),
                new BiFunction<ResponseData<List<InvoiceTypeBean>>, ResponseData<List<CarPlateNumber>>, ResponseData<ConditionData>>() {
                    @Override
                    public ResponseData<ConditionData> apply(ResponseData<List<InvoiceTypeBean>> invoiceTypeBeanResponseData, ResponseData<List<CarPlateNumber>> carPlateBeans) throws Exception {
                        // The merged result is always wrapped as a success, even when a response's
                        // list is empty.
                        return ResponseData.createSuccess(buildConcatCondition(invoiceTypeBeanResponseData, carPlateBeans));
                    }
                });
        // request comes from BaseViewModel and turns the zipped Flowable into the returned
        // LiveData result.
        return request(flowable);

    }

    public Flowable<ResponseData<ResponseMsg>> changePlateNum(ChangePlateNumberRequest changePlateNumberRequest) {
        return HttpManage.createApi(ServiceAPI.class).changeCarPlateNumber(changePlateNumberRequest);
    }

    /**
     * Only each order's tradeNo is sent, in list order with duplicates kept, so the server filters
     * on trade numbers alone.
     */
    public MutableLiveData<IResultData<List<InvoiceOrderBean>>> queryfilterNonInvoicable(List<InvoiceOrderBean> selectInvoiceList) {
        List<String> list = new ArrayList<>();
        for (InvoiceOrderBean orderInvoice : selectInvoiceList) {
            list.add(orderInvoice.tradeNo);
        }
        return request(HttpManage.createApi(ServiceAPI.class).queryfilterNonInvoicable(list));
    }


    /**
     * Makes the same plate query as getCarPlateNumber, but wrapped as LiveData for an observer.
     */
    public MutableLiveData<IResultData<List<CarPlateNumber>>> queryHasPlate(String key) {
        return request(HttpManage.createApi(ServiceAPI.class).getCarPlateNumber(key));
    }

}
