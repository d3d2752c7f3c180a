/*
 * Links ChangePasswordFragment to Moxy by supplying one presenter field. That field's presenter
 * comes from the fragment's createPresenter and is then written into its presenter property.
 */
package com.talsatec.b2b.ui.more.fragment

import com.talsatec.b2b.ui.more.presenter.MoreOptionPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ChangePasswordFragment$$PresentersBinder` : moxy.PresenterBinder<ChangePasswordFragment>() {
    /**
     * Describes the field named presenter, typed as MoreOptionPresenter.
     */
    inner class PresenterBinder : PresenterField<com.talsatec.b2b.ui.more.fragment.ChangePasswordFragment>("presenter", null, MoreOptionPresenter::class.java) {
        public override fun bind(target: com.talsatec.b2b.ui.more.fragment.ChangePasswordFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only yields MoreOptionPresenter
            // instances.
            target.presenter = presenter as MoreOptionPresenter
        }

        override fun providePresenter(delegated: com.talsatec.b2b.ui.more.fragment.ChangePasswordFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }

    /**
     * Returns a new list on each call, holding this single field.
     */
    public override fun getPresenterFields(): kotlin.collections.MutableList<moxy.presenter.PresenterField<in com.talsatec.b2b.ui.more.fragment.ChangePasswordFragment>> {
        return mutableListOf<moxy.presenter.PresenterField<in com.talsatec.b2b.ui.more.fragment.ChangePasswordFragment>>(PresenterBinder())
    }
}
