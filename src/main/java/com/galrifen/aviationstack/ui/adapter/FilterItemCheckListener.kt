/*
 * Copies a checkbox's new checked state into the selected flag of the adapter item found at the
 * holder's position when the event fires.
 */
package com.galrifen.aviationstack.ui.adapter

import android.widget.CompoundButton

class FilterItemCheckListener(
    private val adapter: FilterAdapter,
    private val holder: FilterAdapter.ContentViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?, isChecked: Boolean
    ) {
        (adapter.items.get(holder.adapterPosition)).selected = isChecked
    }
}
