/*
 * Holds two base URLs, each read from its own freshly loaded config and run through
 * StringConverter.convert once, at class initialization.
 */
package app.koin;

import app.config.ConfigLoader;
import app.util.StringConverter;

public abstract class ApiEndpoints {

    public static final String primaryUrl = StringConverter.convert(new ConfigLoader().load().endpoints.primary);

    public static final String secondaryUrl = StringConverter.convert(new ConfigLoader().load().endpoints.secondary);

}
