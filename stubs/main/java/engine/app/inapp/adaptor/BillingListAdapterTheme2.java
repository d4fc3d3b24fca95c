// Stand-in for the engine billing SDK's theme-2 plan list adapter (not in this project): one row
// per plan (offer text and price); the selected row is marked, a tap selects the row and shows
// its details through the page's listener.
package engine.app.inapp.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import engine.app.inapp.BillingPreference;
import engine.app.listener.RecyclerViewClickListener;
import engine.app.server.v2.Billing;

public class BillingListAdapterTheme2 extends RecyclerView.Adapter<BillingListAdapterTheme2.Holder> {
    public Context context;
    private ArrayList<Billing> billingList = new ArrayList<>();
    private RecyclerViewClickListener listener;
    private int selectedPosition = 0;
    private ItemClickListener itemClickListener = (position, view) -> {
        if (listener != null) listener.showBillingItem(position);
    };

    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
    public ArrayList<Billing> getBillingList() { return billingList; }
    public void setBillingList(ArrayList<Billing> billingList) { this.billingList = billingList; }
    public RecyclerViewClickListener getListener() { return listener; }
    public void setListener(RecyclerViewClickListener listener) { this.listener = listener; }
    public int getSelectedPosition() { return selectedPosition; }
    public void setSelectedPosition(int selectedPosition) { this.selectedPosition = selectedPosition; }
    public ItemClickListener getItemClickListener() { return itemClickListener; }

    /** Whether the plan of this type is recorded as bought by the billing stand-in. */
    public boolean isPurchased(String billingType) {
        BillingPreference preference = new BillingPreference(context);
        switch (String.valueOf(billingType)) {
            case "weekly": return preference.isWeekly();
            case "monthly": return preference.isMonthly();
            case "quarterly": return preference.isQuarterly();
            case "halfYear": return preference.isHalfYearly();
            case "yearly": return preference.isYearly();
            case "pro": return preference.isPro();
            default: return false;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 24, 24, 24);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Billing billing = billingList.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(Html.fromHtml(billing.product_offer_text + "  " + billing.product_price));
        view.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFE082") : Color.TRANSPARENT);
        view.setOnClickListener(v -> {
            selectedPosition = holder.getAdapterPosition();
            itemClickListener.onItemClick(selectedPosition, v);
            notifyDataSetChanged();
        });
        if (position == selectedPosition && listener != null) {
            listener.onItemBound(position, view);
            listener.showBillingItem(position);
        }
    }

    @Override
    public int getItemCount() {
        return billingList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
