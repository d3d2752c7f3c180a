package com.talsatec.b2b.ui.orders.adapter.data_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.orders.repository.ClientInfoRepository

class ClientFilterPageSource(
        var clientInfo: ClientInfoRepository,
        val storage: suspend (Int, Int) -> List<ClientShort>
) : PagingSource<Int, FilterItem>() {
    var lastLoadSize = 0
    override fun getRefreshKey(state: PagingState<Int, FilterItem>): Int? {
        return state.anchorPosition
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilterItem> {
        // With no key, the first load starts at the active client's stored position so the list
        // opens on that client; 0 if there is none.
        val start = params.key ?: clientInfo.clientPosition ?: 0
        // A negative key means the previous page reaches past the start: load only the part from 0
        val loadSize = if (start < 0) start + lastLoadSize else params.loadSize
        val pos = if (start < 0) 0 else start
        val list = storage(pos, loadSize).mapIndexed { index, it ->
            FilterItem(
                    id = it.id.toString(),
                    name = it.fullName.toString(),
                    code = it.id.toString(),
                    position = pos + index,
                    checked = clientInfo.activeClientId == it.id
            )
        }
        // A page shorter than requested means storage has no more rows.
        val nextPosToLoad = if (list.size < params.loadSize) null else pos + loadSize
        // The previous key may be negative, e.g. pos 10 and loadSize 20 give -10, which the next
        // load turns into 10 rows from 0.
        val prevPosToLoad = if (pos != 0) pos - loadSize else null
        // Kept for the negative-key case, which sizes the page by the last load.
        lastLoadSize = loadSize
        return LoadResult.Page(list, prevPosToLoad, nextPosToLoad)
    }

}
