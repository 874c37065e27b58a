/*
 * Shows the outcome of a VPN state change. initViews reads VpnController once: State.Connected
 * shows the connected text and icon, and any other state shows the disconnected ones, plus the
 * selected server's name when one exists. initData requests a native ad handled by
 * VResultNativeAdLambda, and two layouts get shared click listeners.
 */
package com.bravirex.hellotranslator.activity

import android.view.ViewGroup
import app.ads.AdLoader
import app.ads.AdStates
import app.clicks.BaseActivity
import app.clicks.OpenTwitterClickListener
import app.clicks.ShortcutClickListener
import app.clicks.VResultNativeAdLambda
import app.hub.VpnController
import app.ui.binding.ActivityVResultBinding
import com.github.shadowsocks.bg.BaseService
import com.bravirex.hellotranslator.R

class VResultActivity : BaseActivity<ActivityVResultBinding>() {
    override val binding by lazy { ActivityVResultBinding.inflate(layoutInflater) }
    private val rootView by lazy { binding.layoutContainer }

    override fun getStatusBarContainer(): ViewGroup {
        return rootView
    }

    override fun initData() {
        AdLoader().load(AdStates.nativeState, VResultNativeAdLambda(this))
    }

    override fun initListeners() {
        binding.layoutOcr.setOnClickListener(OpenTwitterClickListener(this, 1))

        binding.layoutTranslate.setOnClickListener(ShortcutClickListener(this, 2))
    }

    override fun initViews() {
        // Read once when views are built; nothing here observes later state changes.
        if (VpnController.getInstance().state.value == BaseService.State.Connected) {
            binding.tvState.text = getString(R.string.successful_connection)
            binding.ivState.setImageResource(R.mipmap.ic_result_ok)
        } else {
            binding.tvState.text = getString(R.string.successful_disconnection)
            binding.ivState.setImageResource(R.mipmap.ic_result_no)
        }

        val server = VpnController.getInstance().selectedServer.value
        // With no selected server, tvName keeps whatever its layout sets.
        if (server != null) {
            binding.tvName.text = server.name
        }
    }

    /** Native ads are not placed while the screen is paused. */
    val adsHidden get() = paused
}
