package app.timing

/**
 * What the timer extensions work on: the in-app banner view, which carries a display timer and
 * can reset it.
 */
typealias Timed = com.urbanairship.iam.banner.BannerView
