/*
 * Carries catalog sorting options and filters, and makes them Parcelable. writeToParcel writes the
 * sorting count, then each sorting item, then the filters; createFromParcel reads them back in
 * that same order, so the two methods must change together.
 */
package com.talsatec.b2b.di.service.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.talsatec.b2b.di.service.data.CatalogFilters
import com.talsatec.b2b.di.service.data.SimpleItemStringId

class CatalogFiltersResponse (
  val sorting: List<SimpleItemStringId>,
  val filters: CatalogFilters
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      // The size goes first so the reader knows how many items follow.
      writeInt(sorting.size)
      sorting.forEach {
        it.writeToParcel(dest, flags)
      }
      filters.writeToParcel(dest, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<CatalogFiltersResponse> {
    override fun createFromParcel(parcel: Parcel): CatalogFiltersResponse {
      val sortingCount = parcel.readInt()

      return CatalogFiltersResponse(
        List(sortingCount) {
          // Each call consumes the next item from the parcel, in index order.
          SimpleItemStringId.createFromParcel(parcel)
        },
        CatalogFilters.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<CatalogFiltersResponse?> {
      return arrayOfNulls(size)
    }
  }
}
