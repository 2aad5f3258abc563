/*
 * Shows a list of question rows that expand in place. Each bind collapses the row, and a tap on
 * the row header toggles the answer text, the arrow rotation and the divider below it. Row count
 * and item data come from the base adapter.
 */
package com.zalvarex.module.service.adapter;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceItemFragmentHomeCommonProblemBinding;

public class CommonProblemAdapter extends DefaultAdapter {
    public CommonProblemAdapter(Activity activity) {
        super(activity);

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so its resource id serves as the single view type.
        return R.layout.service_item_fragment_home_common_problem;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Rows are recycled, so each bind resets the row to collapsed with the arrow at 0 degrees.
        // An expanded row does not stay expanded through scrolling or a rebind.
        final ServiceItemFragmentHomeCommonProblemBinding binding = (ServiceItemFragmentHomeCommonProblemBinding) DataBindingUtil.getBinding(holder.itemView);
        binding.tvAnswer.setVisibility(View.GONE);
        binding.ivMore.setRotation(0);
        // The last row hides its divider because no row follows it.
        if (position == getItemCount() - 1) {
            binding.viewDiving.setVisibility(View.GONE);
        } else {
            binding.viewDiving.setVisibility(View.VISIBLE);

        }


        // A tap switches between collapsed (answer hidden, arrow at 0, divider shown) and expanded
        // (answer shown, arrow turned 90 degrees, divider hidden).
        binding.rlProblem.setOnClickListener((v) -> {
            View viewDiving = v.findViewById(R.id.viewDiving);
            if (binding.tvAnswer.getVisibility() == View.VISIBLE) {
                binding.tvAnswer.setVisibility(View.GONE);
                binding.ivMore.setRotation(0);
                viewDiving.setVisibility(View.VISIBLE);
            } else {
                binding.tvAnswer.setVisibility(View.VISIBLE);
                binding.ivMore.setRotation(90);
                viewDiving.setVisibility(View.GONE);
            }
        });
    }
}
