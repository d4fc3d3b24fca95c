// Stand-in for the engine billing SDK's premium-benefit list adapter (not in this project): one
// text row per entry.
package engine.app.inapp.adaptor;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import engine.app.server.v2.Billing;

public class BillingListPremiumAdapter extends RecyclerView.Adapter<BillingListPremiumAdapter.Holder> {
    private ArrayList<Billing> billingList = new ArrayList<>();

    public ArrayList<Billing> getBillingList() { return billingList; }
    public void setBillingList(ArrayList<Billing> billingList) { this.billingList = billingList; }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Billing billing = billingList.get(position);
        ((TextView) holder.itemView).setText(Html.fromHtml(billing.product_offer_text + " " + billing.product_price));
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
