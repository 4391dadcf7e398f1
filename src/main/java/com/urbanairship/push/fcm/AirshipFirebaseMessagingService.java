/*
 * Receives Firebase Cloud Messaging messages and token refreshes and hands both to Airship.
 * onMessageReceived wraps the message data in a PushMessage and submits an IncomingPushRunnable,
 * tagged with FcmPushProvider, to PushManager's executor. It then blocks the callback thread until
 * that task finishes. onNewToken first makes sure Airship has taken off, then dispatches a job to
 * PushManager that updates the push registration once network access is available.
 */
package com.urbanairship.push.fcm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.urbanairship.Autopilot;
import com.urbanairship.push.PushMessage;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.Logger;
import com.urbanairship.job.JobDispatcher;
import com.urbanairship.job.JobInfo;
import com.urbanairship.push.IncomingPushRunnable;
import com.urbanairship.push.PushManager;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

/**
 * An override of the {@link FirebaseMessagingService} intended to intercept data push messages
 * sent via Firebase.
 */
public class AirshipFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    @SuppressLint("UnknownNullness")
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Context context = this.getApplicationContext();

        // The data map skips the reserved "google."/"gcm." keys and from, message_type, collapse_key.
        Map<String, String> message = remoteMessage.getData();
        PushMessage pushMessage = new PushMessage(message);

        final CountDownLatch latch = new CountDownLatch(1);

        IncomingPushRunnable.Builder request = new IncomingPushRunnable.Builder(context);
        request.message = pushMessage;
        // The provider class is passed as a string, the class's toString form, not as a Class
        // object.
        request.providerClass = FcmPushProvider.class.toString();

        Future<?> future = PushManager.PUSH_EXECUTOR.submit(request.build());

        try {
            // Keeps the TimeoutException handler below valid
            if (false) {
                throw (TimeoutException) null;
            }
            // get() has no timeout, so this thread waits until the runnable completes. Any failure
            // inside the runnable comes back as an ExecutionException and goes to the general
            // handler below.
            future.get();
        } catch (TimeoutException e) {
            Logger.warn("Application took too long to process push. App may get closed.");
        } catch (Exception e) {
            Logger.error(e, "Failed to wait for notification");
        }

        latch.countDown();
        try {
            latch.await();
        } catch (InterruptedException e) {
            Logger.error(e, "Failed to wait for push.");
            // Restores the thread's interrupt flag, which catching InterruptedException clears, so
            // code further up can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    @SuppressLint("UnknownNullness")
    public void onNewToken(String token) {
        Context context = this.getApplicationContext();

        Application application = (Application) context.getApplicationContext();
        // Uses Autopilot so Airship is taken off before PushManager is asked to run the
        // registration job.
        Autopilot.automaticTakeOff(application, false);

        JobInfo.Builder builder = JobInfo.newBuilder();
        builder.action = "ACTION_UPDATE_PUSH_REGISTRATION";
        builder.id = 4;
        // The dispatcher holds the job until a network connection is available.
        builder.networkAccessRequired = true;
        builder.setAirshipComponent(PushManager.class);
        JobInfo request = builder.build();
        // Queues a registration update job handled by PushManager rather than registering inline, so token
        // refresh does not block this callback.
        JobDispatcher.shared(context).dispatch(request);
    }

}
