/*
 * Derives a typeface of the requested style from the base.
 */
package app.inbox.view

import android.graphics.Typeface

object DefaultTypefaceProvider : TypefaceProvider {
    override fun getTypeface(base: Typeface?, style: Int): Typeface {
        return Typeface.create(base, style)
    }
}
