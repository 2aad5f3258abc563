package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBinding;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;
import com.zalvarex.module.advance.routerService.AdvService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * MainActivity shows the prepaid home tab to a debit-card user: title, the function grid, the top-up amounts, and the
 * signed-in user's vehicle and warning summary from the backend stand-in; the module's provider is found by its route.
 * A balance under the least balance warns.
 */
@RunWith(RobolectricTestRunner.class)
public class DebitHomeFragmentTest extends AdvanceJobTestBase {

    @Test
    public void homeTabShowsVehicleAndWarningSummary() throws Exception {
        assertTrue(ServiceManage.getInstance().getAdvService() instanceof AdvService);

        DebitHomeFragment fragment = openHome();
        AdvFragmentDebitHomeBinding binding = fragment.getViewDataBinding();
        assertEquals("畅行ETC", binding.tvTitle.getText().toString());
        assertEquals(4, binding.rvHomeFunction.getAdapter().getItemCount());

        waitFor("vehicle and summary", () -> "藏A·67890".equals(binding.tvLicensePlate.getText().toString()) && binding.getSummary() != null);
        binding.executePendingBindings();
        assertEquals("正常", binding.tvWarningStataus.getText().toString());
        assertEquals("30.00", binding.tvLeastBalance.getText().toString());
        assertEquals("W0001", backend.requests("/parwaning/queryCarParwaning/summary").get(0).param("walletNo"));
    }

    /** The balance (50.00) is under the least balance the user set (60.00): the summary says so and the home warns. */
    @Test
    public void lowBalanceWarns() throws Exception {
        backend.<Map<String, Object>>get("serviceWallet").put("leastBalance", 6000);
        DebitHomeFragment fragment = openHome();
        AdvFragmentDebitHomeBinding binding = fragment.getViewDataBinding();
        waitFor("low-balance pop-up", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的账户余额不足，请尽快还款，否则将被限制通行。"));
        waitFor("summary", () -> binding.getSummary() != null);
        binding.executePendingBindings();
        assertEquals("余额不足", binding.tvWarningStataus.getText().toString());
        assertEquals("60.00", binding.tvLeastBalance.getText().toString());
    }
}
