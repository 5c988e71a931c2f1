/*
 * Wraps a FlowCollector of PagingData and forwards each emitted value after an identity map, so
 * the upstream collector receives the same items unchanged.
 */
package com.velsator.mobile.a2a.paging

import androidx.paging.PagingData
import androidx.paging.map

import models.UiModel

import kotlinx.coroutines.flow.FlowCollector

class VademecumSectionCollector(
    private val upstream: FlowCollector<PagingData<UiModel>>
) : FlowCollector<PagingData<UiModel>> {
    override suspend fun emit(value: PagingData<UiModel>) {
        // Trasforma il PagingData (value: PagingData<UiModel>) con la tua funzione
        val modified = value.map { it }
        upstream.emit(modified)
    }
}
