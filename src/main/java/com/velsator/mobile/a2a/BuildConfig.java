package com.velsator.mobile.a2a;

/**
 * Build constants, as the Android build generates them; the version is the project's (pom.xml).
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
}
