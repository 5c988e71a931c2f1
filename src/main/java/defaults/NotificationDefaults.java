/*
 * Holds one shared default LocationHelper built from five empty lists and the value 3.
 */
package defaults;

import app.location.LocationHelper;
import kotlin.collections.CollectionsKt;

public abstract class NotificationDefaults {
    public static final LocationHelper defaultState = new LocationHelper(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), 3);
}
