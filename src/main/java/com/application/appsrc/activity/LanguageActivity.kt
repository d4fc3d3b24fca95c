/*
 * Shows the language picker: it builds the screen's view binding by hand, loads the language list
 * with the saved choice marked, and fills a RecyclerView through a generic BaseAdapter whose row
 * factory and bind callback are set here. Row clicks go to ItemClickListener, which moves
 * selectedPosition and redraws the affected rows. The select button and the toolbar back arrow go
 * to LanguageClickListener, which reads selectedPosition, languageList and comeFrom from this
 * activity. A banner ad is added to the top holder.
 */
package com.application.appsrc.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.application.appsrc.LanguageBaseActivity
import com.application.appsrc.adapter.BaseAdapter
import com.application.appsrc.databinding.ActivityLanguageBinding
import com.application.appsrc.databinding.LanguageItemLayoutBinding
import com.application.appsrc.model.LanguageModel
import com.application.appsrc.utils.getLanguages
import com.google.android.material.appbar.MaterialToolbar
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R

import engine.app.adshandler.AHandler
import engine.app.fcm.GCMPreferences
import engine.app.listener.OnBannerAdsIdLoaded

class LanguageActivity : LanguageBaseActivity(), OnBannerAdsIdLoaded {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The public fields below are shared state, read and written by ItemClickListener and
     * LanguageClickListener.
     */
    var binding: ActivityLanguageBinding? = null
    var adapter: BaseAdapter<LanguageModel>? = null
    /**
     * -1 means no language is chosen; onCreate replaces it with the saved index.
     */
    var selectedPosition = -1
    var languageList: ArrayList<LanguageModel>? = null
    var preferences: GCMPreferences? = null
    /**
     * True when the launching intent set come_from; a selection then finishes the activity.
     */
    var comeFrom = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built only once per instance; the null checks on preferences and adapter
        // below follow the same rule.
        if (binding == null) {
            // Bind the required views; fail with the ID of the first one that is missing
            val view = layoutInflater.inflate(R.layout.activity_language, null, false)
            // Example: a layout with add_holder and container but no divider leaves missingId at
            // R.id.divider when the chain stops.
            var missingId = R.id.add_holder
            val addHolder = ViewBindings.findChildViewById<View>(view, R.id.add_holder) as LinearLayoutCompat?
            if (addHolder != null) {
                missingId = R.id.container
                if ((ViewBindings.findChildViewById<View>(view, R.id.container) as ConstraintLayout?) != null) {
                    missingId = R.id.divider
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider) as View?
                    if (divider != null) {
                        missingId = R.id.language_recycler_view
                        val languageRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.language_recycler_view) as RecyclerView?
                        if (languageRecyclerView != null) {
                            missingId = R.id.select_language
                            val selectLanguage = ViewBindings.findChildViewById<View>(view, R.id.select_language) as LinearLayoutCompat?
                            if (selectLanguage != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                                if (toolbar != null) {
                                    binding = ActivityLanguageBinding(
                                        view as ConstraintLayout, addHolder, divider,
                                        languageRecyclerView, selectLanguage, toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
            if (binding == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        val actionBar = supportActionBar
        // The home arrow enabled here is handled in onOptionsItemSelected, which finishes with
        // RESULT_OK.
        actionBar?.setDisplayHomeAsUpEnabled(true)

        comeFrom = intent.getBooleanExtra("come_from", false)
        if (preferences == null) {
            preferences = GCMPreferences(this)
        }
        // This is called on every creation, whether or not a language is then selected.
        preferences?.languagePageShown(true)
        if (adapter == null) {
            adapter = BaseAdapter<LanguageModel>()
        }
        binding?.let { binding1 ->
            languageList = null
            if (preferences != null) {
                // The saved index becomes the initial selection and its list item is flagged, so
                // the first bind draws that row checked. If preferences stored 2, row 2 starts
                // selected and selectedPosition is 2, not -1.
                selectedPosition = preferences?.getLanguage() ?: 0
                languageList = getLanguages()
                languageList?.get(selectedPosition)?.isLanguageSelected = true

            }
            adapter?.items = languageList
            // Builds each row's binding the same way as the screen. The item layout is inflated
            // into parent without attaching, then each required child is looked up in order, and
            // the first missing one is named in the exception.
            adapter?.bindingFactory = factory@{ parent, _ ->
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.language_item_layout, parent, false)
                val layout = view as ConstraintLayout
                var missingId = R.id.county_name
                val countyName = ViewBindings.findChildViewById<View>(view, R.id.county_name) as AppCompatTextView?
                if (countyName != null) {
                    missingId = R.id.is_language_selected
                    val isLanguageSelected = ViewBindings.findChildViewById<View>(view, R.id.is_language_selected) as AppCompatCheckBox?
                    if (isLanguageSelected != null) {
                        missingId = R.id.iv
                        val iv = ViewBindings.findChildViewById<View>(view, R.id.iv) as AppCompatImageView?
                        if (iv != null) {
                            // The root ConstraintLayout is passed twice, as root and as container,
                            // so container.background styles the whole row.
                            return@factory LanguageItemLayoutBinding(layout, layout, countyName, isLanguageSelected, iv)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // Called for each bound row. It redraws the icon, name, check state and background
            // from the model, so a recycled view shows the current item's values.
            adapter?.bindListener = { model, position, binding ->
                binding as LanguageItemLayoutBinding
                binding.iv.setImageDrawable(model.countyIcon)
                binding.countyName.text = model.countyName
                val isSelected = model.isLanguageSelected
                binding.isLanguageSelected.isChecked = isSelected

                if (binding.isLanguageSelected.isChecked) {
                    // The background follows the checkbox just set from isLanguageSelected:
                    // selected rows get bg_language_select and the others get bg_language_item.
                    binding.container.background = ContextCompat.getDrawable(this, R.drawable.bg_language_select)
                } else {
                    binding.container.background = ContextCompat.getDrawable(this, R.drawable.bg_language_item)
                }
                with(binding) {
                    // The checkbox listener is cleared, so a checked state left on a recycled view
                    // triggers nothing; the selection changes only through the row click.
                    binding.isLanguageSelected.setOnCheckedChangeListener(null)
                    // A new listener on each bind captures the current position, so a recycled
                    // view reports the item it now shows.
                    binding.root.setOnClickListener(ItemClickListener(position, ItemClickListener.LANGUAGE, this@LanguageActivity))

                }


            }
            binding1.languageRecyclerView.adapter = adapter
        }

        // Both listeners receive this activity and act on its selectedPosition, languageList and
        // comeFrom.
        binding?.selectLanguage?.setOnClickListener(LanguageClickListener(
            this, LanguageClickListener.SELECT))

        binding?.toolbar?.setNavigationOnClickListener(LanguageClickListener(this, LanguageClickListener.BACK))

        // The banner is requested with the key LANGUAGE_PAGE and added to add_holder.
        binding?.addHolder?.addView(
            AHandler.getInstance().getBannerView(
                this,
                "LANGUAGE_PAGE"
            )
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            // Returns the launching intent with RESULT_OK, as the toolbar arrow and the back press
            // also do.
            setResult(RESULT_OK, intent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The result is set before finish so that the caller receives RESULT_OK.
        setResult(RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }


    /**
     * Both ad callbacks are left empty; the banner is added directly in onCreate.
     */
    override fun onBannerAdsIdLoaded() {
    }

    override fun loadBannerAds() {
    }

}
