/*
 * Shows a guide screen with a skip label carrying a countdown number, then opens the server
 * screen. initData renders the label and schedules the countdown task on the main-thread handler;
 * finish clears that handler so no pending task outlives the screen. The binding is inflated
 * lazily on first access, and each required child view is checked for presence.
 */
package com.bravirex.hellotranslator.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ActivityGuideBinding
import app.clicks.BaseActivity
import app.clicks.GuideSkipClickListener
import app.clicks.TabAddClickListener
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout
import app.hub.VpnController
import util.ViewUtils
import com.github.shadowsocks.bg.BaseService

class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    /**
     * Starts at 5 and is exposed as a plain JVM field; updateSkipText formats its current value
     * into the skip label.
     */
    @JvmField
    var countdown = 5

    // 主线程 Handler
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    // 倒计时任务
    private val skipTask by lazy{  GuideCountdownTask(this)  }

    /**
     * Rendering first shows the starting value at once rather than after the one-second delay.
     */
    override fun initData() {
        // 初始化倒计时
        updateSkipText()
        // 启动倒计时
        handler.postDelayed(skipTask, 1000)
    }

    override fun initViews() {

    }

    override fun initListeners() {
        binding.layoutSkip.setOnClickListener(GuideSkipClickListener(this))
        binding.layoutConfirm.setOnClickListener(TabAddClickListener(this, 0))
    }

    // 导航到服务器页面
    fun navigateToServer() {
        val intent = Intent(this, ServerActivity::class.java)
        val vpnState = VpnController.getInstance().state.value
        // Any state other than Connected, such as Stopped or Connecting, asks ServerActivity to
        // auto-connect.
        if (vpnState != BaseService.State.Connected) {
            intent.putExtra("auto_connect", true)
        }
        startActivity(intent)
        finish() // 关闭引导页
    }

    // 更新跳过按钮文本
    fun updateSkipText() {
        binding.tvSkip.text=getString(R.string.skip_with_time, countdown.toString())
    }

    override fun finish() {
        // Passing null drops every pending callback and message, including the scheduled countdown
        // task.
        handler.removeCallbacksAndMessages(null) // 清除所有延迟任务
        super.finish()
    }

    // 禁用转场动画
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // Always passes 0, 0, whatever animations the caller requested.
        super.overridePendingTransition(0, 0)
    }

    override val binding:ActivityGuideBinding by lazy<ActivityGuideBinding> {
        val view = layoutInflater.inflate(R.layout.activity_guide, null, false)
        // 当前查找的控件 ID，缺失时用于报错
        var id = R.id.ivIcon
        val ivIcon = ViewUtils.findChildViewById(view, R.id.ivIcon) as ImageView?
        if (ivIcon != null) {
            // id is advanced before each lookup, so a failure names the first missing view; for
            // example, if tvDesc is absent, id is R.id.tvDesc.
            id = R.id.layoutConfirm
            val layoutConfirm = ViewUtils.findChildViewById(view, R.id.layoutConfirm) as ShadowLayout?
            if (layoutConfirm != null) {
                val root = view as ConstraintLayout
                id = R.id.layoutSkip
                val layoutSkip = ViewUtils.findChildViewById(view, R.id.layoutSkip) as ShadowLayout?
                if (layoutSkip != null) {
                    id = R.id.tvDesc
                    val tvDesc = ViewUtils.findChildViewById(view, R.id.tvDesc) as TextView?
                    if (tvDesc != null) {
                        id = R.id.tvSkip
                        val tvSkip = ViewUtils.findChildViewById(view, R.id.tvSkip) as TextView?
                        if (tvSkip != null) {
                            id = R.id.tvTitle
                            val tvTitle = ViewUtils.findChildViewById(view, R.id.tvTitle) as TextView?
                            if (tvTitle != null) {
                                // The root ConstraintLayout fills two constructor slots.
                                return@lazy ActivityGuideBinding(root, ivIcon, layoutConfirm, root, layoutSkip, tvDesc, tvSkip, tvTitle)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and the message uses the resource name
        // of the last ID tried.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
