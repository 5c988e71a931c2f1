/*
 * Sends a report or information request built from the form fields and an address, then logs an
 * analytics event with the outcome. After that it stores or clears the remembered contact details
 * and publishes success or error. The subject label is turned into a service code through the list
 * filled by loadReportTypes. When that list is absent or has no matching descServizio, the label
 * itself is sent as codServizio. Only a reply whose codice is "00" counts as success.
 */
package com.velsator.mobile.a2a.viewmodels

import app.analytics.logEvent
import androidx.core.content.edit
import com.velsator.mobile.a2a.api.models.InvioSegnalazioneAmbienteAppRequest
import com.velsator.mobile.a2a.api.models.InvioSegnalazioneResponse
import com.velsator.mobile.a2a.data.models.Address
import app.addresses.ErrorState
import app.addresses.SuccessState
import text.sanitize

internal suspend fun ReportingViewModel.postReport(
    rememberMe: Boolean,
    isPrivacyChecked: Boolean
) {
    val currentSubject = subject
    // Without a subject or an address nothing is sent, but the outcome is still tracked below
    val response = if (currentSubject == null) {
        null
    } else {
        // An address the user picked takes priority over the one converted from GPS. With both
        // set, the picked one's city, street and coordinates are sent.
        val address = (selectedAddress.value as Address?)
            ?: (convertedAddress.value as Address?)
        if (address != null) {
            // An empty description is sent as no photo, and an empty note as the fixed default
            // text.
            apiService.sendGenericReport(
                InvioSegnalazioneAmbienteAppRequest(
                    // The form keeps the chosen type's label as the subject; the request carries its code.
                    codServizio = descriptionError.value?.firstOrNull { it.descServizio == currentSubject }?.codServizio ?: currentSubject,
                    cognome = surname,
                    comune = address.city,
                    email = email,
                    foto = description.takeIf { !it.isNullOrEmpty() },
                    indirizzo = address.addressLine,
                    latitudine = address.lat,
                    longitudine = address.lng,
                    nome = name,
                    note = phone.ifEmpty { "Nessuna nota." },
                    privacy = if(isPrivacyChecked) "1" else "0",
                    societa = address.society,
                    target = "cittadino",
                    tipo = when (reportingType) {
                        ReportingViewModel.ReportingType.SEGNALAZIONI_AMBIENTE -> "segnalazione"
                        ReportingViewModel.ReportingType.SEGNALAZIONI_GENERICHE -> "richiesta informazioni"
                    }
                )
            )
        } else {
            null
        }
    }
    // No request at all, or a reply without a body, gives a null result, which the check below
    // treats as failure.
    val result = response?.body() as InvioSegnalazioneResponse?
    val responseAddress = (selectedAddress.value as Address?)
        ?: (convertedAddress.value as Address?)
    // Logging depends only on an address being present. A missing subject with an address still
    // logs an event, with null response code and reply fields.
    if (responseAddress != null) {
        // The sanitized reply message goes into note for environment reports and into segnalazione
        // for requests, while the raw message is logged as messaggio in both cases.
        val sanitizedMessage = result?.messaggio.sanitize()
        dispatcherProvider.logEvent(
            event = when (reportingType) {
                ReportingViewModel.ReportingType.SEGNALAZIONI_AMBIENTE -> "addSegnalazione"
                ReportingViewModel.ReportingType.SEGNALAZIONI_GENERICHE -> "addRichiesta"
            },
            comune = responseAddress.city,
            indirizzo = when (reportingType) {
                ReportingViewModel.ReportingType.SEGNALAZIONI_AMBIENTE -> responseAddress.addressLine
                ReportingViewModel.ReportingType.SEGNALAZIONI_GENERICHE -> null
            },
            motivazioneSegnalazione = when (reportingType) {
                ReportingViewModel.ReportingType.SEGNALAZIONI_AMBIENTE -> subject
                ReportingViewModel.ReportingType.SEGNALAZIONI_GENERICHE -> null
            },
            motivazioneRichiesta = when (reportingType) {
                ReportingViewModel.ReportingType.SEGNALAZIONI_AMBIENTE -> null
                ReportingViewModel.ReportingType.SEGNALAZIONI_GENERICHE -> subject
            },
            nota = note,
            recapitoTelefonico = !this.description.isNullOrEmpty(),
            responseCode = response?.code()?.toString(),
            codiceRisposta = result?.codice,
            messaggio = result?.messaggio,
            note = when (reportingType) {
                ReportingViewModel.ReportingType.SEGNALAZIONI_AMBIENTE -> sanitizedMessage
                ReportingViewModel.ReportingType.SEGNALAZIONI_GENERICHE -> null
            },
            segnalazione = when (reportingType) {
                ReportingViewModel.ReportingType.SEGNALAZIONI_GENERICHE -> sanitizedMessage
                ReportingViewModel.ReportingType.SEGNALAZIONI_AMBIENTE -> null
            }
        )
    }
    // A non-"00" code, a null body or a report that was never sent all stop here with an error, so
    // the remembered contact details stay as they were.
    if (result == null || result.codice != "00") {
        submitResult.setValue(ErrorState(Exception("Report send error")))
        return
    }
    // With rememberMe, the current name, surname and email are kept for prefilling later.
    // Otherwise they are overwritten with empty strings and the flag is set to false. Each key is
    // written in its own edit block, so each is saved separately.
    if (rememberMe) {
        sessionStore.encryptedPrefs.edit {
            putString("USER_REPORTING_NAME", name)
        }
        sessionStore.encryptedPrefs.edit {
            putString("USER_REPORTING_SURNAME", surname)
        }
        sessionStore.encryptedPrefs.edit {
            putString("USER_REPORTING_EMAIL", email)
        }
        sessionStore.encryptedPrefs.edit {
            putBoolean("USER_REPORTING_REMEMBERME", true)
        }
    } else {
        sessionStore.encryptedPrefs.edit {
            putString("USER_REPORTING_NAME", "")
        }
        sessionStore.encryptedPrefs.edit {
            putString("USER_REPORTING_SURNAME", "")
        }
        sessionStore.encryptedPrefs.edit {
            putString("USER_REPORTING_EMAIL", "")
        }
        sessionStore.encryptedPrefs.edit {
            putBoolean("USER_REPORTING_REMEMBERME", false)
        }
    }
    // Reached only after a "00" reply and after the stored details have been updated.
    submitResult.setValue(SuccessState())
}
