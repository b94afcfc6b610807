// Stand-in for the push-token service (com.google.firebase.iid.FirebaseInstanceId): a() the
// instance, b() a task that completes on the main thread with this instance's token, made once.
package com.google.firebase.iid;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import i.g.a.c.j.b0;
import i.g.a.c.j.g_2;

public class FirebaseInstanceId {
    static FirebaseInstanceId instance;
    public String token;

    public static synchronized FirebaseInstanceId a() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    // get instance id
    public g_2<i.g.b.l.a> b() {
        final b0<i.g.b.l.a> task = new b0<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (FirebaseInstanceId.this) {
                if (token == null) {
                    token = UUID.randomUUID().toString();
                }
            }
            task.setResult(new i.g.b.l.a(token));
        });
        return task;
    }
}
