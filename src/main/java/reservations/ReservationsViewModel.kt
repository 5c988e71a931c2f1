package reservations

import androidx.lifecycle.ViewModel

/**
 * The reservations screen reads the selected address from MainViewModel; this holds no state.
 */
class ReservationsViewModel : ViewModel()
