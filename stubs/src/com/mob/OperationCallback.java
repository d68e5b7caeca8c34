// Stand-in for MobSDK (com.mob), which no registry serves: told when an SDK operation ends.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
