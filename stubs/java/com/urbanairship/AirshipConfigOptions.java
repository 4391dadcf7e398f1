// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship;

public final class AirshipConfigOptions {
    public final String productionAppKey;
    public final String productionAppSecret;
    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final String fcmSenderId;
    public final boolean inProduction;
    public final int notificationIcon;
    public final int notificationLargeIcon;
    public final int notificationAccentColor;
    public final boolean analyticsEnabled;

    private AirshipConfigOptions(Builder b) {
        productionAppKey = b.productionAppKey;
        productionAppSecret = b.productionAppSecret;
        developmentAppKey = b.developmentAppKey;
        developmentAppSecret = b.developmentAppSecret;
        fcmSenderId = b.fcmSenderId;
        inProduction = b.inProduction;
        notificationIcon = b.notificationIcon;
        notificationLargeIcon = b.notificationLargeIcon;
        notificationAccentColor = b.notificationAccentColor;
        analyticsEnabled = b.analyticsEnabled;
    }

    /** The key of the pair that inProduction selects. */
    public String getAppKey() { return inProduction ? productionAppKey : developmentAppKey; }

    public String getAppSecret() { return inProduction ? productionAppSecret : developmentAppSecret; }

    /**
     * In this stub the builder's fields are public and set directly, while the real Builder keeps
     * them private behind setter methods such as setDevelopmentAppKey.
     */
    public static final class Builder {
        public String productionAppKey;
        public String productionAppSecret;
        public String developmentAppKey;
        public String developmentAppSecret;
        public String fcmSenderId;
        public boolean inProduction;
        public int notificationIcon;
        public int notificationLargeIcon;
        public int notificationAccentColor;
        public boolean analyticsEnabled = true;

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
