/*
 * Builds a table indexed by A2ANewsCommunicationType ordinal that holds 1 for NEWS, 2 for
 * COMUNICATI and 0 for any other constant.
 */
package app.notice;

import com.velsator.mobile.a2a.api.models.A2ANewsCommunicationType;

public abstract class NewsCommunicationTypeMap {
    public static final int[] $SwitchMap$com$velsator$mobile$a2a$api$models$A2ANewsCommunicationType;

    static {
        int[] is = new int[A2ANewsCommunicationType.values().length];
        try {
            is[A2ANewsCommunicationType.NEWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[A2ANewsCommunicationType.COMUNICATI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velsator$mobile$a2a$api$models$A2ANewsCommunicationType = is;
    }
}
