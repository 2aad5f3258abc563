// Stand-in for the BeiZi ad SDK (outside ad network, not served): what a splash ad reports.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdTick(long millisUntilFinished);

    void onAdShown();

    void onAdClosed();

    void onAdClicked();
}
