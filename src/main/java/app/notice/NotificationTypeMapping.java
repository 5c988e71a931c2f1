/*
 * Maps each notification type to a case number for switch statements. The array is indexed by enum
 * ordinal and holds 1 for NEWS, 2 for AVVISO and 3 for TERZO, with 0 for any other constant.
 */
package app.notice;

import com.velsator.mobile.a2a.api.models.A2ANotificationType;

public abstract class NotificationTypeMapping {
    public static final int[] $SwitchMap$com$velsator$mobile$a2a$api$models$A2ANotificationType;

    static {
        int[] iArr = new int[A2ANotificationType.values().length];
        // Each slot is filled in its own try block, so a constant missing at run time leaves only
        // that entry at 0 instead of failing class initialisation.
        try {
            iArr[A2ANotificationType.NEWS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[A2ANotificationType.AVVISO.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[A2ANotificationType.TERZO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$velsator$mobile$a2a$api$models$A2ANotificationType = iArr;
    }
}
