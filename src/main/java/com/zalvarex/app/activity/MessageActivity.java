/*
 * Shows a paged list of the user's messages, loaded through MessageViewModel into the list field
 * that the base list activity reads through getCount and onBindView. reloadData fetches the next
 * page and merges it in with netProcessing. Tapping a row marks the message read and opens a link
 * built from its page and url.
 */
package com.zalvarex.app.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.http.model.IResultData;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.Message;
import com.zalvarex.app.databinding.ItemActivityMessageBinding;
import com.zalvarex.app.livedata.MessageNumberLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.common.base.YXTBaseTitleListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知列表页面
 */

@Route(path = "/app/MessageActivity")
public class MessageActivity extends YXTBaseTitleListActivity {

    /**
     * Rows in display order; created in initData, which must run before the first reloadData.
     */
    List<Message> list;

    MessageViewModel vmMessage;


    @Override
    protected void initView() {
        super.initView();
        setTitleDate("消息通知");
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initData() {
        super.initData();
        list = new ArrayList<>();
        vmMessage = getViewModel(MessageViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // The first page is loaded as soon as the view is ready.
        reloadData(rvData);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_message;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, final int position, ViewDataBinding viewBind) {
        ItemActivityMessageBinding itemBind = (ItemActivityMessageBinding) viewBind;
        itemBind.setMessage(list.get(position));
        itemBind.setPosition(position);

        // The row's message is stored as the view tag, so the click reads the message bound to
        // that row at that moment.
        itemBind.getRoot().setTag(list.get(position));
        itemBind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message m = (Message) v.getTag();
                readMessage(m);

                String strUri = "yxtService://yixingtong:2000" +
                        "/start?page=" + m.page + "&" +
                        "url=" + m.url;

                MessageViewModel.uriHandle(MessageActivity.this, strUri);
            }
        });
    }

    /***
     * 标记消息已读
     * @param message
     */
    public void readMessage(Message message){
        vmMessage.editMessageStatus(message.id + "").observe(this, new Observer<IResultData>() {
            @Override
            public void onChanged(IResultData iResultData) {
                // When the status call returns, the global unread count drops by one but never
                // below zero: 3 becomes 2 and 0 stays 0. The row is then redrawn as read.
                int num = MessageNumberLiveData.getInstance().getValue();
                num = num <= 0 ? 0 : --num;
                MessageNumberLiveData.getInstance().postValue(num);

                message.readStatus = 1;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);

        if (!SPUserDate.isLogin()) {
            showToast("登录过期,请重新登录");
            finish();
            return;
        }

        // The loading view shows only while the list is empty, so loading further pages keeps the
        // current rows visible.
        if (getCount() == 0)
            showLoadingView();

        // The inherited page counter is advanced before the request, so a counter at 0 asks for
        // page 1.
        int ipage = ++page;
        vmMessage.getMessageList(ipage).observe(this, new Observer<IResultData<List<Message>>>() {
            @Override
            public void onChanged(IResultData<List<Message>> listIResultData) {
                list = netProcessing(list, listIResultData.getData(), listIResultData.isSuccess());
                notifyDataSetChanged();
            }
        });
    }
}
