package com.zalvarex.module.st;

import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.backend.StEndpoints;

/** The st module's job tests: the app shell's set-up and view lookups, plus the st endpoints of the backend stand-in. */
public abstract class StJobsTestBase extends ServiceJobsTestBase {

    @Before
    public void installStEndpoints() {
        StEndpoints.install(backend);
    }

    /** Signs in a truck-card user (of company c9 when company is true) with the backend's default card loaded, as the home tab leaves it. */
    protected UserInfo signInStUser(boolean company) throws Exception {
        UserInfo user = signIn("13900000000");
        user.companyId = company ? "c9" : null;
        SPUserDate.setUserInfo(user);
        Gson gson = new Gson();
        List<Map<String, Object>> cards = backend.get("stCards");
        DefaultCardLiveData.getInstance().setValue(gson.fromJson(gson.toJson(cards.get(0)), CardInfo.class));
        return user;
    }

    /** The binding of the shown list row that shows text (in part). */
    protected static <T extends ViewDataBinding> T row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text, true)) return DataBindingUtil.getBinding(list.getChildAt(i));
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text of the last toast; an activity's toast (ToastUtil) shows it in its own layout. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(com.base.library.R.id.snackbar_text)).getText().toString();
    }

    /** A backend record from key-value pairs. */
    protected static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
