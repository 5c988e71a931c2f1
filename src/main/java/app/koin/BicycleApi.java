/*
 * Retrofit interface with a single POST that sends a report body with an Authorization header; the
 * Continuation parameter is how a Kotlin suspend function looks from Java.
 */
package app.koin;

import com.velsator.mobile.a2a.api.models.ApiResponse;
import com.velsator.mobile.a2a.api.models.BiciclamiRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface BicycleApi {


    /**
     * The ApiResponse wraps Unit, so the caller gets back only the envelope and the HTTP status.
     */
    @POST("addSegnalazioneBiciclami")
    Object addBicycleReport(
        @Header("Authorization") String authorization,
        @Body BiciclamiRequest requestValues,
        Continuation<? super Response<ApiResponse<Unit>>> continuation
    );
}
