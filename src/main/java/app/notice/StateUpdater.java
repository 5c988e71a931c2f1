/*
 * Turns a Function1 callback value into a write on one t0.G_2 holder: a focus change, a query
 * string or a selected Service, chosen by the index given at construction. invoke forwards to j,
 * which casts the value for its case, checks both the holder and the value for null and stores the
 * new value, returning Unit.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.focus.FocusStateImpl;

import com.velsator.mobile.a2a.api.models.Service;

public final class StateUpdater implements Function1 {
   public final int index;
   public final t0.G_2 state;

   /**
    * The argument order is state then index, the reverse of the field order.
    */
   public StateUpdater(t0.G_2 state, int index) {
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      return j(value);
   }

   public final Object j(Object value) {
      switch (this.index) {
         case 0:
            FocusStateImpl focusState = (FocusStateImpl)value;
            t0.G_2 isFocusedState = this.state;
            Intrinsics.checkNotNullParameter(isFocusedState, "$isFocused$delegate");
            Intrinsics.checkNotNullParameter(focusState, "focusState");
            // Stores the result of the focus state's b() rather than the focus object itself.
            isFocusedState.setValue(focusState.b());
            return Unit.INSTANCE;
         case 1:
            String query = (String)value;
            t0.G_2 queryState = this.state;
            Intrinsics.checkNotNullParameter(queryState, "$query$delegate");
            Intrinsics.checkNotNullParameter(query, "it");
            queryState.setValue(query);
            return Unit.INSTANCE;
         // Any index other than 0 or 1 expects a Service; a value of another type throws
         // ClassCastException.
         default:
            Service service = (Service)value;
            t0.G_2 selectedServiceState = this.state;
            Intrinsics.checkNotNullParameter(selectedServiceState, "$selectedService$delegate");
            Intrinsics.checkNotNullParameter(service, "service");
            selectedServiceState.setValue(service);
            return Unit.INSTANCE;
      }
   }
}
