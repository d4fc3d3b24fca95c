/*
 * Provides a RecyclerView adapter for a purchase item layout with a checkbox, price and title
 * texts, a purchased icon, an offer image and a button. getItemCount returns zero, so RecyclerView
 * requests no rows from it. onCreateViewHolder inflates the layout and looks up each view by id.
 * The holder keeps only its item view, and onBindViewHolder sets nothing.
 */
package engine.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R

class BillingListAdapterNew : RecyclerView.Adapter<BillingListAdapterNew.CustomViewHolder>() {

    override fun getItemCount(): Int {
        return  0
    }

    override fun onBindViewHolder(
        holder: CustomViewHolder,
        position: Int
    ) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        // A null root drops the layout_* attributes on the inflated layout's root element.
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_purchase_item_new, null)
        val viewHolder = CustomViewHolder(v)
        val rlParentPro: RelativeLayout = v.findViewById(R.id.rl_parentPro)
        val checkBox: CheckBox = v.findViewById(R.id.cb)
        val tvPriceSubs: TextView = v.findViewById(R.id.tv_price_subs)
        val tvProTitle: TextView = v.findViewById(R.id.tv_pro_title)
        val tvProSubtitle: TextView = v.findViewById(R.id.tv_pro_subtitle)
        val ivPrucahsedIcon: ImageView = v.findViewById(R.id.iv_purchased_icon)
        // The generic findViewById takes its type from the declared type, so a view of another
        // class under this id throws ClassCastException here.
        val btnPro: AppCompatButton = v.findViewById(R.id.btn_pro)
        val ivOfferPro: AppCompatImageView = v.findViewById(R.id.iv_offer_pro)
        val tvPricePro: TextView = v.findViewById(R.id.tv_price_pro)

        return viewHolder
    }

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
