/*
 * Retrofit interface for two POST calls that each send the caller's token in the x_junker_auth
 * header and ask for JSON through a fixed Accept header.
 */
package app.koin;

import com.velsator.mobile.a2a.api.models.A2AProduct;
import com.velsator.mobile.a2a.api.models.JunkerProductRequest;
import com.velsator.mobile.a2a.api.models.JunkerReportRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface JunkerApi {

    /**
     * The response body is read as an A2AProduct built from the JunkerProductRequest.
     */
    @Headers("Accept: application/json")
    @POST("a2a_product")
    Object getA2aProduct(
        @Header("x_junker_auth") String token,
        @Body JunkerProductRequest request,
        Continuation<? super Response<A2AProduct>> continuation
    );

    /**
     * With a Void body, the caller learns only the HTTP status from the Response.
     */
    @Headers("Accept: application/json")
    @POST("a2a_error_report")
    Object reportJunkerError(
        @Header("x_junker_auth") String token,
        @Body JunkerReportRequest request,
        Continuation<? super Response<Void>> continuation
    );

}
