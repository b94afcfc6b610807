// Stand-in for the push-token service (com.google.firebase.iid.FirebaseInstanceId): getInstance()
// the instance, getInstanceId() a task that completes on the main thread with this instance's token, made once.
package com.google.firebase.iid;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseInstanceId {
    static FirebaseInstanceId instance;
    public String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (FirebaseInstanceId.this) {
                if (token == null) {
                    token = UUID.randomUUID().toString();
                }
            }
            source.setResult(new InstanceIdResult(token));
        });
        return source.getTask();
    }
}
