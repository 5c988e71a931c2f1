package app.network.converter;

import app.di.Koin;

import app.format.JsonFormat;

import app.location.LocationHelper;

import app.network.config.ConverterConfig;

import app.network.retrofit.Converter;
import app.network.retrofit.ConverterFactory;

import app.serialization.Json;

import app.session.SessionWrapper;

import app.ui.reports.SerializerLookup;

import app.util.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

/**
 * Builds Retrofit body converters from the serializer found for each requested type in the
 * config's serializers module. Types with no serializer there cannot be converted.
 */
public final class RetrofitConverterFactory extends ConverterFactory {

    public final JsonFormat json;
    public final ConverterConfig config;

    public RetrofitConverterFactory(JsonFormat json, ConverterConfig config) {
        this.json = json;
        this.config = config;
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations, Annotation[] annotations2, LocationHelper locationHelper) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations2, "methodAnnotations");
        Intrinsics.checkNotNullParameter(locationHelper, "retrofit");
        JsonFormat json = this.json;
        ConverterConfig config = this.config;
        // config.format must be a Json instance; any other format fails this cast with
        // ClassCastException before a converter is built.
        return new Koin(json, SerializerLookup.serializer(((Json) config.format).serializersModule, type), config, 28);
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotations, LocationHelper locationHelper) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(locationHelper, "retrofit");
        ConverterConfig config = this.config;
        // Request bodies use the same serializer lookup, so request types must also be resolvable
        // in that module.
        return new SessionWrapper(6, SerializerLookup.serializer(((Json) config.format).serializersModule, type), config);
    }
}
