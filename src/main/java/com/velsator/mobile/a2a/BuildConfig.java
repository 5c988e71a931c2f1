package com.velsator.mobile.a2a;

/**
 * Build constants, as the Android build generates them; the version is the project's (pom.xml).
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
    public static final String INCOMPLETE_PROFILE_MSG = "Per inviare una richiesta completa il tuo profilo con il numero di telefono.";
    public static final String SATELLITE_FORBIDDEN = "Il portale di segnalazione non è disponibile per il tuo comune.";
}
