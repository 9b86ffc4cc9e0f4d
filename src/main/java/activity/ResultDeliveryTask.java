/*
 * Runs a contract's synchronous result through the registry as if it had come back from a launch.
 * It maps the request code to a key, takes the key out of pendingKeys, and passes the
 * already-parsed value straight to the key's callback. If the key has no callback yet, the value
 * is parked in pendingResults for register to deliver. Unknown request codes are ignored.
 */
package activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import activity.result.ActivityResultRegistry;

public class ResultDeliveryTask implements Runnable {
    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final ActivityResultContract.SynchronousResult contract;

    public ResultDeliveryTask(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult contract) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    @Override
    public void run() {
        Object result = contract.getValue();
        String key = registry.keysByRequestCode.get(requestCode);
        if (key != null) {
            registry.pendingKeys.remove(key);
            ActivityResultRegistry.CallbackEntry<?> entry = registry.callbackEntries.get(key);
            if (entry != null) {
                ActivityResultCallback callback = entry.callback;
                if (callback != null) {
                    callback.onActivityResult(result);
                    return;
                }
            }
            // No callback yet: keep the value until one is registered
            registry.savedResults.remove(key);
            registry.pendingResults.put(key, result);
        }
    }

}
