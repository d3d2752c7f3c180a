/*
 * Asks the API for the catalog models that match one scanned barcode, suspends until the reply
 * arrives, and returns it wrapped in BaseResponse.
 */
package com.talsatec.b2b.ui.scanner.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CatalogModelsForScannerRequest
import com.talsatec.b2b.di.service.api.responses.CatalogModelsResponse
import com.talsatec.b2b.di.service.data.BaseResponse

class ScannerRepository(val apiService: ApiService) {

    /**
     * Nothing is caught here, so a failed request surfaces from await to the caller.
     */
    suspend fun loadModelsByBarcode(barcode: String): BaseResponse<CatalogModelsResponse> {
        return apiService.api.loadCatalogModelsByBarcodeAsync(
            CatalogModelsForScannerRequest(barcode, mutableListOf("barcode"))
        ).await()
    }
}
