package com.bravirex.hellotranslator.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import binding.VStateBinding

import com.bravirex.hellotranslator.R

import com.github.shadowsocks.bg.BaseService

class VStateView : RelativeLayout {
    /**
     * The setter redraws right away, so every state change goes through updateUi().
     */
    private var _state: BaseService.State = BaseService.State.Idle

    @get:JvmName("currentState") @set:JvmName("currentState")
    var state: BaseService.State
        get() = _state
        set(value) {
            _state = value
            updateUi()
        }

    fun setState(value: BaseService.State) {
        state = value
    }

    fun getState() = state

    private val binding: VStateBinding


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Inflated with no parent and then added with MATCH_PARENT, so the layout root's own size
        // attributes do not apply.
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_state, null, false) as RelativeLayout
        binding = VStateBinding(
            container = view,
            centerV = requireChild(view, R.id.centerV),
            ivCircle = requireChild(view, R.id.ivCircle),
            ivState = requireChild(view, R.id.ivState),
            layoutBtn = requireChild(view, R.id.layoutBtn),
            layoutClick = requireChild(view, R.id.layoutClick),
            layoutConnected = requireChild(view, R.id.layoutConnected),
            layoutConnecting = requireChild(view, R.id.layoutConnecting),
            layoutContainer = requireChild(view, R.id.layoutContainer),
            layoutFinger = requireChild(view, R.id.layoutFinger),
            layoutIdle = requireChild(view, R.id.layoutIdle),
            tvState = requireChild(view, R.id.tvState),
            vLoading = requireChild(view, R.id.vLoading),
        )
        addView(view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // Posted so the starting state is drawn once the view is attached, even if state is never
        // set.
        post {
            updateUi()
        }
    }

    // Fails with the view binding message when the inflated layout lacks a required view
    private fun <T : View> requireChild(root: View, id: Int): T =
        root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    fun updateUi() {
        when (state) {
            BaseService.State.Idle, BaseService.State.Stopped -> {
                binding.tvState.text = context.getString(R.string.connect)
                binding.vLoading.visibility = View.GONE
                // Stopping here cancels the dot animation and resets its colour mode. The other
                // states restart it instead.
                binding.vLoading.stop()

                resetCircleIcon()

                binding.ivState.visibility = View.VISIBLE
                binding.vLoading.visibility = View.GONE
                binding.ivState.setImageResource(R.mipmap.ic_power)

                binding.layoutIdle.visibility = View.VISIBLE
                binding.layoutConnecting.visibility = View.GONE
                binding.layoutConnected.visibility = View.GONE
            }
            BaseService.State.Connecting -> {
                binding.tvState.text = context.getString(R.string.connecting)
                binding.vLoading.visibility = View.VISIBLE
                binding.vLoading.start()

                resetCircleIcon()
                binding.ivState.visibility = View.GONE
                binding.vLoading.visibility = View.VISIBLE

                binding.layoutIdle.visibility = View.GONE
                binding.layoutConnecting.visibility = View.VISIBLE
                binding.layoutConnected.visibility = View.GONE
            }
            BaseService.State.Connected -> {
                binding.tvState.text = context.getString(R.string.connected)
                binding.vLoading.visibility = View.VISIBLE
                binding.vLoading.start()

                resetCircleIcon()

                binding.ivState.visibility = View.VISIBLE
                binding.vLoading.visibility = View.GONE

                binding.ivState.setImageResource(R.mipmap.ic_ok)

                binding.layoutIdle.visibility = View.GONE
                binding.layoutConnecting.visibility = View.GONE
                binding.layoutConnected.visibility = View.VISIBLE
            }
            // Disconnecting reuses the connecting layout and shows the loading dots in place of
            // the state icon.
            BaseService.State.Stopping -> {
                binding.tvState.text = context.getString(R.string.stopping)
                binding.vLoading.visibility = View.VISIBLE
                binding.vLoading.start()

                resetCircleIcon()

                binding.ivState.visibility = View.GONE
                binding.vLoading.visibility = View.VISIBLE

                binding.layoutIdle.visibility = View.GONE
                binding.layoutConnecting.visibility = View.VISIBLE
                binding.layoutConnected.visibility = View.GONE
            }
        }
    }

    private fun resetCircleIcon() {
        binding.ivCircle.setImageResource(R.mipmap.ic_state_idle)
    }

    /**
     * Clicks go only to layoutClick and ivCircle. Taps elsewhere on this view are not delivered to
     * the listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.layoutClick.setOnClickListener(l)
        binding.ivCircle.setOnClickListener(l)
    }

    companion object {
        /**
         * PointLoadingView also logs under this tag.
         */
        const val TAG = "PointLoadingView"
        const val DEFAULT_MODE = 0
    }
}
