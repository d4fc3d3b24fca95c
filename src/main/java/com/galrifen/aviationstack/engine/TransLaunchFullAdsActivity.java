/*
 * Acts as a screen between app start and MainActivity that decides what the user sees first.
 * onCreate sends the user to LanguageActivity while the language page is not marked as shown.
 * After that, either at once or when that page returns, it goes to the billing page if AHandler
 * asks for it, and otherwise to the launch full-ad logic. showLaunchAds shows a full ad when the
 * launch count matches a configured one-off count or is a multiple of the repeat interval, and
 * otherwise opens MainActivity. The billing result and the ad-close callback both end in
 * openMainActivity, which forwards deep-link extras from the starting intent.
 */
package com.galrifen.aviationstack.engine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.application.appsrc.activity.LanguageActivity;
import com.galrifen.aviationstack.ui.activities.MainActivity;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

import engine.app.PrintLog;
import engine.app.adshandler.AHandler;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivitytheme1;
import engine.app.inapp.BillingListActivitytheme2;
import engine.app.listener.AppFullAdsCloseListner;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.LaunchNonRepeatCount;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

import java.sql.DriverManager;
import java.util.ArrayList;

public class TransLaunchFullAdsActivity extends AppCompatActivity implements AppFullAdsCloseListner {

    public static final int INITIAL_VALUE = 0;
    /**
     * Filled from the full_ads_type extra in showLaunchAds. It is null until that method has read
     * the intent, and also when the extra is absent. Only "Launch", in any case, leads to the ad
     * logic; any other value just finishes.
     */
    public String fullAdsType;
    public AppMapperConstant mapper;
    /**
     * Copied from the isNotification extra and passed to MainActivity only when the intent carries
     * no click_type/click_value pair.
     */
    public boolean fromNotification;

