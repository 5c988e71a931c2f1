package app.notice;

import androidx.compose.ui.focus.FocusStateImpl;

import com.velsator.mobile.a2a.api.models.Service;

/**
 * Writes each received value into state. Index 0 expects a FocusStateImpl, 1 a String, and any
 * other index a Service; a wrong type throws ClassCastException.
 */
public final class StateUpdater implements n8.c_2 {
   public final int index;
   public final t0.G_2 state;

   /**
    * The arguments come as state then index, the reverse of the field order.
    */
   public StateUpdater(t0.G_2 state, int index) {
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object j(Object value) {
      switch (this.index) {
         case 0:
            FocusStateImpl focusState = (FocusStateImpl)value;
            t0.G_2 isFocusedState = this.state;
            o8.g_2.e(isFocusedState, "$isFocused$delegate");
            o8.g_2.e(focusState, "focusState");
            // Stores focusState.b() rather than the focus state object itself.
            isFocusedState.setValue(focusState.b());
            return a8.q_2.a;
         case 1:
            String query = (String)value;
            t0.G_2 queryState = this.state;
            o8.g_2.e(queryState, "$query$delegate");
            o8.g_2.e(query, "it");
            queryState.setValue(query);
            return a8.q_2.a;
         default:
            Service service = (Service)value;
            t0.G_2 selectedServiceState = this.state;
            o8.g_2.e(selectedServiceState, "$selectedService$delegate");
            o8.g_2.e(service, "service");
            selectedServiceState.setValue(service);
            return a8.q_2.a;
      }
   }
}
