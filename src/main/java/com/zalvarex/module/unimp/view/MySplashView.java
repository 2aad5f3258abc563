/*
 * Supplies the uni-app mini-program splash screen: a white layout with a centred Lottie loading
 * animation. onCloseSplash removes the view kept from the last getSplashView call.
 */
package com.zalvarex.module.unimp.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.util.DensityUtil;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class MySplashView implements IDCUniMPAppSplashView {

    /**
     * Holds the last view built, which onCloseSplash removes; each getSplashView call replaces it.
     */
    FrameLayout splashView;

    @Override
    public View getSplashView(Context context, String appId, String jsonOptions, String splashViewCreateInfoJson) {

        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(Color.WHITE);

        // The 60 dp square is converted to pixels for the current screen density.
        int size=  DensityUtil.dip2px(context,60);
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(size,size);
        params.gravity= Gravity.CENTER;
        LottieAnimationView animationView =new LottieAnimationView(context);
        animationView.setLayoutParams(params);
        animationView.setAnimation("lottie_loading.json");
        animationView.playAnimation();
        splashView.addView(animationView);
        return splashView;
    }


    @Override
    public void onCloseSplash(ViewGroup viewGroup) {
        /* 如果不立即移除，可以做一下动画，自行实现 */
        if(viewGroup!=null){
            viewGroup.removeView(splashView);
        }
    }
}
