/*
 * Retrofit interface for four authorized POST calls, each returning a list inside an ApiResponse
 * envelope. The caller supplies the Authorization header value and a request body, and each call
 * completes through a Kotlin Continuation.
 */
package app.koin;

import com.velsator.mobile.a2a.api.models.ApiAddress;
import com.velsator.mobile.a2a.api.models.ApiResponse;
import com.velsator.mobile.a2a.api.models.GeoItem;
import com.velsator.mobile.a2a.api.models.GeoRequest;
import com.velsator.mobile.a2a.api.models.ServiceRequest;
import com.velsator.mobile.a2a.api.models.Token;
import com.velsator.mobile.a2a.data.models.CityInfo;
import com.velsator.mobile.a2a.data.models.CityService;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MunicipalityApi {

    /**
     * Sends a ServiceRequest and gets back CityService items.
     */
    @POST("servizi/ambientali")
    Object getEnvironmentalServices(
        @Header("Authorization") String authorization,
        @Body ServiceRequest requestValues,
        Continuation<? super Response<ApiResponse<List<CityService>>>> continuation
    );

    /**
     * Sends a GeoRequest and gets back GeoItem items.
     */
    @POST("servizi/georeferenziati")
    Object getGeoItems(
        @Header("Authorization") String authorization,
        @Body GeoRequest requestValues,
        Continuation<? super Response<ApiResponse<List<GeoItem>>>> continuation
    );

    /**
     * The body is only a Token; the result is a list of CityInfo.
     */
    @POST("comunisocieta/list")
    Object getCityInfoList(
        @Header("Authorization") String authorization,
        @Body Token requestValues,
        Continuation<? super Response<ApiResponse<List<CityInfo>>>> continuation
    );

    /**
     * city and street fill the two path segments, and Retrofit URL-encodes path values by default,
     * so a street value containing a space goes out as %20 within its segment. The Token is still
     * sent as the body.
     */
    @POST("stradario/{city}/{street}")
    Object getAddresses(
        @Header("Authorization") String authorization,
        @Body Token requestValues,
        @Path("city") String city,
        @Path("street") String street,
        Continuation<? super Response<ApiResponse<List<ApiAddress>>>> continuation
    );
}
