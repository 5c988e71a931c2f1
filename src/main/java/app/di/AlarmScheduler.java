package app.di;

import app.koin.KoinModuleLambda;

import app.storage.ScheduleDatabase;

import app.util.LazyValue;

import android.app.AlarmManager;
import android.content.Context;

import app.ui.reports.JsonFactory;

/**
 * Holds the context, AlarmManager and schedule database passed to the constructor. All three
 * fields are final.
 */
public final class AlarmScheduler {
   public final AlarmManager alarmManager;
   public final Context context;
   public final ScheduleDatabase dataStore;
   /**
    * Not built in the constructor: it is wrapped with JsonFactory.lazy around
    * KoinModuleLambda(17).
    */
   public final LazyValue scheduler = JsonFactory.lazy(new KoinModuleLambda(17));

   public AlarmScheduler(Context context, AlarmManager alarmManager, ScheduleDatabase dataStore) {
      this.context = context;
      this.alarmManager = alarmManager;
      this.dataStore = dataStore;
   }
}
