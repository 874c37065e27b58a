/*
 * Screen where the user enters text, picks source and target languages, translates, and sees a
 * growing history of past translations. Language choices live in TranslationRepository and are
 * mirrored into two LiveData fields whose observers label the language views; onResume re-reads
 * the repository, so picks made in ListActivity appear on return. Stored records are loaded on a
 * background thread into the same list the history adapter reads. A translate click shows a
 * loading dialog and runs the translation inside an interstitial-ad load callback.
 * showTranslateResult dismisses the dialog, saves the record and appends it to that list.
 */
package com.bravirex.hellotranslator.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SectionAdapter
import app.ads.AdLoader
import app.ads.AdStates
import app.clicks.BaseActivity
import app.clicks.ShowTextOnUiLambda
import app.clicks.TranslateNativeAdLambda
import app.core.GuideRunnable
import db.DatabaseHolder
import app.holder.SectionViewHolder
import app.hub.TranslationRepository
import app.ui.binding.ActivityTranslateBinding
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.beans.RecordBean
import com.gyf.immersionbar.ImmersionBar

class TranslateActivity : BaseActivity<ActivityTranslateBinding>(), View.OnClickListener {
    private val viewBinding by lazy { ActivityTranslateBinding.inflate(layoutInflater) }
    private val rootView by lazy { binding.layoutContainer }
    /**
     * One list instance is shared by the background load in initData, the HistoryAdapter built in
     * initViews and showTranslateResult.
     */
    private val history by lazy { ArrayList<RecordBean>() }
    /**
     * Seeded once from the repository and refreshed by syncLanguages; code in this class reads
     * value with !!, so it must stay non-null.
     */
    val srcLanguage = MutableLiveData(TranslationRepository.getInstance().loadSourceLanguage())
    val tgtLanguage = MutableLiveData(TranslationRepository.getInstance().loadTargetLanguage())

    override fun getStatusBarContainer(): ViewGroup {
        return rootView
    }

    override val binding: ActivityTranslateBinding get() {
        return viewBinding
    }

    override fun initData() {
        srcLanguage.observe(this) {
            binding.tvSrcLan.text = it.name
        }

        tgtLanguage.observe(this) {
            binding.tvTgtLan.text = it.name
        }

        // Reads every stored record off the main thread and appends them to the list the adapter
        // already holds.
        Thread { history.addAll(DatabaseHolder.instance.recordBox.all) }.start()

        // Requests an interstitial with an empty callback; the translate click requests it again
        // with the translation as its callback.
        AdLoader().load(AdStates.interstitialState) {}
        AdLoader().load(AdStates.nativeState, TranslateNativeAdLambda(this))
    }

