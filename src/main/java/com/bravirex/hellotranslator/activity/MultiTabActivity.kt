/*
 * Shows the tabs kept by WebTabStore as a two-column grid of thumbnail cards, newest first, and
 * hands a chosen tab back to the calling screen as an activity result. initData copies the store's
 * tab list into tabs, sorts the tabs and each tab's history by date, newest first, then attaches
 * TabAdapter with select and remove lambdas built from this activity. TabAdapter asks the store
 * for the current tab on every bind, so a rebind shows the border on whichever tab is current at
 * that moment. A native ad is requested each time the screen resumes.
 */
package com.bravirex.hellotranslator.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader
import app.ads.AdStates
import app.clicks.BaseActivity
import app.clicks.HomeSwitchClickListener
import app.clicks.MultiTabNativeAdLambda
import app.clicks.ShortcutClickListener
import app.clicks.SpacingItemDecoration
import app.clicks.TabSelectClickListener
import app.clicks.ThumbnailSelectClickListener
import app.clicks.TabRemoveLambda
import app.clicks.TabRemoveClickListener
import app.clicks.TabSelectLambda
import app.hub.WebTabStore
import bindings.ItemTabBinding
import app.ui.binding.RecyclerScreenBinding
import com.bravirex.hellotranslator.beans.WebTabBean
import com.bumptech.glide.Glide
import java.io.File
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class MultiTabActivity : BaseActivity<RecyclerScreenBinding>() {

    override val binding: RecyclerScreenBinding by lazy {
        RecyclerScreenBinding.inflate(layoutInflater)
    }

    private val tabContainer by lazy {
        binding.layoutTop
    }

    override fun getStatusBarContainer(): ViewGroup {
        return tabContainer
    }

    override fun initViews() {

    }

    val tabs by lazy {
        arrayListOf<WebTabBean>()
    }


    /**
     * Taken from the store once, when the activity is constructed.
     */
    var selectedTab: WebTabBean? = WebTabStore.getInstance().currentTab

    override fun initData() {
        // When the store returns null, the RecyclerView gets no layout manager or adapter and the
        // grid stays empty.
        WebTabStore.getInstance().getTabList()?.let {
            tabs.addAll(it.list)
            tabs.sortByDescending { it.date }
            for (webTabBean in tabs) {
                // Sorting each history newest first is what makes historyList[0] in
                // onBindViewHolder the latest page, whose host labels the card.
                webTabBean.historyList.sortByDescending { it.date }
            }
            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
            binding.recyclerView.addItemDecoration(SpacingItemDecoration())
            binding.recyclerView.adapter = TabAdapter(tabs, TabSelectLambda(this), TabRemoveLambda(this))
        }
    }

    override fun initListeners() {
        binding.ivAddTab.setOnClickListener(ShortcutClickListener(this, 1))
        binding.tvBack.setOnClickListener(HomeSwitchClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        AdLoader().load(AdStates.nativeState, MultiTabNativeAdLambda(this))
    }

    class TabViewHolder(val binding: ItemTabBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    class TabAdapter(
        val list: ArrayList<WebTabBean>,
        @JvmField
        val onTabClick: (WebTabBean) -> Unit,
        @JvmField
        val onTabRemove: (WebTabBean) -> Unit
    ) : RecyclerView.Adapter<TabViewHolder>() {

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            return TabViewHolder(
                ItemTabBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            val tab = list[position]
            if (tab.historyList.isNotEmpty()) {
                holder.binding.tvHost.text = tab.historyList[0].host
            } else {
                // A tab with no history yet is labelled "Home".
                holder.binding.tvHost.text = "Home"
            }
            // The current tab gets a 3dp border
            val currentTab = WebTabStore.getInstance().currentTab
            if (currentTab?.id == tab.id) {
                // Converts 3dp to pixels, rounded to the nearest pixel. For example, at density
                // 2.75 the value is 3*2.75+0.5 = 8.75, which becomes 8 px. It uses the system
                // density, not the context's density.
                holder.binding.layoutWebThumbnail.setStrokeWidth((3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            } else {
                holder.binding.layoutWebThumbnail.setStrokeWidth(0)
            }
            // Thumbnails are read from web_thumbnail under the app's external files directory,
            // which is created on first bind if it is missing.
            val cacheDir = File(holder.itemView.context.getExternalFilesDir(null), "web_thumbnail")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val imgFile = File(cacheDir, tab.thumbnailName)
            // Both the memory and disk caches are skipped, so a thumbnail file rewritten under the
            // same name is loaded fresh.
            Glide.with(holder.binding.ivWebThumbnail)
                .asDrawable()
                .load(imgFile)
                .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(holder.binding.ivWebThumbnail)

            // The listeners are set again on every bind, so a recycled holder always acts on the
            // tab it currently shows.
            holder.binding.ivRemoveTab.setOnClickListener(TabRemoveClickListener(this, tab))
            holder.binding.layoutTab.setOnClickListener(TabSelectClickListener(this, tab))
            holder.binding.layoutWebThumbnail.setOnClickListener(ThumbnailSelectClickListener(this, tab))
        }

    }

    /**
     * Returns the tab under the "selected_tab" key with RESULT_OK, then closes the screen.
     */
    fun returnSelectedTab(tab: WebTabBean) {
        val result = Intent()
        result.putExtra("selected_tab", tab)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
