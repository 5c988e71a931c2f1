package com.velsator.mobile.a2a.viewmodels

/**
 * What a barcode report is about: an unknown product or a wrong product sheet.
 */
enum class ScannerReportingType { PRODUCT_NOT_FOUND, PRODUCT_NOT_CORRECT }
