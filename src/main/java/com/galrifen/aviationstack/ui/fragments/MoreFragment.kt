/*
 * A menu screen whose clickable rows each lead to one branch of onClick: changing language,
 * sending feedback, more apps, sharing, rating, an about page and a purchase page. onViewCreated
 * binds the layout, registers this fragment as the click listener for all eight views and shows or
 * hides the purchase row. onAttach keeps the host context that the close and language branches use
 * to reach MainActivity. Every branch except close logs an analytics event before acting.
 */
package com.galrifen.aviationstack.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.appsrc.activity.LanguageActivity
import com.galrifen.aviationstack.databinding.FragmentMoreBinding
import com.galrifen.aviationstack.ui.activities.MainActivity
import com.galrifen.aviationstack.ui.base.BaseFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import engine.app.adshandler.AHandler
import engine.app.adshandler.PromptHander
import engine.app.analytics.logEvent
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

class MoreFragment : BaseFragment(R.layout.fragment_more), View.OnClickListener {
    var binding: FragmentMoreBinding? = null

    var hostContext: Context? = null
    override fun onAttach(context: Context) {
        // Only the first context is kept, so a later attach to another host still leaves the
        // earlier context in place.
        if (hostContext == null) {
            hostContext = context
        }

        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.actionCross -> {
                // Close works only when the host is MainActivity; with any other host the tap does
                // nothing.
                if (hostContext is MainActivity)
                    (hostContext as MainActivity).onBackPressed()
            }
            R.id.actionLanguage -> {
                hostContext?.let {
                    val i = Intent(it, LanguageActivity::class.java)
                    it.startActivity(i)
                }
                logEvent(this, "MORE_LANGUAGE")
                // The full-screen ad is requested after LanguageActivity is started, and only when
                // the host is MainActivity.
                if (hostContext is MainActivity) {
                    AHandler.getInstance().showFullAds(
                        (hostContext as MainActivity), "More", "changelanguage")
                }
            }
            R.id.actionFeedback -> {
                logEvent(this, "MORE_FEEDBACK")
                Utils.sendFeedback(requireContext())
            }
            R.id.actionMore -> {
                logEvent(this, "MORE_FREE_PP")
                Utils.moreApps(requireContext())
            }
            R.id.actionShare -> {
                logEvent(this, "MORE_SHARE")
                val serviceProvider = Utils()
                serviceProvider.shareApp(requireContext())
            }
            R.id.actionRate -> {
                logEvent(this, "MORE_RATE")
                PromptHander.showRateDialog(true, requireActivity())
            }
            R.id.actionAbout -> {
                logEvent(this, "MORE_ABOUT")
                val activity = requireActivity()
                AHandler.getInstance()
                // The activity class to open comes from DataHubConstant's showAboutUsPage rather
                // than a fixed class.
                activity.startActivity(
                    Intent(activity, DataHubConstant(activity).showAboutUsPage())
                )

            }
            R.id.llPro -> {
                logEvent(this, "MORE_IN_APP")
                AHandler.getInstance()
                    .showBillingPage(
                        requireActivity(),
                        "MORE_PAGE"
                    )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is held in a nullable field, so every later access goes through safe calls.
        binding = FragmentMoreBinding.bind(view)

        binding?.actionCross?.setOnClickListener(this)
        binding?.actionLanguage?.setOnClickListener(this)
        binding?.actionFeedback?.setOnClickListener(this)
        binding?.actionMore?.setOnClickListener(this)
        binding?.actionShare?.setOnClickListener(this)
        binding?.actionRate?.setOnClickListener(this)
        binding?.actionAbout?.setOnClickListener(this)
        binding?.llPro?.setOnClickListener(this)


        // Only the exact string "1" hides the purchase row; any other value shows it.
        if (Slave.ETC_1 == "1") {
            binding?.llPro?.visibility = View.GONE
        } else {
            binding?.llPro?.visibility = View.VISIBLE
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
