package app.vademecum

import com.velsator.mobile.a2a.api.ApiVademecumPagingManager
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.paging.VademecumPagingSource

/** The vademecum list of an address, page by page. */
class VademecumRepository(@JvmField val api: ApiVademecumPagingManager) {

    /** A new paging source for each Pager, since a PagingSource can't be reused after it is invalidated. */
    fun vademecumPagingSource(address: Address) = VademecumPagingSource(api, address)
}
