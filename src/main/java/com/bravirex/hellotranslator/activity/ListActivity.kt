/*
 * Shows a scrollable list of languages for picking either the source or the target of a
 * translation, chosen by an intent flag. initData parses a built-in JSON array into Language
 * objects and reads the stored choice from TranslationRepository. It marks the matching rows as
 * selected and wraps all rows in one LanguageGroup for LanguageAdapter. The selection lambda given
 * to the adapter writes the pick back to the same repository slot the stored choice was read from,
 * then closes the screen. Closing through finish, whether from that lambda or the icon click,
 * plays the bottom exit animation.
 */
package com.bravirex.hellotranslator.activity

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout

import app.clicks.BaseActivity
import app.clicks.ListItemClickListener
import app.hub.TranslationRepository
import app.ui.binding.ActivityListBinding
import model.Language
import model.LanguageGroup

import java.util.ArrayList

import org.json.JSONArray

class ListActivity: BaseActivity<ActivityListBinding>(), View.OnClickListener {
    /**
     * Inflates the layout without a parent and checks each required child by ID, so a layout
     * missing any of them fails on first access with the resource name in the message rather than
     * later with a null view.
     */
    override val binding by lazy {
        val inflate = layoutInflater.inflate(R.layout.activity_list, null, false)
        // A missing required child view fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        ActivityListBinding(
            inflate as ConstraintLayout,
            inflate.findViewById<Guideline?>(R.id.guideline) ?: throw missingView(R.id.guideline),
            inflate.findViewById<AppCompatImageView?>(R.id.indcitor_iv) ?: throw missingView(R.id.indcitor_iv),
            inflate.findViewById<ShadowLayout?>(R.id.layoutHolder) ?: throw missingView(R.id.layoutHolder),
            inflate.findViewById<AppCompatImageView?>(R.id.now_lang_iv) ?: throw missingView(R.id.now_lang_iv),
            inflate.findViewById<TextView?>(R.id.now_lang_tv) ?: throw missingView(R.id.now_lang_tv),
            inflate.findViewById<LinearLayoutCompat?>(R.id.now_layout) ?: throw missingView(R.id.now_layout),
            inflate.findViewById<RecyclerView?>(R.id.rvList) ?: throw missingView(R.id.rvList),
        )
    }
    /**
     * Decides which stored language is read and written, and whether the auto-detect entry is
     * listed; true unless initData reads false from the intent.
     */
    var isSourceLanguage: Boolean = true
    
    override fun initData() {
        // An intent without this extra is treated as a source-language pick.
        isSourceLanguage = intent.getBooleanExtra("is_src_language", true)
        // Load languages from JSON
        val languages = ArrayList<Language>()
        // Each entry needs both a code and a name string; getString throws JSONException if either
        // key is missing, so a bad edit to this array makes initData throw.
        val jsonArray = JSONArray("[{\"code\":\"auto\",\"name\":\"Auto Detect\"},{\"code\":\"af\",\"name\":\"Afrikaans\"},{\"code\":\"sq\",\"name\":\"Albanian\"},{\"code\":\"am\",\"name\":\"Amharic\"},{\"code\":\"ar\",\"name\":\"Arabic\"},{\"code\":\"hy\",\"name\":\"Armenian\"},{\"code\":\"az\",\"name\":\"Azerbaijani\"},{\"code\":\"eu\",\"name\":\"Basque\"},{\"code\":\"be\",\"name\":\"Belarusian\"},{\"code\":\"bn\",\"name\":\"Bengali\"},{\"code\":\"bs\",\"name\":\"Bosnian\"},{\"code\":\"bg\",\"name\":\"Bulgarian\"},{\"code\":\"ca\",\"name\":\"Catalan\"},{\"code\":\"ceb\",\"name\":\"Cebuano\"},{\"code\":\"ny\",\"name\":\"Chichewa\"},{\"code\":\"zh-CN\",\"name\":\"Chinese\"},{\"code\":\"zh-TW\",\"name\":\"Chinese (Traditional)\"},{\"code\":\"co\",\"name\":\"Corsican\"},{\"code\":\"hr\",\"name\":\"Croatian\"},{\"code\":\"cs\",\"name\":\"Czech\"},{\"code\":\"da\",\"name\":\"Danish\"},{\"code\":\"nl\",\"name\":\"Dutch\"},{\"code\":\"en\",\"name\":\"English\"},{\"code\":\"eo\",\"name\":\"Esperanto\"},{\"code\":\"et\",\"name\":\"Estonian\"},{\"code\":\"tl\",\"name\":\"Filipino\"},{\"code\":\"fi\",\"name\":\"Finnish\"},{\"code\":\"fr\",\"name\":\"French\"},{\"code\":\"fy\",\"name\":\"Frisian\"},{\"code\":\"gl\",\"name\":\"Galician\"},{\"code\":\"ka\",\"name\":\"Georgian\"},{\"code\":\"de\",\"name\":\"German\"},{\"code\":\"el\",\"name\":\"Greek\"},{\"code\":\"gu\",\"name\":\"Gujarati\"},{\"code\":\"ht\",\"name\":\"Haitian Creole\"},{\"code\":\"ha\",\"name\":\"Hausa\"},{\"code\":\"haw\",\"name\":\"Hawaiian\"},{\"code\":\"he\",\"name\":\"Hebrew\"},{\"code\":\"iw\",\"name\":\"Hebrew\"},{\"code\":\"hi\",\"name\":\"Hindi\"},{\"code\":\"hmn\",\"name\":\"Hmong\"},{\"code\":\"hu\",\"name\":\"Hungarian\"},{\"code\":\"is\",\"name\":\"Icelandic\"},{\"code\":\"ig\",\"name\":\"Igbo\"},{\"code\":\"id\",\"name\":\"Indonesian\"},{\"code\":\"ga\",\"name\":\"Irish\"},{\"code\":\"it\",\"name\":\"Italian\"},{\"code\":\"ja\",\"name\":\"Japanese\"},{\"code\":\"jw\",\"name\":\"Javanese\"},{\"code\":\"kn\",\"name\":\"Kannada\"},{\"code\":\"kk\",\"name\":\"Kazakh\"},{\"code\":\"km\",\"name\":\"Khmer\"},{\"code\":\"ko\",\"name\":\"Korean\"},{\"code\":\"ku\",\"name\":\"Kurdish (Kurmanji)\"},{\"code\":\"ky\",\"name\":\"Kyrgyz\"},{\"code\":\"lo\",\"name\":\"Lao\"},{\"code\":\"la\",\"name\":\"Latin\"},{\"code\":\"lv\",\"name\":\"Latvian\"},{\"code\":\"lt\",\"name\":\"Lithuanian\"},{\"code\":\"lb\",\"name\":\"Luxembourgish\"},{\"code\":\"mk\",\"name\":\"Macedonian\"},{\"code\":\"mg\",\"name\":\"Malagasy\"},{\"code\":\"ms\",\"name\":\"Malay\"},{\"code\":\"ml\",\"name\":\"Malayalam\"},{\"code\":\"mt\",\"name\":\"Maltese\"},{\"code\":\"mi\",\"name\":\"Maori\"},{\"code\":\"mr\",\"name\":\"Marathi\"},{\"code\":\"mn\",\"name\":\"Mongolian\"},{\"code\":\"my\",\"name\":\"Myanmar (Burmese)\"},{\"code\":\"ne\",\"name\":\"Nepali\"},{\"code\":\"no\",\"name\":\"Norwegian\"},{\"code\":\"ps\",\"name\":\"Pashto\"},{\"code\":\"fa\",\"name\":\"Persian\"},{\"code\":\"pl\",\"name\":\"Polish\"},{\"code\":\"pt\",\"name\":\"Portuguese\"},{\"code\":\"pa\",\"name\":\"Punjabi\"},{\"code\":\"ro\",\"name\":\"Romanian\"},{\"code\":\"ru\",\"name\":\"Russian\"},{\"code\":\"sm\",\"name\":\"Samoan\"},{\"code\":\"gd\",\"name\":\"Scots Gaelic\"},{\"code\":\"sr\",\"name\":\"Serbian\"},{\"code\":\"st\",\"name\":\"Sesotho\"},{\"code\":\"sn\",\"name\":\"Shona\"},{\"code\":\"sd\",\"name\":\"Sindhi\"},{\"code\":\"si\",\"name\":\"Sinhala\"},{\"code\":\"sk\",\"name\":\"Slovak\"},{\"code\":\"sl\",\"name\":\"Slovenian\"},{\"code\":\"so\",\"name\":\"Somali\"},{\"code\":\"es\",\"name\":\"Spanish\"},{\"code\":\"su\",\"name\":\"Sundanese\"},{\"code\":\"sw\",\"name\":\"Swahili\"},{\"code\":\"sv\",\"name\":\"Swedish\"},{\"code\":\"tg\",\"name\":\"Tajik\"},{\"code\":\"ta\",\"name\":\"Tamil\"},{\"code\":\"te\",\"name\":\"Telugu\"},{\"code\":\"th\",\"name\":\"Thai\"},{\"code\":\"tr\",\"name\":\"Turkish\"},{\"code\":\"uk\",\"name\":\"Ukrainian\"},{\"code\":\"ur\",\"name\":\"Urdu\"},{\"code\":\"uz\",\"name\":\"Uzbek\"},{\"code\":\"vi\",\"name\":\"Vietnamese\"},{\"code\":\"cy\",\"name\":\"Welsh\"},{\"code\":\"xh\",\"name\":\"Xhosa\"},{\"code\":\"yi\",\"name\":\"Yiddish\"},{\"code\":\"yo\",\"name\":\"Yoruba\"},{\"code\":\"zu\",\"name\":\"Zulu\"}]")
        val len = jsonArray.length()
        for (i in 0 until len) {
            val entry = jsonArray.getJSONObject(i)
            val code = entry.getString("code")
            val name = entry.getString("name")
            languages.add(Language(code, name))
        }

        // With no entries the method stops before touching the repository and leaves the list
        // without an adapter.
        if (languages.isEmpty()) {
            return
        }

        // The flag picks which saved slot supplies the current language, the same slot the click
        // lambda later writes to.
        val currentLang = if (isSourceLanguage) {
            TranslationRepository.instance.loadSourceLanguage()
        } else {
            TranslationRepository.instance.loadTargetLanguage()
        }
        // Flagging the loaded object does not tick a row, since the rows hold the parsed objects;
        // the loop below marks those by matching code.
        currentLang.selected = true

        binding.labelText.text = currentLang.name

        val groups = ArrayList<LanguageGroup>()
        val childLangs = ArrayList<Language>()
        // Example: for a target pick with stored code fr, the auto entry is skipped and the French
        // row is marked selected, so its tick is shown.
        for (item in languages) {
            // Hide "Auto" language for target selection
            if (!isSourceLanguage && item.code == "auto") {
                continue
            }
            
            // Check if this language is already selected/active
            if (item.code == currentLang.code) {
                item.selected = true
            }
            childLangs.add(item)
        }
        // There is one group, "All", holding every language; the adapter shows no header row.
        groups.add(LanguageGroup("All", childLangs))
        
        // The lambda saves into the slot chosen by isSourceLanguage at the time it runs, then
        // calls finish, which closes the screen with the exit animation.
        binding.recyclerView.adapter = LanguageAdapter(this, groups) { selectedLang ->
            // Save preference
             if (isSourceLanguage) {
                TranslationRepository.instance.saveSourceLanguage(selectedLang)
            } else {
                TranslationRepository.instance.saveTargetLanguage(selectedLang)
            }
            finish()
        }
        // Vertical and not reversed, so rows appear in the same order as the JSON array.
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Asks for light status bar text on this activity; init applies the settings.
     */
    override fun setupStatusBar() {
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(false, 0.2f)
        immersionBar.init()
    }

    /**
     * Only the icon is wired here, and onClick acts only for that view.
     */
    override fun initListeners() {
        binding.iconImage.setOnClickListener(this)
    }
    
    /**
     * Each call plays the bottom exit animation after the activity is marked finishing, so the
     * same animation follows a selection and an icon click.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.ac_bottom_silent, R.anim.ac_bottom_out)
    }
    
    // Grouped adapter for the language list
    class LanguageAdapter(
        context: android.content.Context,
        val groups: ArrayList<LanguageGroup>,
        val onLanguageClick: (Language) -> Unit
    ) : app.adapter.SectionAdapter(context) {

        /**
         * Counts come straight from groups, one row per language; with the single group built in
         * initData that is the whole filtered list.
         */
        override fun getChildrenCount(groupPosition: Int): Int {
            return groups[groupPosition].languages.size
        }

        override fun getGroupCount(): Int {
            return groups.size
        }

        /**
         * The tick follows the selected flag set in initData; the click listener is built from the
         * row's language and this adapter.
         */
        override fun onBindChildView(helper: app.holder.SectionViewHolder?, groupPosition: Int, childPosition: Int) {
            val lang = groups[groupPosition].languages[childPosition]
            helper?.setText(R.id.tvName, lang.name)
            helper?.getView<View>(R.id.ivTick)?.visibility = if (lang.selected) View.VISIBLE else View.GONE
            
            helper?.itemView?.setOnClickListener(ListItemClickListener(lang, this))
        }

        override fun onBindHeaderView(helper: app.holder.SectionViewHolder?, groupPosition: Int) {
            val group = groups[groupPosition]
            helper?.setText(R.id.tvTitle, group.title)
        }

        override fun getHeaderLayout(viewType: Int): Int = R.layout.language_header
        override fun getChildLayout(viewType: Int): Int = R.layout.language_item
        /**
         * No footers are used, so no layout resource is given.
         */
        override fun getFooterLayout(viewType: Int): Int = 0
        override fun hasHeader(groupPosition: Int): Boolean = false
        override fun hasFooter(groupPosition: Int): Boolean = false
        override fun onBindFooterView(helper: app.holder.SectionViewHolder?, groupPosition: Int) {}
    }

    /**
     * Clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        if (v == binding.iconImage) {
            finish()
        }
    }

    /**
     * The orientation request is made before super.onCreate, so it is set before the base class
     * builds the screen; on API 26 alone it is left unset.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
    }
}
