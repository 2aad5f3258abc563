/*
 * Describes one tappable feature entry (icon, label, optional hint and badge count) together with
 * where a tap should lead: a custom listener, an activity class or an activity path string. The
 * handler from getDefaultOnClickListener reads the bean back from the clicked view's tag, so
 * whoever binds the view must set the bean as its tag. That handler asks for login when isLogin is
 * set, records um_event, and then routes the tap.
 */
package com.zalvarex.common.bean;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.base.library.util.ToastUtil;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

public class FunctionBean {

    public int dotNum;
    public int image;
    public String name;
    public String tips;
    public int tipsImage;
    /**
     * The default listener checks this before activityPath, so when both are set the class wins.
     */
    public Class activityClass;
    public boolean isLogin;
    /**
     * When non-null, this replaces navigation: the default listener calls it and skips
     * activityClass and activityPath.
     */
    public View.OnClickListener onClickListener;

    //友盟统计
    public String um_event;

    public boolean isBindCard;

    /**
     * Route string passed to ActivityJumpUtil only when there is no listener and no activityClass.
     */
    public String activityPath;
    /**
     * Free-form extra data; the default listener ignores it and reads the view's tag instead.
     */
    public Object tag;

    public FunctionBean() {
    }

    /**
     * Sets no target, so under the default listener this item ends in the feature-not-open toast.
     */
    public FunctionBean(int image, String name) {
        this.image = image;
        this.name = name;
        this.isLogin = isLogin;
        this.isBindCard = isBindCard;
    }

    /**
     * @param image
     * @param name
     * @param activityClass
     * @param isLogin       是否登录
     * @param isBindCard    是否必须绑定卡才允许操作
     */
    public FunctionBean(int image, String name, Class activityClass, boolean isLogin, boolean isBindCard) {
        this.image = image;
        this.name = name;
        this.activityClass = activityClass;
        this.isLogin = isLogin;
        this.isBindCard = isBindCard;
    }

    public FunctionBean(int image, String name, Class activityClass, boolean isLogin, boolean isBindCard, String um_event) {
        this.image = image;
        this.name = name;
        this.activityClass = activityClass;
        this.isLogin = isLogin;
        this.isBindCard = isBindCard;
        this.um_event = um_event;
    }

    public FunctionBean(int image, String name, String activityPath, boolean isLogin, boolean isBindCard) {
        this.image = image;
        this.name = name;
        this.activityPath = activityPath;
        this.isLogin = isLogin;
        this.isBindCard = isBindCard;
    }

    public FunctionBean(int image, String name, String activityPath, boolean isLogin, boolean isBindCard, String um_event) {
        this.image = image;
        this.name = name;
        this.activityPath = activityPath;
        this.isLogin = isLogin;
        this.isBindCard = isBindCard;
        this.um_event = um_event;
    }

    public FunctionBean(int image, String name, boolean isLogin, boolean isBindCard, View.OnClickListener onClickListener) {
        this.image = image;
        this.name = name;
        this.isLogin = isLogin;
        this.onClickListener = onClickListener;
        this.isBindCard = isBindCard;
    }

    public FunctionBean(int image, String name, boolean isLogin, boolean isBindCard, String um_event, View.OnClickListener onClickListener) {
        this.image = image;
        this.name = name;
        this.isLogin = isLogin;
        this.onClickListener = onClickListener;
        this.isBindCard = isBindCard;
        this.um_event = um_event;
    }

    /**
     * Hint-style entry with tips text and tips icon; it also sets no target, so a default click
     * shows the feature-not-open toast.
     */
    public FunctionBean(int image, String name, String tips, int tipsImage) {
        this.image = image;
        this.name = name;
        this.tips = tips;
        this.tipsImage = tipsImage;
    }

    public void setDotNum(int dotNum) {
        this.dotNum = dotNum;
    }

    /**
     * 默认的item点击事件
     *
     * @return
     */
    public static View.OnClickListener getDefaultOnClickListener() {
        // isBindCard and dotNum play no part in this handler, which keeps no state, so one
        // instance can serve every item.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's tag must be this bean: any other type fails the cast, and a null tag
                // fails on the first field read.
                FunctionBean functionBean = (FunctionBean) v.getTag();
                // Login is checked before statistics, so a tap that opens the login dialog records
                // no um_event.
                if (functionBean.isLogin) {
                    //判断登录
                    if (!ServiceManage.getInstance().getUserService().isLogin()) {
                        ServiceManage.getInstance().getUserService().showLoginDialog(v.getContext());
                        return;
                    }
                }

                //打点统计
                if (!TextUtils.isEmpty(functionBean.um_event)) {
                    ConfigStatistics.onEventObject(v.getContext() , functionBean.um_event);
                }

                if (functionBean.onClickListener != null) {
                    functionBean.onClickListener.onClick(v);
                } else {
                    if (functionBean.activityClass != null) {
                        // Both jump branches cast the view's context to Activity, so the view must
                        // belong to an activity and not to an application context.
                        ActivityJumpUtil.startActivity((Activity) v.getContext(), functionBean.activityClass);
                    } else if (!TextUtils.isEmpty(functionBean.activityPath)) {
                        ActivityJumpUtil.startActivity((Activity) v.getContext(), functionBean.activityPath);
                    } else {
                        ToastUtil.showToast(v.getContext(), "功能暂未开放，敬请期待");
                    }
                }
            }
        };
        return onClickListener;
    }
}
