/*
 * Binds the fragment's presenter field for Moxy: one PresenterField named "presenter" has its
 * instance created by the fragment's providePresenter and then assigned back into the lateinit
 * field by bind.
 */
package com.talsatec.b2b.ui.catalog_model_card.fragment

import com.talsatec.b2b.ui.catalog_model_card.presenter.CatalogModelCardPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CatalogModelCardFragment$$PresentersBinder` : moxy.PresenterBinder<CatalogModelCardFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<in CatalogModelCardFragment>> {

        return mutableListOf(
            
                
                    PresenterBinder()
                
            
        )
	}

	
    	inner class PresenterBinder : PresenterField<CatalogModelCardFragment>("presenter", null,
    	        CatalogModelCardPresenter::class.java) {
        	override fun bind(target: CatalogModelCardFragment, presenter: MvpPresenter<*>) {
        	    // The instance from Moxy is cast back to CatalogModelCardPresenter; another type
        	    // would throw ClassCastException.
        	    target.presenter = presenter as CatalogModelCardPresenter
        	}

        	override fun providePresenter(delegated: CatalogModelCardFragment): MvpPresenter<*> {
        	    return delegated.providePresenter()
        	}
    	}
    

}
