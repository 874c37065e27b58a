/*
 * Shows the VPN connection screen: a state view, a title with the selected server name when
 * connected, and a native ad. Controller state reaches the screen through VpnStateObserver, and
 * taps on the state view go through DialogClickListener. startConnect first obtains system VPN
 * permission if needed, then shows an interim state and starts an interstitial ad load and a wait
 * timer, both holding ToggleConnectionAction. Back presses are ignored while the connection is
 * changing state.
 */
package com.bravirex.hellotranslator.activity

import android.content.Intent
import android.net.VpnService
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import bindings.ServerBinding
import callbacks.FingerRunnable
import callbacks.PrepareResultCallback
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout
import com.bravirex.hellotranslator.widgets.VStateView
import app.clicks.BaseActivity
import app.clicks.ServerReadyCheck
import app.clicks.ServerNativeAdLambda
import app.clicks.AdWaitTimer
import app.clicks.DialogClickListener
import app.hub.AnalyticsUtils
import app.hub.VpnController
import app.ads.AdLoader
import app.ads.AdStates
import observers.VpnStateObserver
import util.ViewUtils
import com.github.shadowsocks.bg.BaseService

class ServerActivity : BaseActivity<ServerBinding>() {
    /**
     * Inflates the layout without a parent and throws if any required child id is absent.
     */
    val viewBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_server, null, false)
        // Reports a required child view that is missing from the inflated layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val layoutBottom = ViewUtils.findChildViewById(view, R.id.layoutBottom) as ShadowLayout?
            ?: missing(R.id.layoutBottom)
        val layoutContainer = ViewUtils.findChildViewById(view, R.id.layoutContainer) as RelativeLayout?
            ?: missing(R.id.layoutContainer)
        val layoutNative = ViewUtils.findChildViewById(view, R.id.layoutNative) as LinearLayout?
            ?: missing(R.id.layoutNative)
        val tvTitle = ViewUtils.findChildViewById(view, R.id.tvTitle) as TextView? ?: missing(R.id.tvTitle)
        val vStateView = ViewUtils.findChildViewById(view, R.id.vStateView) as VStateView?
            ?: missing(R.id.vStateView)
        ServerBinding(view as LinearLayoutCompat, layoutBottom, layoutContainer, layoutNative, tvTitle, vStateView)
    }
    val rootLayout by lazy { viewBinding.layoutContainer }
    override fun getStatusBarContainer(): ViewGroup = rootLayout
    override val binding: ServerBinding get() = viewBinding

    /**
     * Snapshot of the controller state at construction; the non-null assertion requires the
     * controller state to already hold a value.
     */
    var connectionState = VpnController.getInstance().state.value!!
    lateinit var fingerView: View
    /**
     * timedOut and stopRequested are reset before each new connection attempt.
     */
    var timedOut = false
    var connectRequested = false
    var stopRequested = false
    var countDownTimer: CountDownTimer? = null
    /**
     * Registered during construction, before the activity starts, as result launchers must be; it
     * is unregistered in onDestroy.
     */
    val requestPrepare = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PrepareResultCallback.INSTANCE
    )

    override fun initData() {
        VpnController.getInstance().state.observe(this, VpnStateObserver(this))
        AdLoader().load(AdStates.nativeState, ServerNativeAdLambda(this))
    }

    override fun initListeners() {
        viewBinding.vStateView.setOnClickListener(DialogClickListener(this, 1))
    }

    override fun initViews() {
        AnalyticsUtils.getInstance().logEvent("v_activity_show")
        // Starts as Idle until the state observer reports otherwise.
        viewBinding.vStateView.setState(BaseService.State.Idle)
        fingerView = findViewById<View>(R.id.layoutFinger)!!
        fingerView.post(FingerRunnable(this, 4))
    }
    /**
     * Shows the server name only when the view state is Connected and a server is selected; in
     * every other case it shows the smart_server title.
     */
    fun refreshState() {
        viewBinding.vStateView.setState(connectionState)
        if (viewBinding.vStateView.getState() == BaseService.State.Connected) {
            val server = VpnController.getInstance().selectedServer.value
            if (server != null) {
                viewBinding.tvTitle.setText(server.name)
                return
            }
        }
        viewBinding.tvTitle.setText(getString(R.string.smart_server))
    }

    fun startConnect() {
        // Set before the transition check, so the request is recorded even when the call returns
        // early.
        connectRequested = true
        if (VpnController.getInstance().isTransitioning(connectionState)) {
            return
        }
        // prepare returns null when VPN permission is already granted; otherwise the system dialog
        // is launched and this attempt stops here.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            requestPrepare.launch(intent)
            return
        }
        // Interim state: a connected VPN shows Stopping, any other state shows Connecting.
        connectionState =
            if (VpnController.getInstance().state.value == BaseService.State.Connected) BaseService.State.Stopping else BaseService.State.Connecting
        refreshState()
        val action = ToggleConnectionAction
        // Cancels any earlier timer so only one wait timer runs at a time.
        countDownTimer?.cancel()
        timedOut = false
        stopRequested = false
        AdLoader().load(AdStates.interstitialState, ServerReadyCheck(this, action))
        val result = AdWaitTimer(this, action)
        countDownTimer = result

        result.start()
    }
    override fun onBackPressed() {
        // Back is ignored while the controller reports a transition, so the screen cannot be left
        // mid-change.
        if (VpnController.getInstance().isTransitioning(connectionState)) {
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        requestPrepare.unregister()
    }

    /**
     * Toggles the VPN connection through the controller when invoked.
     */
    object ToggleConnectionAction : Function0<Unit> {
        override fun invoke() {
            VpnController.getInstance().toggleConnection()
        }
    }
}
