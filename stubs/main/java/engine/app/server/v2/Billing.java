// Stand-in for the engine billing SDK's plan model (not in this project).
package engine.app.server.v2;

public class Billing {
    public String billing_type;
    public String product_id;
    public String product_offer_text;
    public String button_text;
    public String iap_trial_des;
    public String product_price;

    public Billing(String billing_type, String product_id, String product_offer_text, String button_text,
                   String iap_trial_des, String product_price) {
        this.billing_type = billing_type;
        this.product_id = product_id;
        this.product_offer_text = product_offer_text;
        this.button_text = button_text;
        this.iap_trial_des = iap_trial_des;
        this.product_price = product_price;
    }
}
