package com.talsatec.b2b.utils.commons

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.talsatec.b2b.databinding.SimpleDropdownItemBinding
import com.talsatec.b2b.utils.interfaces.IFilterSpinnerAdapterItem

/**
 * Adattatore per la visualizzazione di elementi in un menu a discesa personalizzato,
 * utilizza ViewBinding per una gestione ottimizzata della vista.
 *
 * @param T Tipo di elementi nella lista, deve implementare [IFilterSpinnerAdapterItem].
 * @param context Contesto dell'applicazione.
 * @param resource Layout da utilizzare per ogni elemento.
 * @param pickerItems Lista degli elementi da visualizzare.
 */
class FilterSpinnerAdapter<T : IFilterSpinnerAdapterItem>(
    context: Context,
    var resource: Int,
    pickerItems: List<T>
) : ArrayAdapter<T>(context, resource, pickerItems) {

    /**
     * convertView is never reused: every call inflates a fresh row from SimpleDropdownItemBinding,
     * so the resource layout passed to the constructor is not used here.
     */
    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Gonfia il layout utilizzando il ViewBinding
        val binding = SimpleDropdownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Ottieni l'elemento corrente dalla lista
        val pickerItem: IFilterSpinnerAdapterItem? = getItem(position)

        // Imposta il testo del TextView
        if (pickerItem != null) {
            // When getItem returns null, text1 keeps whatever text the layout itself defines.
            binding.text1.text = pickerItem.name
        }

        return binding.root
    }

    /**
     * Builds drop-down rows the same way as getView, so the closed spinner and its open list show
     * identical rows.
     */
    @SuppressLint("InflateParams")
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Gonfia il layout utilizzando il ViewBinding
        val binding = SimpleDropdownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Ottieni l'elemento corrente dalla lista
        val pickerItem: IFilterSpinnerAdapterItem? = getItem(position)

        // Imposta il testo del TextView
        if (pickerItem != null) {
            binding.text1.text = pickerItem.name
        }

        return binding.root
    }
}
