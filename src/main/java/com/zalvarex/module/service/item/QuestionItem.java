/*
 * Binds a QuestionsInfo as one entry of a billing question list and also passes the layout its
 * adapter position.
 */
package com.zalvarex.module.service.item;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.QuestionsInfo;

public class QuestionItem extends DefaultAdapter.BaseItem {

    public QuestionItem(QuestionsInfo bean) {
        super(R.layout.service_item_activity_billing_questions, bean, BR.item);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        // Set again on every bind because a recycled view's position changes. BR here is the
        // androidx databinding base one, not the module's own.
        viewBind.setVariable(BR.position, position);
    }

}
