/*
 * Retrofit interface for two authorized POST calls, one submitting a report and one listing
 * services; each takes the Authorization header value exactly as the caller passes it and
 * completes through a Kotlin Continuation.
 */
package app.koin;

import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoRequest;
import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoResponse;
import com.velsator.mobile.a2a.api.models.InvioSegnalazioneAmbienteAppRequest;
import com.velsator.mobile.a2a.api.models.InvioSegnalazioneResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EnvironmentApi {

    /**
     * Relative path, resolved against the Retrofit base URL; the result is a bare
     * InvioSegnalazioneResponse rather than an ApiResponse envelope.
     */
    @POST("addSegnalazioneAmbienteApp")
    Object addEnvironmentReport(
        @Header("Authorization") String authorization,
        @Body InvioSegnalazioneAmbienteAppRequest requestValues,
        Continuation<? super Response<InvioSegnalazioneResponse>> continuation
    );

    /**
     * Returns a plain list of ElencoServiziPuliamoResponse items.
     */
    @POST("elencoServiziPuliamo")
    Object listPuliamoServices(
        @Header("Authorization") String authorization,
        @Body ElencoServiziPuliamoRequest requestValues,
        Continuation<? super Response<List<ElencoServiziPuliamoResponse>>> continuation
    );

}
