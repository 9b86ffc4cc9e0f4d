/*
 * Tracks activity-result callbacks by string key, with each key bound to a random request code
 * through two mirrored maps. register binds a key and callback, then delivers any result that
 * arrived while the key had no callback. dispatchResult routes a raw resultCode and Intent by
 * request code, either to the key's callback or into a cache, and unregister clears the binding.
 * Cached results take two forms: parsed values in pendingResults and raw ActivityResult parcels in
 * savedResults. Storing one form for a key removes the other.
 */
package activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import app.util.PathBuilder;

public abstract class ActivityResultRegistry {

    public Random random = new Random();
    /**
     * Inverse of requestCodesByKey; bindRcKey writes both maps and unregister removes from both,
     * so they must stay in step.
     */
    public final Map<Integer, String> keysByRequestCode = new HashMap<>();
    public final Map<String, Integer> requestCodesByKey = new HashMap<>();
    public final Map<String, LaunchHolder> contractHolders = new HashMap<>();
    /**
     * Keys whose result is still expected; while a key is listed here, unregister keeps its
     * request-code binding.
     */
    public ArrayList<String> pendingKeys = new ArrayList<>();
    public final transient Map<String, CallbackEntry<?>> callbackEntries = new HashMap<>();
    /**
     * Values already parsed by a contract; register hands them over as-is, without calling
     * parseResult.
     */
    public final Map<String, Object> pendingResults = new HashMap<>();
    /**
     * Raw results, kept until register parses them with the newly registered contract.
     */
    public final Bundle savedResults = new Bundle();

    /**
     * Returns false only when the request code was never bound here; otherwise the result is
     * consumed, and cached if no callback exists yet.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        final String key = keysByRequestCode.get(requestCode);
        if (key == null) {
            return false;
        }
        pendingKeys.remove(key);
        doDispatch(key, resultCode, data, callbackEntries.get(key));
        return true;

    }

    /**
     * With a callback, the key's own contract parses the raw code and Intent; without one, the raw
     * pair is saved in place of any parsed value for the key.
     */
    @SuppressWarnings("unchecked")
    private void doDispatch(String key, int resultCode, Intent data,
                            CallbackEntry<?> callbackAndContract) {
        if (callbackAndContract != null && callbackAndContract.callback != null) {
            ActivityResultCallback<?> callback = callbackAndContract.callback;
            // We immediately set the value on the callback
            ((ActivityResultCallback<Object>) callback).onActivityResult(
                    callbackAndContract.contract.parseResult(resultCode, data));
        } else {
            // Cache any results and deliver unmatched results when a callback is invoked
            pendingResults.remove(key);
            savedResults.putParcelable(key,
                    new ActivityResult(resultCode, data));
        }
    }

    /**
     * Re-registering a key keeps its request code and replaces its callback. Any cached result is
     * delivered synchronously inside this call, so the callback can run before the caller holds
     * the returned launcher.
     */
    public final <I, O> ActivityResultLauncher<I> register(
            final String key,
            final ActivityResultContract<I, O> contract,
            final ActivityResultCallback<O> callback) {

        registerKey(key);
        callbackEntries.put(key, new CallbackEntry<>(callback, contract));

        // Dispatch the callback immediately if the activity result has previously been dispatched
        // but the	callback wasn't registered

        ActivityResult activityResult;

        // Remove any parsed pending result
        if (pendingResults.containsKey(key)) {
            @SuppressWarnings("unchecked")
            final O parsedPendingData = (O) pendingResults.get(key);
            pendingResults.remove(key);
            callback.onActivityResult(parsedPendingData);
        }

        // Remove and parse any saved result
        activityResult = savedResults.getParcelable(key);
        if (activityResult != null) {
            savedResults.remove(key);
            callback.onActivityResult(contract.parseResult(activityResult.resultCode,
                    activityResult.data));
        }

        return new ActivityResultLauncher<I>() {
            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }
        };

    }

    /**
     * While the key is still in pendingKeys, the request-code binding survives so dispatchResult
     * can still match a late result. The callback and any cached results are dropped either way,
     * with a warning logged for each dropped result.
     */
    public final void unregister(String key) {
        if (!pendingKeys.contains(key)) {
            Integer rq = requestCodesByKey.remove(key);
            if (rq != null) {
                keysByRequestCode.remove(rq);
            }
        }
        callbackEntries.remove(key);
        if (pendingResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", PathBuilder.concatToBuilder("Dropping pending result for request ", key, ": ").append(pendingResults.get(key)).toString());
            pendingResults.remove(key);
        }

        if (savedResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", PathBuilder.concatToBuilder("Dropping pending result for request ", key, ": ").append(savedResults.<ActivityResult>getParcelable(key)).toString());
            savedResults.remove(key);
        }

        LaunchHolder launchHolder = contractHolders.get(key);
        if (launchHolder != null) {
            throw null;
        }
    }

    private void bindRcKey(int rc, String key) {
        keysByRequestCode.put(rc, key);
        requestCodesByKey.put(key, rc);
    }

    /**
     * An existing code is reused. A new code is drawn from 0 to Integer.MAX_VALUE - 0x10000 and
     * shifted up by 0x10000, landing in 0x10000..Integer.MAX_VALUE with no overflow; for example,
     * a draw of 5 gives 65541. A draw already taken is redrawn.
     */
    private void registerKey(String key) {
        Integer existingRc = requestCodesByKey.get(key);
        if (existingRc == null) {
            // generate a random request code if no existing rc exists
            int rc = random.nextInt(Integer.MAX_VALUE - 0xffff);
            while (keysByRequestCode.containsKey(rc + 0x10000)) {
                rc = random.nextInt(Integer.MAX_VALUE - 0xffff);
            }
            bindRcKey(rc + 0x10000, key);
        }

    }

    /**
     * Keeps the contract next to its callback so doDispatch can parse raw results with the
     * contract the callback was registered with.
     */
    public static class CallbackEntry<O> {
        public final ActivityResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackEntry(ActivityResultCallback<O> c, ActivityResultContract<?, O> ac) {
            callback = c;
            contract = ac;
        }
    }

    public static class LaunchHolder {
    }
}
