/*
 * Shows common questions as rows whose answers expand and collapse on tap. Item creation and the
 * count come from DefaultAdapter; this class sets the single view type and adds the toggle.
 */
package com.zalvarex.module.advance.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvItemFragmentHomeCommonProblemBinding;

public class CommonProblemAdapter extends DefaultAdapter {

    public CommonProblemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adv_item_fragment_home_common_problem;
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdvItemFragmentHomeCommonProblemBinding bind = DataBindingUtil.getBinding(holder.itemView);
        // Rows are recycled, so each bind starts collapsed with the arrow at 0 degrees, whatever
        // state the reused view had.
        bind.tvAnswer.setVisibility(View.GONE);
        bind.ivMore.setRotation(0);
        // The last row gets no divider below it.
        if (position == getItemCount() - 1)
            bind.viewDiving.setVisibility(View.GONE);
        else
            bind.viewDiving.setVisibility(View.VISIBLE);

        // A tap flips the answer. Opening rotates the arrow to 90 degrees and hides the divider;
        // closing restores both. The divider here is looked up under the tapped view, not through
        // the binding.
        bind.rlProblem.setOnClickListener(view -> {
            View viewDiving = view.findViewById(R.id.viewDiving);
            if (bind.tvAnswer.getVisibility() == View.VISIBLE) {
                bind.tvAnswer.setVisibility(View.GONE);
                bind.ivMore.setRotation(0);
                viewDiving.setVisibility(View.VISIBLE);
            } else {
                bind.tvAnswer.setVisibility(View.VISIBLE);
                bind.ivMore.setRotation(90);
                viewDiving.setVisibility(View.GONE);
            }
        });
    }
}
