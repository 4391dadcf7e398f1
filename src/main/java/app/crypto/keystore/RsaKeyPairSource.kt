/*
 * Generates an RSA key pair inside the Android keystore and lets the supplied initializer
 * configure the generator with a validity window.
 */
package app.crypto.keystore

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Calendar
import java.util.GregorianCalendar

class RsaKeyPairSource(private val spec: KeyPairInitializer) : KeyPairSource {
    override suspend fun generate(): KeyPair {
        val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
        val start: Calendar = GregorianCalendar()
        val end: Calendar = GregorianCalendar()
        // Both calendars start at the current time, so validity runs from now until 100 years
        // later.
        end.add(Calendar.YEAR, 100)
        spec.initialize(generator, start.time, end.time)
        return generator.generateKeyPair()
    }
}
