/*
 * Loads paged vademecum entries for one address and turns each page into UiModel rows for Paging.
 * Each page of up to 50 items is sorted by oggetto and grouped by its uppercased first letter. The
 * groups are then flattened into item rows, with a SeparatorModel row placed before each new
 * letter. lastSectionLetter carries the last letter from one load to the next on the same
 * instance, so where separators go depends on the order in which pages are loaded.
 */
package com.velsator.mobile.a2a.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import models.SeparatorModel
import models.UiModel
import models.VademecumItemModel

import com.velsator.mobile.a2a.api.ApiVademecumPagingManager
import com.velsator.mobile.a2a.api.models.VademecumItem
import com.velsator.mobile.a2a.data.models.Address

class VademecumPagingSource(
    private val api: ApiVademecumPagingManager,
    private val address: Address
) : PagingSource<Int, UiModel>() {
    /**
     * This is null only before the first group is emitted, so the very first group gets no
     * separator. Any later group gets one when its letter differs, including the first group of
     * the next page.
     */
    private var lastSectionLetter: Char? = null

    // Il refresh riparte dalla prima pagina
    override fun getRefreshKey(state: PagingState<Int, UiModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UiModel> {
        // Keys are 1-based page numbers, and a null key on the initial load or refresh means page
        // 1.
        val page = params.key ?: 1

        return try {
            val apiResponse = api.getVademecumPagingList(
                query="IT",
                address= address,
                pageNumber = page.toString(),
                pageSize = "50"
            )
            // A null response or body becomes LoadResult.Error through the catch below, while a
            // null list ends paging with an empty page instead.
            val apiResponseCleaned = apiResponse?.body() ?: throw Exception("Not valid response")
            val response = apiResponseCleaned.risultatoList ?: return LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null
            )

            val uiList: ArrayList<UiModel> = arrayListOf()

            // ordina per oggetto
            val sorted = response.sortedBy { it.oggetto }

            // raggruppa per lettera iniziale (uppercase)
            val grouped: LinkedHashMap<Char, MutableList<VademecumItem>> = linkedMapOf()
            for (item in sorted) {
                // first() throws on an empty oggetto, which turns the whole page into
                // LoadResult.Error.
                val letter = item.oggetto.first().uppercaseChar()
                grouped.getOrPut(letter) { mutableListOf() }.add(item)
            }

            grouped.forEach { (letter, items) ->
                // se lastSection non è null e cambia rispetto a quella attuale -> aggiungi separatore
                if (lastSectionLetter != null && lastSectionLetter != letter) {
                    uiList.add(SeparatorModel(letter))
                }
                items.forEach { uiList.add(VademecumItemModel(it)) }
                // aggiorniamo la sezione "corrente"
                lastSectionLetter = letter
            }

            // A missing or unparsable totalPages becomes -1, which stops paging after this page.
            val totalPages = apiResponseCleaned.totalPages?.toIntOrNull() ?: -1
            // For example, page 2 with items and totalPages "5" gives nextKey 3, while page 5
            // gives null.
            val nextKey = if (uiList.isNotEmpty() && totalPages>page) page + 1 else null

            LoadResult.Page(
                data = uiList,
                prevKey = if (page == 1) null else page,
                nextKey = nextKey
            )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
