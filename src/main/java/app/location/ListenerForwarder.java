/*
 * Adapts a one-argument callback to LocationHelper's listener fields, with kind choosing the
 * route. Kind 0 takes a Boolean and passes it to both onEnabledChanged and onAvailability. Any
 * other kind takes a Location, sends false to onEnabledChanged, then sends the location to
 * onLocation. Listeners that are unset are skipped, and each call returns Unit.
 */
package app.location;

import kotlin.Unit;

import android.location.Location;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerForwarder implements Function1 {
  public final int kind;
  public final LocationHelper host;

  public ListenerForwarder(LocationHelper host, int kind) {
	this.kind = kind;
	this.host = host; 
  }

  @Override
  public final Object invoke(Object obj) {
	switch (this.kind) {
		case 0 -> {
		    Boolean bool = (Boolean) obj;
		    // Unboxing makes a null argument throw NullPointerException before either listener is
		    // reached.
		    bool.booleanValue();
		    LocationHelper helper = (LocationHelper) this.host;
		    Intrinsics.checkNotNullParameter(helper, "this$0");
		    Function1 function1 = (Function1) helper.onEnabledChanged;
		    if (function1 != null) {
		      function1.invoke(bool);
		    }
		    Function1 function12 = (Function1) helper.onAvailability;
		    if (function12 != null) {
		      function12.invoke(bool);
		    }
		    return Unit.INSTANCE;
		  }
		default -> {
		    Location location = (Location) obj;
		    LocationHelper helper = (LocationHelper) this.host;
		    Intrinsics.checkNotNullParameter(helper, "this$0");
		    Intrinsics.checkNotNullParameter(location, "location");
		    Function1 function13 = (Function1) helper.onEnabledChanged;
		    if (function13 != null) {
		      // Reporting false comes before the fix is handed out, so onEnabledChanged has
		      // already been told before onLocation runs.
		      function13.invoke(false);
		    }
		    Function1 function14 = (Function1) helper.onLocation;
		    if (function14 != null) {
		      function14.invoke(location);
		    }
		    return Unit.INSTANCE;
		  }
	}
  }
}
