// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.images;

public final class ImageRequestOptions {
    public final String url;
    public final int placeHolder;

    private ImageRequestOptions(Builder b) { url = b.url; placeHolder = b.placeHolder; }

    public static Builder newBuilder(String url) { return new Builder(url); }

    public static final class Builder {
        final String url;
        public int placeHolder;

        Builder(String url) { this.url = url; }

        public ImageRequestOptions build() { return new ImageRequestOptions(this); }
    }
}
