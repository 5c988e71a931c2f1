package unnamed;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.velsator.mobile.a2a.api.models.LoginRequest;
import com.velsator.mobile.a2a.api.models.LoginResponse;
import com.velsator.mobile.a2a.api.models.ReverseGeocodeRequest;
import com.velsator.mobile.a2a.api.models.ReverseGeocodeResponse;

/**
 * Both calls POST the request object as the body. The result arrives through the continuation,
 * wrapped in Response.
 */
public interface MobileApi {
    @POST("ReverseGeocode/reverseGeocode")
    Object reverseGeocode(@Body ReverseGeocodeRequest request, Continuation<? super Response<ReverseGeocodeResponse>> continuation);

    @POST("AddressLocator/login")
    Object login(@Body LoginRequest request, Continuation<? super Response<LoginResponse>> continuation);
}
