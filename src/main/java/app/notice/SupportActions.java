/*
 * Two click actions chosen by mode. Mode 0 opens, in a viewer app, the url taken from the
 * disclaimer remote config; any other mode opens a chooser for sending a support email. The
 * context given at construction starts whichever activity results.
 */
package app.notice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.koin.KoinModuleLambda;

import app.location.RemoteConfigStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import remoteconfig.RifiutiamoDisclaimerRemoteConfigData;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class SupportActions implements Function0 {
    public final int mode;
    public final Context context;

    public SupportActions(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Context context = this.context;
                // The decoder settings come from KoinModuleLambda 12, applied on top of
                // Json.Default.
                Json json = JsonKt.Json(Json.Default, new KoinModuleLambda(12));
                RifiutiamoDisclaimerRemoteConfigData data;
                try {
                    String string = RemoteConfigStore.getString("rifiutiamo_disclaimer_config");
                    // An empty config string, or any exception while reading or decoding it, gives
                    // a default data object, so a url is read in every case.
                    data = string.length() == 0 ? new RifiutiamoDisclaimerRemoteConfigData() : (RifiutiamoDisclaimerRemoteConfigData) json.decodeFromString(RifiutiamoDisclaimerRemoteConfigData.Companion.serializer(), string);
                } catch (Exception unused) {
                    data = new RifiutiamoDisclaimerRemoteConfigData();
                }
                // Whatever url the data holds is parsed and opened with a VIEW intent.
                Uri parse = Uri.parse(data.url);
                context.startActivity(new Intent("android.intent.action.VIEW", parse));
                return Unit.INSTANCE;
            default:
                Context context2 = this.context;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@acme.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "PULIamo Acme - Richiesta Supporto (Android - 5.1.3GMS)");
                // The rfc822 type lets the chooser offer email apps. The recipient array holds one
                // address, and the subject is a fixed string.
                intent.setType("message/rfc822");
                context2.startActivity(Intent.createChooser(intent, "Invia Mail"));
                return Unit.INSTANCE;
        }
    }
}