    /**
     * Launchers are registered as field initializers so they exist before the activity starts,
     * which registerForActivityResult requires. The billing result code is not inspected, so any
     * return from the billing page opens MainActivity.
     */
    public final ActivityResultLauncher<Intent> billingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> openMainActivity()
    );
    /**
     * When the language page returns, the same billing-or-ads choice as in onCreate is made, so
     * the language step always comes before billing and ads.
     */
    public final ActivityResultLauncher<Intent> languageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (AHandler.getInstance().shouldShowBillingPage(this)) {
                    launchBilling();
                } else {
                    showLaunchAds();
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_full_ads_activity);
        mapper = AppMapperConstant.getInstance();
        GCMPreferences GCMPreferences = new GCMPreferences(this);
        // While this preference flag is false, every start of this screen goes through
        // LanguageActivity first.
        if (!GCMPreferences.isLanguagePageShown()) {
            Intent languageIntent = new Intent(this, LanguageActivity.class).putExtra("come_from", true);
            languageLauncher.launch(languageIntent);
        } else {
            if (AHandler.getInstance().shouldShowBillingPage(this)) {
                launchBilling();
            } else {
                showLaunchAds();
            }
        }
    }

    /**
     * Picks the billing screen from Slave.INAPP_THEME_TYPE: "theme2", in any case, selects
     * BillingListActivitytheme2, and null or any other value selects theme1. Both intents carry
     * FromSplash as the string "true" and Billing_PageId "TransPage". If building the intent
     * throws, theme1 is used.
     */
    public void launchBilling() {
        // Called for its side effect only; the returned handler is not kept.
        AHandler.getInstance();
        Intent intentStart;
        try {
            if (Slave.INAPP_THEME_TYPE != null && Slave.INAPP_THEME_TYPE.equalsIgnoreCase("theme2")) {
                intentStart = new Intent(this, BillingListActivitytheme2.class);
                intentStart.putExtra("FromSplash", "true");
                intentStart.putExtra("Billing_PageId", "TransPage");
            } else {
                intentStart = new Intent(this, BillingListActivitytheme1.class);
                intentStart.putExtra("FromSplash", "true");
                intentStart.putExtra("Billing_PageId", "TransPage");
            }
        } catch (Exception e) {
            intentStart = new Intent(this, BillingListActivitytheme1.class);
            intentStart.putExtra("FromSplash", "true");
            intentStart.putExtra("Billing_PageId", "TransPage");
        }
        // Launched through billingLauncher so that the return lands in openMainActivity.
        billingLauncher.launch(intentStart);
    }

    @Override
    public void onBackPressed()
    {
        // Backing out of a launch-type screen continues to MainActivity before finishing; other
        // types just close.
        if (fullAdsType.equalsIgnoreCase("Launch"))
        {
            openMainActivity();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("TransLaunchFullAdsActivityOn Destroy called");

    }


    public void showLaunchAds()
    {
        Intent intent = getIntent();
        // If getIntent gave null, both fields keep their earlier values.
        if (intent != null)
        {
            fromNotification = intent.getBooleanExtra("isNotification", false);
            fullAdsType = intent.getStringExtra("full_ads_type");
        }

        ProgressBar progressBar = (ProgressBar)
                findViewById(R.id.progress_bar);

        // Offline, no ad is attempted: a launch goes straight to MainActivity, and this screen
        // finishes in every case.
        if (!Utils.isNetworkConnected(this))
        {
            if (fullAdsType.equalsIgnoreCase("Launch")){
                openMainActivity();
            }
            finish();
        }
        else
        {
            System.out.println("TransLaunchFullAdsActivity.onCreate..."+fullAdsType);
            if (fullAdsType.equalsIgnoreCase("Launch"))
            {
                AHandler aHandler = AHandler.getInstance();
                PrintLog.print("handle launch trans prompt full ads  " + DataHubConstant.APP_LAUNCH_COUNT + " "
                        + Slave.LAUNCH_REPEAT_FULL_ADS);
                new GCMPreferences(this).setTransLaunchName(getClass().getName());

                // Full ads on one of the configured launch counts
                ArrayList<LaunchNonRepeatCount> nonRepeatCounts = Slave.LAUNCH_NON_REPEAT_COUNT;
                // Each entry's launch_full is parsed and compared with APP_LAUNCH_COUNT. The first
                // match shows an ad and returns, so the repeat rule below is skipped. For example,
                // entries [2, 5] at launch 5 match on the second entry. A null or empty list falls
                // through to the repeat rule.
                if (nonRepeatCounts != null && nonRepeatCounts.size() > 0)
                {
                    for (int i = 0; i < Slave.LAUNCH_NON_REPEAT_COUNT.size(); i++)
                    {
                        int launchFull = Utils.parseInt(Slave.LAUNCH_NON_REPEAT_COUNT.get(i).launch_full);
                        PrintLog.print("handle launch trans fullads  " + DataHubConstant.APP_LAUNCH_COUNT + " " + launchFull);
                        if (DataHubConstant.APP_LAUNCH_COUNT == launchFull)
                        {
                            PrintLog.print("handle launch trans fullads non repeat..");
                            // This activity is passed as the close listener, so closing the ad
                            // calls onFullAdsClosed, which opens MainActivity.
                            aHandler.showFullAds(this, this);
                            return;
                        }
                    }
                }

                PrintLog.print("handle launch trans prompt repease " + DataHubConstant.APP_LAUNCH_COUNT + " "
                        + Slave.LAUNCH_REPEAT_FULL_ADS);
                // Otherwise full ads on every n-th launch
                String repeatFullAds = Slave.LAUNCH_REPEAT_FULL_ADS;
                // Repeat rule: an ad is shown when the launch count is an exact multiple of the
                // parsed interval. With interval 3, launches 3, 6 and 9 get ads, while launch 7
                // gives 7 % 3 = 1 and opens MainActivity. A null or empty setting skips the modulo
                // entirely.
                if (repeatFullAds != null && !repeatFullAds.equalsIgnoreCase("")
                        && DataHubConstant.APP_LAUNCH_COUNT % Utils.parseInt(Slave.LAUNCH_REPEAT_FULL_ADS) == 0)
                {
                    PrintLog.print("handle launch trans fullads repeat..");
                    aHandler.showFullAds(this, this);
                }
                else
                {
                    openMainActivity();
                }
            }
            else
            {
                // Non-launch types only close this screen; MainActivity is not started.
                finish();
            }

        }
    }


    @Override
    public void onFullAdsClosed() {
        openMainActivity();
    }

    /**
     * Builds a fresh MainActivity intent from the starting one. When both click_type and
     * click_value are present, they are forwarded with the flight code, flight number and
     * manageHistory flag. Otherwise only isNotification is passed. Both branches finish this
     * activity, and an exception from starting MainActivity is only printed.
     */
    public void openMainActivity()
    {
        Intent intent = getIntent();
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");
        String keyFlightCode = intent.getStringExtra("keyFlightCode");
        String keyFlightNo = intent.getStringExtra("keyFlightNo");
        boolean isManageHistory = intent.getBooleanExtra("manageHistory",false);
        DriverManager.println("MainActivity.handleMapper "+keyFlightCode+" "+keyFlightNo);

        try
        {
            if (clickType != null
                    && clickValue != null) {
                Intent intent1 = new Intent(this, MainActivity.class)
                        .putExtra("click_type", clickType)
                        .putExtra("click_value", clickValue)
                        .putExtra("keyFlightCode",keyFlightCode)
                        .putExtra("keyFlightNo",keyFlightNo)
                        .putExtra("manageHistory",isManageHistory);
                startActivity(intent1);
                finish();
            }else
            {

                Intent i = new Intent(this,MainActivity.class).putExtra("isNotification",fromNotification);
                startActivity(i);
                finish();
            }
        }catch (Exception w)
        {
            w.printStackTrace();
        }

    }

}
