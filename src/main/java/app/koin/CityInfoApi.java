/*
 * Retrofit interface for two POST calls under the same service path; each sends a request body,
 * carries no Authorization header and completes through a Kotlin Continuation.
 */
package app.koin;

import com.velsator.mobile.a2a.api.models.CityInfoCode;
import com.velsator.mobile.a2a.api.models.CityInfoCodeRequest;
import com.velsator.mobile.a2a.api.models.VademecumReportingRequest;
import com.velsator.mobile.a2a.api.models.VademecumReportingResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CityInfoApi {

    @POST("FuaServicesWeb/fua.svc/addSegnalazione")
    Object reportVademecum(@Body VademecumReportingRequest requestValues,
            Continuation<? super Response<VademecumReportingResponse>> continuation);

    /**
     * The city codes come back as a bare list, not wrapped in an ApiResponse envelope.
     */
    @POST("FuaServicesWeb/fua.svc/elencoComuni")
    Object getCityList(@Body CityInfoCodeRequest requestValues,
            Continuation<? super Response<List<CityInfoCode>>> continuation);
}
