/*
 * Shows the interstitial placement through UnityAds.show and maps both outcomes, failure and
 * completion, to the one onAdClosed callback. A caller therefore goes on the same way whether or
 * not an ad was actually seen.
 */
package com.torrolin.novisoramong89.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

// Shows the Unity interstitial ad and tells the caller once it is over or could not be shown
public class UnityHelp {

    public interface AdCalbackListener {
        void onAdClosed();
    }

    private static final String PLACEMENT_ID = "Interstitial_Android";
    private static UnityHelp instance;

    public static UnityHelp getInstance() {
        // Creates the shared instance on the first call and returns that same one afterwards.
        if (instance == null) instance = new UnityHelp();
        return instance;
    }

    public void showAd(Activity activity, final AdCalbackListener listener) {
        UnityAds.show(activity, PLACEMENT_ID, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                // A failed show counts as closed too, so a caller waiting to move on is not left
                // waiting when no ad can be shown.
                listener.onAdClosed();
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                listener.onAdClosed();
            }
        });
    }
}
