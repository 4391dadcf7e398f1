package com.tormebex.nsdk.uikit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.tormebex.nsdk.uikit.view.LottieImageView
import kotlin.LazyThreadSafetyMode
import ui.resources.Ids
import ui.resources.Layouts

@Instrumented
open class BaseTemplateFragment: Fragment(), TraceFieldInterface {

    /**
     * The supplied trace is ignored. Tracing goes through TraceMachine calls instead.
     */
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the inflate is traced. exitMethod must follow every enterMethod to keep them
        // paired.
        TraceMachine.enterMethod(null, "BaseTemplateFragment#onCreateView", null)
        // attachToRoot is false because the fragment host adds the returned view itself.
        val view = inflater.inflate(Layouts.uikit_template_base, container, false)
        TraceMachine.exitMethod()

        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Title label
     */
    val titleView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        // The first access caches the found view for the fragment's lifetime, so a recreated view
        // is not picked up. requireView throws if there is no view yet. NONE means there is no
        // locking, so access only from the main thread.
        requireView().findViewById<TextView>(Ids.uikit_title)
    }

    /**
     * Image view
     */
    val imageView: LottieImageView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<LottieImageView>(Ids.uikit_image)
    }

    /**
     * Image view background
     */
    private val backgroundImageView: LottieImageView by lazy(LazyThreadSafetyMode.NONE) {
        // Cached like the public views, but only reachable inside this class.
        requireView().findViewById<LottieImageView>(Ids.uikit_image_background)
    }

    /**
     * Content view
     */
    val contentView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<TextView>(Ids.uikit_content)
    }

    /**
     * Primary button view
     */
    val primaryButton: Button by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<Button>(Ids.uikit_primary_button)
    }

    /**
     * Secondary button view
     */
    val secondaryButton: Button by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<Button>(Ids.uikit_secondary_button)
    }
}
