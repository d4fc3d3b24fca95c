/*
 * Provides a RecyclerView adapter for a grid-style purchase item layout. getItemCount returns
 * zero, so RecyclerView requests no rows and neither create nor bind runs during normal layout.
 * onCreateViewHolder inflates the layout and looks up its price, title, subtitle, offer, disable,
 * button and parent views by id. The holder keeps only the purchase view.
 */
package engine.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R

class BillingListAdapterGrid : RecyclerView.Adapter<BillingListAdapterGrid.CustomViewHolder>() {

    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        // With a null root, layout attributes such as layout_width on the layout's root element
        // are dropped, and RecyclerView supplies default layout params when it attaches the row.
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_grid, null)
        val viewHolder = CustomViewHolder(v)
        val tvPricePro: TextView = v.findViewById(R.id.tv_price_pro)
        val tvProTitle: TextView = v.findViewById(R.id.tv_pro_title)
        val tvProSubtitle: TextView = v.findViewById(R.id.tv_pro_subtitle)
        val tvPriceSubs: TextView = v.findViewById(R.id.tv_price_subs)
        val ivOfferPro: ImageView = v.findViewById(R.id.iv_offer_pro)
        viewHolder.purchaseView = v.findViewById(R.id.viewPurchase)
        val viewDisable: ImageView = v.findViewById(R.id.viewDisable)
        val btnPro: Button = v.findViewById(R.id.btn_pro)
        val rlParentPro: RelativeLayout = v.findViewById(R.id.rl_parentPro)
        return viewHolder
    }

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * It is lateinit, so reading it before onCreateViewHolder assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var purchaseView: View

    }
}
