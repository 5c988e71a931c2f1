package app.koin;

import app.events.ServiceEvents;
import app.screens.ScreenTracker;

import com.velsator.mobile.a2a.api.CommonHttpClientErrorInterceptor$special$$inlined$inject$default$1;

import javax.net.ssl.SSLHandshakeException;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class HttpErrorInterceptor implements Q8.o_2, KoinComponent {
    /**
     * Resolved on first use only, under a lock, so concurrent requests share one tracker.
     */
    public final Object lazyEventTracker = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new CommonHttpClientErrorInterceptor$special$$inlined$inject$default$1(0));
    public C5.q_2 request;

    @Override
    public final Q8.x_2 a(V8.f_2 chain) {
        try {
            // Stored in a field so the handshake handler can report the request's c.i value.
            C5.q_2 currentRequest = this.request = chain.e;
            try {
                // Lets the compiler accept the SSLHandshakeException handler below.
                if (false) {
                    throw (SSLHandshakeException) null;
                }
                Q8.x_2 response = chain.b(currentRequest);
                // Unsuccessful responses are logged but still returned to the caller.
                if (!response.b()) {
                    logFailedResponse(this, response);
                }
                return response;
            } catch (SSLHandshakeException e) {
                // Handshake failures are logged with code "CER" and then rethrown, so the caller
                // still sees the failure.
                ScreenTracker eventTracker = (ScreenTracker) ((kotlin.Lazy) lazyEventTracker).getValue();
                // The last argument is the bit mask of the arguments left at their defaults.
                ServiceEvents.logEvent(eventTracker, "noService", null, null, null, null, null, "CER", null, null,
                        ((Q8.n_2) this.request.c).i, null, null, null, null, null, null, null, null, null, null, null,
                        null, 268427132);
                throw e;
            } catch (Exception e) {
                // Any other exception is printed and rethrown unchanged.
                e.printStackTrace();
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler while
            // checked exceptions pass through undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public static void logFailedResponse(HttpErrorInterceptor interceptor, Q8.x_2 response) {
        int code = response.e;
        String codeText = String.valueOf(code);
        // String.valueOf of an int is never null or empty, so the code number is always used; 503
        // becomes "503".
        String httpCode = codeText != null && codeText.length() != 0 ? String.valueOf(code) : "NO_HTTP_CODE";
        ScreenTracker eventTracker = (ScreenTracker) ((kotlin.Lazy) interceptor.lazyEventTracker).getValue();
        // The last argument is the bit mask of the arguments left at their defaults.
        ServiceEvents.logEvent(eventTracker, "noService", null, null, null, null, null, httpCode, null, null,
                ((Q8.n_2) response.b.c).i, null, null, null, null, null, null, null, null, null, null, null, null,
                268427132);
    }

    @Override
    public final Koin getKoin() {
        // Koin instance used to resolve the lazily injected tracker.
        return y4.F_2.a();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
