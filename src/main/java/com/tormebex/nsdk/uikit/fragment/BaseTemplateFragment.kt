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
    val titleView: TextView get() =
        // Looked up on each access, so a recreated view is picked up. requireView throws if there
        // is no view yet.
        requireView().findViewById<TextView>(Ids.uikit_title)

    /**
     * Image view
     */
    val imageView: LottieImageView get() =
        requireView().findViewById<LottieImageView>(Ids.uikit_image)

    /**
     * Image view background
     */
    private val backgroundImageView: LottieImageView get() =
        // Looked up like the public views, but only reachable inside this class.
        requireView().findViewById<LottieImageView>(Ids.uikit_image_background)

    /**
     * Content view
     */
    val contentView: TextView get() =
        requireView().findViewById<TextView>(Ids.uikit_content)

    /**
     * Primary button view
     */
    val primaryButton: Button get() =
        requireView().findViewById<Button>(Ids.uikit_primary_button)

    /**
     * Secondary button view
     */
    val secondaryButton: Button get() =
        requireView().findViewById<Button>(Ids.uikit_secondary_button)
}
