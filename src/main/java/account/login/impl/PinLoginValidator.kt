package account.login.impl

import account.session.CredentialStore
import app.network.Validatable
import app.store.DefaultingStore

class PinLoginValidator(
  private val delegate: Validatable,
  private val pinEnabledFlag: DefaultingStore<Int>,
  private val loginCredentialsRepository: CredentialStore
) : Validatable {
  // Valid only when the delegate is valid, the flag is set and the stored credentials are complete
  override fun isValid(): Boolean {
    // The delegate is always checked, even when the flag is off.
    val baseIsValid = delegate.isValid()
    // Only the exact value 1 enables PIN login; the default and any other value count as off.
    return if (baseIsValid && pinEnabledFlag.retrieveOrDefault() == 1) {
      loginCredentialsRepository.getCredentials().isComplete()
    } else {
      false
    }
  }
}
