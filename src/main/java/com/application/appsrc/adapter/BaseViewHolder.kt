/*
 * Holds a binding and its bind callback; the binding must be non-null because its root becomes the
 * item view.
 */
package com.application.appsrc.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseViewHolder<T>(val binding: ViewBinding?, val bindListener: ((item: T, adapterPosition: Int, binding: ViewBinding?) -> Unit?)?) : RecyclerView.ViewHolder(binding?.root!!)
