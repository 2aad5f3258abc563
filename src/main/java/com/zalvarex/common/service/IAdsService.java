package com.zalvarex.common.service;

/**
 * Third-party ads, at route RouterAds.AdService: switches personalised ads on and off.
 */
public interface IAdsService extends IService {
    void turnOnAds();

    void turnOffAds();
}
