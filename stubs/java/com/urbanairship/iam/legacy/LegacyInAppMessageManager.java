// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam.legacy;

import android.content.Context;

import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageManager;
import com.urbanairship.iam.TextInfo;
import com.urbanairship.iam.banner.BannerDisplayContent;
import com.urbanairship.push.PushMessage;

/** Turns the banner a push carries into an in-app message and hands it to the manager. */
public final class LegacyInAppMessageManager {

    /** Lets the app change how the message is built from the push. */
    public interface MessageBuilderExtender {
        InAppMessage.Builder extend(Context context, InAppMessage.Builder builder, LegacyInAppMessage message);
    }

    private final InAppMessageManager inAppMessageManager;
    private MessageBuilderExtender messageBuilderExtender;

    public LegacyInAppMessageManager(InAppMessageManager inAppMessageManager) {
        this.inAppMessageManager = inAppMessageManager;
    }

    public void setMessageBuilderExtender(MessageBuilderExtender extender) { messageBuilderExtender = extender; }

    /** Returns the message handed on, or null when the push carries no banner. */
    public InAppMessage onPushReceived(Context context, PushMessage pushMessage) {
        LegacyInAppMessage legacy = LegacyInAppMessage.fromPush(pushMessage);
        if (legacy == null) return null;
        TextInfo.Builder body = TextInfo.newBuilder();
        body.text = legacy.getAlert() != null ? legacy.getAlert() : "";
        BannerDisplayContent.Builder content = BannerDisplayContent.newBuilder().setActions(legacy.getClickActionValues());
        content.body = body.build();
        content.duration = legacy.getDuration();
        content.placement = legacy.getPlacement();
        InAppMessage.Builder builder = InAppMessage.newBuilder();
        builder.id = legacy.getId();
        builder.type = InAppMessage.TYPE_BANNER;
        builder.displayContent = content.build();
        builder.extras = legacy.getExtras();
        if (messageBuilderExtender != null) {
            builder = messageBuilderExtender.extend(context, builder, legacy);
        }
        InAppMessage message = builder.build();
        inAppMessageManager.display(message);
        return message;
    }
}
