/*
 * Turns a registration payload into a stored account number, a reported event and a
 * remember-details prompt. The payload is parsed into a username, password and optional account
 * number. The account number goes into the shared session repository, the hashed username goes to
 * the reporter, and the plain credentials go to the dialog viewer. The secondary constructor
 * builds that viewer from an activity, a login observer and a feature-toggle flag.
 */
package com.tormebex.registration

import app.json.JsonParserHolder
import app.login.view.RememberDetailsView
import app.observer.Observer
import app.session.SessionCheckRepository
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.featuretoggle.ota.FeatureToggleConfigurationProvider
import com.tormebex.registration.parser.RegistrationParser
import androidx.appcompat.app.AppCompatActivity
import login.preferences.save.LoginCredentialsStorer
import login.rememberdetails.viewer.DetailsViewerFactory
import util.hash.Sha1Hasher

internal class RegistrationSubscriber(
    private val registrationReporter: (String) -> Unit,
    private val rememberDetailsViewer: RememberDetailsView,
    private val encrypter: (String) -> String = { Sha1Hasher.toSha(it) },
    private val registrationParser: RegistrationParser
) : (String, Map<String, String>) -> Unit {

    override fun invoke(payload: String, headers: Map<String, String>) {
        // Destructuring is positional, so the parsed result must expose username, password and
        // account number as its first three components, in that order.
        val (username, password, accountNumber) = registrationParser.parse(payload)
        val encryptedUsername = encrypter.invoke(username)

        // A missing account number is written as an empty string, so this assignment never stores
        // null.
        SessionCheckRepository.accountNumber = accountNumber ?: ""

        // Only the hashed username reaches the reporter, while the credentials built below keep
        // the raw username.
        registrationReporter.invoke(encryptedUsername)
        val loginCredentials = LoginCredentials.newBuilder().apply {
            this.username = username
            this.password = password
        }.build()
        rememberDetailsViewer.showRememberDetailsDialog(loginCredentials)
    }

    // By default the feature toggle reads its configuration from the activity's base context, and
    // its showAutologinAlertAfterRegistration value decides how the factory builds the viewer.
    constructor(
        activity: AppCompatActivity,
        loginPublisher: Observer,
        registrationReporter: (String) -> Unit,
        encrypter: (String) -> String = { Sha1Hasher.toSha(it) },
        featureToggleConfigurationProvider: FeatureToggleConfigurationProvider =
            FeatureToggleConfigurationProvider(
                activity.baseContext
            )
    ) : this(
        registrationReporter = registrationReporter,
        rememberDetailsViewer = DetailsViewerFactory(
            activity,
            LoginCredentialsStorer(loginPublisher),
            featureToggleConfigurationProvider.configuration.showAutologinAlertAfterRegistration
        ).getDetailsViewer(),
        encrypter = encrypter,
        registrationParser = RegistrationParser(JsonParserHolder.getParser())
    )
}
