/*
 * Builds Koin definition bodies through one class whose kind field picks which object invoke
 * creates, so the same class can be registered several times with different numbers. Services that
 * need a Context take it from the Koin scope. Kind 3 assembles a full Retrofit stack for the
 * paging manager, and any kind outside 0 to 5 yields a CityGeocoder.
 */
package app.di

import android.app.AlarmManager
import android.content.Context
import android.location.Geocoder

import com.velsator.mobile.a2a.api.ApiVademecumPagingManager
import com.velsator.mobile.a2a.api.ApiVademecumSearchManager
import com.velsator.mobile.a2a.api.buildCertificatePinner
import com.velsator.mobile.a2a.api.buildConnectionSpec
import com.velsator.mobile.a2a.api.serverUrl
import com.velsator.mobile.a2a.helper.LocationProviderImpl
import com.velsator.mobile.a2a.utils.CityGeocoder

import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import retrofit2.Retrofit
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import app.koin.HttpErrorInterceptor
import app.koin.VademecumApi
import app.citydata.CityCache

class ServiceDefinitions(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (kind) {
            0 -> CityCache(scope.get<Context>())
            1 -> Geocoder(scope.get<Context>())
            2 -> scope.get<Context>().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            3 -> ApiVademecumPagingManager().apply {
                val contentType = "application/json".toMediaType()
                val retrofitBuilder = Retrofit.Builder()
                    .baseUrl(serverUrl("https://portal.example/o/"))
                    .addConverterFactory(Json.asConverterFactory(contentType))
                val httpClient = OkHttpClient.Builder()
                    .addInterceptor(HttpErrorInterceptor())
                // Pinning is added only when buildCertificatePinner returns a non-null pinner.
                buildCertificatePinner("portal.example")?.let { httpClient.certificatePinner(it) }
                // These settings must be applied before httpClient.build() below, because that
                // call fixes them into the client.
                httpClient
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectionSpecs(Collections.singletonList(buildConnectionSpec().build()))
                // The Retrofit builder receives the finished client only here, and the resulting
                // VademecumApi proxy is stored on the manager created by apply.
                api = retrofitBuilder.client(httpClient.build()).build().create(VademecumApi::class.java)
            }
            4 -> ApiVademecumSearchManager()
            5 -> LocationProviderImpl()
            else -> CityGeocoder()
        }
}
