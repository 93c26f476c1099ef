/*
 * Forwards JetBrains Account requests from a backend client session to the connected client
 * through the session's protocol model. Each suspend method packs its arguments into a model
 * params object, awaits the matching remote call with startSuspending, and converts the reply with
 * fromModel. The userData and idToken properties are live views of the same jbaAuthData property.
 * Callers obtain the instance for a session through getInstance.
 */
package com.jetbrains.rdserver.jba

import com.intellij.ide.gdpr.Version
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.ui.JBAccountInfoService
import com.jetbrains.rd.ide.model.GetLicensesParams
import com.jetbrains.rd.ide.model.IssueTrialLicenseParams
import com.jetbrains.rd.ide.model.JbaInfoModel
import com.jetbrains.rd.ide.model.LoginParams
import com.jetbrains.rd.ide.model.RecordAgreementAcceptanceParams
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rd.platform.codeWithMe.jba.fromModel
import com.jetbrains.rd.platform.codeWithMe.jba.toModel
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.map
import com.jetbrains.rdserver.core.protocol

class BackendJbaInfoModelHost(private val session: ClientAppSession) {
    /**
     * Follows jbaAuthData and yields null when either the auth data or its user is null; it reads
     * the session protocol during construction.
     */
    val userData: IPropertyView<JBAccountInfoService.JBAData?> = jbaInfoModel.jbaAuthData.map {
        it?.jbaUser?.fromModel()
    }

    /**
     * Exposes only the token from the same auth data, or null when there is none.
     */
    val idToken: IPropertyView<String?> = jbaInfoModel.jbaAuthData.map {
        it?.idToken
    }

    /**
     * Looked up from the session protocol on every access instead of being stored.
     */
    private val jbaInfoModel: JbaInfoModel
        get() = session.protocol.jbaInfoModel

    suspend fun getServiceConfiguration(): JBAccountInfoService.JbaServiceConfiguration {
        return jbaInfoModel.getServiceConfiguration.startSuspending(Unit).fromModel()
    }

    suspend fun performLogin(loginMode: JBAccountInfoService.LoginMode, authProviderId: String?): JBAccountInfoService.LoginResult {
        val params = LoginParams(loginMode.toModel(), authProviderId)
        return jbaInfoModel.performLogin.startSuspending(params).fromModel()
    }

    suspend fun getAvailableLicenses(productCode: String): JBAccountInfoService.LicenseListResult {
        val params = GetLicensesParams(productCode)
        return jbaInfoModel.getAvailableLicenses.startSuspending(params).fromModel()
    }

    suspend fun issueTrialLicense(productCode: String, consentOptions: List<String>): JBAccountInfoService.LicenseListResult {
        // Consent options come before the product code in this constructor.
        val params = IssueTrialLicenseParams(consentOptions, productCode)
        return jbaInfoModel.issueTrialLicense.startSuspending(params).fromModel()
    }

    suspend fun dryRunIssueTrialLicense(productCode: String): JBAccountInfoService.LicenseListResult {
        // The dry run reuses the license-query params, because it needs only the product code.
        val params = GetLicensesParams(productCode)
        return jbaInfoModel.issueTrialLicenseDryRun.startSuspending(params).fromModel()
    }

    suspend fun recordAgreementAcceptance(
        productCode: String,
        documentName: String,
        acceptedVersion: Version
    ): JBAccountInfoService.AgreementAcceptanceResult {
        // The accepted version crosses the protocol as its string form.
        val s = acceptedVersion.toString()
        val params = RecordAgreementAcceptanceParams(productCode, documentName, s)

        return jbaInfoModel.recordAgreementAcceptance.startSuspending(params).fromModel()
    }

    companion object {
        fun getInstance(session: ClientAppSession): BackendJbaInfoModelHost = session.service()
    }
}
