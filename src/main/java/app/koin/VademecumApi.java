/*
 * Retrofit interface with one authorized POST that sends a paging request and gets VademecumItem
 * entries back inside an ApiVademecumResponse.
 */
package app.koin;

import com.velsator.mobile.a2a.api.models.ApiVademecumResponse;
import com.velsator.mobile.a2a.api.models.VademecumItem;
import com.velsator.mobile.a2a.api.models.VademecumPagingRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface VademecumApi {
    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path instead of
     * replacing it.
     */
    @POST("puliamo/services/puliamo/dovelobutto/v1.0/list-app")
    Object listVademecum(
        @Header("Authorization") String authorization,
        @Body VademecumPagingRequest requestValues,
        Continuation<? super Response<ApiVademecumResponse<List<VademecumItem>>>> continuation
    );
}
