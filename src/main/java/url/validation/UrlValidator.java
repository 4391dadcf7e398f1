package url.validation;

import android.webkit.URLUtil;

import androidx.core.util.PatternsCompat;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Accepts a URL only if it is http or https and also matches the WEB_URL pattern.
 */
public final class UrlValidator implements Function1<String, Boolean> {

  @Override
  @NotNull
  public Boolean invoke(@NotNull String url) {
    // Both checks must pass; the scheme test runs first and short-circuits before the pattern
    // match.
    return (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && PatternsCompat.WEB_URL.matcher(url).matches();
  }
}
