/*
 * Extension that runs one product lookup and publishes the outcome in searchResult. Destination is
 * set while the request runs. Afterwards searchResult holds either the product or an error state,
 * chosen from the response code and then the body.
 */
package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.BuildConfig
import com.velsator.mobile.a2a.api.models.A2AProduct
import com.velsator.mobile.a2a.utils.Destination
import com.velsator.mobile.a2a.utils.ErrorState
import com.velsator.mobile.a2a.utils.Event

/**
 * Looks the scanned barcode up for the city with the given ISTAT code. A product comes back as
 * Event; an unknown barcode as NotFoundProductException, a barcode the server refuses as not valid
 * (HTTP 400) or a product without bins to throw it in as NotValidProductException, and any other
 * failure as GenericException.
 */
suspend fun BarcodeScannerViewModel.searchBarcode(istatCode: String, barcode: String) {
    searchResult.value = Destination
    val response = apiService.getProductInfo(istatCode, barcode, BuildConfig.VERSION_NAME)
    val product = response?.body() as A2AProduct?
    searchResult.value = when {
        // The order of the checks matters because codes are judged before the body. A 404 with a
        // body is NotFoundProductException. A 200 without a body is also NotFoundProductException,
        // but a 200 whose product has an empty vBins list is NotValidProductException.
        response == null -> ErrorState(GenericException())
        response.code() == 404 -> ErrorState(NotFoundProductException(barcode))
        response.code() == 400 -> ErrorState(NotValidProductException())
        !response.isSuccessful -> ErrorState(GenericException())
        product == null -> ErrorState(NotFoundProductException(barcode))
        product.vBins.isNullOrEmpty() -> ErrorState(NotValidProductException())
        else -> Event(product)
    }
}
