package com.velsator.mobile.a2a.viewmodels

/**
 * The form that opened the address editor, which gets the picked address back.
 */
enum class AddressEditReportingType { Reporting, Biciclami }