    override fun initListeners() {
        binding.layoutTranslate.setOnClickListener(this)
        binding.layoutSrcLan.setOnClickListener(this)
        binding.layoutTgtLan.setOnClickListener(this)
        binding.ivGoBack.setOnClickListener(this)
        binding.ivSwapLanguage.setOnClickListener(this)
        binding.textClearIv.setOnClickListener(this)

        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty, so the clear button, translate button and
                // divider stay hidden until real text is typed.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.textClearIv.visibility = View.GONE
                    binding.layoutTranslate.visibility = View.GONE
                    binding.bottomLine.visibility = View.GONE
                } else {
                    binding.textClearIv.visibility = View.VISIBLE
                    binding.layoutTranslate.visibility = View.VISIBLE
                    binding.bottomLine.visibility = View.VISIBLE
                }
            }
        })

        // Set after the watcher is attached, so the buttons' visibility matches the prefilled
        // text; a missing extra leaves the field empty.
        val text = intent.getStringExtra("recognized_text")
        binding.etText.setText(text)
    }

    override fun initViews() {
        val bar = ImmersionBar.with(this, false)
        bar.keyboardEnable(true)
        bar.init()

        binding.etText.requestFocus()
        binding.rvHistory.adapter = HistoryAdapter(this, history)
        binding.rvHistory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The guide is posted only while the shown_translate_guide flag in app_config is false;
        // post defers the work until the view is attached.
        val sp = getSharedPreferences("app_config", MODE_PRIVATE)
        if (!sp.getBoolean("shown_translate_guide", false)) {
            binding.layoutTranslate.post(GuideRunnable(this, sp))
        } else {
            guideShown = true
            binding.layoutTranslate.post { showAdHint() }
        }
    }

    /**
     * Guards showAdHint so the hint appears at most once per activity instance.
     */
    var guideShown = false

    /** Whether the native-ad slot is filled when an ad is ready. */
    var showNativeAd = true

    /** Ads stay hidden while the screen is paused. */
    val adsHidden get() = paused

    /**
     * Returns early while the translate button is hidden, so a later call, such as the delayed one
     * in onResume, can still show the hint once text is present.
     */
    fun showAdHint() {
        if (guideShown) {
            return
        }
        if (binding.layoutTranslate.visibility != View.VISIBLE) {
            return
        }
        guideShown = true

        val hint = TextView(this)
        hint.text = "The Ad will be shown once \nyou click the translate button"
        hint.setTextColor(Color.WHITE)
        hint.setLineSpacing(5f, 1f)
        hint.textSize = 15f
        hint.setBackgroundColor(0xCC000000L.toInt())
        // 12 dp of padding in pixels, e.g. density 2.75 gives 33.
        val padding = (12 * resources.displayMetrics.density).toInt()
        hint.setPadding(padding, padding, padding, padding)
        // Measured before the popup takes its size from it.
        hint.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val hintPop = PopupWindow(hint, hint.measuredWidth, hint.measuredHeight)
        // Focusable plus outside-touchable lets a tap outside close the popup before the timer
        // does.
        hintPop.isFocusable = true
        hintPop.isOutsideTouchable = true
        hintPop.animationStyle = R.style.PopupAnim

        // The x offset is the anchor's width and the y offset lifts the popup above the anchor: a
        // 120px-tall anchor gives a y offset of -340.
        hintPop.showAsDropDown(binding.layoutTranslate, binding.layoutTranslate.measuredWidth, -(binding.layoutTranslate.measuredHeight + 220))

        val handler = Handler(Looper.getMainLooper())
        // Dismisses after 5 seconds on the main thread, whether or not the user already closed it.
        handler.postDelayed({
            hintPop.dismiss()
        }, 5 * 1000L)
    }

    /**
     * Assigns a LiveData value only when the language code differs, so observers relabel the views
     * only on a real change.
     */
    fun syncLanguages() {
        val repository = TranslationRepository.getInstance()
        val src = repository.loadSourceLanguage()
        if (src.code != srcLanguage.value!!.code) {
            srcLanguage.value = src
        }
        val tgt = repository.loadTargetLanguage()
        if (tgt.code != tgtLanguage.value!!.code) {
            tgtLanguage.value = tgt
        }
    }

    override fun onResume() {
        super.onResume()
        syncLanguages()
        // Waits one second, then retries the hint if it has not been shown.
        binding.root.postDelayed({ if (!guideShown) showAdHint() }, 1000)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onClick(v: View) {
        if (v == binding.layoutTranslate) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

            val srcText = binding.etText.text.toString()
            if (srcText.isEmpty()) {
                Toast.makeText(this, "Please input text !", Toast.LENGTH_SHORT).show()
                return
            }

            // Translation starts only when AdLoader invokes this callback; the loading dialog
            // stays up until showTranslateResult dismisses it.
            showLoading("Translating…")
            AdLoader().load(AdStates.interstitialState) {
                TranslationRepository.getInstance().translate(srcLanguage.value!!, tgtLanguage.value!!, srcText, ShowTextOnUiLambda(this, srcText))
            }
        } else if (v == binding.layoutSrcLan) {
            val intent = Intent(this, ListActivity::class.java)
            // This flag is the only difference between the two language-picker branches.
            intent.putExtra("is_src_language", true)
            startActivity(intent)
            overridePendingTransition(R.anim.ac_bottom_in, R.anim.ac_bottom_silent)
        } else if (v == binding.layoutTgtLan) {
            val intent = Intent(this, ListActivity::class.java)
            intent.putExtra("is_src_language", false)
            startActivity(intent)
            overridePendingTransition(R.anim.ac_bottom_in, R.anim.ac_bottom_silent)
        } else if (v == binding.ivGoBack) {
            finish()
        } else if (v == binding.ivSwapLanguage) {
            // No swap while the source code is "auto".
            if (srcLanguage.value!!.code == "auto") {
                return
            }
            // Both saves read LiveData values that change only in syncLanguages, so the second
            // save still sees the original source: en→fr becomes fr→en.
            TranslationRepository.getInstance().saveSourceLanguage(tgtLanguage.value!!)
            TranslationRepository.getInstance().saveTargetLanguage(srcLanguage.value!!)
            syncLanguages()
        } else if (v == binding.textClearIv) {
            // Clearing fires the watcher, which hides the clear and translate buttons.
            binding.etText.setText("")
        }
    }

    /**
     * Each record binds into record_item. There is one group, with neither a header nor a footer
     * row.
     */
    class HistoryAdapter(ctx: Context, val records: ArrayList<RecordBean>) : SectionAdapter(ctx) {
        override fun hasHeader(groupPosition: Int): Boolean {
            return false
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return records.size
        }

        override fun onBindHeaderView(holder: SectionViewHolder, groupPosition: Int) {
        }

        override fun onBindFooterView(holder: SectionViewHolder, groupPosition: Int) {
        }

        override fun getHeaderLayout(viewType: Int): Int {
            return -1
        }

        override fun getChildLayout(viewType: Int): Int {
            return R.layout.record_item
        }

        override fun getGroupCount(): Int {
            return 1
        }

        override fun getFooterLayout(viewType: Int): Int {
            return -1
        }

        override fun hasFooter(groupPosition: Int): Boolean {
            return false
        }

        /**
         * With a single group, childPosition indexes records directly; a null holder skips
         * binding.
         */
        override fun onBindChildView(holder: SectionViewHolder?, groupPosition: Int, childPosition: Int) {
            val bean = records[childPosition]
            holder?.setText(R.id.tvSrcLan, bean.srcLan)
            holder?.setText(R.id.tvTgtLan, bean.tgtLan)
            holder?.setText(R.id.tvSrcText, bean.srcText)
            holder?.setText(R.id.tvTgtText, bean.tgtText)
        }
    }

    companion object {
        /**
         * The loading dialog is dismissed in every case; a null or empty result shows an error
         * toast and saves nothing.
         */
        fun showTranslateResult(activity: TranslateActivity, srcText: String, tgtText: String?) {
            if (activity.loadingDialog.isShowing) {
                activity.loadingDialog.dismiss()
            }
            if (tgtText == null || tgtText.isEmpty()) {
                Toast.makeText(activity, "Translate error !", Toast.LENGTH_SHORT).show()
                return
            }

            // Names come from the LiveData values current when the result arrives, not from when
            // the request was made.
            val srcName = activity.srcLanguage.value!!.name
            val tgtName = activity.tgtLanguage.value!!.name
            val time = System.currentTimeMillis()
            // The record is stored, appended to history, and the new last row is announced: with
            // three earlier records the new one is at index 3, which the list then scrolls to.
            val bean = RecordBean(0, srcName, srcText, tgtName, tgtText, time)
            DatabaseHolder.instance.recordBox.put(bean)
            activity.history.add(bean)
            // Tell the adapter that one record was appended at the end
            activity.binding.rvHistory.adapter?.notifyItemRangeInserted(activity.history.size - 1, 1)
            activity.binding.rvHistory.scrollToPosition(activity.history.size - 1)
        }
    }
}
