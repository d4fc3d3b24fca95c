/*
 * Generic RecyclerView adapter whose rows are built and filled by caller-supplied lambdas:
 * bindingFactory inflates a ViewBinding for each new holder, and bindListener, handed to that
 * holder, fills it with the row's item.
 */
package com.application.appsrc.adapter

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseAdapter<T>(
) : RecyclerView.Adapter<BaseViewHolder<T>>(), Filterable {

    /**
     * A null list gives zero rows; null entries still count as rows but are skipped when binding.
     */
    var items: List<T?>? = null
    var bindListener: ((item: T, adapterPosition: Int, binding: ViewBinding?) -> Unit?)? = null
    var bindingFactory: ((parent: ViewGroup, viewType: Int) -> ViewBinding)? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = 0

    override fun getFilter(): Filter? = null

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        items?.get(position)?.let { data ->
            holder.bindListener?.invoke(data, holder.adapterPosition, holder.binding)
        }
    }

    /**
     * Each holder keeps the bindListener set at creation time, so replacing the listener later
     * affects only holders created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> = BaseViewHolder(bindingFactory?.invoke(parent, viewType), bindListener)

}
