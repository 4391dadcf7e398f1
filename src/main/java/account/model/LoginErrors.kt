/*
 * Builds a lookup table from server error codes to the display data shown for login failures. Each
 * entry fills an ErrorBuilder's title and message, and for some codes moreInfoAction, then calls
 * build(). Keys come in two forms, five-digit numeric strings and dotted error.authentication
 * names, and many dotted keys repeat the title and message of a numeric one. DEFAULT_ERROR is
 * built once and shared by the entries that point to it. Every call to loginErrorsMap() constructs
 * a fresh map and fresh ErrorData objects for all other entries.
 */
package account.model

import com.tormebex.account.model.whapi.ErrorData
import com.tormebex.account.model.whapi.ErrorData.ErrorBuilder

/**
 * The default [ErrorData] for case where no mapping exist for passed in error code.
 */
val DEFAULT_ERROR: ErrorData = ErrorBuilder().apply {
    // As a top-level val, this builder runs once when the file is initialised. The "Default" entry
    // and the "error.authentication.oxi.error" entry both reuse this same instance, so they are
    // equal even by reference.
    title = "default_error_title"
    message = "default_error_body"
}.build()

/**
 * A map of the server Error codes to their respective [ErrorData]
 */
fun loginErrorsMap(): Map<String, ErrorData> = mapOf(
            "Default" to DEFAULT_ERROR,
            "10002" to ErrorBuilder().apply {
                // Keys match only as exact strings, so a server code must arrive in this form to
                // be found. A plain get on an unknown code returns null rather than DEFAULT_ERROR,
                // which leaves any fallback to the caller. mapOf keeps this listing order when
                // iterated, and a repeated key would silently replace the earlier pair.
                title = "please_try_again_title"
                message = "please_try_again_body"
            }.build(),
            "20010" to ErrorBuilder().apply {
                title = "credentials_too_short_title"
                message = "credentials_too_short_body"
            }.build(),
            "20061" to ErrorBuilder().apply {
                title = "account_under_timeout_ended_title"
                message = "account_under_timeout_ended_body"
            }.build(),
            "20501" to ErrorBuilder().apply {
                title = "invalid_credentials_title"
                message = "invalid_credentials_body"
            }.build(),
            "20503" to ErrorBuilder().apply {
                title = "under_self_exclusion_title"
                message = "under_self_exclusion_body"
                // Only some entries set moreInfoAction. The rest leave whatever the builder holds
                // by default, so anything reading it has to cope with entries built without one.
                moreInfoAction = "https://help.example/app/answers/detail/a_id/2733"
            }.build(),
            "20504" to ErrorBuilder().apply {
                title = "account_locked_title"
                message = "account_locked_body"
                moreInfoAction = "https://help.example/app/chat/chat_launch"
            }.build(),
            "20505" to ErrorBuilder().apply {
                title = "inactive_account_title"
                message = "inactive_account_body"
            }.build(),
            "20506" to ErrorBuilder().apply {
                title = "account_closed_title"
                message = "account_closed_body"
            }.build(),
            "20507" to ErrorBuilder().apply {
                title = "age_verification_title"
                message = "age_verification_body"
            }.build(),
            "20509" to ErrorBuilder().apply {
                title = "account_under_timeout_title"
                message = "account_under_timeout_body"
                moreInfoAction = "https://help.example/app/answers/detail/a_id/2733"
            }.build(),
            "20512" to ErrorBuilder().apply {
                title = "account_suspended_title"
                message = "account_suspended_body"
            }.build(),
            "20513" to ErrorBuilder().apply {
                title = "max_linked_accounts_title"
                message = "max_linked_accounts_body"
                moreInfoAction = "https://help.example/app/answers/list/c/1659"
            }.build(),
            "20514" to ErrorBuilder().apply {
                title = "account_closed_by_player_title"
                message = "account_closed_player_body"
            }.build(),
            "20800" to ErrorBuilder().apply {
                // From 20800 through 20821, the title and message names are formed from the code
                // itself with _title and _message suffixes. This differs from the _body suffix
                // used by the earlier codes.
                title = "error_20800_title"
                message = "error_20800_message"
            }.build(),
            "20801" to ErrorBuilder().apply {
                title = "error_20801_title"
                message = "error_20801_message"
            }.build(),
            "20802" to ErrorBuilder().apply {
                title = "error_20802_title"
                message = "error_20802_message"
            }.build(),
            "20803" to ErrorBuilder().apply {
                title = "error_20803_title"
                message = "error_20803_message"
            }.build(),
            "20804" to ErrorBuilder().apply {
                title = "error_20804_title"
                message = "error_20804_message"
            }.build(),
            "20805" to ErrorBuilder().apply {
                title = "error_20805_title"
                message = "error_20805_message"
            }.build(),
            "20806" to ErrorBuilder().apply {
                title = "error_20806_title"
                message = "error_20806_message"
            }.build(),
            "20807" to ErrorBuilder().apply {
                title = "error_20807_title"
                message = "error_20807_message"
            }.build(),
            "20808" to ErrorBuilder().apply {
                title = "error_20808_title"
                message = "error_20808_message"
            }.build(),
            "20809" to ErrorBuilder().apply {
                title = "error_20809_title"
                message = "error_20809_message"
            }.build(),
            "20810" to ErrorBuilder().apply {
                title = "error_20810_title"
                message = "error_20810_message"
            }.build(),
            "20811" to ErrorBuilder().apply {
                title = "error_20811_title"
                message = "error_20811_message"
            }.build(),
            "20812" to ErrorBuilder().apply {
                title = "error_20812_title"
                message = "error_20812_message"
            }.build(),
            "20813" to ErrorBuilder().apply {
                title = "error_20813_title"
                message = "error_20813_message"
            }.build(),
            "20814" to ErrorBuilder().apply {
                title = "error_20814_title"
                message = "error_20814_message"
            }.build(),
            "20815" to ErrorBuilder().apply {
                title = "error_20815_title"
                message = "error_20815_message"
            }.build(),
            "20816" to ErrorBuilder().apply {
                title = "error_20816_title"
                message = "error_20816_message"
            }.build(),
            "20817" to ErrorBuilder().apply {
                title = "error_20817_title"
                message = "error_20817_message"
            }.build(),
            "20818" to ErrorBuilder().apply {
                title = "error_20818_title"
                message = "error_20818_message"
            }.build(),
            "20819" to ErrorBuilder().apply {
                title = "error_20819_title"
                message = "error_20819_message"
            }.build(),
            "20820" to ErrorBuilder().apply {
                title = "error_20820_title"
                message = "error_20820_message"
            }.build(),
            "20821" to ErrorBuilder().apply {
                title = "error_20821_title"
                message = "error_20821_message"
            }.build(),
            "error.authentication.oxi.error" to DEFAULT_ERROR,
            "error.authentication.credentials.bad" to ErrorBuilder().apply {
                // From here on, most dotted keys repeat the title, message and moreInfoAction of a
                // numeric entry; for example, this one matches 20501, and the timeout entry below
                // matches 20509. Editing one form without the other makes the two codes show
                // different text.
                title = "invalid_credentials_title"
                message = "invalid_credentials_body"
            }.build(),
            "error.authentication.account.suspended" to ErrorBuilder().apply {
                title = "account_suspended_title"
                message = "account_suspended_body"
            }.build(),
            "error.authentication.closedByPlayer" to ErrorBuilder().apply {
                title = "account_closed_by_player_title"
                message = "account_closed_player_body"
            }.build(),
            "error.authentication.self.excluded" to ErrorBuilder().apply {
                title = "under_self_exclusion_title"
                message = "under_self_exclusion_body"
                // This moreInfoAction value appears in four entries: 20503, 20509, this one and
                // the timeout entry. A change to it has to be made in each of them.
                moreInfoAction = "https://help.example/app/answers/detail/a_id/2733"
            }.build(),
            "error.authentication.locked" to ErrorBuilder().apply {
                title = "account_locked_title"
                message = "account_locked_body"
                moreInfoAction = "https://help.example/app/chat/chat_launch"
            }.build(),
            "error.authentication.account.inactive" to ErrorBuilder().apply {
                title = "inactive_account_title"
                message = "inactive_account_body"
            }.build(),
            "error.authentication.account.closed" to ErrorBuilder().apply {
                title = "account_closed_title"
                message = "account_closed_body"
            }.build(),
            "error.authentication.timeout" to ErrorBuilder().apply {
                title = "account_under_timeout_title"
                message = "account_under_timeout_body"
                moreInfoAction = "https://help.example/app/answers/detail/a_id/2733"
            }.build(),
            "error.authentication.max.linked.accounts" to ErrorBuilder().apply {
                title = "max_linked_accounts_title"
                message = "max_linked_accounts_body"
                moreInfoAction = "https://help.example/app/answers/list/c/1659"
            }.build(),
            "error.authentication.self.excluded.finished" to ErrorBuilder().apply {
                title = "under_self_exclusion_title"
                // The last three entries mix sources. They take a title from a named pair and a
                // message from a numbered 208xx code, so here the self-exclusion title is shown
                // with error_20820_message.
                message = "error_20820_message"
                moreInfoAction = "https://help.example/app/answers/detail/a_id/5566"
            }.build(),
            "error.authentication.channel.blocked" to ErrorBuilder().apply {
                title = "account_locked_title"
                // Takes the account_locked title but the message of code 20819. The 20819 entry
                // itself keeps error_20819_title, so the two keys show different titles.
                message = "error_20819_message"
                moreInfoAction = "https://help.example/app/answers/detail/a_id/5566"
            }.build(),
            "error.authentication.age.verification.suspended" to ErrorBuilder().apply {
                title = "account_suspended_title"
                // Pairs the suspended title with error_20815_message, while numeric key 20815
                // shows error_20815_title with that same message.
                message = "error_20815_message"
                // This moreInfoAction value appears only in these last three entries.
                moreInfoAction = "https://help.example/app/answers/detail/a_id/5566"
            }.build())
