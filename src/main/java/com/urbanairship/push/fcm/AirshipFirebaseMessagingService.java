package com.urbanairship.push.fcm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.urbanairship.Autopilot;
import com.urbanairship.push.PushMessage;

import e.f.a;

import g.c.b.m.b;
import g.f.k_2;
import g.f.q0.e_2;
import g.f.q0.f_2;
import g.f.w0.d_2;
import g.f.w0.q;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

/**
 * An override of the {@link FirebaseMessagingService} intended to intercept data push messages
 * sent via Firebase.
 */
public class AirshipFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Runs on the messaging service's worker thread and blocks until the shared executor has
     * finished handling the push, so the work completes before this method returns.
     */
    @Override
    @SuppressLint("UnknownNullness")
    public void onMessageReceived(b remoteMessage) {
        Context context = this.getApplicationContext();

        // Builds the data map from the message bundle once, skipping reserved keys
        if (remoteMessage.e == null) {
            Bundle bundle = remoteMessage.d;
            a<String, String> data = new a<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Only String values whose keys are not in the reserved "google." or "gcm."
                    // prefixes or the from, message_type or collapse_key names reach the push
                    // payload; other value types are dropped.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, stringValue);
                    }
                }
            }
            // Caches the filtered map on the message, so later reads reuse it rather than walking
            // the bundle again.
            remoteMessage.e = data;
        }
        Map<String, String> message = remoteMessage.e;
        PushMessage pushMessage = new PushMessage(message);

        final CountDownLatch latch = new CountDownLatch(1);

        d_2.b request = new d_2.b(context);
        request.b = pushMessage;
        request.c = FcmPushProvider.class.toString();

        // The wait below has no timeout, so a slow handler holds this thread for as long as it
        // runs.
        Future<?> future = q.w.submit(request.a());

        try {
            // Keeps the TimeoutException handler below valid
            if (false) {
                throw (TimeoutException) null;
            }
            future.get();
        } catch (TimeoutException e) {
            k_2.c("Application took too long to process push. App may get closed.");
        } catch (Exception e) {
            k_2.e(e, "Failed to wait for notification");
        }

        // The latch starts at one and is counted down just before the await, so the await returns
        // at once.
        latch.countDown();
        try {
            latch.await();
        } catch (InterruptedException e) {
            k_2.e(e, "Failed to wait for push.");
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    @SuppressLint("UnknownNullness")
    public void onNewToken(String token) {
        Context context = this.getApplicationContext();

        Application application = (Application) context.getApplicationContext();
        // Autopilot is invoked before the registration update is queued.
        Autopilot.c(application, false);

        f_2.b builder = f_2.c();
        builder.a = "ACTION_UPDATE_PUSH_REGISTRATION";
        builder.g_3 = 4;
        builder.c = true;
        builder.b(q.class);
        f_2 request = builder.a();
        // Queues a registration update job handled by q rather than registering inline, so token
        // refresh does not block this callback.
        e_2.e(context).a(request);
    }

}
