// Stand-in for MobSDK (com.mob), which no registry serves: keeps the user's answer to the privacy policy.
package com.mob;

public class MobSDK {
    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
