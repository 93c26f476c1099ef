// Stand-in for the host IDE platform's account service types: the signed-in user, logins, licence lists, agreements.
package com.intellij.ui

/**
 * Only the nested types; the platform's interface also declares the account calls.
 */
interface JBAccountInfoService {
  data class JBAData(val id: String, val loginName: String?, val email: String?, val presentableName: String?)

  data class JbaServiceConfiguration @JvmOverloads constructor(
    val accountUrl: String?,
    val hostUrl: String? = null,
    val loginUrl: String? = null,
    val authProviders: List<JbaOAuthProvider> = emptyList(),
  )

  data class JbaOAuthProvider(val id: String, val name: String, val iconUrl: String, val loginUrl: String)

  enum class LicenseKind { TRIAL, FREE, STANDARD }

  enum class LicenseeType { COMPANY, INDIVIDUAL, STUDENT, CLASSROOM, UNKNOWN }

  enum class LicensePack { ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE }

  data class JbaLicense(
    val licenseId: String,
    val licensedTo: String,
    val licenseKind: LicenseKind,
    val licenseeType: LicenseeType,
    val licensePack: LicensePack,
    val productCode: String,
    val expiresOn: java.time.Instant?,
  )

  fun interface AuthStateListener {
    fun authStateChanged(data: JBAData?)

    companion object {
      @JvmField
      val TOPIC: com.intellij.util.messages.Topic<AuthStateListener> = com.intellij.util.messages.Topic(AuthStateListener::class.java)
    }
  }

  enum class LoginMode { AUTO, BROWSER, MANUAL }

  sealed class LoginResult {
    data class LoginSuccessful(val jbaUser: JBAData) : LoginResult()
    data class LoginFailed(val errorMessage: String) : LoginResult()
  }

  sealed class LicenseListResult {
    data class LicenseList(val licenses: List<String>) : LicenseListResult()
    data class LoadFailed(val errorMessage: String) : LicenseListResult()
  }

  sealed class AgreementAcceptanceResult {
    object Success : AgreementAcceptanceResult()
    data class Failure(val errorMessage: String) : AgreementAcceptanceResult()
  }
}
