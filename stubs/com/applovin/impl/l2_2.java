// Stand-in for an AppLovin SDK type: only the members this app's code calls.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

import java.util.Map;

/**
 * Each static method in this stub has an empty body and returns nothing, so the listeners, ads,
 * views, tokens, maps and errors passed to it are ignored and no listener callback is run.
 */
public class l2_2 {

    public static void C(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void E(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void F(AppLovinAdRewardListener listener, AppLovinAd ad, Map data) {
    }

    public static void I(AppLovinBidTokenCollectionListener listener, String token) {
    }

    public static void J(boolean flag, MaxNativeAdListener listener, MaxNativeAdView adView, MaxAd ad) {
    }

    public static void K(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView) {
    }

    public static void M(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void N(AppLovinAdDisplayListener listener, AppLovinAd ad) {
    }

    public static void O(AppLovinAdRewardListener listener, AppLovinAd ad, Map data) {
    }

    public static void e(AppLovinAdDisplayListener listener, AppLovinAd ad) {
    }

    public static void g(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void h(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void i(boolean flag, MaxAdListener listener, String adUnitId, MaxError error) {
    }

    public static void l(boolean flag, MaxAdListener listener, MaxAd ad, MaxError error) {
    }

    public static void m(boolean flag, MaxNativeAdListener listener, String adUnitId, MaxError error) {
    }

    public static void o(AppLovinBidTokenCollectionListener listener, String token) {
    }

    public static void p(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView) {
    }

    public static void t(boolean flag, MaxAdListener listener, MaxAd ad) {
    }

    public static void v(boolean flag, MaxAdExpirationListener listener, MaxAd oldAd, MaxAd newAd) {
    }

    public static void x(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView) {
    }

    public static void y(boolean flag, MaxAdListener listener, MaxAd ad, MaxReward reward) {
    }

    public static void z(AppLovinAdRewardListener listener, AppLovinAd ad, Map data) {
    }
}
