// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.push.fcm;

/** Names Firebase Cloud Messaging as the provider of a push. */
public final class FcmPushProvider {
    @Override
    public String toString() { return "FCM Push Provider"; }
}
