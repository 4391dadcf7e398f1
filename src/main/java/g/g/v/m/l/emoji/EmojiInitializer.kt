/*
 * Sets up EmojiCompat with a downloadable emoji font and, once the font loads, installs an emoji
 * processor in the registry.
 */
package g.g.v.m.l.emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import push.resources.ArrayResources
import app.emoji.DelegatingEmojiProcessor
import app.emoji.EmojiConfigurer
import app.emoji.registry.EmojiProcessorRegistry
import app.logging.holder2.LoggerHolder

class EmojiInitializer(
    private val context: Context,
    val callback: EmojiCompat.InitCallback = EmojiInitCallback()
): EmojiConfigurer {
    override fun configureEmoji() {
        val emojiCompatConfig: EmojiCompat.Config =
                FontRequestEmojiCompatConfig(context, FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", ArrayResources.com_google_android_gms_fonts_certs))
        emojiCompatConfig.registerInitCallback(callback)
        // Every emoji found is replaced with the font's version, even those the system could draw
        // itself.
        emojiCompatConfig.setReplaceAll(true)
        // The outcome of loading arrives later through the registered callback.
        EmojiCompat.init(emojiCompatConfig)
    }

    /**
     * Each outcome unregisters this callback after handling it, so it acts once per
     * initialization.
     */
    class EmojiInitCallback(): EmojiCompat.InitCallback() {
        override fun onFailed(throwable: Throwable?) {
            super.onFailed(throwable)
            LoggerHolder.logger.e("EMOJI", "Emoji font configuration failed")
            throwable?.printStackTrace()
            EmojiCompat.get().unregisterInitCallback(this)
        }
        override fun onInitialized() {
            super.onInitialized()
            LoggerHolder.logger.i("EMOJI", "Emoji font configuration succeeded")
            val emojiCompat = EmojiCompat.get()
            // Emoji processing goes through the registry only after the font has loaded; on
            // failure no processor is set here.
            EmojiProcessorRegistry.instance.setEmojiProcessor(DelegatingEmojiProcessor(emojiCompat))
            emojiCompat.unregisterInitCallback(this)
        }
    }
}
