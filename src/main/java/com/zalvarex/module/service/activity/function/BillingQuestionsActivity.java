/*
 * Shows a billing-query screen for one traffic record, identified by the intent's id. The screen
 * either offers a text box to submit a new question or, when the record already has questions,
 * lists them with resolve and unresolved actions. initViewData asks QuestionsViewModel for both
 * the question list and the record details. The observers registered in initListener switch the
 * screen between the two modes through initQuestionView and fill the list through addList. The
 * record's status decides whether the resolve button appears; it comes from the intent first and
 * then from the network. Submitting, resolving and adding an unresolved follow-up each go through
 * the view model and close the screen on success.
 */
package com.zalvarex.module.service.activity.function;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.MyDialog;
import com.base.library.widget.MyClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.QuestionsInfo;
import com.zalvarex.module.service.bean.TrafficRecordInfo;
import com.zalvarex.module.service.databinding.ServiceActivityBillingQuestionsBinding;
import com.zalvarex.module.service.dialog.InputDialogFragment;
import com.zalvarex.module.service.item.QuestionItem;
import com.zalvarex.module.service.viewmodel.QuestionsViewModel;

import java.math.BigDecimal;
import java.util.List;

public class BillingQuestionsActivity extends BaseTitleActivity {
    ServiceActivityBillingQuestionsBinding binding;

    QuestionsViewModel viewModel;

    DefaultAdapter adapter;

