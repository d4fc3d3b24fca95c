// Stand-in for the engine billing SDK's theme-1 plan list adapter (not in this project): only the
// members the app's click listener uses.
package engine.app.inapp.adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import engine.app.inapp.BillingPreference;

public class BillingListAdaptertheme1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    private int selectedPosition = 0;
    private ItemClickListener itemClickListener = (position, view) -> { };

    public Context getContext() { return context; }
    public int getSelectedPosition() { return selectedPosition; }
    public void setSelectedPosition(int selectedPosition) { this.selectedPosition = selectedPosition; }
    public ItemClickListener getItemClickListener() { return itemClickListener; }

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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
