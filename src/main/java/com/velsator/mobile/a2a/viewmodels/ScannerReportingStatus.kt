package com.velsator.mobile.a2a.viewmodels

/**
 * State of the report form of the barcode scanner: the message is valid or missing, the report is
 * being sent, was sent or failed.
 */
enum class ScannerReportingStatus { MESSAGE_CORRECT, MESSAGE_ERROR, LOADING, SUCCESS, ERROR }
