/*
 * OkHttp interceptor that passes each request on unchanged and reports failures to analytics as a
 * noService event. A non-2xx response is logged with its HTTP code and still returned to the
 * caller. An SSL handshake failure is logged with the code CER and then rethrown, and any other
 * exception is printed and rethrown. The ScreenTracker used for logging comes lazily from the
 * global Koin context.
 */
package app.koin;

import app.analytics.AnalyticsKt;
import app.screens.ScreenTracker;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import javax.net.ssl.SSLHandshakeException;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class HttpErrorInterceptor implements Interceptor, KoinComponent {
    /**
     * The synchronized lazy resolves the tracker from Koin once, on the first failure that needs
     * it rather than at construction, so Koin must be started by then.
     */
    public final Object lazyEventTracker = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ScreenTracker.class), null, null));
    public Request request;

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            // Stored in a field so the handshake handler can report the request's URL.
            Request currentRequest = this.request = chain.request();
            try {
                // Lets the compiler accept the SSLHandshakeException handler below.
                if (false) {
                    throw (SSLHandshakeException) null;
                }
                Response response = chain.proceed(currentRequest);
                // An unsuccessful response is only reported, not turned into an exception, so the
                // caller still sees the status code and body.
                if (!response.isSuccessful()) {
                    logFailedResponse(this, response);
                }
                return response;
            } catch (SSLHandshakeException e) {
                ScreenTracker eventTracker = (ScreenTracker) ((kotlin.Lazy) lazyEventTracker).getValue();
                // Logged as noService with the code and the request URL.
                AnalyticsKt.logEvent(eventTracker, "noService", null, null, null, null, null, "CER", null, null,
                        null, null, null, this.request.url().toString(), null, null, null, null, null, null, null);
                // Rethrown after logging, so the call still fails for the caller.
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this return value is never produced; the throw keyword
            // only satisfies the compiler, and checked exceptions such as IOException from proceed
            // pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public static void logFailedResponse(HttpErrorInterceptor interceptor, Response response) {
        int code = response.code();
        String codeText = String.valueOf(code);
        // String.valueOf of an int is never empty, so the numeric code is what gets used: a 404
        // response gives httpCode "404".
        String httpCode = codeText != null && codeText.length() != 0 ? String.valueOf(code) : "NO_HTTP_CODE";
        ScreenTracker eventTracker = (ScreenTracker) ((kotlin.Lazy) interceptor.lazyEventTracker).getValue();
        // Logged as noService with the code and the request URL.
        AnalyticsKt.logEvent(eventTracker, "noService", null, null, null, null, null, httpCode, null, null,
                null, null, null, response.request().url().toString(), null, null, null, null, null, null, null);
    }

    @Override
    public final Koin getKoin() {
        // Dependency lookup goes through the global Koin context, so it needs Koin to be started.
        return GlobalContext.INSTANCE.get();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
