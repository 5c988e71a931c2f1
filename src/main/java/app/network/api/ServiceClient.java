/*
 * Joins ResettableHolder with KProperty again and adds nothing else.
 */
package app.network.api;

import kotlin.reflect.KProperty;

public interface ServiceClient extends ResettableHolder, KProperty {}
