package com.velsator.mobile.a2a.viewmodels

/**
 * Sizes the view models ask the APIs for.
 */
object ApiConstants {
    /** Items in a page of the waste dictionary; the paging source asks the server for as many. */
    const val VADEMECUM_LIST_PER_PAGE_LIMIT = 50
}