    /**
     * id keys every view model request made here; etcTypeId comes from the intent and is only
     * compared in initViewData.
     */
    String id,etcTypeId;
    /**
     * Starts as the record passed in the intent and is replaced when getTrafficRecordInfo answers;
     * its status decides whether the resolve button shows.
     */
    TrafficRecordInfo recordInfo;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_billing_questions;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityBillingQuestionsBinding) getViewDataBinding();
        // Returning false stops the RecyclerView from scrolling its own content vertically.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvData.setLayoutManager(linearLayoutManager);
        binding.viewRefreshLayout.setEnableRefresh(true);
        binding.viewRefreshLayout.setRefreshHeader(new MyClassicsHeader(this));
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Each extra may be absent and therefore null; id is passed unchanged to every request
        // below.
        id = intent.getStringExtra("id");
        recordInfo = intent.getParcelableExtra("recordInfo");
        etcTypeId = intent.getStringExtra("etcTypeId");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(QuestionsViewModel.class);
    }

    @Override
    protected void initViewData() {
        setTitleDate("账单疑问");
        // The adapter is kept in a field because addList clears and refills it on every list
        // result.
        binding.rvData.setAdapter(adapter=new DefaultAdapter(this));
        // The screen starts in add-question mode until the list result says otherwise, so if the
        // list request fails the input box stays usable.
        initQuestionView(false);//初始化为新增状态
        // Only the question-list observer closes this dialog; the record-details observer does
        // not.
        showLoadingDialog();
        // Both requests are sent together and may answer in either order, so the resolve button is
        // checked both in initQuestionView and in the record observer.
        viewModel.getQuestionsList(id);
        viewModel.getTrafficRecordInfo(id);

        if("54013".equals(etcTypeId)){

        }
        else if("51011".equals(etcTypeId)){

        }
    }

    //question是否初始化旧的状态
    public void initQuestionView(boolean question){
        if(question){//真  有数据
            binding.etQuestions.setVisibility(View.GONE);//新增编辑框隐藏
            binding.btnSubmit.setVisibility(View.GONE);//提交按钮隐藏
            binding.btnUnresolved.setVisibility(View.VISIBLE);//添加未解决按钮显示

            binding.flQuestionTitle.setVisibility(View.VISIBLE);//标题显示
            binding.rvData.setVisibility(View.VISIBLE);//展示列表

            // Uses whatever recordInfo is held at that moment; a null record hides the button
            // here, and the record observer can show it later once rvData is visible.
            if(recordInfo!=null&&recordInfo.status!=3) {//判断之前保存的记录是否可以展示
                binding.btnSolve.setVisibility(View.VISIBLE);//解决按钮显示
            }else{
                binding.btnSolve.setVisibility(View.GONE);//解决按钮隐藏
            }
        }else{//假 无数据
            binding.etQuestions.setVisibility(View.VISIBLE);
            binding.btnSubmit.setVisibility(View.VISIBLE);
            binding.btnUnresolved.setVisibility(View.GONE);
            binding.btnSolve.setVisibility(View.GONE);

            binding.flQuestionTitle.setVisibility(View.GONE);
            binding.rvData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh reloads only the question list, not the record details; the list
        // observer ends the refresh animation.
        binding.viewRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getQuestionsList(id);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data=binding.etQuestions.getText().toString();
                if(TextUtils.isEmpty(data)){
                    showToast("请输入您的问题");
                    return;
                }
                showLoadingDialog();
                // Disabled to block repeated submissions while waiting; the send observer enables
                // it again only on failure, because success finishes the activity.
                binding.btnSubmit.setEnabled(false);
                viewModel.submitQuestions(id,data,false);
            }
        });
        // Serves both the first submission and the unresolved follow-up, since both call
        // submitQuestions.
        viewModel.getSendQuestionsLiveData().observe(this, data -> {
            hideDialog();
            if(data.isSuccess()){
                showToast("提交成功,请耐心等待客服回复");
                finish();
            }else{
                binding.btnSubmit.setEnabled(true);
                showToast(data.getMessage());
            }
        });
        viewModel.getQuestionsListLiveData().observe(this,data->{
            hideDialog();
            if (data.isSuccess()) {
                binding.viewRefreshLayout.finishRefresh();
                // A null or empty list switches back to input mode; a non-empty list switches to
                // thread mode and replaces the adapter contents.
                if(data.getData()!=null&&data.getData().size()>0){//判断有无数据 有就展示旧数据 无则填写新数据
                    initQuestionView(true);
                    addList(data.getData());
                }else{
                    initQuestionView(false);
                }
            }else{
                // Ends the refresh after a 2000 ms delay, marked as failed; the current mode and
                // list stay as they are.
                binding.viewRefreshLayout.finishRefresh(2000,false);
                showToast("获取数据失败");
            }
        });
        viewModel.getTrafficRecordLiveData()
                .observe(this, data -> {
                    if (data.isSuccess()) {
                        // Replaces the intent copy with the fresh record; a failed result keeps
                        // the old copy and changes nothing on screen.
                        recordInfo = data.getData();
                        recordInfo.status = data.getData().status;
                        // Status 3 hides the button. Any other status shows it while the question
                        // thread is visible.
                        if(recordInfo.status==3){
                            binding.btnSolve.setVisibility(View.GONE);//解决按钮隐藏
                        }else if(binding.rvData.getVisibility()==View.VISIBLE){
                            binding.btnSolve.setVisibility(View.VISIBLE);//解决按钮显示
                        }
                        // Hands the record to the layout's data binding so its bound fields
                        // update.
                        binding.setInfo(recordInfo);

                        //显示实际支付的费用
                        try {
                            // transFee is parsed as a whole number and divided by 100, so "1250"
                            // becomes 12.5 and shows as ¥12.50. A missing or non-numeric value
                            // throws and is caught, and tvAmount keeps what it already showed.
                            int fees = Integer.parseInt(recordInfo.transFee);

                            float fee = new BigDecimal(fees).divide(new BigDecimal(100)).floatValue();
                            binding.tvAmount.setText(String.format("¥%.2f", fee));
                        } catch (Exception ex) {
                        }
                    }
                });
        // Asks for confirmation first; the cancel button only closes the dialog.
        binding.btnSolve.setOnClickListener(view ->{
            MyDialog.Builder builder = new MyDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确认已解决疑问吗？");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //确定
                    viewModel.resolve(id);
                    // The resolve request is sent before the loading dialog opens. The resolve
                    // observer closes the dialog and finishes the activity on success.
                    showLoadingDialog();
                    dialog.cancel();
                }
            });
            builder.create().show();
        });
        viewModel.getResolveLiveData().observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                showToast("提交成功");
                finish();
            } else {
                showToast(data.getMessage());
            }
        });
        binding.btnUnresolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new input dialog. The entered text is sent with the flag set
                // to true, unlike the first submission, and the result arrives in the shared send
                // observer.
                InputDialogFragment dialog = new InputDialogFragment();
                dialog.setOnInputListener(data -> {
                    showLoadingDialog();
                    viewModel.submitQuestions(id, data, true);
                });
                dialog.show(getSupportFragmentManager(), null);
            }
        });
    }

    /**
     * Replaces the list rather than appending to it, so repeated refreshes don't duplicate rows;
     * the only caller passes a non-empty list.
     */
    public void addList(List<QuestionsInfo> data){
        adapter.clear();
        for(QuestionsInfo info:data){
            adapter.addItem(new QuestionItem(info));
        }
    }
}
