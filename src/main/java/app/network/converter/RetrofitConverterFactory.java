/*
 * Retrofit converter factory that looks up a serializer for the requested type through one shared
 * Serializer and wraps it in a request or response converter. Request converters also carry the
 * configured media type, while response converters need only the serializer and the shared config.
 */
package app.network.converter;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.DeserializationStrategyConverter;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.SerializationStrategyConverter;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.Serializer;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class RetrofitConverterFactory extends Converter.Factory {

    /**
     * Media type handed to every request body converter; responseBodyConverter doesn't read it.
     */
    public final MediaType json;
    public final Serializer config;

    public RetrofitConverterFactory(MediaType json, Serializer config) {
        this.json = json;
        this.config = config;
    }

    /**
     * Only type, method annotations and retrofit are null-checked. The parameter annotations are
     * not read, and a new converter is built on every call.
     */
    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotations, Annotation[] annotations2, Retrofit locationHelper) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations2, "methodAnnotations");
        Intrinsics.checkNotNullParameter(locationHelper, "retrofit");
        MediaType json = this.json;
        Serializer config = this.config;
        return new SerializationStrategyConverter(json, config.serializer(type), config);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit locationHelper) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(locationHelper, "retrofit");
        Serializer config = this.config;
        // Response bodies use the same serializer lookup, so response types must also be resolvable
        // in its module.
        return new DeserializationStrategyConverter(config.serializer(type), config);
    }
}
