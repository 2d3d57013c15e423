/*
 * Stand-in for the Unity Ads SDK, which no registry reached here serves: just the members UnityHelp calls.
 * There is no ad network on these machines, so show() reports that no ad could be shown.
 */
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    public enum UnityAdsShowError { NOT_INITIALIZED }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "No ad network: Unity Ads is not initialized");
    }
}
