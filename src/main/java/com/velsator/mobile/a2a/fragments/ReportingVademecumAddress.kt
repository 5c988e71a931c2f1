package com.velsator.mobile.a2a.fragments

import android.widget.TextView
import app.ui.AddressItemBinding
import com.velsator.mobile.a2a.data.models.Address

/** The street and house number of the address, as the report form shows them beside the city. */
val Address.addr: String get() = neighborAddressLine

/** The address row's line of the street. */
val AddressItemBinding.address: TextView get() = addressView

/** The address row's second text, where the report form shows the city. */
val AddressItemBinding.city: TextView get() = addressItemNeighbors ?: addressView
