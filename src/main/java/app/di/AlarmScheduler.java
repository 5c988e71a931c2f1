package app.di;

import app.koin.KoinModuleLambda;

import app.storage.ScheduleDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velsator.mobile.a2a.data.models.CityService;
import com.velsator.mobile.a2a.data.models.Reminder;
import com.velsator.mobile.a2a.data.models.Schedule;
import com.velsator.mobile.a2a.receivers.ReminderReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Holds the context, AlarmManager and schedule database passed to the constructor. All three
 * fields are final.
 */
public final class AlarmScheduler {
   public final AlarmManager alarmManager;
   public final Context context;
   public final ScheduleDatabase dataStore;
   /**
    * Not built in the constructor: the Json that writes a reminder into its alarms is made on
    * first use, configured by KoinModuleLambda(17) (its default branch: no setting changed).
    */
   public final Lazy<Json> scheduler = LazyKt.lazy(() -> JsonKt.Json(Json.Default, new KoinModuleLambda(17)));

   public AlarmScheduler(Context context, AlarmManager alarmManager, ScheduleDatabase dataStore) {
      this.context = context;
      this.alarmManager = alarmManager;
      this.dataStore = dataStore;
   }

   /**
    * Sets an alarm for each coming date of the reminder's service, daysBefore days earlier at the
    * reminder's hour and minute, in place of the alarms set before for that service. Each alarm
    * starts ReminderReceiver with the reminder as JSON, the service date (yyyyMMdd) and its request
    * code. A disabled reminder only has its alarms cancelled.
    */
   public final void schedule(Reminder reminder) {
      cancel(reminder);
      if (!reminder.getEnabled()) {
         return;
      }
      CityService service = reminder.getCityService();
      String json = scheduler.getValue().encodeToString(Reminder.Companion.serializer(), reminder);
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
      long now = System.currentTimeMillis();
      List<Integer> requestCodes = new ArrayList<>();
      for (String serviceDate : service.getServiceDates()) {
         Date day;
         try {
            day = dateFormat.parse(serviceDate);
         } catch (ParseException e) {
            continue;
         }
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(day);
         calendar.add(Calendar.DATE, -reminder.getDaysBefore());
         calendar.set(Calendar.HOUR_OF_DAY, reminder.getHour());
         calendar.set(Calendar.MINUTE, reminder.getMinute());
         calendar.set(Calendar.SECOND, 0);
         calendar.set(Calendar.MILLISECOND, 0);
         if (calendar.getTimeInMillis() <= now) {
            continue;
         }
         int requestCode = (service.getId() + serviceDate).hashCode();
         Intent intent = new Intent(context, ReminderReceiver.class);
         intent.putExtra("reminder", json);
         intent.putExtra("reminder_date", serviceDate);
         intent.putExtra("requestCode", requestCode);
         PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                 PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
         // Without the exact-alarm access (API 31 and later) the alarm may come a little late.
         if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
         } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
         }
         requestCodes.add(requestCode);
      }
      dataStore.put(new Schedule(service.getId(), requestCodes));
   }

   /** Cancels the alarms set for the reminder's service. */
   public final void cancel(Reminder reminder) {
      String serviceId = reminder.getCityService().getId();
      Schedule schedule = dataStore.get(serviceId);
      if (schedule == null) {
         return;
      }
      for (int requestCode : schedule.getIds()) {
         PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                 new Intent(context, ReminderReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
         if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
         }
      }
      dataStore.remove(serviceId);
   }
}
