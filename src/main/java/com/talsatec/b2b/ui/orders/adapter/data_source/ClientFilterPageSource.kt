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
        return state.anchorPosition?.let { state.closestItemToPosition(it)?.position }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilterItem> {
        // With no key, the first load starts at the active client's stored position so the list
        // opens on that client; 0 if there is none.
        val start = params.key ?: clientInfo.clientPosition ?: 0
        // A prepend key is the end of the page before it: load up to loadSize rows ending there, from 0 at most
        val loadSize = if (params is LoadParams.Prepend) minOf(start, params.loadSize) else params.loadSize
        val pos = if (params is LoadParams.Prepend) start - loadSize else start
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
        // The previous key is this page's start, e.g. pos 10 with a prepend of 20 gives the
        // 10 rows from 0.
        val prevPosToLoad = if (pos != 0) pos else null
        // Size of the last load.
        lastLoadSize = loadSize
        return LoadResult.Page(list, prevPosToLoad, nextPosToLoad)
    }

}
