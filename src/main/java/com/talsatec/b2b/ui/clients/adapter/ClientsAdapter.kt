/*
 * Shows a paged list of clients, with a header row for the currently authorized client, and
 * reports taps, switch toggles and filter choices back through four listener interfaces.
 * getItemViewType maps each model to a view type, and onCreateViewHolder builds a
 * ClientsViewHolder for type 0 and an ActiveClientViewHolder for anything else; each holder binds
 * from the shared items list. Paging is driven from onBindViewHolder: binding near the end of the
 * list asks for more, and isLoading blocks further requests until addItems appends the next page.
 * filterItem, offlineMode and the nowActiveClient lambda are shared by both holder types.
 */
package com.talsatec.b2b.ui.clients.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ActiveClientItemBinding
import com.talsatec.b2b.databinding.ClientsListItemBinding
import com.talsatec.b2b.di.service.data.ActiveClient
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.IClientsAdapterModel
import com.talsatec.b2b.di.service.data.Order
import com.talsatec.b2b.gone
import com.talsatec.b2b.utils.commons.BaseRecyclerViewViewHolder
import com.talsatec.b2b.utils.commons.FilterSpinnerAdapter
import com.talsatec.b2b.visible
import androidx.recyclerview.widget.RecyclerView

class ClientsAdapter(
    val clientsAdapterOverscrollListener: ClientsAdapterOverscrollListener,
    val activeClientListener: ActiveClientListener,
    val clientListener: ClientListener,
    val navListener: ClientNavigateListener,
    val canCreateClients: Boolean,
    val nowActiveClient: () -> Int
) : RecyclerView.Adapter<BaseRecyclerViewViewHolder<IClientsAdapterModel>>() {

    /**
     * Replaced whole by setNewItems and grown in place by addItems.
     */
    private var items = mutableListOf<IClientsAdapterModel>()
    /**
     * Spinner position last chosen in the header; kept here rather than in the holder so a rebound
     * header restores it.
     */
    var filterItem : Int? = null
    var canLoadMore = true
    /**
     * Set in onBindViewHolder when a page is requested and cleared only in addItems, so no further
     * needLoadMore call happens until that page arrives.
     */
    var isLoading = false
    var offlineMode = false

    /**
     * Only type 0 is checked in onCreateViewHolder, so types 1 and 3 both get an
     * ActiveClientViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is Client) {
            0
        } else if (items[position] is ActiveClient) {
            1
        } else {
            3
        }
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewViewHolder<IClientsAdapterModel>,
        position: Int
    ) {
        holder.bind(items[position])
        // With 20 items, binding any position from 15 to 19 triggers one needLoadMore call while
        // canLoadMore is true.
        if (canLoadMore && !isLoading) {
            if (this.needUpdate(position)) {
                isLoading = true
                clientsAdapterOverscrollListener.needLoadMore()
            }
        }
    }
    /**
     * True for the last five positions; for size 20 the threshold is 14.
     */
    private fun needUpdate(position: Int): Boolean {
        return position > items.size - 6
    }

    fun setOfflineModeFlag(flag: Boolean) {
        offlineMode = flag
        // A full refresh lets the header re-evaluate whether the add-client button is shown.
        notifyDataSetChanged()
    }

    fun itemsSize(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewViewHolder<IClientsAdapterModel> {
        return if (viewType == 0) {
            ClientsViewHolder(
                ClientsListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ActiveClientViewHolder(
                ActiveClientItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
    override fun getItemCount(): Int = items.size

    fun setNewItems(items: List<IClientsAdapterModel>, canLoadMore: Boolean) {
        // The passed list is kept as is rather than copied, and addItems later appends to that
        // same list.
        this.items = items as MutableList<IClientsAdapterModel>
        this.canLoadMore = canLoadMore
        notifyDataSetChanged()
    }

    fun addItems(list: List<IClientsAdapterModel>) {
        // Old size is the first inserted position: 20 items plus 10 new ones notifies positions 20
        // to 29.
        val position = items.size
        this.items.addAll(list)
        notifyItemRangeInserted(position, list.size)
        isLoading = false
    }

    /**
     * Callbacks from the header row: filter changes, adding a client, ending authorization and
     * showing missing company data.
     */
    interface ActiveClientListener {
        fun loadClientList(order: Order)
        fun addClientClick()
        fun unAuth()
        fun showWarning(warningList: List<String>)
    }

    interface ClientListener {
        fun authClient(id: Int)
        fun showWarning(warningList: List<String>)
    }

    interface ClientNavigateListener {
        fun navigateToCard(client: IClientsAdapterModel)
    }

    interface ClientsAdapterOverscrollListener {
        fun needLoadMore()
    }

    /**
     * Binds one client row with its badge, warning icon and authorization switch.
     */
    inner class ClientsViewHolder(private val binding: ClientsListItemBinding) :
        BaseRecyclerViewViewHolder<IClientsAdapterModel>(binding.root) {

        override fun bind(item: IClientsAdapterModel?, position: Int?) {
            val client = item as Client?
            if (client != null) {
                val currentId = client.id
                // The row of the client that is currently active is collapsed instead of bound
                // visibly.
                val isHide = currentId == nowActiveClient()
                hideItemView(isHide)
                val id = client.id
                binding.enterClient.setOnClickListener {
                    navListener.navigateToCard(client)
                }
                with(binding) {
                    clientId.text = "#${id}"
                    clientName.text = client.fullName
                    clientsCompanyName.text = client.company
                    clientsBadge.setBackgroundColor(Color.parseColor(client.accessTimeColor))
                    clientsBadgeName.text = client.accessTimeHuman

                    // The switch is hidden for ROLE_USER clients and for clients whose isSwitch is
                    // false.
                    if (client.role.id == "ROLE_USER" || !client.isSwitch) {
                        authSwitcher.visibility = View.GONE
                    } else {
                        authSwitcher.visibility = View.VISIBLE
                    }

                    if (!client.missingCompanyData.isNullOrEmpty()) {
                        iconWarning.visible()
                        iconWarning.setOnClickListener {
                            clientListener.showWarning(client.missingCompanyData)
                        }
                    } else {
                        iconWarning.gone()
                        // Holders are recycled, so the empty listener replaces one that an earlier
                        // client may have left.
                        iconWarning.setOnClickListener {}
                    }

                    // Detach the listener so restoring the checked state doesn't trigger it
                    authSwitcher.setOnCheckedChangeListener { _, _ -> }
                    authSwitcher.isChecked = nowActiveClient() == client.id
                    // Attached only after isChecked is set, so the call to authClient happens only
                    // when the user toggles the switch.
                    authSwitcher.setOnCheckedChangeListener { _, _ ->
                        clientListener.authClient(id)
                    }
                }
            }
        }

        /**
         * Setting GONE alone is not relied on: the size is also forced to 0 by 0, and a recycled
         * holder that was collapsed before gets WRAP_CONTENT height and MATCH_PARENT width back.
         */
        private fun hideItemView(isHide: Boolean) {
            val view = this.itemView
            if (isHide) {
                view.visibility = View.GONE

                val params = view.layoutParams
                params.height = 0
                params.width = 0
                view.layoutParams = params
            } else {
                view.visibility = View.VISIBLE

                val params = view.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
            }
        }
    }

    /**
     * Binds the header: the add button, the filter spinner and, when a client is authorized, that
     * client's details.
     */
    inner class ActiveClientViewHolder(private val binding: ActiveClientItemBinding) :
        BaseRecyclerViewViewHolder<IClientsAdapterModel>(binding.root) {
        /**
         * Created anew on each bind with a non-null item; the spinner listener reads it to turn a
         * position into an Order.
         */
        lateinit var adapter: ArrayAdapter<Order>
        override fun bind(item: IClientsAdapterModel?, position: Int?) {
            binding.addClientBtn.setOnClickListener {
                activeClientListener.addClientClick()
            }
            // Shown only when clients may be created and the adapter is not in offline mode.
            if (canCreateClients && !offlineMode) binding.addClientBtn.visibility = View.VISIBLE
            else binding.addClientBtn.visibility = View.GONE
            val client = item as ActiveClient?
            if (client != null) {
                // Rebuilt from client.filters on every bind, so the spinner's choices follow the
                // current header model.
                adapter = FilterSpinnerAdapter(
                    binding.root.context,
                    R.layout.spinner_item,
                    client.filters
                )
                binding.filterSpinner.adapter = adapter
                // A null id means no client is authorized; the details section is hidden, but the
                // filter spinner is still set up below.
                if (client.id != null) {
                    binding.openClientCard.setOnClickListener {
                        navListener.navigateToCard(client)
                    }
                    with(binding) {
                        clientId.text = "#${client.id}"
                        activeProfile.text = client.fullName
                        clientsCompanyName.text = client.company
                        clientsBadge.setBackgroundColor(Color.parseColor(client.accessTimeColor))
                        activityClientsBadgeName.text = client.accessTimeHuman
                        // Detach the listener so restoring the checked state doesn't trigger it
                        unAuthSwitcher.setOnCheckedChangeListener { _, _ -> }
                        // Checked only when this header's id equals the value nowActiveClient
                        // returns.
                        unAuthSwitcher.isChecked = nowActiveClient() == client.id
                        unAuthSwitcher.setOnCheckedChangeListener { _, _ ->
                            activeClientListener.unAuth()
                        }
                        activeClient.visibility = View.VISIBLE
                        clientName.visibility = View.VISIBLE
                        if (!client.missingCompanyData.isNullOrEmpty()) {
                            iconWarning.visible()
                            iconWarning.setOnClickListener {
                                activeClientListener.showWarning(client.missingCompanyData)
                            }
                        } else {
                            iconWarning.gone()
                            // Clears a listener left by an earlier bind on this recycled holder.
                            iconWarning.setOnClickListener {}
                        }
                    }
                } else {
                    binding.activeClient.visibility = View.GONE
                    binding.clientName.visibility = View.GONE
                }
                // Restores the position the user last picked, as stored in filterItem by the
                // listener below.
                if (filterItem != null) binding.filterSpinner.setSelection(filterItem!!)
                binding.filterSpinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Stored before the reload so the next bind of the header shows the
                            // same filter, then the Order at that position is passed to
                            // loadClientList.
                            filterItem = position
                            activeClientListener.loadClientList(
                                adapter.getItem(position) as Order
                            )
                        }

                        // A cleared selection triggers nothing.
                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }
                    }
            }
        }
    }

}
