package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The other-languages screen reads the selected address from MainViewModel; this holds no state.
 */
class MultiLangViewModel : ViewModel()
